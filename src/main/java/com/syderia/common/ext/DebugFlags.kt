/*
 * Groups fixed debug switches with cache-folder, display and app-restart helpers, all exposed as
 * static methods for Java callers. The media calls just forward to saveToMpegAlbum and shareFile.
 * Each cache folder is a named subfolder of the context's cache dir and is made on every call.
 */
package com.syderia.common.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Process
import java.io.File

/**
 * Debug switches (all off in the release app) and the small device/file helpers called through
 * this name.
 */
object DebugFlags {

    /**
     * All four flags are fixed at false here, so every branch they guard is off.
     */
    @JvmField
    val enabled: Boolean = false

    @JvmField
    val isDebug: Boolean = false

    @JvmField
    val DEBUG: Boolean = false

    @JvmField
    val isDebugMode: Boolean = false

    /** Puzzle pieces in the cache. */
    @JvmStatic
    fun cacheDir(context: Context): File = File(context.cacheDir, "puzzle").apply { mkdirs() }

    /**
     * Read through getPictureCacheDir; calling mkdirs each time brings the folder back after it
     * has been cleared.
     */
    @JvmStatic
    fun photoDir(context: Context): File = File(context.cacheDir, "photo").apply { mkdirs() }

    @JvmStatic
    fun getVideoDir(context: Context): File = File(context.cacheDir, "video").apply { mkdirs() }

    @JvmStatic
    fun getSnapshotDir(context: Context): File =
        File(context.cacheDir, "snapshot").apply { mkdirs() }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = com.syderia.common.ext.getScreenWidth(context)

    /** The display width in pixels, the largest width the crop frame may take. */
    @JvmStatic
    fun displayDimension(context: Context): Int = com.syderia.common.ext.getScreenWidth(context)

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the framework's status_bar_height dimen by name; an id of 0 means it was not
        // found, and the height is then 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Starts the launcher activity again in a new task. */
    @JvmStatic
    fun restartApp(context: Context) {
        // Nothing is started when there is no launch intent for this package.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // CLEAR_TASK together with NEW_TASK drops the existing task, so the launcher activity
        // starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun saveToAlbum(context: Context, file: File): Boolean = saveToMpegAlbum(context, file)

    @JvmStatic
    fun shareFile(context: Context, file: File) = com.syderia.common.ext.shareFile(context, file)

    /** Restarts the app and ends this process (used when the display density changes). */
    @JvmStatic
    fun crash(context: Context) {
        restartApp(context)
        // The restart is sent before the kill, since nothing in this process runs after
        // killProcess.
        Process.killProcess(Process.myPid())
    }
}

val isDebug: Boolean
    get() = DebugFlags.isDebug

val DEBUG: Boolean
    get() = DebugFlags.DEBUG
