package androidx.camera.core;

/** The app's own helper: joins two strings. */
public final class dkdwsyc_2 {
    private dkdwsyc_2() {
    }

    public static String dkdwsya(String a, String b) {
        return a + b;
    }
}
