/*
 * Describes one product as mutable properties that a JSON mapper fills from the key named in each
 * JsonField. Every field starts as an empty string, zero or false.
 */
package com.tools.pay

import androidx.annotation.Keep
import json.JsonField

/**
 * sku 信息
 */
@Keep
class Sku {

    @JsonField("productId")
    var productId = ""

    @JsonField("name")
    var name = ""

    @JsonField("price")
    var price = 0L

    @JsonField("subPrice")
    var subPrice = 0L

    @JsonField("badge")
    var badge = ""

    @JsonField("desc")
    var desc = ""

    @JsonField("descThrough")
    var descThrough = false

    @JsonField("periodName")
    var periodName = ""

    @JsonField("priceType")
    var priceType = 0

    @JsonField("days")
    var days = 0

    @JsonField("canTrial")
    var canTrial = false

    /**
     * True only when priceType is exactly 2, so a priceType of 0 or 1 gives false.
     */
    val isSub get() = priceType == 2

    override fun toString(): String {
        return "Sku(productId='$productId', name='$name', price=$price, subPrice=$subPrice, " +
                "badge='$badge', desc='$desc', descThrough=$descThrough, periodName='$periodName', " +
                "priceType=$priceType, days=$days, canTrial=$canTrial)"
    }

}
