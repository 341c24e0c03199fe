/*
 * Keeps a watermark template view in step with the main watermark view model and moves it around a
 * bottom dialog. init must be called first: it starts two lifecycle-bound collectors, one applying
 * the major/sub type and one binding the bottom watermark info, and it pairs register() with
 * unregister() on destroy so the subscribe handlers get show, slide, dismiss and selection events.
 * A selection made from this activity sets a flag that the next type change turns into
 * pendingEditMode, and the following dismiss applies it.
 */
package com.syderia.cam.ui.main.delegator

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import app.settings.AppSettings
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.watermark.settings.WatermarkSettings
import com.syderia.cam.ui.main.viewmodel.MainWatermarkViewModel
import com.syderia.cam.ui.main.watermark.model.WatermarkCamUiState
import com.syderia.cam.widget.watermark.BackgroundClearOnCancelListener
import com.syderia.cam.widget.watermark.BackgroundClearOnEndListener
import com.syderia.cam.widget.watermark.TemplateAlphaListener
import com.syderia.cam.widget.watermark.WatermarkTemplateView
import com.syderia.common.ext.StateTuple1
import com.syderia.common.ext.StateTuple2
import com.syderia.common.ext.register
import com.syderia.common.ext.unregister
import com.syderia.event.DialogDismissEvent
import com.syderia.event.DialogShowEvent
import com.syderia.event.DialogSlideEvent
import com.syderia.event.SelectWatermarkEvent
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WatermarkDelegator(
    private val fragment: Fragment,
    private val wmTemplate: WatermarkTemplateView,
    private val anchorView: View
) {

    /**
     * Scoped to the fragment, so it is shared with other fragment-scoped users of
     * MainWatermarkViewModel.
     */
    private val viewModel by fragment.viewModels<MainWatermarkViewModel>()

    /**
     * Reused for every global rect query in the show handler, so it is overwritten in sequence.
     */
    private val rect = Rect()

    /**
     * Set by a selection event from this activity and cleared by the next type change.
     */
    private var isSelfSelected = false
    private var baseTranslationY = 0f

    /**
     * Stops the first emission, which only restores the current types, from arming edit mode.
     */
    private var hasReceivedFirst = false

    private var pendingEditMode = false


    /** Loads the saved watermark and starts following the state (the fragments' name). */
    fun loadWatermarkJson(watermarkJsonInfo: String) = init(watermarkJsonInfo)

    fun applyWatermarkJson(watermarkJsonInfo: String) = init(watermarkJsonInfo)

    fun bindWatermarkJson(watermarkJsonInfo: String) = init(watermarkJsonInfo)

    /** The sheet's slide moves the watermark with it. */
    fun updateOpacity(progress: Float) = translateWatermark(DialogSlideEvent(progress))

    fun updateAlpha(progress: Float) = updateOpacity(progress)

    fun setOpacity(progress: Float) = updateOpacity(progress)

    /** The delegator itself, as the result screen's posted runnable reads it. */
    val value: WatermarkDelegator get() = this

    fun applyWatermarkInfo(watermarkJsonInfo: String) = init(watermarkJsonInfo)

    /** Loads the saved photo watermark (the result screen's name). */
    fun update() = init(AppSettings.photoWatermarkJsonInfo)

    /** Lays the watermark out again after the picture's constraints changed. */
    fun refreshLayout() = wmTemplate.requestLayout()

    /**
     * Each call starts new collectors, adds a new observer and calls register() again.
     */
    fun init(watermarkJsonInfo: String) {
        viewModel.watermarkUiStateFlow
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .map {
                // Only the two type fields are kept, so distinctUntilChanged drops state changes
                // that leave both types unchanged.
                StateTuple2(
                    WatermarkCamUiState::majorType.get(it),
                    WatermarkCamUiState::subType.get(it)
                )
            }
            .distinctUntilChanged()
            .onEach { (majorType, subType) ->
                wmTemplate.applyTypes(majorType, subType)
                // Edit mode is armed only for a change after the first emission that follows a
                // selection from this activity.
                pendingEditMode = hasReceivedFirst && isSelfSelected
                isSelfSelected = false
                hasReceivedFirst = true
            }
            .launchIn(fragment.lifecycleScope)

        viewModel.watermarkUiStateFlow
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .map {
                StateTuple1(
                    WatermarkCamUiState::bottomWmInfo.get(it)
                )
            }
            .distinctUntilChanged()
            .onEach { (data) ->
                wmTemplate.bindBottomWm(bottomWmInfo = data)
            }
            .launchIn(fragment.lifecycleScope)


        register()

        fragment.lifecycle.addObserver(object: DefaultLifecycleObserver{
            override fun onResume(owner: LifecycleOwner) {
                // The security code is refreshed every time the fragment resumes.
                viewModel.refreshSecurityCode()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // The observer is removed before the unregister call, so one destroy runs this
                // cleanup once.
                fragment.lifecycle.removeObserver(this)
                this@WatermarkDelegator.unregister()
            }
        })

        // An empty string skips binding. The post delays bindData until after the view's pending
        // layout work.
        if (watermarkJsonInfo.isNotEmpty()) {
            wmTemplate.post {
                wmTemplate.bindData(jsonStr = watermarkJsonInfo)
            }
        }
    }

    // ---------- translation state ----------

    private fun updateTranslation(progress: Float) {
        // Slide updates arriving while the fragment is below STARTED are dropped.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            wmTemplate.setWatermarkY(baseTranslationY, progress)
        }
    }

    // ---------- edit mode ----------

    fun setEditMode(show: Boolean) {
        val flWatermark = wmTemplate.binding.flWatermark
        if (show) {
            wmTemplate.resetBackground()
            flWatermark.setBackgroundResource(R.drawable.watermark_dash_stroke)

            // Alpha runs from 255 to 0 in 1000 ms, then repeats twice in reverse: 255→0, 0→255,
            // 255→0, about 3000 ms in total, ending fully transparent.
            val animator =
                ValueAnimator.ofInt(255, 0)
                    .setDuration(1000L)
            animator.apply {
                repeatCount = 2
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener(TemplateAlphaListener(flWatermark))
                addListener(BackgroundClearOnCancelListener(wmTemplate))
                addListener(BackgroundClearOnEndListener(wmTemplate))
            }
            // Held on the view, so the view can reach the running animator.
            wmTemplate.alphaAnimator = animator
            animator.start()
        } else {
            wmTemplate.resetBackground()
            wmTemplate.binding.flWatermark.setBackgroundResource(0)
        }
    }

    // ---------- event handlers ----------

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun translateWatermark(event: DialogShowEvent) {
        // The dialog height is measured against the bottom of the fragment's visible rect, or the
        // anchor's rect when the fragment has no view.
        val showHeight = event.height
        val wmView = wmTemplate.customWm
        wmView.getGlobalVisibleRect(rect)
        val wmBottom = rect.bottom
        val wmTop = rect.top
        anchorView.getGlobalVisibleRect(rect)
        fragment.view?.getGlobalVisibleRect(rect)
        val wmDefaultY = rect.bottom
        // Move the watermark above the dialog, but never past its own top edge
        val pendingMoveY = wmBottom - (wmDefaultY - showHeight)
        val adjustedMoveY =
            if ((wmTop - pendingMoveY) < 0) {
                wmTop - 0f
            } else {
                pendingMoveY + 20
            }

        // Kept so slide events can scale the translation from this base.
        baseTranslationY = adjustedMoveY.toFloat()
        wmTemplate.moveWatermark(baseTranslationY)
        wmTemplate.setWmEditShow(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSelectWatermarkState(event: SelectWatermarkEvent) {
        // A null activity never matches, so the selection counts as foreign.
        isSelfSelected = event.sourceActivityName == fragment.activity?.localClassName
        // Only updates the view model, and the type collector in init carries the change to the
        // view.
        viewModel.updateMajorAndSubType(
            event.majorType,
            event.subType
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun translateWatermark(event: DialogDismissEvent) {
        // Resets the translation to zero whatever the slide progress left.
        wmTemplate.moveWatermark(0f)
        wmTemplate.setWmEditShow(false)

        val curWm = WatermarkSettings.instance
        // For major type 0 with sub type 2, edit mode is turned off and pendingEditMode stays
        // unchanged. Any other type applies the pending flag once and then clears it.
        if (curWm.curWatermarkType2.majorType == 0 && curWm.curWatermarkType2.subType == 2) {
            setEditMode(false)
        } else {
            setEditMode(pendingEditMode)
            pendingEditMode = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun translateWatermark(event: DialogSlideEvent) {
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            updateTranslation(event.progress)
        }
    }
}
