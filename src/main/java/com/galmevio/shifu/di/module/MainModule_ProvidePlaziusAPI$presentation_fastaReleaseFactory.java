/*
 * Gives Dagger the IPlaziusAPI interface by calling a MainModule method with no arguments, and the
 * factory keeps just the module.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidePlaziusAPI$presentation_fastaReleaseFactory implements Factory<IPlaziusAPI> {
    private final MainModule module;

    public MainModule_ProvidePlaziusAPI$presentation_fastaReleaseFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public IPlaziusAPI get() {
        // Delegates to the static helper, so calling get and calling the helper with the same
        // module behave alike.
        return providePlaziusAPI$presentation_fastaRelease(module);
    }

    public static MainModule_ProvidePlaziusAPI$presentation_fastaReleaseFactory create(MainModule module) {
        return new MainModule_ProvidePlaziusAPI$presentation_fastaReleaseFactory(module);
    }

    public static IPlaziusAPI providePlaziusAPI$presentation_fastaRelease(MainModule module) {
        // A null API object from the module ends in a NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePlaziusAPI$presentation_fastaRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
