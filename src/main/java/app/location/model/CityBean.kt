/*
 * Holds the list of city records read from the JSON "data" key.
 */
package app.location.model

import json.JsonField

data class CityBean(
    @field:JsonField("data") val data: List<CityInfo> = emptyList()
)
