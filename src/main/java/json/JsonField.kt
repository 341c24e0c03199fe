package json

/** The JSON key of a model field, read by Gson. */
typealias JsonField = com.google.gson.annotations.SerializedName
