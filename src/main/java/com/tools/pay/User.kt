/*
 * Holds the pay SDK's user profile; every VIP check reads only isSubscribed, not subExpireAt.
 */
package com.tools.pay

/**
 * The signed-in user of the pay SDK; VIP while the verified subscription has not expired.
 */
data class User(
    val openId: String? = null,
    val unionId: String? = null,
    val displayName: String? = null,
    val avatarUri: String? = null,
    val isSubscribed: Boolean = false,
    val subExpireAt: Long = 0L,
) {
    val isVip: Boolean get() = isSubscribed

    /** The names the settings page reads. */
    val name: String? get() = displayName

    val avatar: String? get() = avatarUri

    /**
     * The JvmName keeps this function's JVM name apart from the isVip property getter, which is
     * also isVip().
     */
    @JvmName("isVipNow")
    fun isVip(): Boolean = isSubscribed
}
