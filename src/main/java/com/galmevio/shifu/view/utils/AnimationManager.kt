package com.galmevio.shifu.view.utils

import android.view.View
import android.view.animation.AlphaAnimation

/**
 * View animations shared by the screens.
 */
object AnimationManager {

    private const val FADE_IN_DURATION = 500L

    /**
     * Makes the view visible and fades it in from transparent.
     */
    fun runFadeInAnimation(view: View) {
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = FADE_IN_DURATION
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }
}
