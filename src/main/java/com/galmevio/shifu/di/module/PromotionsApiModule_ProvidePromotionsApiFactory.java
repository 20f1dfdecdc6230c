/*
 * Serves IPromotionsApi from PromotionsApiModule. get() forwards the stored module to the static
 * proxy, where providePromotionsApi is called and a null return throws NullPointerException.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.IPromotionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionsApiModule_ProvidePromotionsApiFactory
        implements Factory<IPromotionsApi> {
    private final PromotionsApiModule module;

    public PromotionsApiModule_ProvidePromotionsApiFactory(PromotionsApiModule module) {
        this.module = module;
    }

    @Override
    public IPromotionsApi get() {
        // Each call produces a fresh PromotionsApi from the module shown; this class caches
        // nothing.
        return providePromotionsApi(module);
    }

    public static PromotionsApiModule_ProvidePromotionsApiFactory create(PromotionsApiModule module) {
        return new PromotionsApiModule_ProvidePromotionsApiFactory(module);
    }

    /** Proxies {@link PromotionsApiModule#providePromotionsApi()}. */
    public static IPromotionsApi providePromotionsApi(PromotionsApiModule instance) {
        // A null from the module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.providePromotionsApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
