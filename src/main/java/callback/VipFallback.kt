/*
 * Each property reads or writes the pay_sdk_user preferences directly, with no cache, so values
 * survive restarts and every read sees the latest write. The account fields hold the signed-in
 * identity, and the last_* keys hold the last verified purchase. fallbackVip combines validity and
 * expiry, and the many VIP members are aliases of it.
 */
package callback

import android.content.Context
import android.content.SharedPreferences
import com.tools.pay.Pay

/**
 * What the pay SDK keeps between runs: the signed-in account and the last verified purchase. The
 * VIP answer when no user is loaded comes from the last verified purchase only (still valid and
 * not expired); nothing else sets it.
 */
object VipFallback {
    private const val FILE = "pay_sdk_user"

    fun getSharedPrefs(): SharedPreferences =
        Pay.appContext.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun getPreferences(): SharedPreferences = getSharedPrefs()

    private fun string(key: String): String? = getSharedPrefs().getString(key, null)

    private fun putString(key: String, value: String?) =
        SharedPrefStringWriter(this).invoke(key, value)

    /**
     * Returns -1 when no purchase type has been stored.
     */
    var lastSubType: Int
        get() = getSharedPrefs().getInt("last_sub_type", -1)
        set(value) = getSharedPrefs().edit().putInt("last_sub_type", value).apply()

    /**
     * Stored in milliseconds; it is 0 when unset, which makes fallbackVip false for any current
     * time.
     */
    var lastExpireAt: Long
        get() = getSharedPrefs().getLong("last_expire_at", 0L)
        set(value) = SharedPrefLongWriter(this).invoke("last_expire_at", value)

    fun setLastSubValid(valid: Boolean) {
        // apply writes to disk asynchronously, but the in-memory preferences see the new value at
        // once.
        getSharedPrefs().edit().putBoolean("last_sub_valid", valid).apply()
    }

    fun isLastSubValid(): Boolean = getSharedPrefs().getBoolean("last_sub_valid", false)

    var unionId: String?
        get() = string("union_id")
        set(value) = putString("union_id", value)

    var openId: String?
        get() = string("open_id")
        set(value) = putString("open_id", value)

    var avatarUri: String?
        get() = string("avatar_uri")
        set(value) = putString("avatar_uri", value)

    var displayName: String?
        get() = string("display_name")
        set(value) = putString("display_name", value)

    var guestId: String?
        get() = string("guest_id")
        set(value) = putString("guest_id", value)

    val userOpenId: String? get() = openId

    /** The login token: the signed-in account's id, empty when signed out. */
    fun getToken(): String? = unionId ?: openId

    /** Developer payload of a purchase: who bought it. */
    fun payload(): String = openId ?: guestId ?: ""

    /** VIP from the last verified purchase: valid and not yet expired. */
    fun fallbackVip(): Boolean =
        isLastSubValid() && (Pay.clock?.invoke() ?: System.currentTimeMillis()) < lastExpireAt

    val isVip: Boolean get() = fallbackVip()

    @JvmName("isVipNow")
    fun isVip(): Boolean = fallbackVip()

    fun isVipByDefault(): Boolean = fallbackVip()

    fun get(): Boolean = fallbackVip()

    /** The same answer under the names the pages call. */
    object Default {
        fun fallbackVip(): Boolean = VipFallback.fallbackVip()
        fun isVipDefault(): Boolean = VipFallback.fallbackVip()
        fun defaultVip(): Boolean = VipFallback.fallbackVip()
        fun checkVip(): Boolean = VipFallback.fallbackVip()
        fun isVip(): Boolean = VipFallback.fallbackVip()
    }
}
