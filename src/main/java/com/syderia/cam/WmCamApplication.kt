/*
 * Application subclass that supplies the CameraX setup and runs app start-up work only in the main
 * process, where the process name equals the package name. In that process it records the screen
 * density, sets the app context, initializes MMKV, enables FlowUtils, and starts the
 * "/task/app/init" route when AppSettings.confirmConceal is true. densityDpi is shared with
 * onConfigurationChanged: other processes leave it at 0, so the density check only runs in the
 * main process.
 */
package com.syderia.cam

import android.app.ActivityManager
import android.app.Application
import android.content.res.Configuration
import android.os.Process
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import appcontext.AppContextHolder
import app.settings.AppSettings
import com.didi.drouter.router.Request
import com.tencent.mmkv.MMKV
import com.syderia.common.ext.DebugFlags
import com.syderia.common.util.FlowUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

class WmCamApplication : Application(), CameraXConfig.Provider {


    /**
     * Stays 0 until onCreate records the density in the main process.
     */
    private var densityDpi = 0

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // For example, a density of 440 recorded and a new configuration at 480 calls
        // DebugFlags.crash; a recorded 0 skips the check.
        if (densityDpi != 0 && densityDpi != newConfig.densityDpi) {
            DebugFlags.crash(this)
        }
    }


    override fun getCameraXConfig(): CameraXConfig {
        // CameraX runs its camera work on the shared Dispatchers.Default thread pool and logs only
        // at ERROR level.
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setCameraExecutor(Dispatchers.Default.asExecutor())
            .setMinimumLoggingLevel(Log.ERROR)
            .build()

    }


    override fun onCreate() {
        super.onCreate()

        val packageName = packageName
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager


        val runningAppProcessInfoList = activityManager.runningAppProcesses
        // With no entry for this pid the name is "", which never matches packageName, so
        // initialization is skipped.
        val processName =
            runningAppProcessInfoList.firstOrNull { it.pid == Process.myPid() }?.processName ?: ""
        // Only the main process initializes the app
        if (processName == packageName) {

            densityDpi = resources.displayMetrics.densityDpi

            // The context must be set first because MMKV.initialize reads it back from
            // AppContextHolder.
            AppContextHolder.setAppContext(this)
            MMKV.initialize(AppContextHolder.appContext)
            FlowUtils.setEnabled(true)
            if (AppSettings.confirmConceal) {
                Request.build("/task/app/init").start(this, null)
            }
        }

    }



}
