package com.syderia.cam.ui.picture

import androidx.lifecycle.LifecycleOwner
import app.location.model.CityInfo
import com.syderia.location.ui.change.dialog.AddressChangePopup

// Type 0: opacity change from PictureResultFragment; otherwise a picked address in AddressChangePopup.
class ItemClickListener(private val owner: LifecycleOwner, private val type: Int) : (Any?) -> Unit { override fun invoke(arg: Any?) { if (type == 0) { val alpha = (arg as Number).toFloat(); (owner as PictureResultFragment).watermarkDelegator.setOpacity(alpha) } else { val location = arg as CityInfo; val popup = owner as AddressChangePopup; popup.onItemClick(location); popup.dismiss() } } }
