/*
 * As PermissionTask.proceed calls it, allGranted is true exactly when deniedList is empty.
 */
package permission.chain

/**
 * Called once the task chain has run, with the requested permissions split into granted and denied.
 */
fun interface PermissionCallback {
    fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>)
}
