/*
 * Provides RegistrationFragmentPresenter to Dagger through a MainModule method that needs no
 * inputs. get forwards to the static helper, which calls the module and checks the result.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.impl.RegistrationFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_RegistrationFragmentPresenter$presentation_fastaReleaseFactory implements Factory<RegistrationFragmentPresenter> {
    /**
     * The only state. A null module is not checked here and fails on the first get.
     */
    private final MainModule module;

    public MainModule_RegistrationFragmentPresenter$presentation_fastaReleaseFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public RegistrationFragmentPresenter get() {
        return registrationFragmentPresenter$presentation_fastaRelease(module);
    }

    public static MainModule_RegistrationFragmentPresenter$presentation_fastaReleaseFactory create(MainModule module) {
        return new MainModule_RegistrationFragmentPresenter$presentation_fastaReleaseFactory(module);
    }

    public static RegistrationFragmentPresenter registrationFragmentPresenter$presentation_fastaRelease(MainModule module) {
        // Throws NullPointerException with this message if the module returns null, so no null
        // presenter reaches the code that asked for one.
        return Preconditions.checkNotNull(module.registrationFragmentPresenter$presentation_fastaRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
