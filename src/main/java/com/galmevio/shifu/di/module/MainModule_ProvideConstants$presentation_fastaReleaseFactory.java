/*
 * Supplies the Constants object to Dagger by calling a MainModule method that needs no inputs, so
 * the factory stores only the module.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideConstants$presentation_fastaReleaseFactory implements Factory<Constants> {
    private final MainModule module;

    public MainModule_ProvideConstants$presentation_fastaReleaseFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public Constants get() {
        // The instance method is a thin wrapper over the static helper, which can also be called
        // with any module.
        return provideConstants$presentation_fastaRelease(module);
    }

    public static MainModule_ProvideConstants$presentation_fastaReleaseFactory create(MainModule module) {
        return new MainModule_ProvideConstants$presentation_fastaReleaseFactory(module);
    }

    public static Constants provideConstants$presentation_fastaRelease(MainModule module) {
        // Calls the module on each get and throws NullPointerException with this message if it
        // returns null.
        return Preconditions.checkNotNull(module.provideConstants$presentation_fastaRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
