/*
 * Subclasses Gson's TypeToken with Any, so the type it captures is Object.
 */
package com.syderia.common.ext

import com.google.gson.reflect.TypeToken

class InlinedFromJsonTypeToken1 : TypeToken<Any>()
