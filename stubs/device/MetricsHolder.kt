// Stand-in for ByteDance AppLog's metrics holder (not served): items handed to the sink are kept
// in memory; the handler runs on the main looper and reports nothing.
package device

import android.os.Handler
import android.os.Looper

class MetricsHolder {
    class Dispatcher {
        val submitted = ArrayList<MetricsItem>()

        fun submit(target: Any?, item: MetricsItem) {
            submitted.add(item)
        }
    }

    class Sink {
        val dispatcher = Dispatcher()
        val target: Any? = null
    }

    val sink = Sink()
    val handler = Handler(Looper.getMainLooper())
}
