/*
 * Opens the private preferences file "key_value_store" through the holder's context; Android
 * returns the same preferences object on repeated calls with that name.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextHolder

/**
 * A small key-value store on the app's shared preferences.
 */
open class KeyValueStore {
    companion object {
        @JvmStatic
        fun preferences(): SharedPreferences =
            AppContextHolder.context.getSharedPreferences("key_value_store", Context.MODE_PRIVATE)
    }
}
