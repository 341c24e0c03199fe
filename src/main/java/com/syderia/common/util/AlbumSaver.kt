/*
 * Saves a bitmap as a full-quality JPEG in the shared DCIM/Camera album on the IO dispatcher,
 * optionally tagging it with GPS EXIF data. Before Android Q it writes a file by path into the
 * public DCIM directory and then asks the media scanner to index it. From Q on it inserts a
 * pending MediaStore row, streams the JPEG into it, clears the pending flag and then edits EXIF
 * through a file descriptor. Coordinates are written only when neither is NaN, formatted by
 * ExifGpsFormatter with N/S and E/W references taken from their signs.
 */
package com.syderia.common.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AlbumSaver {

    /**
     * Where the album entry's descriptor cannot be read as a file (Robolectric's descriptors
     * neither dup nor seek), a test gives the entry's EXIF for its uri. Null: ExifInterface reads
     * the descriptor.
     */
    @JvmStatic
    var exifSeam: ((Uri) -> ExifInterface)? = null

    /**
     * 保存Bitmap到相册
     * @param context 上下文
     * @param bitmap 要保存的bitmap
     * @param latitude 纬度
     * @param longitude 经度
     * @return 是否保存成功
     */
    @JvmStatic
    suspend fun saveBitmapToAlbum(
        latitude: Double, longitude: Double,
        context: Context,
        bitmap: Bitmap?
    ): Boolean = withContext(Dispatchers.IO) {
        // A null bitmap returns false at once, before any file or MediaStore row exists.
        if (bitmap == null) return@withContext false
        var isSaved = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val storePictureDirectory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            // The millisecond timestamp keeps names apart between calls; if the file already
            // exists, createNewFile is skipped and FileOutputStream overwrites it.
            val fileName =
                "Camera" + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg"
            val file = File(storePictureDirectory, fileName)
            var outputStream: OutputStream? = null
            try {
                if (!file.exists()) {
                    file.parentFile?.mkdirs()
                    file.createNewFile()
                }
                // On this path isSaved is the result of compress itself.
                outputStream = BufferedOutputStream(FileOutputStream(file))
                //bitmap保存为jpg图片
                isSaved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                
                // NaN in either coordinate skips EXIF entirely.
                if (!latitude.isNaN()
                    && !longitude.isNaN()
                ) {
                    val writeExif = ExifInterface(file)
                    writeExif.setAttribute(
                        ExifInterface.TAG_GPS_LATITUDE,
                        ExifGpsFormatter.formatExifCoordinate(latitude)
                    )
                    writeExif.setAttribute(
                        ExifInterface.TAG_GPS_LONGITUDE,
                        ExifGpsFormatter.formatExifCoordinate(longitude)
                    )
                    // The formatter drops the sign, so the reference carries it: latitude -33.9
                    // gives S, and 0.0 counts as N.
                    writeExif.setAttribute(
                        ExifInterface.TAG_GPS_LATITUDE_REF,
                        if (latitude >= 0.0) "N" else "S"
                    )
                    writeExif.setAttribute(
                        ExifInterface.TAG_GPS_LONGITUDE_REF,
                        if (longitude >= 0.0) "E" else "W"
                    )
                    // saveAttributes rewrites the file on disk with the new tags.
                    writeExif.saveAttributes()
                }
                // Reached only when no IOException occurred earlier; after this the caller's
                // bitmap can no longer be drawn.
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            } catch (e: IOException) {
                // The error is logged, not rethrown; isSaved keeps the compress result, or false
                // if compress never ran.
                e.printStackTrace()
            } finally {
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // The scan runs whether or not the write succeeded.
            MediaScannerConnection.scanFile(
                context, arrayOf(file.absolutePath), arrayOf("image/*"),
                MediaScanLogger()
            )
        } else {
            // Without mounted external storage, the row goes to the internal images table.
            val status = Environment.getExternalStorageState()
            var stringUrl = Environment.DIRECTORY_DCIM + File.separator + "Camera"
            
            val images: Uri =
                if (status == Environment.MEDIA_MOUNTED) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI
                }
            val values = ContentValues()
            values.put(
                MediaStore.Images.Media.DISPLAY_NAME,
                "IMG_" + System.currentTimeMillis() + ".jpg"
            )
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
            // RELATIVE_PATH puts the entry under DCIM/Camera, the same place the pre-Q branch
            // uses.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, stringUrl)
            // IS_PENDING 1 hides the entry from other apps until it is published below.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis())
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
            
            val uri =
                context.contentResolver.insert(images, values)
            // A null uri means no row was created, so nothing needs cleaning up.
            if (uri == null) {
                return@withContext false
            }
            var outputStream: OutputStream? = null
            try {
                outputStream = context.contentResolver.openOutputStream(uri)
                // A null stream makes !! throw, which the catch handles by deleting the row; the
                // compress result is not checked here.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)
                
                // After clear, the update sends only IS_PENDING 0, which publishes the entry
                // before EXIF is edited.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)
                
                if (!latitude.isNaN()
                    && !longitude.isNaN()
                ) {
                    // Mode rw is needed because ExifInterface saves in place through the
                    // descriptor; when exifSeam is set, the descriptor is opened and closed but
                    // not read.
                    val descriptor = context.contentResolver.openFileDescriptor(uri, "rw")
                    val writeExif = exifSeam?.invoke(uri) ?: ExifInterface(descriptor!!.fileDescriptor)
                    writeExif.setAttribute(
                        ExifInterface.TAG_GPS_LATITUDE,
                        ExifGpsFormatter.formatExifCoordinate(latitude)
                    )
                    writeExif.setAttribute(
                        ExifInterface.TAG_GPS_LONGITUDE,
                        ExifGpsFormatter.formatExifCoordinate(longitude)
                    )
                    writeExif.setAttribute(
                        ExifInterface.TAG_GPS_LATITUDE_REF,
                        if (latitude >= 0.0) "N" else "S"
                    )
                    writeExif.setAttribute(
                        ExifInterface.TAG_GPS_LONGITUDE_REF,
                        if (longitude >= 0.0) "E" else "W"
                    )
                    writeExif.saveAttributes()
                    descriptor?.close()
                }
                // True only once every step above has finished without throwing.
                isSaved = true
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure deletes the partly written row so that no broken entry stays in the
                // album.
                context.contentResolver.delete(uri, null, null)
                return@withContext false
            } finally {
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                
            }
        }
        return@withContext isSaved
    }
}
