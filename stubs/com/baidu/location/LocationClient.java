// Stand-in for the Baidu location SDK (not served): hands on to Android's LocationManager
// (GPS and network providers; under Robolectric a run feeds fixes with ShadowLocationManager).
// Each fix is converted as the SDK reports it (coorType bd09ll: WGS84 -> GCJ-02 -> BD-09; gcj02;
// wgs84 unchanged) and, if the option asks, gets address and nearby places from the place file
// (com.baidu.standin.Places). Scan span < 1000 means one fix, then updates stop. Listeners are
// called on the main looper; with no provider or no permission they get one null fix.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.standin.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers one Android listener with each enabled provider the option allows and turns every fix
 * into a BDLocation for the registered listeners; the started flag gates delivery, and the newest
 * cached fix is posted at once. The key and privacy flag are stored but never read, so unlike
 * Baidu's SDK no key or privacy consent is needed before locating.
 */
public class LocationClient {
    private static String key;
    private static boolean agreePrivacy;

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final LocationListener androidListener = this::deliver;

    public LocationClient(Context context) {
        Places.remember(context);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setKey(String k) { key = k; }

    public static void setAgreePrivacy(boolean agree) { agreePrivacy = agree; }

    public LocationClientOption getLocOption() { return option; }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) { listeners.remove(listener); }

    public boolean isStarted() { return started; }

    public void start() {
        if (started) return;
        started = true;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean registered = false;
        Location last = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (provider.equals(LocationManager.GPS_PROVIDER) && !option.openGps) continue;
                if (lm == null || !lm.isProviderEnabled(provider)) continue;
                lm.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0f, androidListener, Looper.getMainLooper());
                registered = true;
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
        } catch (SecurityException e) {
            registered = false;
        }
        if (!registered) {
            stop();
            // Failure reaches listeners as a null location here, whereas Baidu's SDK reports a
            // BDLocation whose locType carries an error code.
            Places.post(() -> notifyListeners(null));
        } else if (last != null) {
            Location first = last;
            Places.post(() -> deliver(first));
        }
    }

    public void stop() {
        started = false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) lm.removeUpdates(androidListener);
    }

    private void deliver(Location l) {
        if (!started) return;
        if (option.scanSpan < 1000) stop();
        notifyListeners(toBd(l));
    }

    private void notifyListeners(BDLocation location) {
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(location);
    }

    private BDLocation toBd(Location l) {
        BDLocation b = new BDLocation();
        double[] c = "wgs84".equalsIgnoreCase(option.coorType) ? new double[]{l.getLatitude(), l.getLongitude()}
                : "gcj02".equalsIgnoreCase(option.coorType) ? Places.wgs84ToGcj02(l.getLatitude(), l.getLongitude())
                : Places.wgs84ToBd09(l.getLatitude(), l.getLongitude());
        b.locType = LocationManager.GPS_PROVIDER.equals(l.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        b.latitude = c[0];
        b.longitude = c[1];
        b.hasAltitude = l.hasAltitude();
        b.altitude = l.hasAltitude() ? l.getAltitude() : Double.MIN_VALUE;
        double[] bd = Places.wgs84ToBd09(l.getLatitude(), l.getLongitude());
        if (option.needAddress) {
            Places.Place p = Places.nearest(bd[0], bd[1]);
            if (p != null) {
                b.addrStr = Places.fullAddress(p);
                b.province = p.province;
                b.city = p.city;
                b.district = p.district;
                b.town = p.town;
                b.adCode = p.adCode;
            }
        }
        if (option.needPoiList) {
            List<Poi> pois = new ArrayList<>();
            for (Places.Place p : Places.within(bd[0], bd[1], 1000)) {
                if (pois.size() == 10) break;
                pois.add(new Poi(p.uid, p.name, Places.fullAddress(p)));
            }
            b.poiList = pois;
        }
        return b;
    }
}
