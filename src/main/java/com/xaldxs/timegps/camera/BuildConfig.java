package com.xaldxs.timegps.camera;

/** The build constants Gradle would generate (release build). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.xaldxs.timegps.camera";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG_LOG = false;
}
