// Stand-in for the Baidu map SDK (not served): initialisation and privacy agreement are no-ops
// that record the state (and remember the application context for the rest of the stand-in).
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.standin.Places;

public class SDKInitializer {
    private static boolean agreePrivacy;
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;
    private static String apiKey;

    private SDKInitializer() {}

    public static void setAgreePrivacy(Context context, boolean agree) {
        Places.remember(context);
        agreePrivacy = agree;
    }

    /**
     * This stub never checks agreePrivacy, while the Baidu map SDK throws BaiduMapSDKException
     * here without prior agreement.
     */
    public static void initialize(Context context) {
        Places.remember(context);
        initialized = true;
    }

    public static void setCoordType(CoordType type) { coordType = type; }

    public static CoordType getCoordType() { return coordType; }

    public static void setApiKey(String key) { apiKey = key; }
}
