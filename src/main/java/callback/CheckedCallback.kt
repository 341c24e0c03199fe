/*
 * Being a single-method interface, it can be built from a Kotlin lambda, as checkAgreement does.
 */
package callback

/** Answers whether the agreement was accepted. */
fun interface CheckedCallback {
    fun onChecked(checked: Boolean)
}
