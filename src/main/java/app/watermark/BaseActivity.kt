/*
 * Base activity that logs each lifecycle callback under the subclass's simple name while
 * DebugFlags.enabled is on. For subclasses annotated with ServiceMarker, it calls register() in
 * onCreate and unregister() in onDestroy. It also resets the resource configuration whenever the
 * font scale is not 1, so text does not follow the system font size. onStart, onStop and
 * getResources are final; subclasses overriding the other callbacks must call super to keep the
 * logging and the register/unregister pairing.
 */
package app.watermark

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syderia.cam.app.LocationResultCallback
import com.syderia.common.ext.DebugFlags
import com.syderia.common.ext.register
import com.syderia.common.ext.unregister
import logging.LoggerHolder
import app.route.markers.ServiceMarker

open class BaseActivity : AppCompatActivity() {
    @JvmField
    val tag = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the flag is off, no logger is fetched and no message string is built.
        if (DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onCreate")
        }
        // 带有该注解的页面进行注册，onDestroy中解除注册
        if (javaClass.isAnnotationPresent(ServiceMarker::class.java)) {
            register()
        }
    }

    final override fun onStart() {
        super.onStart()
        if (DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onStart")
        }
    }

    override fun onResume() {
        super.onResume()
        if (DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onResume")
        }
    }

    final override fun onStop() {
        super.onStop()
        if (DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onStop")
        }
    }

    override fun onPause() {
        super.onPause()
        if (DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onPause")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onDestroy")
        }
        // Uses the same annotation check as onCreate, so each registered activity is unregistered
        // once; this runs after super.onDestroy().
        if (javaClass.isAnnotationPresent(ServiceMarker::class.java)) {
            unregister()
        }
    }

    /**
     * The framework calls this often, so the reset must stay cheap and idempotent: after one
     * update fontScale reads 1 and later calls skip the branch.
     */
    final override fun getResources(): Resources {
        val res = super.getResources()
        // Example: a system font scale of 1.3 takes this branch, and the same Resources object is
        // returned once its scale is back to 1.
        if (res.configuration.fontScale != 1f) {
            val configuration = Configuration()
            // setToDefaults resets every field of the new Configuration, not only fontScale, and
            // updateConfiguration applies all of it.
            configuration.setToDefaults() //设置默认
            res.updateConfiguration(configuration, res.displayMetrics)
        }
        return res
    }

}
