/*
 * Shares one Gson instance, set lenient so it accepts loosely formed JSON when reading.
 */
package com.syderia.common.ext

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder {

    val gson: Gson = GsonBuilder().setLenient().create()

}
