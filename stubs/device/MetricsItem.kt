// Stand-in for ByteDance AppLog's metrics event item (not served): the JSON it reports.
package device

import org.json.JSONObject

open class MetricsItem {
    var json: JSONObject = JSONObject()
}

class MetricsItemImpl : MetricsItem()
