/*
 * Holds only a listener interface, with one callback for a start and one for an end.
 */
package com.syderia.common.util

object ActiveStateUtil {
    /** Told when a long-running piece of work starts and when it ends. */
    interface ActiveStateListener {
        fun onStart()
        fun onEnd()
    }
}
