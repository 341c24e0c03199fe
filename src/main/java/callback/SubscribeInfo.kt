package callback

/**
 * All fields default to null so a partially known subscription can still be built.
 */
data class SubscribeInfo(
    val expirationDate: Long? = null,
    val renewPrice: Long? = null,
    val productId: String? = null,
    val isAutoRenewing: Boolean? = null
)
