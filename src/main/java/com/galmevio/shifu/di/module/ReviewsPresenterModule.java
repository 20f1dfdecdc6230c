/*
 * Binds IReviewsPresenter to ReviewsPresenter, creating a new one through its no-argument
 * constructor on each call.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.base.IReviewsPresenter;
import com.galmevio.shifu.presenter.impl.ReviewsPresenter;

import dagger.Provides;

@dagger.Module
public class ReviewsPresenterModule {
    @Provides
    IReviewsPresenter provideReviewsPresenter() {
        return new ReviewsPresenter();
    }
}
