/*
 * Binds IReviewApi to a new ReviewApi created on each call of the provider method.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.firebaseAPI.review.IReviewApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.review.ReviewApi;

import dagger.Provides;

@dagger.Module
public class ReviewApiModule {
    @Provides
    IReviewApi provideReviewApi() {
        return new ReviewApi();
    }
}
