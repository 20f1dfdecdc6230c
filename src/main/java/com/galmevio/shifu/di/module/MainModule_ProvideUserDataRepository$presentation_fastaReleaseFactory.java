/*
 * Hands IUserDataRepository to Dagger by calling a MainModule method with no inputs. create or the
 * constructor stores the module, and get delegates to the static helper.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.repository.IUserDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideUserDataRepository$presentation_fastaReleaseFactory implements Factory<IUserDataRepository> {
    private final MainModule module;

    public MainModule_ProvideUserDataRepository$presentation_fastaReleaseFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public IUserDataRepository get() {
        return provideUserDataRepository$presentation_fastaRelease(module);
    }

    public static MainModule_ProvideUserDataRepository$presentation_fastaReleaseFactory create(MainModule module) {
        return new MainModule_ProvideUserDataRepository$presentation_fastaReleaseFactory(module);
    }

    public static IUserDataRepository provideUserDataRepository$presentation_fastaRelease(MainModule module) {
        // Each call reaches the module anew, and a null return throws NullPointerException with
        // this message rather than being injected.
        return Preconditions.checkNotNull(module.provideUserDataRepository$presentation_fastaRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
