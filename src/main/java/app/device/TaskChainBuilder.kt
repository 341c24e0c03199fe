package app.device

import permission.chain.PermissionChain

/**
 * Links tasks in the order they are added; head is the first one.
 */
class TaskChainBuilder {
    var head: PermissionChain? = null
    private var tail: PermissionChain? = null

    fun add(task: PermissionChain) {
        if (head == null) head = task
        tail?.next = task
        tail = task
    }
}
