/*
 * Passes the OAID to Pay.setOaid and discards any exception it throws, so the callback always
 * returns normally.
 */
package com.syderia.cam.app

import com.tools.pay.Pay
import oaid.OaidCallback

class OaidListener : OaidCallback {
    override fun onOaidResult(oaidData: OaidCallback.OaidData) {
        try {
            Pay.setOaid(oaidData.oaid)
        } catch (exception: Exception) {
        }
    }
}
