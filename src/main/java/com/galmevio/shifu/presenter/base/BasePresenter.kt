/*
 * The same binding pair, implemented by the fragment presenters here.
 */
package com.galmevio.shifu.presenter.base

interface BasePresenter<T> {

    fun setView(view: T)
    fun unbindView()
}
