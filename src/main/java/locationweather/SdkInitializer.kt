/*
 * Initializes the Baidu map SDK when its action fires: it agrees to privacy, initializes with the
 * app context, sets BD09LL coordinates to match the bd09ll option used in fetchWeather, and sets
 * the API key from the same DialogHost source used for LocationClient.
 */
package locationweather

import appcontext.AppContextHolder
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.common.BaiduMapSDKException
import com.didi.drouter.annotation.Service
import com.syderia.cam.app.LocationResultCallback
import com.syderia.common.ext.DebugFlags
import dialog.DialogHost
import dialog.getPositiveText
import service.ServiceFactory
import listener.ActionListener
import logging.LoggerHolder

@Service(function = [ActionListener::class])
class SdkInitializer : ActionListener {
    override fun onAction() {
        try {
            SDKInitializer.setAgreePrivacy(AppContextHolder.appContext, true)
            SDKInitializer.initialize(AppContextHolder.appContext)
            SDKInitializer.setCoordType(CoordType.BD09LL)
            SDKInitializer.setApiKey(ServiceFactory(DialogHost::class.java).create().getPositiveText())
        } catch (e: BaiduMapSDKException) {
            // A BaiduMapSDKException ends the remaining setup steps and is logged only under
            // DebugFlags, never rethrown.
            if (DebugFlags.enabled) {
                val logger = LoggerHolder
                logger.error("[${LocationResultCallback.tagFor(logger, "LocationExportService")}] init error.", e)
            }
        }
    }
}
