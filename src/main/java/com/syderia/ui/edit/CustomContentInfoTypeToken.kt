package com.syderia.ui.edit

import com.google.gson.reflect.TypeToken
import com.syderia.model.CustomContentInfo

/**
 * Subclassing TypeToken captures CustomContentInfo as the type for Gson deserialization.
 */
class CustomContentInfoTypeToken : TypeToken<CustomContentInfo>()
