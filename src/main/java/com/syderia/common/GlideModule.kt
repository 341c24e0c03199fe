package com.syderia.common

import com.bumptech.glide.module.AppGlideModule

/**
 * This subclass exists only to carry the annotation; it overrides nothing.
 */
@com.syderia.common.GlideModule
class GlideModule : AppGlideModule()
