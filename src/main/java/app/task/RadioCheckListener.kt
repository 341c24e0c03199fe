/*
 * A one-method callback with no arguments, so it only signals that something changed.
 */
package app.task

/** Told by TaskRunner when the checked state changed. */
interface RadioCheckListener {
    fun onCheckChanged()
}
