/*
 * Resolves the app's cache, files and external directories and creates them on first use.
 * saveToMpegAlbum copies a video into the shared album: before Android Q it copies the file
 * directly and runs a media scan, and from Q on it writes through a pending MediaStore entry.
 * shareFile wraps a file in a content or file Uri and opens the system chooser with it. The
 * screen-size helpers read the display metrics of a given context, or of AppContextHolder's
 * context when none is passed. The extension Context.getScreenWidth carries its own JVM name
 * because it would otherwise compile to the same static getScreenWidth(Context) as the
 * one-argument function.
 */
package com.syderia.common.ext

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import appcontext.AppContextHolder
import com.xaldxs.timegps.camera.R
import java.io.File

// App directories, the video album save and the file share used across the app.

private fun File.ensureDir(): File {
    // mkdirs also creates missing parents; the File is returned either way so calls can chain.
    if (!exists()) mkdirs()
    return this
}

/** Makes [dir] (and its parents) if missing; AppInitHandler runs it on each app directory. */
fun ensureDirExists(dir: File): File = dir.ensureDir()

fun Context.appCacheDir(): File = cacheDir.ensureDir()

fun Context.appFilesDir(): File = filesDir.ensureDir()

/** External files dir, or the internal files dir when no external storage is mounted. */
fun Context.appExternalDir(): File = (getExternalFilesDir(null) ?: filesDir).ensureDir()

/**
 * Falls back to a pictures folder under the internal files dir when external storage is
 * unavailable.
 */
fun Context.appPicturesDir(): File =
    (getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(filesDir, "pictures")).ensureDir()

/** The photo cache PhotoSaver writes (one folder, cleared by the result page). */
fun getPictureCacheDir(context: Context): File = DebugFlags.photoDir(context)

fun getShareDir(context: Context): File = File(context.cacheDir, "share").ensureDir()

val Context.shareImageDir: File
    get() = getShareDir(this)

/** Copies a video into the album (Movies on Q and later, DCIM/Camera before). */
fun saveToMpegAlbum(context: Context, file: File): Boolean {
    val name = "VID_" + System.currentTimeMillis() + ".mp4"
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        @Suppress("DEPRECATION")
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"
        ).ensureDir()
        val target = File(dir, name)
        // Copy errors on this pre-Q path are not caught here, so an IOException reaches the caller
        // instead of a false result.
        file.copyTo(target, overwrite = true)
        // The scan registers the new file with the media store so that galleries list it.
        MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), arrayOf("video/mp4"), null)
        return true
    }
    val values = ContentValues().apply {
        put(MediaStore.Video.Media.DISPLAY_NAME, name)
        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
        // IS_PENDING 1 keeps the entry hidden from other apps until the copy completes.
        put(MediaStore.MediaColumns.IS_PENDING, 1)
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return false
    return try {
        resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
        // The values are cleared so the update below changes only IS_PENDING, which publishes the
        // entry.
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
        true
    } catch (e: Exception) {
        // Deleting the inserted row leaves no half-written pending entry behind.
        resolver.delete(uri, null, null)
        false
    }
}

/** Opens the system share sheet for a file, through the app's FileProvider. */
fun shareFile(context: Context, file: File) {
    val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The authority must match a FileProvider declared under this package name plus .provider,
        // and the file must lie under one of its paths; otherwise getUriForFile throws.
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    } else {
        Uri.fromFile(file)
    }
    val type = if (file.name.endsWith(".mp4")) "video/*" else "image/*"
    val intent = Intent(Intent.ACTION_SEND)
        .setType(type)
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // NEW_TASK lets a non-activity context, such as the application, start the chooser.
    val chooser = Intent.createChooser(intent, context.getString(R.string.share))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

fun getScreenWidth(): Int = getScreenWidth(AppContextHolder.context)

fun getScreenHeight(): Int = getScreenHeight(AppContextHolder.context)

fun screenWidth(): Int = getScreenWidth()

// Called on a context (activity.getScreenWidth()).
@JvmName("contextScreenWidth")
fun Context.getScreenWidth(): Int = getScreenWidth(this)

fun Context.getDensity(): Float = resources.displayMetrics.density
