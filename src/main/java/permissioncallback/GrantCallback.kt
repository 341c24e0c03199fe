/*
 * A lambda can implement it; all three results arrive as ArrayLists.
 */
package permissioncallback

/**
 * Final result of a permission request.
 */
fun interface GrantCallback {
    fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>)
}
