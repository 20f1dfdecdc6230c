/*
 * Dagger module binding IAboutUsFragmentPresenter to AboutUsFragmentPresenter; the binding has no
 * scope, so every request builds a fresh presenter.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.base.IAboutUsFragmentPresenter;
import com.galmevio.shifu.presenter.impl.AboutUsFragmentPresenter;

import dagger.Provides;

@dagger.Module
public class AboutUsFragmentPresenterModule {

    @Provides
    IAboutUsFragmentPresenter provideAboutUsFragmentPresenter() {
        return new AboutUsFragmentPresenter();
    }
}
