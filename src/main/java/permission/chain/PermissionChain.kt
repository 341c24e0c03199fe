/*
 * Links form a singly linked list through next; null ends it.
 */
package permission.chain

/**
 * One link of the permission task chain: it checks and requests its permissions, then hands over
 * to next.
 */
interface PermissionChain {
    var next: PermissionChain?

    fun checkAndRequest()
}
