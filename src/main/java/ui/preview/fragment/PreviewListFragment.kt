/*
 * Shows one major type's preview items in a two-column grid and keeps that grid in step with a
 * view model. On view creation it seeds the view model's filter with the major type from the
 * arguments. It then wires the adapter's select and edit hooks to action objects that receive this
 * fragment, and collects the view model's UI state only while the lifecycle is at least STARTED.
 * Each state replaces the adapter's list and toggles the grid's visibility. Selection events for
 * other major types go to the view model as item selections.
 */
package ui.preview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.route.markers.ServiceMarker
import app.ui.binding2.FrameRecyclerBinding2
import app.watermark.BaseFragment
import events.EventSubscribe
import com.syderia.common.ext.getBundleInt
import com.syderia.common.ext.getBundleString
import com.syderia.common.ext.initStatusBar
import com.syderia.event.SelectWatermarkEvent
import ui.preview.adapter.PreviewAdapter
import com.syderia.ui.preview.model.PreviewUiState
import norsavex.NorsaVexViewModel
import kotlinx.coroutines.flow.dkdwsye_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.ThreadMode

@ServiceMarker
class PreviewListFragment : BaseFragment() {
    private lateinit var mBinding: FrameRecyclerBinding2
    val viewModel: NorsaVexViewModel by viewModels()

    /**
     * The major type is read lazily from the arguments, first in onViewCreated when the filter is
     * set.
     */
    private val majorType: Int by lazy { getBundleInt(0, "major_type", arguments) }
    val sourceTag = lazy { getBundleString("from", "", arguments) }

    val adapter: PreviewAdapter by lazy { PreviewAdapter() }

    var onRangeChanged: ((Int, Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FrameRecyclerBinding2.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusBar(this)
        // The filter is set before initObserver starts collecting the view model's UI state.
        viewModel.setInitialFilter(majorType)
        initView()
        initObserver()
    }

    private fun initView() {
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@PreviewListFragment.context, 2)
            setHasFixedSize(true)
            // The lazily created adapter gets its hooks here. Before this runs, onSelect and
            // onEdit are null, so accepted taps do nothing.
            this.adapter = this@PreviewListFragment.adapter.apply {
                onSelect = SelectItemAction(this@PreviewListFragment)
                onEdit   = ClickItemAction(this@PreviewListFragment)
            }
        }
    }

    private fun initObserver() {
        // flowWithLifecycle stops collecting below STARTED and restarts when the lifecycle returns
        // to STARTED. launchIn ties the collection to the fragment's lifecycleScope.
        dkdwsye_2.dkdwsyb(
            viewModel.uiStateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        )
            .onEach(::updateUiState)
            .launchIn(lifecycleScope)
    }

    private fun updateUiState(state: PreviewUiState) {
        adapter.submitList(state.items)
        // An empty item list hides the RecyclerView entirely. Any non-empty list shows it again.
        mBinding.recyclerView.isVisible = state.items.isNotEmpty()
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun updateSelectWatermarkState(event: SelectWatermarkEvent) {
        // Events for this fragment's own major type are ignored. Any other major type and sub type
        // are passed to the view model's selectItem.
        if (event.majorType == majorType) return
        viewModel.selectItem(event.majorType, event.subType)
    }
}
