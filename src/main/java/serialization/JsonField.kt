package serialization

/** The JSON name of a field (Gson's SerializedName). */
typealias JsonField = com.google.gson.annotations.SerializedName
