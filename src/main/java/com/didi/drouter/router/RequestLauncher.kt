package com.didi.drouter.router

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

private const val RESULT_LAUNCHER_KEY = "router_activity_result_launcher"

/**
 * The app's launcher field of a page request (the served DRouter has none): kept with the
 * request's additions.
 */
@Suppress("UNCHECKED_CAST")
var Request.dkdwsyj: ActivityResultLauncher<Intent>?
    get() = getAddition(RESULT_LAUNCHER_KEY) as? ActivityResultLauncher<Intent>
    set(value) {
        putAddition(RESULT_LAUNCHER_KEY, value)
    }
