/*
 * A boolean callback that ignores its argument and does nothing.
 */
package vip.quit

val NoOpBooleanCallback: (Boolean) -> Unit = {}
