/*
 * Switches between the camera preview and a camera-permission fragment as MainViewModel's
 * permission state changes. It also shows a location tip under the preview or the anchor whenever
 * camera access is granted but location access or GPS is off. Views are reached through Suppliers
 * on each use, so the delegator can be built before the fragment's views exist. init (or
 * observeState) starts two collectors on the fragment's lifecycleScope that only run while it is
 * STARTED. It also hooks globalLayoutListener onto the preview's ViewTreeObserver once attached,
 * and unhooks it in onDestroy.
 */
package com.syderia.cam.ui.main.delegator

import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.Supplier
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.EventTracker
import com.google.gson.internal.dkdwsya_2
import com.syderia.cam.ui.main.fragment.CameraPermissionFragment
import com.syderia.cam.ui.main.viewmodel.MainViewModel
import com.syderia.cam.ui.video.VideoRecordFragment
import com.syderia.common.ext.StateTuple1
import com.syderia.common.ext.StateTuple2
import com.syderia.common.ext.gone
import com.syderia.common.ext.isPermissionGranted
import com.syderia.common.ext.visible
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.ui.widget.LocationPermissionTipsView
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.ui.widget.LocationPermissionClickListener
import app.ui.widget.TipsDismissClickListener
import com.syderia.common.ext.removeFromParent
import androidx.constraintlayout.widget.ConstraintLayout

class PermissionDelegator(
    val fragment: Fragment,
    val rootView: Supplier<ViewGroup>,
    val previewView: Supplier<View>,
    val cameraPermissionContainer: Supplier<View>,
    val anchorView: Supplier<View>,
    val doOnCameraPermissionGranted: () -> Unit
) {
    /**
     * Activity-scoped, so the same MainViewModel instance is shared with the activity and its
     * other fragments; resolved lazily on first access.
     */
    val viewModel by fragment.activityViewModels<MainViewModel>()
    /**
     * registerForActivityResult must be called before the fragment is started, so this delegator
     * has to be constructed early in the fragment's lifecycle, not from a click or later callback.
     */
    val resultLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LocationPermissionResultCallback(this)
    )

    /**
     * Held in a field so the exact same instance that is added to the ViewTreeObserver can be
     * removed again in onDestroy.
     */
    val globalLayoutListener = LocationTipsLayoutListener(this)

    /**
     * Recomputed on every read from window coordinates, so views in different parents compare
     * correctly. Preview top 300 and anchor top 100 give the preview with the dp_15 offset.
     * Preview top 0 and anchor 100..180 give the anchor with the dp_15 offset plus 80, so the tip
     * clears the anchor's bottom.
     */
    val tipAnchorAndOffset: Pair<View, Int>
        get() {
            val previewRect = Rect()
            previewView.get().getGlobalVisibleRect(previewRect)

            val anchorRect = Rect()
            anchorView.get().getGlobalVisibleRect(anchorRect)

            val pair = if (previewRect.top > anchorRect.top) {
                // 预览画面位于anchor下方
                previewView.get() to dkdwsya_2.dkdwsyb(R.dimen.dp_15)
            }else{
                // 提示放在anchor下方
                anchorView.get() to dkdwsya_2.dkdwsyb(R.dimen.dp_15) + (anchorRect.bottom - anchorRect.top)
            }
            return pair
        }

    /** Starts following the permission state (the fragments' name). */
    fun observeState() = init()

    fun init() {
        // There is no deduplication here, so every false emission replaces the permission fragment
        // again, and every true emission calls doOnCameraPermissionGranted again.
        viewModel
            .permissionUiStateFlow
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .map { StateTuple1(it.isCameraPermissionGranted) }
            .onEach { (isCameraPermissionGranted) ->
                if (isCameraPermissionGranted) {
                    previewView.get().visible()
                    cameraPermissionContainer.get().gone()
                } else {
                    // INVISIBLE rather than GONE keeps the preview's space in the layout while the
                    // permission container is shown.
                    previewView.get().visibility = View.INVISIBLE
                    cameraPermissionContainer.get().visible()
                    // Replaces by container id under a fixed tag; commitAllowingStateLoss does not
                    // throw after state is saved, but the transaction may then be lost.
                    fragment.childFragmentManager.beginTransaction()
                        .replace(
                            cameraPermissionContainer.get().id,
                            CameraPermissionFragment().apply {
                                arguments = Bundle().apply {
                                    // Tells the permission fragment whether the host is the video
                                    // screen.
                                    putBoolean("is_video", fragment is VideoRecordFragment)
                                }
                            },
                            CameraPermissionFragment::class.java.name
                        )
                        .commitAllowingStateLoss()
                }
                // Runs only after the preview has been made visible and the permission container
                // hidden.
                if (isCameraPermissionGranted) {
                    doOnCameraPermissionGranted()
                }

            }
            .launchIn(fragment.lifecycleScope)

        viewModel
            .permissionUiStateFlow
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .map { StateTuple2(it.isLocationPermissionGranted, it.isGpsOpened) }
            .onEach { (isLocationGranted, isGpsOpened) ->
                val isCameraPermissionGranted = isPermissionGranted(Manifest.permission.CAMERA)
                // Camera granted with location granted and GPS off shows the tip. Camera denied
                // dismisses it, whatever the location state.
                if (isCameraPermissionGranted && (!isLocationGranted || !isGpsOpened)) {
                    // Tracked on every emission taking this branch, even when the tip is already
                    // on screen and showLocationPermissionTips returns early.
                    EventTracker.trackEvent("noaccess_location_show")
                    val (anchorView, offset) = tipAnchorAndOffset
                    LocationPermissionTipsView.showLocationPermissionTips(
                        fragment.activity,
                        rootView.get(),
                        anchorView,
                        offset,
                        resultLauncher
                    )
                } else {
                    LocationPermissionTipsView.dismissLocationPermissionTipsIfGranted(rootView.get())
                }
            }.launchIn(fragment.lifecycleScope)

        // Captured by both the attach callback and onDestroy; it stays null if the preview never
        // attaches, and removal is then skipped.
        var observer: ViewTreeObserver? = null
        val view = previewView.get()
        if (ViewCompat.isAttachedToWindow(view)) {
            observer = previewView.get().viewTreeObserver
            observer?.addOnGlobalLayoutListener(globalLayoutListener)
        } else {
            // Deferring until attachment puts the listener on the window's observer; the callback
            // removes itself, so the listener is added only once.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    observer = previewView.get().viewTreeObserver
                    observer?.addOnGlobalLayoutListener(globalLayoutListener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }

        // 在生命周期结束时进行清除
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                observer?.removeOnGlobalLayoutListener(globalLayoutListener)
                fragment.lifecycle.removeObserver(this)
            }

        })
    }
}

/**
 * Adds the location tip once under [anchor] (offset [offset] px): confirm asks for location (or
 * opens the location settings through [launcher]), ignore removes it.
 */
fun LocationPermissionTipsView.Companion.showLocationPermissionTips(
    activity: FragmentActivity?,
    rootView: ViewGroup,
    anchor: View,
    offset: Int,
    launcher: ActivityResultLauncher<Intent>,
) {
    // Null activity or an existing tagged tip makes this a no-op, so repeated calls never stack
    // tips.
    if (activity == null || rootView.findViewWithTag<View>(LocationPermissionTipsView.TAG) != null) return
    val tipsView = LocationPermissionTipsView(activity)
    tipsView.tag = LocationPermissionTipsView.TAG
    val confirm = tipsView.findViewById<TextView>(R.id.tv_confirm)
    val ignore = tipsView.findViewById<TextView>(R.id.tv_ignore)
    confirm.setOnClickListener(LocationPermissionClickListener(confirm, activity, launcher, tipsView))
    ignore.setOnClickListener(TipsDismissClickListener(ignore, tipsView))
    // In a ConstraintLayout the tip spans the parent (width 0, start and end to parent), with its
    // top at the anchor's top plus offset. Otherwise it is full width, and offset is measured from
    // the root's top.
    val params = if (rootView is ConstraintLayout) {
        ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = anchor.id
            topMargin = offset
        }
    } else {
        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { topMargin = offset }
    }
    rootView.addView(tipsView, params)
}

/** Removes the location tip if it is shown. */
fun LocationPermissionTipsView.Companion.dismissLocationPermissionTipsIfGranted(rootView: ViewGroup) {
    // Finds the tip by tag anywhere under rootView; nothing happens if none is present.
    rootView.findViewWithTag<View>(LocationPermissionTipsView.TAG)?.removeFromParent()
}
