/*
 * Singleton () -> Unit callback whose invoke does nothing when called.
 */
package com.syderia.cam.helper

object NoOpUnitLambdaE : () -> Unit {
    override fun invoke() {
    }
}
