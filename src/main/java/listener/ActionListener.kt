/*
 * A one-method callback whose implementers react in onAction, which takes no arguments.
 */
package listener

/**
 * 操作监听器
 */
interface ActionListener {
    fun onAction()
}
