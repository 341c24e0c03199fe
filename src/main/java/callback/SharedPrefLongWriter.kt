/*
 * Writes a long to VipFallback's shared preferences. apply saves asynchronously and returns no
 * result.
 */
package callback

class SharedPrefLongWriter(private val provider: VipFallback) : (String, Long) -> Unit {
    override fun invoke(key: String, value: Long) {
        VipFallback.getSharedPrefs().edit().putLong(key, value).apply()
    }
}
