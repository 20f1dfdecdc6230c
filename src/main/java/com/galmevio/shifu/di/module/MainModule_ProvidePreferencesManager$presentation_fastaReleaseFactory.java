/*
 * Supplies IPreferencesManager to Dagger from a MainModule method that takes no dependencies, so
 * get needs nothing but the stored module.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.preference.IPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidePreferencesManager$presentation_fastaReleaseFactory implements Factory<IPreferencesManager> {
    private final MainModule module;

    public MainModule_ProvidePreferencesManager$presentation_fastaReleaseFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public IPreferencesManager get() {
        // The module method runs again on each call, and this factory does not hold the returned
        // manager.
        return providePreferencesManager$presentation_fastaRelease(module);
    }

    public static MainModule_ProvidePreferencesManager$presentation_fastaReleaseFactory create(MainModule module) {
        return new MainModule_ProvidePreferencesManager$presentation_fastaReleaseFactory(module);
    }

    public static IPreferencesManager providePreferencesManager$presentation_fastaRelease(MainModule module) {
        // Any null from the module is turned into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.providePreferencesManager$presentation_fastaRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
