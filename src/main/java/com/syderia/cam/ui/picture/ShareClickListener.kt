/*
 * Decides on a share click whether the result picture is shared or the VIP dialog is shown.
 */
package com.syderia.cam.ui.picture

import analytics.EventTracker
import android.view.View
import android.widget.Checkable
import app.text.FreeTrialManager
import callback.FeatureGate
import callback.VipFallback
import com.tools.pay.Pay
import com.tools.pay.User
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/**
 * Without HMS the user counts as VIP; otherwise the user's isVip() is used, with VipFallback when
 * no user is loaded. A non-VIP with no trial gets the dialog with code 10001, and any other user
 * calls consumeTrial and shares. Trial status and the event are recorded either way.
 */
class ShareClickListener(private val view: View, private val fragment: PictureResultFragment) : View.OnClickListener { override fun onClick(v: View) { val clickTime = System.currentTimeMillis(); val lastTime = view.getSingleClickTime(); if (clickTime - lastTime > 300 || view is Checkable) { view.setSingleClickTime(clickTime); val isVip = if (!FeatureGate.isHmsAvailable()) { true } else { val user = Pay.userState.value as User?; user?.isVip() ?: VipFallback.isVip() }; if (!isVip && FreeTrialManager.hasTrial().not()) { fragment.showVipDialog(10001, "photo_share", "photo") } else { FreeTrialManager.consumeTrial(); fragment.shareImg() }; FreeTrialManager.showTrialStatus(); EventTracker.track("result_share_click") } } }
