/*
 * Reorders Toast.makeText's arguments and uses the given context when applicationContext is null;
 * the caller still has to call show().
 */
package toast

import android.content.Context
import android.widget.Toast

/**
 * Builds a plain Toast from the application context, with the duration before the text.
 */
object ToastCompat {

    @JvmStatic
    fun makeText(context: Context, duration: Int, text: CharSequence): Toast {
        return Toast.makeText(context.applicationContext ?: context, text, duration)
    }
}
