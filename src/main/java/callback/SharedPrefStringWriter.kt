/*
 * Writes a string to VipFallback's shared preferences via apply. A null value removes the key.
 */
package callback

class SharedPrefStringWriter(private val provider: VipFallback) : (String, String?) -> Unit {
    override fun invoke(key: String, value: String?) {
        VipFallback.getSharedPrefs().edit().putString(key, value).apply()
    }
}
