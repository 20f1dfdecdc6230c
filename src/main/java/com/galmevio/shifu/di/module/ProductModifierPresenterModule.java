/*
 * Binds the IProductModifierPresenter interface to a ProductModifierPresenter, built with its
 * no-argument constructor on every call.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.base.IProductModifierPresenter;
import com.galmevio.shifu.presenter.impl.ProductModifierPresenter;

import dagger.Provides;

@dagger.Module
public class ProductModifierPresenterModule {


    @Provides
    IProductModifierPresenter provideProductModifierPresenter(){
        return new ProductModifierPresenter();
    }
}
