/*
 * Abstract base for member purchase fragments; subclasses supply the purchase-state reset and how
 * a Sku is applied.
 */
package com.syderia.member.page

import app.watermark.BaseFragment
import com.tools.pay.Sku

/**
 * 会员购买提示界面
 */
abstract class BaseMemberFragment : BaseFragment() {
    abstract fun resetPurchaseState()

    /**
     * @param sku 产品信息
     */
    abstract fun applySku(sku: Sku)

    /**
     * The safe cast gives null when the fragment is detached or hosted by another activity.
     */
    fun getMemberActivity(): MemberActivity? {
        return activity as? MemberActivity
    }
}
