package com.syderia.location.ui.change

import app.location.adapter.AddressAdapter
import app.location.model.MapAddressBean
import com.baidu.mapapi.favorite.FavoriteManager
import com.baidu.mapapi.favorite.FavoritePoiInfo

/** Adds the tapped address to the favorites, or removes it if it is already there, then refreshes the list. */
class FavoriteToggle(
    private val activity: AddressChangeActivity,
    private val adapter: AddressAdapter,
) : (MapAddressBean) -> Unit {
    override fun invoke(item: MapAddressBean) {
        // An empty id means the uid is not among the favorites yet, so the tap adds it; any other
        // id is deleted.
        val favoriteId = activity.viewModel.findFavoriteId(item.uid)
        if (favoriteId.isEmpty()) {
            FavoriteManager.getInstance().add(
                FavoritePoiInfo().poiName(item.address).uid(item.uid).addr(item.addressDesc).pt(item.latLng)
            )
        } else {
            FavoriteManager.getInstance().deleteFavPoi(favoriteId)
        }
        // A full refresh is needed because the favorite state is not part of the list data, so a
        // diff would not see the change.
        adapter.notifyDataSetChanged()
    }
}
