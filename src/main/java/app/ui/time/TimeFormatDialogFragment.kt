/*
 * Shows a bottom-sheet dialog that lists eight time formats, all rendered from one timestamp
 * passed in the arguments, with the entry whose ordinal equals the passed time type marked as
 * selected. onViewCreated sizes the root view to the passed height and attaches the adapter. It
 * then starts collecting the view model's state into that adapter and only afterwards seeds the
 * state, so the first list reaches the screen through the same collector as later updates. Confirm
 * passes the selected entry's TimeType to onTimeTypeSelected and dismisses the dialog, while close
 * only dismisses it.
 */
package app.ui.time

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.watermark.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syderia.cam.ui.video.VideoBackOrTimeFormatLambda
import com.syderia.common.ext.getBundleInt
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.common.util.TimeType
import com.syderia.ui.time.state.TimeFormatItem
import com.syderia.ui.time.state.TimeFormatUiState
import com.xaldxs.timegps.camera.R
import databinding.DialogTimeFormatBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.timeformat.TimeFormatAdapter
import java.util.Date

class TimeFormatDialogFragment : BaseDialogFragment<DialogTimeFormatBinding>() {

    /**
     * Scoped to this fragment, so the selection survives the fragment's configuration changes but
     * is not shared with the host.
     */
    val viewModel by viewModels<TimeFormatViewModel>()

    /**
     * Assigned by the caller; when it is null, confirming only dismisses the dialog.
     */
    var onTimeTypeSelected: ((type: TimeType) -> Unit)? = null

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> DialogTimeFormatBinding = DialogTimeFormatBinding::inflate

    val adapter: TimeFormatAdapter by lazy { TimeFormatAdapter() }
    /**
     * Each lazy argument is read from the bundle once, on first access, and then cached for the
     * fragment instance.
     */
    val heightArgument by lazy {
        getBundleInt(0, "param_height", arguments)
    }

    val timeTypeArgument by lazy {
        getBundleInt(0, "param_time_type", arguments)
    }

    val timeArgument by lazy {
        // Bundle.getLong yields 0 for a missing key, and null arguments also give 0, so the
        // formats are then rendered for the epoch instant Date(0).
        arguments?.getLong("param_time") ?: 0L
    }

    /**
     * Without an attached context it falls back to the base class's plain dialog instead of the
     * bottom sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let {
            BottomSheetDialog(
                it,
                R.style.KeyboardBottomSheetDialogTheme
            )
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The existing LayoutParams are changed and assigned back, which makes the view request a
        // new layout at the new height.
        binding.clRoot.layoutParams = binding.clRoot.layoutParams.apply {
            height = heightArgument
        }
        adapter.onItemClickListener = VideoBackOrTimeFormatLambda(1, this)
        binding.recyclerView.adapter = adapter

        val tvConfirm = binding.tvConfirm
        tvConfirm.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated taps within 300 ms
            if (currentTimeMillis - tvConfirm.getSingleClickTime() > 300L || tvConfirm is Checkable) {
                tvConfirm.setSingleClickTime(currentTimeMillis)
                // If nothing is selected, which happens when the passed type matches no ordinal,
                // TIME0 is reported.
                onTimeTypeSelected?.invoke(viewModel.uiState.value.dataList.find { it.selected }?.timeType ?: TimeType.TIME0)
                dismiss()
            }
        }

        val ivClose = binding.ivClose
        ivClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated taps within 300 ms
            if (currentTimeMillis - ivClose.getSingleClickTime() > 300L || ivClose is Checkable) {
                ivClose.setSingleClickTime(currentTimeMillis)
                dismiss()
            }
        }

        // Collection stops below STARTED and resumes on return, re-emitting the latest state.
        viewModel.uiState
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
            .onEach {
                // The callback runs after the diff is committed, so the scroll happens only after
                // the new list is in place.
                adapter.submitList(it.dataList) {
                    binding.recyclerView.smoothScrollToPosition(0)
                }
            }.launchIn(lifecycleScope)

        val type = timeTypeArgument
        val currentTime = Date(timeArgument)
        // Worked case: type 3 selects only TIME3, while a type of 8 or more selects nothing.
        viewModel._uiState.value = TimeFormatUiState(
            listOf(
                TimeType.TIME0,
                TimeType.TIME1,
                TimeType.TIME2,
                TimeType.TIME3,
                TimeType.TIME4,
                TimeType.TIME5,
                TimeType.TIME6,
                TimeType.TIME7
            ).map { timeType ->
                TimeFormatItem(timeType, currentTime, type == timeType.ordinal)
            }
        )
    }
}
