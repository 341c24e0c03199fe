/*
 * Base dialog fragment that inflates its content through the subclass's bindingInflater and logs
 * lifecycle callbacks while DebugFlags.enabled is on. For subclasses annotated with ServiceMarker,
 * it calls register() and unregister(). show() first removes this fragment from the manager;
 * showAllowingStateLoss then sets DialogFragment's private show flags by reflection and adds the
 * fragment in a commit that tolerates state loss. dismiss() likewise uses dismissAllowingStateLoss
 * and only logs when the fragment has no manager. On destroy, subclasses annotated with
 * ComponentMarker pass the activity and dialog to com.gyf.immersionbar.dkdwsyg_2.dkdwsyc.
 */
package app.watermark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.syderia.cam.app.LocationResultCallback
import com.syderia.common.ext.register
import com.syderia.common.ext.unregister
import logging.LoggerHolder
import app.route.markers.ComponentMarker
import app.route.markers.ServiceMarker

abstract class BaseDialogFragment<VB : ViewBinding> : AppCompatDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * Called with attachToParent false because the dialog places the returned root in its own
     * window.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    /**
     * Shadows Fragment.getTag(): inside this class, tag means the class's simple name, while
     * getTag() returns the fragment-manager tag. showAllowingStateLoss and dismiss depend on this
     * difference.
     */
    @JvmField
    val tag: String = javaClass.simpleName



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (com.syderia.common.ext.DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onCreate")
        }
        // 带有该注解的页面进行注册，onDestroy中解除注册
        if (javaClass.isAnnotationPresent(ServiceMarker::class.java)) {
            register()
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (com.syderia.common.ext.DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onCreateView")
        }
        binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (com.syderia.common.ext.DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onViewCreated")
        }
    }

    override fun onStart() {
        super.onStart()
        if (com.syderia.common.ext.DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onStart")
        }

    }

    final override fun onResume() {
        super.onResume()
        if (com.syderia.common.ext.DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onResume")
        }
    }

    final override fun onPause() {
        super.onPause()
        if (com.syderia.common.ext.DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onPause")
        }
    }

    final override fun onStop() {
        super.onStop()
        if (com.syderia.common.ext.DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onStop")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (com.syderia.common.ext.DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onDestroyView")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (com.syderia.common.ext.DebugFlags.enabled) {
            val logger = LoggerHolder.logger
            logger.log("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] onDestroy")
        }
        if (javaClass.isAnnotationPresent(ServiceMarker::class.java)) {
            unregister()
        }
        // getAnnotation already returns a ComponentMarker or null, and the safe cast keeps that
        // null.
        val anno = javaClass.getAnnotation(
            ComponentMarker::class.java
        ) as? ComponentMarker
        if (anno != null) {
            try {
                // By onDestroy the dialog or activity may already be gone, so both are checked
                // before requireActivity and dialog!! are used.
                if (dialog != null && activity != null) {
                    com.gyf.immersionbar.dkdwsyg_2.dkdwsyc(requireActivity(), dialog!!)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 弹出Dialog
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        // Removing first lets a fragment that was already added be re-added by
        // showAllowingStateLoss instead of throwing. Any exception is printed and the dialog is
        // simply not shown.
        try {
            // 移除已存在的Fragment
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            showAllowingStateLoss(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 使用一个标签打开该对话框。
     * 参数:
     * manager-添加片段的FragmentManager。
     * tag-为fragment分配的一个标记，以便以后可以从FragmentManager中对其进行检索。
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // 获取DialogFragment的私有字段mDismiss反射方式将mDismiss设为false
        try {
            // mDismissed and mShownByMe are private fields of androidx DialogFragment. Setting
            // them to false and true matches what DialogFragment.show does before it commits. If a
            // field is missing, the exception is printed and the add still goes ahead.
            val dismissField =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissField.isAccessible = true
            dismissField[this] = false
        } catch (exception: NoSuchFieldException) {
            exception.printStackTrace()
        } catch (exception: IllegalAccessException) {
            exception.printStackTrace()
        }
        try {
            val shownField =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownField.isAccessible = true
            shownField[this] = true
        } catch (exception: NoSuchFieldException) {
            exception.printStackTrace()
        } catch (exception: IllegalAccessException) {
            exception.printStackTrace()
        }
        val transaction = manager.beginTransaction()
        // 当DialogFragmeng如果调用过show或dismiss时，tag可能不为空
        val oldTag = getTag()
        // Example: on the first showDialog call, getTag() is null, so the timestamp string becomes
        // the tag. On later shows, the old tag wins and the new argument is ignored.
        if (oldTag != null) {
            transaction.add(this, oldTag)
        } else {
            transaction.add(this, tag)
        }
        // Unlike commit(), this goes through after onSaveInstanceState instead of throwing, but
        // the add may be lost if the state is restored later.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 解决隐藏时的异常问题
     */
    final override fun dismiss() {
        // Reads the class-name field, not the manager tag, so log lines name the dialog class.
        val tag = this.tag
        try {
            isCancelable = true
            val dialog = dialog
            dialog?.setCanceledOnTouchOutside(true)
            // Avoids the state-loss exception after onSaveInstanceState; an IllegalStateException
            // from a fragment with no manager is caught below and only logged.
            this.dismissAllowingStateLoss()

            if (com.syderia.common.ext.DebugFlags.enabled) {
                val message = "dismiss dialog $tag."
                val logger = LoggerHolder.logger
                // This path sets the logger's tag and prefixes the thread name, unlike the other
                // messages, which go through LocationResultCallback.logPrefix.
                logger.setTag(tag ?: "watermark_tag")
                logger.log("[${Thread.currentThread().name}] $message")
            }
        } catch (e: IllegalStateException) {
            if (com.syderia.common.ext.DebugFlags.enabled) {
                val message = "Fragment $tag not associated with a fragment manager."
                val logger = LoggerHolder.logger
                logger.logError("[${LocationResultCallback.logPrefix(logger, tag ?: "watermark_tag")}] $message", e)
            }
        }
    }

    /**
     * 以当前时间作为tag弹出弹框
     */
    fun showDialog(manager: FragmentManager) {
        // A fresh tag only matters the first time, because showAllowingStateLoss keeps any tag the
        // fragment already has.
        show(manager, System.currentTimeMillis().toString())
    }
}
