// Stand-in for HMS IAP (Huawei in-app purchases, not served). There is no Huawei store here, so
// the client answers "unpaid": no owned purchases (unless a test granted one through
// StubBilling), and buying or opening the store fails.
package com.huawei.hms.iap

import android.content.Context
import com.huawei.hmf.tasks.Task
import com.huawei.hmf.tasks.Tasks
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.ProductInfoResult
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.iap.entity.StartIapActivityReq
import com.huawei.hms.iap.entity.StartIapActivityResult

object Iap {
    /**
     * The context is not used; every call returns the same client object.
     */
    @JvmStatic
    fun getIapClient(context: Context): IapClient = StandInIapClient
}

private object StandInIapClient : IapClient {
    private fun unavailable(what: String) =
        UnsupportedOperationException("$what: Huawei IAP is not available in this build")

    /**
     * Only purchases granted through StubBilling for the requested price type come back; the
     * second list is always empty and no signatures are attached.
     */
    override fun obtainOwnedPurchases(req: OwnedPurchasesReq): Task<OwnedPurchasesResult> =
        Tasks.fromResult(OwnedPurchasesResult(StubBilling.owned(req.priceType), emptyList()))

    override fun consumeOwnedPurchase(req: ConsumeOwnedPurchaseReq): Task<ConsumeOwnedPurchaseResult> =
        if (StubBilling.consume(req.purchaseToken)) {
            Tasks.fromResult(ConsumeOwnedPurchaseResult())
        } else {
            Tasks.fromException(IllegalArgumentException("consumeOwnedPurchase: no owned purchase with this token"))
        }

    override fun startIapActivity(req: StartIapActivityReq): Task<StartIapActivityResult> =
        Tasks.fromException(unavailable("startIapActivity"))

    override fun createPurchaseIntent(req: PurchaseIntentReq): Task<PurchaseIntentResult> =
        Tasks.fromException(unavailable("createPurchaseIntent"))

    // Answers with the requested ids only; there is no store to give names or prices.
    override fun obtainProductInfo(req: ProductInfoReq): Task<ProductInfoResult> =
        Tasks.fromResult(
            ProductInfoResult(req.productIds.orEmpty().map { ProductInfo(it, req.priceType) })
        )
}
