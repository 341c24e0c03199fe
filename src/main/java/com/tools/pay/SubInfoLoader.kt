/*
 * Fills a subscription detail screen from Pay.instance.querySubscribeInfo. It toggles between the
 * empty and content views, stores the subscription id on the activity, and writes the date,
 * amount, channel and cancel-button fields.
 */
package com.tools.pay

import android.view.View
import android.widget.TextView
import util.AmountFormat
import com.xaldxs.timegps.camera.R
import java.text.SimpleDateFormat
import java.util.Locale

/** 查询订阅信息并刷新页面，无有效订阅时显示空页面 */
internal suspend fun loadSubInfo(activity: SubInfoActivity) {
    // Suspends until the query returns, then changes views in the same coroutine.
    val info = Pay.instance.querySubscribeInfo()
    // A null result, or subscribed being false or null, shows the empty view and returns before
    // subscriptionId is set.
    if (info == null || info.subscribed != true) {
        activity.findViewById<View>(R.id.empty).visibility = View.VISIBLE
        activity.findViewById<View>(R.id.content).visibility = View.GONE
        return
    }
    activity.findViewById<View>(R.id.empty).visibility = View.GONE
    activity.findViewById<View>(R.id.content).visibility = View.VISIBLE
    activity.subscriptionId = info.subscriptionId

    // A null or non-positive time shows the placeholder string, while a formatting exception
    // leaves the text empty.
    activity.findViewById<TextView>(R.id.next_pay_date).text =
        info.nextPayTime?.takeIf { it > 0 }?.let {
            try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(it)
            } catch (e: Exception) {
                ""
            }
        } ?: activity.getString(R.string.pay_sdk_no_sub_info)

    // The amount is divided by 100 first, so 1990 becomes 19.9 before AmountFormat.decimalFormat
    // formats it and "元" is appended.
    activity.findViewById<TextView>(R.id.next_pay_amount).text =
        info.nextPayAmount?.takeIf { it > 0 }?.let { "${AmountFormat.decimalFormat.format(it / 100.0)}元" }
            ?: activity.getString(R.string.pay_sdk_no_sub_info)

    // The channel label depends on nextPayAmount: it appears only when a positive amount exists,
    // otherwise the placeholder.
    activity.findViewById<TextView>(R.id.pay_channel).text =
        info.nextPayAmount?.takeIf { it > 0 }?.let { activity.getString(R.string.pay_sdk_huawei_channel) }
            ?: activity.getString(R.string.pay_sdk_no_sub_info)

    activity.findViewById<TextView>(R.id.cancel_sub).isEnabled = info.subscribed == true
}
