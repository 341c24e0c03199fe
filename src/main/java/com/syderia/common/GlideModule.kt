/*
 * Glide's annotation processor picks this module up; it overrides no configuration.
 */
package com.syderia.common

import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule()
