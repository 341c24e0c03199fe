/*
 * Shows the quit offer for one plan with its trial price, wires the close and pay buttons, and
 * starts a countdown once the dialog is displayed. The secondary constructor turns a purchase
 * callback that takes a product id into the no-argument onSubSkuClick.
 */
package vip.quit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.watermark.BaseBindingDialog
import com.google.gson.internal.dkdwsyd_2
import com.luck.picture.lib.camera.dkdwsya_2
import com.tools.pay.Sku
import com.syderia.cam.ui.puzzle.DispatchClickListener
import com.syderia.common.ext.startBreathAnimation
import com.xaldxs.timegps.camera.R
import databinding.DialogVipQuitBinding

class VipQuitDialog(val sku: Sku, val onCancel: () -> Unit, val onSubSkuClick: () -> Unit) :
    BaseBindingDialog<DialogVipQuitBinding>() {

    /** The member page's form: leave the page, or buy the plan by its product id. */
    constructor(sku: Sku, finishAction: () -> Unit, purchaseAction: (String) -> Unit) :
        this(sku, finishAction, buyAction(sku, purchaseAction))
    /**
     * Set to true by QuitDialogShowListener when the dialog is shown.
     */
    var shown = false


    override val bindingFactory: (LayoutInflater, ViewGroup, Boolean) -> DialogVipQuitBinding =
        DialogVipQuitBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            close.setOnClickListener(DispatchClickListener(this@VipQuitDialog, 1))
            // Gives null when no context is attached.
            price.text =
                context?.resources?.getString(R.string.price_trial, dkdwsyd_2.dkdwsya(sku.price))
            payBtn.setOnClickListener(dkdwsya_2(1, this@VipQuitDialog))
            payBtn.startBreathAnimation()
            // Skipped when there is no dialog, and then no countdown is started from here.
            dialog?.setOnShowListener(QuitDialogShowListener(this@VipQuitDialog))
        }


    }

    companion object {
        /**
         * Captures sku, so the purchase callback gets its productId on each click.
         */
        private fun buyAction(sku: Sku, purchaseAction: (String) -> Unit): () -> Unit =
            { purchaseAction(sku.productId) }
    }
}
