/*
 * Registers the app's Glide module so the app-level Glide API is generated.
 */
package com.galmevio.shifu.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyGlideApp : AppGlideModule()
