/*
 * Dagger module binding IAddReviewPresenter to AddReviewPresenter, constructing a new one on every
 * request because the binding has no scope.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.base.IAddReviewPresenter;
import com.galmevio.shifu.presenter.impl.AddReviewPresenter;

import dagger.Provides;

@dagger.Module
public class AddReviewModule {

    @Provides
    IAddReviewPresenter provideAddReviewPresenter() {
        return new AddReviewPresenter();
    }

}
