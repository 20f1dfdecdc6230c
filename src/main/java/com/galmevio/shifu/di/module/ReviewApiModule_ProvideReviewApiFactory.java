/*
 * Serves IReviewApi from ReviewApiModule. get() passes the module to the static proxy, which calls
 * provideReviewApi and throws NullPointerException if it returns null.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.firebaseAPI.review.IReviewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewApiModule_ProvideReviewApiFactory implements Factory<IReviewApi> {
    private final ReviewApiModule module;

    public ReviewApiModule_ProvideReviewApiFactory(ReviewApiModule module) {
        this.module = module;
    }

    @Override
    public IReviewApi get() {
        // With the module shown, every call yields a separate ReviewApi object.
        return provideReviewApi(module);
    }

    public static ReviewApiModule_ProvideReviewApiFactory create(ReviewApiModule module) {
        return new ReviewApiModule_ProvideReviewApiFactory(module);
    }

    /**
     * Proxies {@link ReviewApiModule#provideReviewApi()}.
     */
    public static IReviewApi provideReviewApi(ReviewApiModule instance) {
        // Throws NullPointerException with the message below if the module returns null.
        return Preconditions.checkNotNull(
                instance.provideReviewApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
