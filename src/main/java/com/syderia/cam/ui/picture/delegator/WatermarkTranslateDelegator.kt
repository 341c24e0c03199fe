/*
 * Moves a watermark template view so that it stays clear of a dialog, and keeps the template in
 * step with the watermark view model. After add is called, two lifecycle-bound flows send the
 * template its type and its bottom watermark. Event handlers then run on the main thread. A show
 * event works out watermarkOffsetY from screen rectangles, slide events reuse that offset together
 * with the slide progress, and a dismiss event sets the template's offset back to zero. Selection
 * events are written back into the same view model.
 */
package com.syderia.cam.ui.picture.delegator

import android.graphics.Rect
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import events.EventSubscribe
import com.syderia.cam.ui.main.viewmodel.MainWatermarkViewModel
import com.syderia.cam.widget.watermark.WatermarkTemplateView
import com.syderia.event.DialogDismissEvent
import com.syderia.event.DialogShowEvent
import com.syderia.event.DialogSlideEvent
import com.syderia.event.SelectWatermarkEvent
import org.greenrobot.eventbus.ThreadMode
import androidx.camera.video.internal.audio.dkdwsyi_2
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.settings.AppSettings
import com.syderia.cam.ui.main.watermark.model.WatermarkCamUiState
import com.syderia.common.ext.register
import app.watermark.model.BottomWmModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KProperty1

class WatermarkTranslateDelegator(
    val activity: FragmentActivity,
    private val wmTemplate: WatermarkTemplateView,
    private val anchorView: View,
) {
    /**
     * Only the dialog-show handler writes this and the slide handler reads it, so a slide that
     * comes before any show passes 0.
     */
    var watermarkOffsetY = 0f
        private set

    /** The template view, under the name the puzzle's preview listener uses. */
    val watermarkTemplate: WatermarkTemplateView get() = wmTemplate

    /**
     * The puzzle page calls this once its watermark view is laid out (as WatermarkDelegator.init
     * does for the camera): the template follows the type and bottom watermark of the state, gets
     * the puzzle's saved JSON, and this mover hears the dialog events until the page is destroyed.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun add(index: Int, resId: Int) {
        // Collection pauses below STARTED, and launchIn on lifecycleScope cancels both collectors
        // when the activity is destroyed.
        val states = viewModel.value.watermarkUiStateFlow.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
        val types = ObserveTuple2Consumer(this)
        // distinctUntilChanged drops repeated values, so the consumer runs only when the emitted
        // type value changes.
        ObserveTuple2Flow(states, MajorTypeProperty.majorTypeProperty as KProperty1<WatermarkCamUiState, Int>,
            SubTypeProperty.subTypeProperty as KProperty1<WatermarkCamUiState, Int>)
            .distinctUntilChanged().onEach(types::consume).launchIn(activity.lifecycleScope)
        val bottomWm = ObserveBottomWmConsumer(this)
        ObserveBottomWmFlow(states, BottomWmInfoProperty.bottomWmInfoProperty as KProperty1<WatermarkCamUiState, BottomWmModel>)
            .distinctUntilChanged().onEach(bottomWm::consume).launchIn(activity.lifecycleScope)
        register()
        activity.lifecycle.addObserver(WatermarkDelegatorLifecycleObserver(this))
        val json = AppSettings.puzzleWatermarkJsonInfo
        // An empty saved string skips the restore, and post defers the task until the view's
        // message queue runs it.
        if (json.isNotEmpty()) wmTemplate.post(dkdwsyi_2(1, this, json))
    }
    val viewModel = activity.viewModels<MainWatermarkViewModel>()
    /**
     * A scratch rectangle that every getGlobalVisibleRect call reuses, so its bounds are copied
     * into locals before the next call overwrites them.
     */
    private val visibleRect: Rect = Rect()

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun translateWatermark(event: DialogShowEvent) {
        val dialogHeightPx = event.height //px

        wmTemplate.customWm.getGlobalVisibleRect(visibleRect)
        val wmBottom = visibleRect.bottom
        val wmTop = visibleRect.top

        anchorView.getGlobalVisibleRect(visibleRect)
        activity.window.decorView.getGlobalVisibleRect(visibleRect)
        // This is the screen y of the dialog's top edge; for example, a decor bottom of 2000 minus
        // a height of 800 gives 1200.
        val bottomMargin = visibleRect.bottom - dialogHeightPx
        val margin = 30
        // How far the watermark's bottom reaches below the dialog's top edge
        val translateY = (wmBottom - bottomMargin).toFloat()

        // For example, a watermark spanning 900..1400 against a dialog top of 1200 gives
        // translateY 200; 900 minus 200 stays non-negative, so the offset is 230. With a watermark
        // top of 100, the shift would pass the screen top, so the offset is capped at wmTop, which
        // is 100.
        watermarkOffsetY = if (wmTop - translateY < 0) {
            wmTop - 0f
        } else {
            margin + translateY
        }
        wmTemplate.updateOffsetY(watermarkOffsetY)
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun updateSelectWatermarkState(event: SelectWatermarkEvent) {
        viewModel.value.updateMajorAndSubType(event.majorType,event.subType)
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun translateWatermark(event: DialogDismissEvent) {
        wmTemplate.updateOffsetY(0f)
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun translateWatermark(event: DialogSlideEvent) {
        // Slide events that arrive while the activity is below STARTED are ignored.
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val slideOffset = event.progress
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            wmTemplate.applySlideOffset(watermarkOffsetY, slideOffset)
        }
    }
}
