/*
 * Shows a web page in a full-screen WebView under a title bar. Launcher.start puts the URL and
 * title into the intent extras "url_tag" and "url_title" and starts the activity; onCreate reads
 * them back. If the URL is null or empty, onCreate finishes at once. Otherwise it shows the
 * loading view and loads the page with a WebPageClient built on this activity, JavaScript and DOM
 * storage on, no cache and no saved form data. While the WebView has history, the back key steps
 * back through it instead of leaving the screen. The companion's start and launch, and
 * Launcher.open, all route to Launcher.start.
 */
package com.syderia.common.ui.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebSettings
import app.watermark.BaseActivity
import com.syderia.cam.app.LocationResultCallback
import com.syderia.cam.ui.video.MultiActionClickListener
import com.syderia.common.ext.DebugFlags
import com.syderia.common.ext.transparentBar
import com.syderia.common.ext.visible
import layout.LoadingWebBinding
import logging.LoggerHolder
import web.WebPageClient

class WebViewActivity : BaseActivity() {


    private lateinit var binding: LoadingWebBinding
    private var urlTag: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        transparentBar(this, true, false)
        urlTag = intent.getStringExtra("url_tag")

        // The URL extra is the one required input: with nothing to load, the screen closes before
        // any WebView setup runs.
        if (urlTag.isNullOrEmpty()) {
            finish()
            return
        }

        val title = intent.getStringExtra("url_title").orEmpty()
        intent.getStringExtra("fr_t")

        binding.headBar.binding.tvTitle.text = title
        binding.headBar.backClickListener = MultiActionClickListener(this, 2)

        binding.webView.setVerticalScrollbarOverlay(true)

        visible(binding.loadingView)
        binding.webView.webViewClient = WebPageClient(this)
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.saveFormData = false
        settings.savePassword = false
        settings.setSupportZoom(false)
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The !! holds because the check above has already returned on null.
        binding.webView.loadUrl(urlTag!!)


    }


    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        binding.webView.clearHistory()
        binding.webView.destroy()

    }

    @SuppressLint("MissingSuperCall")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first walks the WebView history. The key goes to the superclass handling only when
        // there is no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        fun start(context: Context?, url: String?, title: String?) = Launcher.start(context, url, title)

        fun launch(context: Context?, url: String?, title: String?) = Launcher.start(context, url, title)
    }

    object Launcher {
        fun open(context: Context?, urlTag: String?, title: String?) = start(context, urlTag, title)

        fun start(
            context: Context?,
            urlTag: String?,
            title: String?,
        ) {
            // A null context cannot start anything, so the call just returns. The failure is
            // logged only when DebugFlags.isDebug is set.
            if (context == null) {
                if (DebugFlags.isDebug) {
                    val logger = LoggerHolder
                    logger.log(
                        "[" + LocationResultCallback.tagOf(logger, "watermark_tag") +
                                "] start activity failed, context is null"
                    )
                }
                return
            }

            val intent = Intent(context, WebViewActivity::class.java)

            intent.putExtra("url_tag", urlTag)
            intent.putExtra("url_title", title)
            intent.putExtra("fr_t", "")

            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }


}
