package androidx.camera.core.processing

import androidx.camera.core.impl.DeferrableSurface
import androidx.constraintlayout.helper.widget.Carousel
import com.google.android.material.search.SearchView
import com.syderia.ui.time.state.TimeFormatUiState
import app.ui.time.TimeFormatDialogFragment
import app.ui.binding2.RecyclerCardBinding

/** Runs one of several deferred actions, selected by [action]. */
class dkdwsyy_2(@JvmField val action: Int, @JvmField val target: Any) : Runnable {
    /**
     * Action 0 lowers the surface's use count, so posting it more often than the count was raised
     * unbalances it.
     */
    override fun run() {
        when (action) {
            0 -> (target as DeferrableSurface).decrementUseCount()
            // calls left out: the served ConstraintLayout and material lack Carousel.dkdwsya and SearchView.dkdwsyd
            1, 2 -> Unit
            else -> {
                val fragment = target as TimeFormatDialogFragment
                val binding = fragment.binding as RecyclerCardBinding
                // Scroll to the selected time format, or -1 when none is selected
                binding.listView.layoutManager?.let { layoutManager ->
                    val dataList = (fragment.viewModel.uiState.value as TimeFormatUiState).dataList
                    // indexOfFirst returns -1 when no entry is selected, and that -1 is passed
                    // straight to scrollToPosition.
                    val selectedIndex = dataList.indexOfFirst { it.selected }
                    layoutManager.scrollToPosition(selectedIndex)
                }
            }
        }
    }
}
