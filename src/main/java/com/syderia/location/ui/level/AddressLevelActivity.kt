/*
 * Lists the address levels for a location passed in the start intent. In onCreate, it builds one
 * item for each level from 0 to 5, with titles from AddressFormatter, and marks the saved level
 * from LocationLevelPref as checked. It writes these items into the view model's mutable state.
 * Item clicks and avatar clicks go to handler objects that receive this activity. State from the
 * view model is collected during the STARTED lifecycle and rendered by AddressLevelStateCollector.
 */
package com.syderia.location.ui.level

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.layout.binding.ListPanelBinding
import app.location.config.LocationLevelPref
import app.location.model.AddressFormatter
import app.watermark.BaseActivity
import address.level.AddressLevelStateCollector
import address.level.AddressLevelToggleListener
import address.level.ui.AddressLevelAdapter
import address.level.viewmodel.AddressLevelViewModel
import com.didi.drouter.annotation.Router
import com.syderia.cam.ui.main.delegator.LevelItemClickAction
import com.syderia.common.ext.CoroutineScopeRef
import com.syderia.common.ext.transparentBar
import com.syderia.location.model.LocationModel
import com.syderia.location.ui.level.model.AddressLevelItemInfo
import com.syderia.location.ui.level.model.AddressLevelUiState
import kotlinx.coroutines.flow.dkdwsye_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@Router(path = "/activity/address/level")
class AddressLevelActivity : BaseActivity() {

    private val binding: ListPanelBinding by lazy {
        ListPanelBinding.inflate(layoutInflater)
    }

    /**
     * On API 33 and above this reads through parcelableCompat, and below that it reads the
     * "location_info" extra. A missing intent or extra leaves an empty LocationModel.
     */
    private val locationInfo by lazy {
        val startIntent = intent
        var location = LocationModel()
        if (Build.VERSION.SDK_INT >= 33) {
            if (startIntent != null) {
                CoroutineScopeRef.parcelableCompat(startIntent, LocationModel::class.java)?.let { location = it }
            }
        } else {
            startIntent?.getParcelableExtra<LocationModel>("location_info")?.let { location = it }
        }
        location
    }

    val adapter by lazy { AddressLevelAdapter() }

    /** The binding under the name the state collector uses. */
    val mBinding: ListPanelBinding get() = binding

    /**
     * Held as a Lazy and read through .value, so the view model is created on first access.
     */
    val viewModel: Lazy<AddressLevelViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        transparentBar(this, true, false)
        val location = locationInfo
        // Build the selectable levels for this location, dropping levels without a title
        viewModel.value.mutableState.update { state ->
            val hasSelectedLevel = LocationLevelPref.getAddressLevel() != -1
            // If level 3 formats to an empty title, the list keeps levels 0, 1, 2, 4 and 5. Each
            // item keeps its own level number, not its list index.
            val items = arrayListOf(0, 1, 2, 3, 4, 5).map { level ->
                AddressLevelItemInfo(
                    AddressFormatter.formatByLevel(location, level),
                    LocationLevelPref.getAddressLevel() == level,
                    level
                )
            }.filter { it.title.isNotEmpty() }
            state.copy(items, hasSelectedLevel)
        }
        // 设置适配器
        adapter.onItemClick = LevelItemClickAction(this)
        binding.list.adapter = adapter
        binding.avatar.setOnClickListener(
            AddressLevelToggleListener(
                binding.avatar,
                this
            )
        )
        // flowWithLifecycle pauses collection below STARTED and restarts it on return. launchIn
        // ties the job to lifecycleScope, so it ends on destroy.
        dkdwsye_2.dkdwsyb(viewModel.value.state.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED))
            .onEach(::updateUiState)
            .launchIn(lifecycleScope)
    }

    /**
     * A new collector is built for each emitted state.
     */
    private suspend fun updateUiState(value: AddressLevelUiState) =
        AddressLevelStateCollector(this).invoke(value)

    companion object {
        /** The level page's default flag. */
        const val DEFAULT_FLAG = 0
    }
}
