package com.galmevio.shifu.view.utils

import android.content.Context
import android.graphics.Typeface

/**
 * Typefaces of the app's text styles. The code names no font file, so these are the platform
 * defaults.
 */
object FontManager {

    fun getRegular(context: Context): Typeface = Typeface.DEFAULT

    fun getSemiBold(context: Context): Typeface = Typeface.DEFAULT_BOLD

    fun getSnFsDisplayBold(context: Context): Typeface = Typeface.DEFAULT_BOLD
}
