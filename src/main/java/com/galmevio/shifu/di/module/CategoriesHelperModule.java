/*
 * Dagger module supplying a fresh CategoriesHelper each time one is injected.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.view.utils.CategoriesHelper;

import dagger.Provides;

@dagger.Module
public class CategoriesHelperModule {

    @Provides
    CategoriesHelper provideCategoriesHelper() {
        return new CategoriesHelper();
    }
}
