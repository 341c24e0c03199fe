/*
 * Dialog fragment base that shows its content in a Material BottomSheetDialog styled with
 * KeyboardBottomSheetDialogTheme, and falls back to the parent's plain dialog when no context is
 * attached.
 */
package app.watermark

import android.app.Dialog
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xaldxs.timegps.camera.R

/**
 * 使用BottomSheetDialog的DialogFragment基类
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BaseDialogFragment<VB>() {


    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 设置DialogFragment主题
        return if (context != null) {
            BottomSheetDialog(requireContext(), R.style.KeyboardBottomSheetDialogTheme)
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }
}
