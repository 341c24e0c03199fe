/*
 * Stands in for WifiManager.getConnectionInfo, giving the caller no connection info and logging
 * which code path asked. It renders the current call stack through printStackTrace.
 */
package com.syderia.cam.app;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.annotation.Keep;

@Keep
public class Hook {

    /**
     * Replacement for WifiManager.getConnectionInfo: logs the caller stack and returns no info.
     */
    public static WifiInfo getConnectionInfo(WifiManager wifiManager) {
        Log.d("Hook", "getConnectionInfo, caller stack = " + printStackTrace());
        return null;
    }

    public static String printStackTrace() {
        // A new Throwable captures the stack at this point, so the first frames are
        // printStackTrace and getConnectionInfo, followed by the real caller. Each frame becomes
        // one line of the form class.method(file:line).
        StackTraceElement[] sts = new Throwable().getStackTrace();
        StringBuilder buffer = new StringBuilder();
        if (sts != null) {
            for (int i = 0; i < sts.length; i++) {
                buffer.append(sts[i].getClassName()).append(".").append(sts[i].getMethodName()).append("(").append(sts[i].getFileName()).append(":").append(sts[i].getLineNumber() + ")").append("\n");
            }
        }
        return buffer.toString();
    }
}
