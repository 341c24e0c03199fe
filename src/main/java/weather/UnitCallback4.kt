/*
 * A do-nothing () -> Unit callback, shared through its companion instance.
 */
package weather

/**
 * 空回调实现
 */
class UnitCallback4 : Function0<Unit> {

    override fun invoke() {
        // 空实现
    }

    companion object {
        val instance = UnitCallback4()
    }
}
