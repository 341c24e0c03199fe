/*
 * Shows the activity's loading view when a WebView page starts and hides it when the page
 * finishes. Each callback looks the view up by id again, and the safe call skips a layout without
 * it. The super calls come first, so WebViewClient's own handling runs before the view changes.
 */
package web

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syderia.common.ui.webview.WebViewActivity
import com.xaldxs.timegps.camera.R

/** The web page's client: the loading view shows while a page loads. */
class WebPageClient(private val activity: WebViewActivity) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.findViewById<View>(R.id.loading_view)?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.findViewById<View>(R.id.loading_view)?.visibility = View.GONE
    }
}
