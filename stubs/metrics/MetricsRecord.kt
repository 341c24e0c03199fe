// Stand-in for ByteDance AppLog's metrics record (not served): one aggregated metric.
package metrics

import org.json.JSONArray
import org.json.JSONObject

class MetricsRecord(
    val extras: JSONObject? = null,
    val startMs: Long = 0L,
    val endMs: Long = 0L,
    val aggregation: Int = 0,
    val count: Int = 0,
    val sum: Double = 0.0,
    val values: JSONArray? = null,
    val interval: Long = 0L,
)
