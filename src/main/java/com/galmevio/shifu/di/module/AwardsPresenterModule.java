/*
 * Dagger module that answers each IAwardsPresenter request with a newly constructed
 * AwardsPresenter.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.base.IAwardsPresenter;
import com.galmevio.shifu.presenter.impl.AwardsPresenter;

import dagger.Provides;

@dagger.Module
public class AwardsPresenterModule {

    @Provides
    IAwardsPresenter provideAwardsPresenter() {
        return new AwardsPresenter();
    }
}
