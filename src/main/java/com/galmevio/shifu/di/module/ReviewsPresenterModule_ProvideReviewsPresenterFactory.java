/*
 * Produces IReviewsPresenter from ReviewsPresenterModule. get() delegates to the public static
 * proxy, which calls provideReviewsPresenter and turns a null result into a NullPointerException.
 * The proxy can also be called directly with a module.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.base.IReviewsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewsPresenterModule_ProvideReviewsPresenterFactory
        implements Factory<IReviewsPresenter> {
    private final ReviewsPresenterModule module;

    public ReviewsPresenterModule_ProvideReviewsPresenterFactory(ReviewsPresenterModule module) {
        this.module = module;
    }

    @Override
    public IReviewsPresenter get() {
        // Nothing is cached: each call asks the module again, giving a new ReviewsPresenter with
        // the module shown.
        return provideReviewsPresenter(module);
    }

    public static ReviewsPresenterModule_ProvideReviewsPresenterFactory create(ReviewsPresenterModule module) {
        return new ReviewsPresenterModule_ProvideReviewsPresenterFactory(module);
    }

    /**
     * Proxies {@link ReviewsPresenterModule#provideReviewsPresenter()}.
     */
    public static IReviewsPresenter provideReviewsPresenter(ReviewsPresenterModule instance) {
        return Preconditions.checkNotNull(
                instance.provideReviewsPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
