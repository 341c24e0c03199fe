/*
 * Groups the two callback interfaces a permission request reports through: DenyHandler for denial
 * and the settings step, GrantHandler for the final outcome.
 */
package com.syderia.cam.helper

/**
 * What a permission request reports back: the denial (and the step before the settings page) and
 * the final result.
 */
object PermissionResult {
    /**
     * Both methods are abstract, and the arrays and their elements are nullable, so implementers
     * check them before use.
     */
    interface DenyHandler {
        /** [never] is true when a permission is denied for good (the system shows no dialog again). */
        fun denied(permissions: Array<out String?>?, never: Boolean)

        /** Called just before the app's settings page is opened. */
        fun beforeSetting()
    }

    interface GrantHandler {
        /** Called once with the permissions still denied (empty when all were granted). */
        fun granted(deniedPermissions: Array<out String?>?)
    }
}
