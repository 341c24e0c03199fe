/*
 * Bottom sheet callback that ignores state changes and seals that method, so subclasses implement
 * only onSlide.
 */
package sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * BottomSheet 状态回调
 */
abstract class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {

    final override fun onStateChanged(bottomSheet: View, newState: Int) {
        // 状态变化时不做处理
    }
}
