/*
 * Wraps PosterApiModule as a Factory for APIInterfacePoster. get() passes the stored module to the
 * static proxy, which calls providePosterApi and throws NullPointerException if it returns null.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PosterApiModule_ProvidePosterApiFactory implements Factory<APIInterfacePoster> {
    private final PosterApiModule module;

    public PosterApiModule_ProvidePosterApiFactory(PosterApiModule module) {
        this.module = module;
    }

    @Override
    public APIInterfacePoster get() {
        // Since providePosterApi constructs a new APIPosterObservers, each get() yields a distinct
        // object.
        return providePosterApi(module);
    }

    public static PosterApiModule_ProvidePosterApiFactory create(PosterApiModule module) {
        return new PosterApiModule_ProvidePosterApiFactory(module);
    }

    /**
     * Proxies {@link PosterApiModule#providePosterApi()}.
     */
    public static APIInterfacePoster providePosterApi(PosterApiModule instance) {
        // The module is not final, so a subclass override returning null would be caught here.
        return Preconditions.checkNotNull(
                instance.providePosterApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
