/*
 * After a purchase, resets the fragment's state, applies the Sku, then shows the host
 * MemberActivity's confirm dialog.
 */
package com.syderia.member.page

import com.tools.pay.Sku

class PurchaseDoneAction(private val fragment: MemberFragment, private val sku: Sku) :
    () -> Unit {
    override fun invoke() {
        fragment.resetPurchaseState()
        fragment.applySku(sku)
        fragment.getMemberActivity()?.showConfirmDialog()
    }
}
