/*
 * A success has no callback here; only a failure's Throwable is passed on.
 */
package sync

/**
 * Hears about time syncs; a sync that fails ends in [onSyncError].
 */
interface SyncListener {
    fun onSyncError(e: Throwable)
}
