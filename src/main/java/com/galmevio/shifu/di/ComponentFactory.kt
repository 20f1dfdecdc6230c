/*
 * Creates a DaggerInitializer, hands it the app at construction, and then gives out or releases
 * components by an integer id. Only MAIN_COMPONENT maps to anything.
 */
package com.galmevio.shifu.di

import com.galmevio.shifu.App
import com.galmevio.shifu.di.component.base.BaseComponent
import com.galmevio.shifu.di.exception.ComponentNotInitializedException

class ComponentFactory(app: App) {

    private val mDaggerInitializer: DaggerInitializer

    init {
        mDaggerInitializer = DaggerInitializer()
        mDaggerInitializer.initAppComponent(app)
    }

    @Throws(ComponentNotInitializedException::class)
    fun getComponent(componentId: Int): BaseComponent? {
        var component: BaseComponent? = null

        // Any id other than MAIN_COMPONENT falls through this when, so the method returns null.
        when (componentId) {
            MAIN_COMPONENT -> component = mDaggerInitializer.mainComponent
        }
        return component
    }


    fun clearComponent(componentId: Int) {
        when (componentId) {
            MAIN_COMPONENT -> mDaggerInitializer.clearMainComponent()
        }
    }

    companion object {
        const val MAIN_COMPONENT = 333
    }
}
