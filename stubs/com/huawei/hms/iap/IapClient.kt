// Stand-in for HMS IAP (Huawei in-app purchases, not served): the calls the app makes on the client.
package com.huawei.hms.iap

import com.huawei.hmf.tasks.Task
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.ProductInfoResult
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.iap.entity.StartIapActivityReq
import com.huawei.hms.iap.entity.StartIapActivityResult

/**
 * Only five calls are declared here; the HMS IapClient has more, such as isEnvReady and
 * obtainOwnedPurchaseRecord.
 */
interface IapClient {
    fun obtainOwnedPurchases(req: OwnedPurchasesReq): Task<OwnedPurchasesResult>

    fun consumeOwnedPurchase(req: ConsumeOwnedPurchaseReq): Task<ConsumeOwnedPurchaseResult>

    fun startIapActivity(req: StartIapActivityReq): Task<StartIapActivityResult>

    fun createPurchaseIntent(req: PurchaseIntentReq): Task<PurchaseIntentResult>

    fun obtainProductInfo(req: ProductInfoReq): Task<ProductInfoResult>

    object PriceType {
        const val IN_APP_CONSUMABLE = 0
        const val IN_APP_NONCONSUMABLE = 1
        const val IN_APP_SUBSCRIPTION = 2
    }
}
