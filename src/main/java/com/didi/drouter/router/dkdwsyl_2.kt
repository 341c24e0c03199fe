/*
 * Lets a route callback be written as the single method dkdwsya.
 */
package com.didi.drouter.router

/** DRouter's route result. */
typealias dkdwsyj_2 = Result

/** A route callback that hands the result to dkdwsya. */
interface dkdwsyl_2 : RouterCallback {
    fun dkdwsya(it: dkdwsyj_2)

    /**
     * The default onResult forwards the Result unchanged, so implementers supply only dkdwsya.
     */
    override fun onResult(result: Result) = dkdwsya(result)
}
