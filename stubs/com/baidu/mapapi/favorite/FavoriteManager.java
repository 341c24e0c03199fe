// Stand-in for the Baidu map SDK (not served): favourites kept in a JSON file,
// <files dir of the app>/baidu/favorites.json (the system property "baidu.favorites" overrides the
// path). Every call reads the file, every change writes it, so init/destroy only record the state.
package com.baidu.mapapi.favorite;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.standin.Places;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Each call reads the whole JSON array and each change rewrites it, under the instance lock. A
 * file that cannot be parsed reads as empty, so the next add replaces its contents with only the
 * new place.
 */
public class FavoriteManager {
    private static final FavoriteManager INSTANCE = new FavoriteManager();
    private boolean initialized;

    private FavoriteManager() {}

    public static FavoriteManager getInstance() { return INSTANCE; }

    public void init() { initialized = true; }

    public void destroy() { initialized = false; }

    /** Adds the place under a new id; 1 on success, 0 when it lacks a name or point. */
    public synchronized int add(FavoritePoiInfo info) {
        if (info == null || info.poiName == null || info.pt == null) return 0;
        List<FavoritePoiInfo> all = read();
        info.id = UUID.randomUUID().toString();
        info.timeStamp = System.currentTimeMillis();
        all.add(info);
        return write(all) ? 1 : 0;
    }

    public synchronized boolean deleteFavPoi(String id) {
        List<FavoritePoiInfo> all = read();
        boolean removed = all.removeIf(f -> f.id.equals(id));
        return removed && write(all);
    }

    public synchronized List<FavoritePoiInfo> getAllFavPois() { return read(); }

    private static File file() {
        String path = System.getProperty("baidu.favorites");
        if (path != null) return new File(path);
        Context c = Places.context();
        return c == null ? null : new File(c.getFilesDir(), "baidu/favorites.json");
    }

    private static List<FavoritePoiInfo> read() {
        List<FavoritePoiInfo> out = new ArrayList<>();
        File f = file();
        if (f == null || !f.isFile()) return out;
        try {
            JSONArray a = new JSONArray(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                FavoritePoiInfo p = new FavoritePoiInfo();
                p.id = o.getString("id");
                p.poiName = o.optString("poiName");
                p.uid = o.optString("uid");
                p.addr = o.optString("addr");
                p.pt = new LatLng(o.getDouble("latitude"), o.getDouble("longitude"));
                p.timeStamp = o.optLong("timeStamp");
                out.add(p);
            }
        } catch (Exception e) {
            out.clear();
        }
        return out;
    }

    private static boolean write(List<FavoritePoiInfo> all) {
        File f = file();
        if (f == null) return false;
        try {
            JSONArray a = new JSONArray();
            for (FavoritePoiInfo p : all) {
                a.put(new JSONObject().put("id", p.id).put("poiName", p.poiName).put("uid", p.uid == null ? "" : p.uid)
                        .put("addr", p.addr == null ? "" : p.addr).put("latitude", p.pt.latitude)
                        .put("longitude", p.pt.longitude).put("timeStamp", p.timeStamp));
            }
            File dir = f.getParentFile();
            if (dir != null) dir.mkdirs();
            Files.write(f.toPath(), a.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
