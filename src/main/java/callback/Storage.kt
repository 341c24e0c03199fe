/*
 * The preferences are opened once, on first access, using Pay.appContext as it is at that moment;
 * later reads reuse the same object.
 */
package callback

import android.content.Context
import android.content.SharedPreferences
import com.tools.pay.Pay

/** The pay SDK's own preferences file. */
object Storage {
    val sp: SharedPreferences by lazy {
        Pay.appContext.applicationContext.getSharedPreferences("pay_sdk", Context.MODE_PRIVATE)
    }
}
