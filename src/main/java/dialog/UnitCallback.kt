/*
 * A do-nothing no-argument callback; the shared companion instance spares callers creating one per
 * use.
 */
package dialog

/**
 * 空回调实现
 */
class UnitCallback : Function0<Unit> {

    override fun invoke() {
        // 空实现
    }

    companion object {
        /** Stateless shared instance. */
        val instance = UnitCallback()
    }
}
