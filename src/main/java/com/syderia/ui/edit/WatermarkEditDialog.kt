/*
 * Shows a bottom-sheet dialog fragment that lists watermark items taken from its arguments and
 * reports edits through nullable callback properties the host assigns. onViewCreated styles the
 * sheet window, routes adapter clicks to action objects, and seeds the view model with the
 * argument items. It then collects the view model's UI state while the fragment is at least
 * STARTED. Selecting an item either toggles it through the view model and LogoController when a
 * logo URL exists, or opens an image picker for switch type 1. Time edits go through
 * showTimePicker, which hands back only the chosen date.
 */
package com.syderia.ui.edit

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.watermark.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.config.PictureMimeType
import com.syderia.common.ext.addClickScale
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.initStatusBar
import com.syderia.common.ext.setSingleClickTime
import com.syderia.common.util.TimeType
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.time.TimePickerPopup
import com.xaldxs.timegps.camera.R
import databinding.DialogWatermarkEditBinding
import dialog.DialogHost
import dialog.UnitCallback
import itemlist.WatermarkItemAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logo.state.LogoController
import popup.PopupOptions
import service.ServiceFactory
import sheet.SheetStateCallback
import app.ui.callback.DateCallback
import java.util.Date

class WatermarkEditDialog : BaseDialogFragment<DialogWatermarkEditBinding>() {

    /**
     * Called through ?.invoke, so a null value simply skips notification. ConfirmAction passes it
     * the view model's full list.
     */
    var onDataChanged: ((List<WatermarkItemInfo>) -> Unit)? = null
    var onTextChanged: ((String, String) -> Unit)? = null
    var onTimeChanged: ((Date, TimeType) -> Unit)? = null
    var onShownHeight: ((Int) -> Unit)? = null
    var onHeightMeasured: ((Int) -> Unit)? = null
    /**
     * Receives the sheet's slideOffset plus one, so the behavior's -1..1 range arrives as 0..2.
     * For example, 0 at the collapsed point arrives as 1.
     */
    var onSlideOffset: ((offset: Float) -> Unit)? = null

    /** onHeightMeasured under the name the watermark views set. */
    var onHeightChange: ((Int) -> Unit)?
        get() = onHeightMeasured
        set(value) { onHeightMeasured = value }

    /** onShownHeight under the name the show listener calls. */
    var onShowCallback: ((Int) -> Unit)?
        get() = onShownHeight
        set(value) { onShownHeight = value }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setOnDataChangedListener(listener: (List<WatermarkItemInfo>) -> Unit) {
        onDataChanged = listener
    }

    internal val adapter by lazy { WatermarkItemAdapter() }
    val viewModel: WatermarkEditViewModel by viewModels()

    /**
     * Read once per fragment instance from the "edit_data_info" argument. API 33 and later go
     * through EditDataReader. Missing arguments or a missing key give an empty list.
     */
    private val initialItems by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { EditDataReader.getEditDataList(it) }
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<WatermarkItemInfo>("edit_data_info")
        }) ?: ArrayList()
    }

    override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> DialogWatermarkEditBinding = DialogWatermarkEditBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the base class builds the dialog instead of the themed bottom sheet.
        return context?.let {
            BottomSheetDialog(it, R.style.KeyboardBottomSheetDialogTheme)
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reports the card's height to onHeightMeasured as the view is torn down.
        onHeightMeasured?.invoke(binding.cardLayout.height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusBar(true)
        dialog?.let {
            it.window?.apply {
                setDimAmount(0.1f)
                // Pan mode moves the window for the keyboard instead of resizing the sheet.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
            (it as? BottomSheetDialog)?.let { dialog ->
                dialog.behavior.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // The sheet opens fully expanded, and skipping the collapsed state means a
                    // downward drag goes straight to hidden.
                    skipCollapsed = true
                    addBottomSheetCallback(object : SheetStateCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            onSlideOffset?.invoke(slideOffset + 1)
                        }
                    })
                }
            }
            it.setOnShowListener(AppInfoProvider(this))
        }

        // One action instance, created with 0, serves every logo click.
        val switchAction = WatermarkItemClickAction(0, this)
        adapter.onLogoClick = { item -> switchAction(item) }
        adapter.onItemClick = WatermarkItemEditAction(this)

        binding.recyclerView.adapter = adapter

        // Runs on every view creation, so the view model's list is set back to the argument items
        // each time.
        viewModel.updateDataList(initialItems)

        val confirmView = binding.tvConfirm
        // ignores repeated clicks within 300 ms
        confirmView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Checkable views bypass the interval. With a stored time of 1000, a click at 1200
            // (200 ms later) is ignored, and a click at 1400 (400 ms later) dismisses.
            if (currentTimeMillis - confirmView.getSingleClickTime() > 300L || confirmView is Checkable) {
                confirmView.setSingleClickTime(currentTimeMillis)
                dismiss()
            }
        }
        binding.tvConfirm.addClickScale()

        // Tied to the fragment's lifecycle: collection pauses below STARTED and ends when
        // lifecycleScope is cancelled.
        viewModel.uiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach(BindUiStateObserver(this)).launchIn(lifecycleScope)
    }

    /**
     * With a logo URL, the view model and LogoController are both toggled. Otherwise only switch
     * type 1 reacts, and other types do nothing.
     */
    fun onItemSelected(itemInfo: WatermarkItemInfo) {
        if (LogoController.getLogoUrl().isNotEmpty()) {
            viewModel.toggleSwitchByItemType(itemInfo.itemType)
            LogoController.toggleShow()
        } else if (itemInfo.switchType == 1) {
            // switch type 1 is changed by picking an image
            ServiceFactory(DialogHost::class.java).create().showDialogFragment(this, UnitCallback.instance) {
                // Runs once DialogHost shows its fragment, asking for images only. The result goes
                // to a callback bound to this item.
                com.google.gson.internal.dkdwsyk_2.dkdwsya(
                    this,
                    PictureMimeType.ofImage(),
                    ImageSelectedCallback(this, itemInfo)
                )
            }
        }
    }

    fun showTimePicker(mode: Int, function: (date: Date) -> Unit) {
        val picker = TimePickerPopup(context, mode)
        // The second callback argument is ignored, so the caller gets only the date.
        picker.dateCallback = DateCallback { date, _ ->
            function(date)
        }
        val options = PopupOptions()
        // Back press dismisses the popup. It has no anchor or touch point, and its corners are
        // rounded at 30.
        options.dismissOnBackPressed = true
        options.anchorView = null
        options.touchPoint = null
        options.popupCallback = null
        options.maxWidth = 0
        options.isCenterHorizontal = false
        options.isRequestFocus = false
        options.isDarkTheme = false
        options.offsetX = 0
        options.borderRadius = 30.0f
        picker.options = options
        // Shown only after the options are assigned, so the popup opens with them.
        picker.show()
    }

}
