// Stand-ins for HMS IAP entities (Huawei in-app purchases, not served): the requests and results
// the app passes to and reads from IapClient.
package com.huawei.hms.iap.entity

class OwnedPurchasesReq {
    var priceType: Int = 0
}

class OwnedPurchasesResult(
    val inAppPurchaseDataList: List<String>,
    val placedInappPurchaseDataList: List<String>,
)

class ConsumeOwnedPurchaseReq {
    var purchaseToken: String? = null
}

class ConsumeOwnedPurchaseResult

class StartIapActivityReq {
    var type: Int = 0
    var subscribeProductId: String? = null
}

class StartIapActivityResult

class PurchaseIntentReq {
    var productId: String? = null
    var priceType: Int = 0
    var developerPayload: String? = null
}

class PurchaseIntentResult

class ProductInfoReq {
    var priceType: Int = 0
    var productIds: List<String>? = null
}

class ProductInfoResult(val productInfoList: List<ProductInfo>)

class ProductInfo(val productId: String, val priceType: Int)
