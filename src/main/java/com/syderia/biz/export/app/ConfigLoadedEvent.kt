/*
 * Field-less marker class; @Keep stops code shrinking from removing or renaming it.
 */
package com.syderia.biz.export.app

import androidx.annotation.Keep

@Keep
class ConfigLoadedEvent
