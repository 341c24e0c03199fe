// Stand-in for the Baidu map/location/search SDK (not served): the shared part of the stand-in.
// Answers come from a place file whose path is the system property "baidu.places" (UTF-8, one
// record a line, fields separated by TABs, '#' lines and blank lines ignored):
//   place   <name> <address> <province> <city> <district> <town> <adCode> <latitude> <longitude>
//   weather <adCode> <phenomenon> <temperature in whole degrees C>
// Coordinates in the file are WGS84 (what a GPS gives); answers report them in BD-09 (bd09ll),
// converted WGS84 -> GCJ-02 -> BD-09 with the published formulas (unchanged outside China).
// Without the setting, or for what the file does not hold, searches answer RESULT_NOT_FOUND.
// Also keeps the application context the SDK classes were given and posts callbacks on the main looper.
package com.baidu.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Places {
    public static final String PROPERTY = "baidu.places";
    /** A reverse geocode farther than this from every place is "not held". */
    public static final double MAX_AREA_DISTANCE = 50_000;

    public static final class Place {
        public String uid, name, address, province, city, district, town, adCode;
        public double lat, lng;      // WGS84, as in the file
        public double bdLat, bdLng;  // BD-09, as reported
    }

    public static final class Weather {
        public String phenomenon;
        public int temperature;
    }

    private static Context context;
    private static Handler handler;
    private static String loadedKey;
    private static List<Place> places = Collections.emptyList();
    private static Map<String, Weather> weather = Collections.emptyMap();

    private Places() {}

    public static synchronized void remember(Context c) {
        if (c != null && context == null) context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static synchronized Context context() { return context; }

    public static synchronized void post(Runnable r) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(r);
    }

    public static synchronized List<Place> places() { load(); return places; }

    public static synchronized Weather weather(String adCode) { load(); return adCode == null ? null : weather.get(adCode); }

    /** Reads the file again when the setting or the file's time changes. */
    private static void load() {
        String path = System.getProperty(PROPERTY);
        File f = path == null ? null : new File(path);
        String key = f == null ? "" : path + "@" + f.lastModified();
        if (key.equals(loadedKey)) return;
        loadedKey = key;
        List<Place> ps = new ArrayList<>();
        Map<String, Weather> ws = new HashMap<>();
        if (f != null && f.isFile()) {
            try {
                for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                    if (line.trim().isEmpty() || line.startsWith("#")) continue;
                    String[] c = line.split("\t", -1);
                    if (c[0].trim().equals("place") && c.length >= 10) {
                        Place p = new Place();
                        p.name = c[1].trim(); p.address = c[2].trim(); p.province = c[3].trim();
                        p.city = c[4].trim(); p.district = c[5].trim(); p.town = c[6].trim();
                        p.adCode = c[7].trim();
                        p.lat = Double.parseDouble(c[8].trim()); p.lng = Double.parseDouble(c[9].trim());
                        double[] bd = wgs84ToBd09(p.lat, p.lng);
                        p.bdLat = bd[0]; p.bdLng = bd[1];
                        // The uid is built here from a hash of the name and coordinates, so it is
                        // not the uid Baidu's servers would give the same place.
                        p.uid = Integer.toHexString((p.name + "|" + p.lat + "|" + p.lng).hashCode());
                        ps.add(p);
                    } else if (c[0].trim().equals("weather") && c.length >= 4) {
                        Weather w = new Weather();
                        w.phenomenon = c[2].trim();
                        w.temperature = Integer.parseInt(c[3].trim());
                        ws.put(c[1].trim(), w);
                    }
                }
            } catch (Exception e) {
                // One malformed line, such as an unparsable number, drops every place and weather
                // record, so all searches then answer as if no file were set.
                ps.clear(); ws.clear();
            }
        }
        places = ps;
        weather = ws;
    }

    // ---- queries ----

    /** Places within radius metres of a BD-09 point, nearest first. */
    public static List<Place> within(double bdLat, double bdLng, double radius) {
        List<Place> out = new ArrayList<>();
        for (Place p : places()) if (distance(bdLat, bdLng, p.bdLat, p.bdLng) <= radius) out.add(p);
        out.sort(Comparator.comparingDouble(p -> distance(bdLat, bdLng, p.bdLat, p.bdLng)));
        return out;
    }

    /** The nearest place to a BD-09 point, or null when none lies within MAX_AREA_DISTANCE. */
    public static Place nearest(double bdLat, double bdLng) {
        List<Place> l = within(bdLat, bdLng, MAX_AREA_DISTANCE);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Places whose name or address holds the keyword; within the city when one is given. */
    public static List<Place> match(String keyword, String city) {
        List<Place> out = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) return out;
        String k = keyword.trim();
        for (Place p : places()) {
            if (city != null && !city.isEmpty() && !inCity(p, city)) continue;
            // a keyword may carry the region first ("北京市故宫"), as the SDK accepts
            if (p.name.contains(k) || p.address.contains(k) || fullAddress(p).contains(k)
                    || (p.province + p.name).contains(k) || (p.city + p.name).contains(k)) out.add(p);
        }
        // exact names first, then names holding the keyword, then address matches
        out.sort(Comparator.comparingInt(p -> p.name.equals(k) ? 0 : p.name.contains(k) ? 1 : 2));
        return out;
    }

    public static boolean inCity(Place p, String city) {
        String c = strip(city);
        return !c.isEmpty() && (strip(p.city).equals(c) || strip(p.province).equals(c) || strip(p.district).equals(c));
    }

    private static String strip(String s) {
        s = s == null ? "" : s.trim();
        return s.endsWith("市") || s.endsWith("省") ? s.substring(0, s.length() - 1) : s;
    }

    /** province + city (when it differs) + district + address, as the SDK formats an address. */
    public static String fullAddress(Place p) {
        StringBuilder sb = new StringBuilder(p.province);
        if (!p.city.equals(p.province)) sb.append(p.city);
        return sb.append(p.district).append(p.address).toString();
    }

    /** City-level code from an adCode: its first four digits. */
    public static int cityCode(String adCode) {
        try {
            return adCode.length() >= 4 ? Integer.parseInt(adCode.substring(0, 4)) : Integer.parseInt(adCode);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int adCodeInt(String adCode) {
        try { return Integer.parseInt(adCode); } catch (RuntimeException e) { return 0; }
    }

    // ---- coordinates ----

    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static boolean outOfChina(double lat, double lng) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    public static double[] wgs84ToGcj02(double lat, double lng) {
        if (outOfChina(lat, lng)) return new double[]{lat, lng};
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }

    public static double[] gcj02ToBd09(double lat, double lng) {
        if (outOfChina(lat, lng)) return new double[]{lat, lng};
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    public static double[] wgs84ToBd09(double lat, double lng) {
        double[] g = wgs84ToGcj02(lat, lng);
        return gcj02ToBd09(g[0], g[1]);
    }

    private static double transformLat(double x, double y) {
        double r = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        r += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        r += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        r += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return r;
    }

    private static double transformLng(double x, double y) {
        double r = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        r += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        r += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        r += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return r;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6378137.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
