/*
 * As a () -> Unit, a listener can go wherever a plain function is taken; invoke forwards to
 * onTick.
 */
package timer

/**
 * A listener of the app's one-second ticker ([monitor.ActivityMonitor]): [onTick] runs once a
 * second while registered.
 */
abstract class ForegroundListener : () -> Unit {
    abstract fun onTick()

    override fun invoke() = onTick()
}
