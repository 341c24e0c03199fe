/*
 * Shows the about-us screen registered at the about-us path. It inflates the layout by hand into a
 * lazy binding, fills in the version line, and wires each row to open a web page through
 * WebViewActivity.Launcher, taking addresses from one DialogHost service. The binding is built on
 * first access in onCreate, where any missing view fails with an exception naming its resource.
 * The registration-number row gets text and a click handler only when DialogHost supplies a title.
 */
package com.syderia.setting.ui.about

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.about.VersionClickListener
import app.watermark.BaseActivity
import app.ui.binding.SettingLayoutBinding
import com.didi.drouter.annotation.Router
import com.google.android.material.imageview.ShapeableImageView
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.setSingleClickListener
import com.syderia.common.ext.transparentBar
import com.syderia.common.ui.webview.WebViewActivity
import com.syderia.common.widget.HeadBar
import com.syderia.setting.widget.SettingFuncItemView
import com.xaldxs.timegps.camera.R
import dialog.DialogHost
import dialog.getIconName
import dialog.getSubtitle
import dialog.getTitle
import service.ServiceFactory

@Router(path = "/activity/about/us")
class AboutUsActivity : BaseActivity() {
  /**
   * Each lookup is by id inside the inflated root, and the binding's property names differ from
   * the ids: watermarkItem holds the privacy row and timeItem holds the user-agreement row.
   */
  val binding by lazy {
    val view = layoutInflater.inflate(R.layout.activity_about_us, null, false)
    // Error for the first required child view that the layout lacks
    fun missingView(id: Int) =
      NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val watermarkItem = ViewBindings.findChildViewById<SettingFuncItemView>(view, R.id.container_privacy)
      ?: throw missingView(R.id.container_privacy)
    val timeItem = ViewBindings.findChildViewById<SettingFuncItemView>(view, R.id.container_user_agreement)
      ?: throw missingView(R.id.container_user_agreement)
    val avatar = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_app)
      ?: throw missingView(R.id.iv_app)
    val headBar = ViewBindings.findChildViewById<HeadBar>(view, R.id.toolbar)
      ?: throw missingView(R.id.toolbar)
    val saveButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_case_number)
      ?: throw missingView(R.id.tv_case_number)
    val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_version)
      ?: throw missingView(R.id.tv_version)
    // The root is cast to ConstraintLayout, so changing the layout's root type makes this line
    // throw a ClassCastException.
    SettingLayoutBinding(view as ConstraintLayout, watermarkItem, timeItem, avatar, headBar, saveButton, titleText)
  }
  private val handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
  var counter = 0
  var lastTime: Long = 0
  val timeoutMillis: Long = 500

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Reading binding here triggers the lazy inflation, so a layout that lacks any of the six
    // views fails at this call.
    setContentView(binding.root)
    transparentBar(this, true, false)
    binding.headBar.backClickListener = {
      finish()
    }

    // This one DialogHost instance supplies the privacy address, the agreement address and the
    // registration title used below.
    val dialogHost = ServiceFactory(DialogHost::class.java).getService()
    // The version shown is the fixed string 1.0.0 placed into the about_us_version_name format,
    // not a value read at runtime.
    binding.titleText.text =
      ToastUtils.getFormattedString(R.string.about_us_version_name, "1.0.0")
    binding.watermarkItem.setSingleClickListener {
      WebViewActivity.Launcher.open(
        this,
        dialogHost.getSubtitle(),
        resources.getString(R.string.privacy_policy)
      )
    }
    binding.timeItem.setSingleClickListener {
      WebViewActivity.Launcher.open(
        this,
        dialogHost.getIconName(),
        resources.getString(R.string.user_agreement)
      )
    }
    // A null or empty title leaves saveButton with its layout text and no click handler.
    if (!TextUtils.isEmpty(dialogHost.getTitle())) {
      binding.saveButton.text = getString(R.string.case_number, dialogHost.getTitle())
      binding.saveButton.setSingleClickListener {
        WebViewActivity.Launcher.open(
          this,
          "https://beian.miit.gov.cn/",
          resources.getString(R.string.case_number_title)
        )
      }
    }


    // The icon uses a plain click listener instead of setSingleClickListener, so
    // VersionClickListener receives each tap without the single-click gate.
    binding.avatar.setOnClickListener(VersionClickListener(this))

  }

  override fun onDestroy() {
    super.onDestroy()
    handler.removeCallbacksAndMessages(null)
  }

  companion object {
    const val DEFAULT_MODE = 0
  }
}
