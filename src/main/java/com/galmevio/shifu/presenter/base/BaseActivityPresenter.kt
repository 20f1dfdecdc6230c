/*
 * Binding pair for activity presenters: setView attaches a screen, and unbindView detaches it.
 */
package com.galmevio.shifu.presenter.base

interface BaseActivityPresenter<T> {

    fun setView(view: T)
    fun unbindView()
}
