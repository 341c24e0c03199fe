// Test-only hook of the HMS IAP stand-in (Huawei IAP is not served): the only way an owned
// purchase gets into it. Nothing outside tests calls it.
package com.huawei.hms.iap

import org.json.JSONObject

object StubBilling {
    private val owned = HashMap<Int, MutableList<String>>()

    /** Adds an owned purchase (HMS InAppPurchaseData JSON) for the given IapClient.PriceType. */
    @JvmStatic
    @Synchronized
    fun grantForTest(priceType: Int, inAppPurchaseDataJson: String) {
        owned.getOrPut(priceType) { mutableListOf() }.add(inAppPurchaseDataJson)
    }

    @JvmStatic
    @Synchronized
    fun clearForTest() {
        owned.clear()
    }

    @Synchronized
    internal fun owned(priceType: Int): List<String> = owned[priceType]?.toList() ?: emptyList()

    @Synchronized
    internal fun consume(purchaseToken: String?): Boolean {
        if (purchaseToken.isNullOrEmpty()) return false
        for (list in owned.values) {
            val it = list.iterator()
            while (it.hasNext()) {
                val token = runCatching { JSONObject(it.next()).optString("purchaseToken") }.getOrNull()
                if (token == purchaseToken) {
                    it.remove()
                    return true
                }
            }
        }
        return false
    }
}
