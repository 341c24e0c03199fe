/*
 * Read-only extension properties that rename BottomWmModel fields; each getter reads the field
 * again and nothing is cached.
 */
package com.syderia.cam.ui.setting

import app.watermark.model.BottomWmModel

// BottomWmModel fields under the names the bottom watermark page reads.
val BottomWmModel.showBottomWm: Boolean get() = isShowBottomWm
val BottomWmModel.ratioType: Int get() = type
val BottomWmModel.showSecurity: Boolean get() = isShowSecurity
val BottomWmModel.titleInputText: String get() = content1
val BottomWmModel.contentInputText: String get() = content2
