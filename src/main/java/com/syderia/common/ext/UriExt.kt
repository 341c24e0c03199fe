/*
 * Copies a content uri into a directory on the IO dispatcher, adding an extension derived from the
 * MIME type. The whole content is read into memory first. A file that already has the hashed name
 * is kept rather than rewritten, so identical content is stored once.
 */
package com.syderia.common.ext

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString
import java.io.File

/**
 * Copies the content behind this uri into [path], named by the MD5 of its bytes.
 */
suspend fun Uri.copy(context: Context, path: String): File? = withContext(Dispatchers.IO) {
    val mimeType = context.contentResolver.getType(this@copy)
    "mimeType is $mimeType".log("UriExt")
    var extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    "extension is $extension".log("UriExt")
    // If MimeTypeMap knows no extension, the subtype is used; for example, application/x-foo gives
    // x-foo.
    if ((extension.isNullOrEmpty()) && (mimeType != null) && mimeType.contains("/")) {
        val typeSplit = mimeType.split("/")
        extension = typeSplit[1]
    }
    if (extension.isNullOrEmpty()) extension = ""
    val ext = if (extension.isNullOrEmpty()) "" else ".${extension}"
    var file: File? = null
    val inputStream = context.contentResolver.openInputStream(this@copy)
    if (inputStream != null) {
        val bytes = inputStream.readBytes()
        val md5 = bytes.toByteString().md5().hex()
        file = File(path, md5 + ext)
        if (!file.exists()) file.writeBytes(bytes)
        inputStream.close()
    }
    // Null when the resolver opens no stream.
    file
}
