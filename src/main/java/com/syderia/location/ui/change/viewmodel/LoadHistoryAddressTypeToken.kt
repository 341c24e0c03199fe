/*
 * Gson type token used to deserialise a list of MapAddressBean rows.
 */
package com.syderia.location.ui.change.viewmodel

import app.location.model.MapAddressBean
import com.google.gson.reflect.TypeToken

class LoadHistoryAddressTypeToken : TypeToken<List<MapAddressBean>>()
