/*
 * A fixed two-item list, read first and then write, built once when the object is first used.
 */
package com.syderia.common

import android.Manifest

/**
 * Storage permissions asked for below API 33 (from 33 on the split media permissions are used).
 */
object StoragePermissions {
    val legacyPermissions: List<String> = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
}
