/*
 * Hosts a watermark as a vertical LinearLayout that is its own LifecycleOwner and
 * ViewModelStoreOwner, so view model flows can be collected without a fragment. Attaching to a
 * window starts the location and weather fetch and launches collectors that render state into the
 * adapter, push items into an open edit dialog, report map and custom content changes to a
 * listener and follow the logo clock; it then inserts the header and registers for events. Window
 * visibility moves the lifecycle between STARTED and RESUMED. Detaching drops it to CREATED,
 * cancels the collectors, destroys the weather provider and unregisters. Subclasses supply the
 * view model, the adapter and, optionally, the header.
 */
package com.syderia.widget.base

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import com.syderia.biz.export.app.ChangeAddressEvent
import com.syderia.biz.export.app.LocationPermissionEvent
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.StateTuple1
import com.syderia.common.ext.post
import com.syderia.common.ext.register
import com.syderia.common.ext.removeFromParent
import com.syderia.common.ext.unregister
import com.syderia.common.util.TimeType
import com.syderia.event.DialogDismissEvent
import com.syderia.event.DialogShowEvent
import com.syderia.event.DialogSlideEvent
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.ui.edit.WatermarkEditDialog
import com.syderia.ui.edit.model.WatermarkItemInfo
import event.ShowEditDialogEvent
import events.EventSubscribe
import app.watermark.overlay.WatermarkOverlayView as HeaderView
import service.ServiceFactory as DependencyLocator
import logo.state.LogoController
import service.ServiceFactory
import weather.WeatherProvider
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseWatermarkView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewModelStoreOwner, LifecycleOwner {

    /**
     * The view is its own store, so view models built for it are scoped to this view rather than
     * to an activity.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    /**
     * The registry is driven only by the attach, detach and window visibility callbacks below, so
     * lifecycleScope and flowWithLifecycle follow the view's window state.
     */
    private val mLifecycleRegistry by lazy { LifecycleRegistry(this) }
    /**
     * getViewModel runs once, on the first read of mViewModel, and every later read returns that
     * same instance.
     */
    private val mViewModel by lazy { getViewModel() }

    /** The view's one view model (getViewModel builds it once). */
    val viewModel: BaseWatermarkViewModel<T>
        @JvmName("sharedViewModel") get() = mViewModel
    private var mHeaderView: HeaderView? = null

    // Creation is retried on each access until a header view is provided.
    private val headerView: HeaderView?
        get() {
            if (mHeaderView == null) {
                mHeaderView = createHeaderView(context)
            }
            return mHeaderView
        }
    /**
     * The adapter is built on first use, which is normally the first renderUiState call.
     */
    val adapter by lazy { createAdapter() }
    private var editDialog: WatermarkEditDialog? = null
    private var watermarkListener: com.syderia.widget.base.ContentChangeListener? = null
    /**
     * Holds the last window visibility, read by showEditDialog. It starts at 0, which is
     * View.VISIBLE, so an edit request arriving before any visibility callback is still honoured.
     */
    private var visibility: Int = 0

    abstract fun getViewModel(): BaseWatermarkViewModel<T>

    abstract fun createAdapter(): ListAdapter<WatermarkInfo, *>

    open fun createHeaderView(context: Context): HeaderView? = null

    open fun getHeaderViewParent(): ViewGroup = this

    fun getWatermarkInfo(): WatermarkUiState<T> {
        // Returns the current source snapshot, not a value from wrappedFlow.
        return mViewModel.sourceFlow.value
    }

    fun getWatermarkTime(): Long {
        return getViewModel().sourceFlow.value.time.data
    }

    /** The header that shows the weather (null when the template has none). */
    val weatherBinder: HeaderView? get() = headerView

    /** The cached view model, for callers outside the view. */
    val weatherViewModel: BaseWatermarkViewModel<T> get() = mViewModel

    fun onWeatherUpdated(weatherInfo: WeatherInfo) {
        // The header is updated before the view model, so a template without a header still gets
        // the weather into its state.
        headerView?.setWeatherInfo(weatherInfo)
        mViewModel.onWeatherUpdated(weatherInfo)
    }

    fun openEditDialog() {
        // Outside a FragmentActivity the dialog cannot be shown, so the call silently does
        // nothing.
        val activity = this.context as? FragmentActivity ?: return
        val init = getViewModel().createItems()
        val arguments = Bundle().apply {
            // The dialog starts from the items the view model builds now; later changes reach it
            // through the itemList collector set up on attach.
            putParcelableArrayList("edit_data_info", ArrayList<WatermarkItemInfo>(init))
        }
        val watermarkEditDialog = WatermarkEditDialog().apply {
            this.arguments = arguments
            setOnDataChangedListener { dataList ->
                mViewModel.applyItems(dataList)
            }
            // A time edit replaces both the timestamp and its type, rebuilds the state and also
            // pushes the new millis into the logo clock.
            onTimeChanged = { date: Date, timeType: TimeType ->
                mViewModel.sourceFlow.update { wrapper ->
                    wrapper.copy(time = wrapper.time.copy(data = date.time, timeType = timeType))
                }
                mViewModel.resetState()
                LogoController.elapsedMillisState.update { date.time }
            }
            onTextChanged = { title, content ->
                mViewModel.sourceFlow.update { wrapper ->
                    wrapper.copy(
                        customContent = wrapper.customContent.copy(title, content)
                    )
                }
                mViewModel.resetState()
            }
            onShownHeight = { height ->
                DialogShowEvent(height).post()
            }
            // Clearing editDialog here stops the itemList collector from pushing items into a
            // dialog that is going away.
            onHeightChange = { height ->
                DialogDismissEvent(height).post()
                editDialog = null
            }
            onSlideOffset = { offset ->
                DialogSlideEvent(offset).post()
            }
        }
        // The current millis is used as the fragment tag, so each opening gets its own tag.
        watermarkEditDialog.show(activity.supportFragmentManager, System.currentTimeMillis().toString())
        editDialog = watermarkEditDialog
    }

    open fun renderUiState(uiState: WatermarkUiState<T>) {
        // The default rendering only submits the list; subclasses that override this decide
        // whether to keep that.
        adapter.submitList(uiState.dataList)
    }

    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    override fun onAttachedToWindow() {
        // Attaching only reaches CREATED, so the STARTED collectors below stay idle until
        // onWindowVisibilityChanged raises the state to STARTED or RESUMED.
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onAttachedToWindow()
        subscribeLocation()
        mViewModel.wrappedFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                renderUiState(it)
                // After each render the item list is rebuilt from the view model, which then feeds
                // the edit dialog collector further down.
                mViewModel.itemListFlow.update { mViewModel.createItems() }
            }.launchIn(lifecycleScope)
        val serviceFactory = ServiceFactory(WeatherProvider::class.java)
        val weatherProvider = serviceFactory.load()
        weatherProvider.getWeatherFlow().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach {
            onLocationChanged(it)
        }.launchIn(lifecycleScope)
        mViewModel.itemList.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach { dataList ->
            if (editDialog?.isAdded == true) {
                editDialog?.viewModel?.uiState?.update { it.copy(dataList) }
            }
        }.launchIn(lifecycleScope)

        mViewModel.wrappedFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).map {
            // Wrapping the extracted map value lets distinctUntilChanged compare that value alone,
            // so the listener fires only when the map part changes and not on every state
            // emission.
            StateTuple1(MapStateProperty.get(it))
        }.distinctUntilChanged().onEach {
            watermarkListener?.updateMap(it.first)
        }.launchIn(lifecycleScope)

        mViewModel.wrappedFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).map {
            StateTuple1(CustomContentStateProperty.get(it))
        }.distinctUntilChanged().onEach {
            watermarkListener?.updateCustomContent(it.first)
        }.launchIn(lifecycleScope)

        LogoController.publicElapsedMillisState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach {
            // Each tick from the logo clock overwrites only the timestamp, keeping the time type,
            // and then rebuilds the state.
            mViewModel.sourceFlow.update { wrapper ->
                wrapper.copy(time = wrapper.time.copy(data = it))
            }
            mViewModel.resetState()
        }.launchIn(lifecycleScope)

        headerView?.let { v ->
            v.removeFromParent()
            getHeaderViewParent().addView(v, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        this@BaseWatermarkView.register()
    }

    private fun onLocationChanged(it: WatermarkLocationInfo?) {
        // A null location is ignored. Otherwise the location is applied first and the weather for
        // its adCode is then loaded and routed through onWeatherUpdated.
        if (null == it) return
        mViewModel.applyLocation(it)
        val serviceFactory = ServiceFactory(WeatherProvider::class.java)
        serviceFactory.load().loadWeather(it.adCode) { weather ->
            onWeatherUpdated(weather)
        }
    }

    fun subscribeLocation() {
        val serviceFactory = ServiceFactory(WeatherProvider::class.java)
        // The first callback receives the location and the second the weather; this runs on every
        // attach and again when location permission is granted.
        serviceFactory.load().fetchWeather({
            mViewModel.applyLocation(it)
        }, {
            onWeatherUpdated(it)
        })
    }

    final override fun onDetachedFromWindow() {
        // Cancelling the children of lifecycleScope stops every launchIn job started on attach,
        // while the scope and view model stay usable. A later re-attach launches them again.
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleScope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
        // The weather provider is destroyed on every detach, and the next attach fetches again
        // through subscribeLocation.
        DependencyLocator.locate(WeatherProvider::class.java).load().destroy()
        this@BaseWatermarkView.unregister()
    }

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        this.visibility = visibility
        // Example: a window that turns GONE yields STARTED, so the collectors keep running while
        // it is hidden; only VISIBLE reaches RESUMED.
        mLifecycleRegistry.currentState = when (visibility) {
            View.VISIBLE -> Lifecycle.State.RESUMED
            else -> Lifecycle.State.STARTED
        }
    }

    fun setOnWatermarkListener(listener: com.syderia.widget.base.ContentChangeListener) {
        watermarkListener = listener
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun showEditDialog(event: ShowEditDialogEvent) {
        // Requests are dropped while the window is not visible.
        if (visibility == View.VISIBLE) {
            // Opened after a short delay instead of right away.
            lifecycleScope.launch {
                delay(200L)
                openEditDialog()
            }
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun toggleOffAltitude(event: ChangeAddressEvent) {
        // Any address change sets altitudeSwitchType to 1, whatever the event holds.
        mViewModel.sourceFlow.update { wrapper ->
            wrapper.copy(location = wrapper.location.copy(altitudeSwitchType = 1))
        }
    }

    /** The address follows the level the address level page stores, as that page formats it (-1: the located one). */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun updateAddressLevel(event: com.syderia.biz.export.location.LocationLevelEvent) {
        // The live location is preferred, with the location already in the watermark state used as
        // the fallback.
        val info = com.syderia.location.LocationManager.locationInfoState.value ?: getWatermarkInfo().location.data
        val model = com.syderia.location.model.LocationModel(info.province, info.city, info.district, info.town)
        val level = app.location.config.LocationLevelPref.addressLevel
        // Example: with level -1 the location is applied unchanged; with any other level only
        // displayAddr is replaced by the formatted address.
        mViewModel.applyLocation(if (level == -1) info else info.copy(displayAddr = app.location.model.AddressFormatter.formatAddress(model, level)))
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun updateLocation(event: LocationPermissionEvent) {
        // A denial changes nothing; only a grant restarts the location and weather fetch.
        if (!event.granted) return
        subscribeLocation()
    }

    init {
        // Vertical orientation stacks the header inserted at index 0 above the adapter content
        // when this view is the header's parent.
        orientation = VERTICAL
    }

}
