/*
 * Both outcomes end in a log line, and only when a sink is set.
 */
package callback

import com.tools.pay.Pay
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** Result of an event post: only logged, a failure is dropped. */
class TrackEventCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Pay.logSink?.invoke("Pay: track event fail, $e")
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response so its connection returns to the pool.
        response.use { Pay.logSink?.invoke("Pay: track event code=${it.code}") }
    }
}
