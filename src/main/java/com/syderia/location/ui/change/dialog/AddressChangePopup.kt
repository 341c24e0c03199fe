/*
 * A popup attached to an anchor view that lists provinces beside the cities of the selected
 * province, both loaded from the view model's address map. Picking a province reloads the city
 * list and records it in the mutable `province` field; picking a city passes it to `onItemClick`
 * and closes the popup.
 */
package com.syderia.location.ui.change.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.util.Supplier
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.location.adapter.CityAdapter
import app.location.adapter.ProvinceAdapter
import app.location.model.CityInfo
import com.lxj.xpopup.core.AttachPopupView
import com.syderia.common.util.SpaceItemDecoration
import com.syderia.location.ui.change.viewmodel.AddressChangeViewModel
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class AddressChangePopup(
    private val context: Context,
    var province: String,
    val city: String,
    private val mViewModel: AddressChangeViewModel,
    val onItemClick: (CityInfo) -> Unit,
) : AttachPopupView(context) {
    override fun getImplLayoutId() = R.layout.popup_address_change

    lateinit var rvCity: RecyclerView
    private lateinit var rvProvince: RecyclerView
    /**
     * Both adapters get lambdas rather than values, so they read `city` and `province` at bind
     * time and see later changes to `province`.
     */
    private val cityAdapter: CityAdapter by lazy { CityAdapter(Supplier { city }) }
    private val provinceAdapter by lazy { ProvinceAdapter { province } }

    override fun onCreate() {
        rvCity = findViewById(R.id.rv_city)
        rvProvince = findViewById(R.id.rv_province)
        rvCity.itemAnimator = null
        rvProvince.itemAnimator = null
        rvCity.adapter = cityAdapter
        rvCity.addItemDecoration(
            SpaceItemDecoration(
                context,
                15f,
                23f
            ).apply {
                includeEdge = true
            }
        )
        // The caller's handler runs before `dismiss()`, so it receives the city while the popup is
        // still attached.
        cityAdapter.onItemClick = { item: CityInfo ->
            onItemClick.invoke(item)
            dismiss()
        }
        rvProvince.adapter = provinceAdapter
        // A province missing from the map gives an empty list, which clears the city column.
        // `province` is updated after the city list is submitted, and the full refresh rebinds
        // every row so the selected row follows it.
        provinceAdapter.itemSelectedListener = {
            mViewModel.viewModelScope.launch {
                val cityList = mViewModel.getAddressMap(context)[it] ?: emptyList()
                cityAdapter.submitList(cityList.toList())
                province = it
                provinceAdapter.notifyDataSetChanged()
            }
        }


        mViewModel.viewModelScope.launch {
            val map = mViewModel.getAddressMap(context)
            val provinceList = map.keys.toList()
            // The scroll runs in the commit callback so the list is already populated. If
            // `province` is not a key, `indexOfFirst` returns -1 and no scroll happens.
            provinceAdapter.submitList(provinceList) {
                val p = provinceList.indexOfFirst {
                    it == province
                }
                if (p >= 0) {
                    (rvProvince.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                        p, 0
                    )
                }
            }
            // An empty `province` leaves the city column blank until the user picks a province.
            if (province.isNotEmpty()) {
                val cityList = mViewModel.getAddressMap(context)[province] ?: emptyList()
                cityAdapter.submitList(cityList.toList()) {
                    if (cityList.isNotEmpty()) {
                        rvCity.scrollToPosition(0)
                    }
                }

            }
        }

    }
}
