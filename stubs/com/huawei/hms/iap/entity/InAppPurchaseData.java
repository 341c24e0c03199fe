// Stand-in for HMS IAP InAppPurchaseData (Huawei in-app purchases, not served): reads the fields
// the app uses from a purchase's JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only eight fields are read from the JSON; the HMS class also has getters such as getOrderID,
 * getPackageName and isSubValid.
 */
public class InAppPurchaseData {
    private final long purchaseTime;
    private final String productId;
    private final int kind;
    private final long expirationDate;
    private final int purchaseState;
    private final String purchaseToken;
    private final long renewPrice;
    private final boolean autoRenewing;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        purchaseTime = o.optLong("purchaseTime");
        productId = o.optString("productId");
        kind = o.optInt("kind");
        expirationDate = o.optLong("expirationDate");
        purchaseState = o.optInt("purchaseState", -1);
        purchaseToken = o.optString("purchaseToken");
        renewPrice = o.optLong("renewPrice");
        autoRenewing = o.optBoolean("autoRenewing");
    }

    public long getPurchaseTime() { return purchaseTime; }

    public String getProductId() { return productId; }

    public int getKind() { return kind; }

    public long getExpirationDate() { return expirationDate; }

    public int getPurchaseState() { return purchaseState; }

    public String getPurchaseToken() { return purchaseToken; }

    public long getRenewPrice() { return renewPrice; }

    public boolean isAutoRenewing() { return autoRenewing; }
}
