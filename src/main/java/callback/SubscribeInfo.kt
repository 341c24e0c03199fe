package callback

/**
 * All fields default to null so a partially known subscription can still be built.
 */
data class SubscribeInfo(
    val expirationDate: Long? = null,
    val renewPrice: Long? = null,
    val productId: String? = null,
    val isAutoRenewing: Boolean? = null
) {
    /** Subscribed while the expiry is still ahead. */
    val subscribed: Boolean
        get() = (expirationDate ?: 0L) > System.currentTimeMillis()

    val subscriptionId: String? get() = productId

    /** The next charge: at expiry, when it renews. */
    val nextPayTime: Long? get() = expirationDate?.takeIf { isAutoRenewing == true }

    /** The renewal price in fen. */
    val nextPayAmount: Long? get() = renewPrice?.takeIf { isAutoRenewing == true }
}
