/*
 * Supplies MapDeliveryPresenter to Dagger by calling MainModule with no other inputs. get
 * delegates to the static helper, which the rest of the graph can also call directly with a
 * module.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.impl.MapDeliveryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_MapDeliveryPresenter$presentation_fastaReleaseFactory implements Factory<MapDeliveryPresenter> {
    private final MainModule module;

    public MainModule_MapDeliveryPresenter$presentation_fastaReleaseFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public MapDeliveryPresenter get() {
        return mapDeliveryPresenter$presentation_fastaRelease(module);
    }

    public static MainModule_MapDeliveryPresenter$presentation_fastaReleaseFactory create(MainModule module) {
        return new MainModule_MapDeliveryPresenter$presentation_fastaReleaseFactory(module);
    }

    public static MapDeliveryPresenter mapDeliveryPresenter$presentation_fastaRelease(MainModule module) {
        // If the module method returns null, checkNotNull throws a NullPointerException carrying
        // this message instead of letting null reach an injection site.
        return Preconditions.checkNotNull(module.mapDeliveryPresenter$presentation_fastaRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
