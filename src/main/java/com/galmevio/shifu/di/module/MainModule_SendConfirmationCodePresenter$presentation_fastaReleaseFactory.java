/*
 * Supplies SendConfirmationCodePresenter instances by delegating to a no-argument method on
 * MainModule. get() and the public static proxy share one path, so code holding only a module can
 * get the same checked result without building the factory.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.impl.SendConfirmationCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_SendConfirmationCodePresenter$presentation_fastaReleaseFactory
        implements Factory<SendConfirmationCodePresenter> {
    private final MainModule module;

    public MainModule_SendConfirmationCodePresenter$presentation_fastaReleaseFactory(
            MainModule module) {
        this.module = module;
    }

    @Override
    public SendConfirmationCodePresenter get() {
        // Nothing is cached here: each call asks the module again, so whether callers share one
        // presenter depends on the module method.
        return sendConfirmationCodePresenter$presentation_fastaRelease(module);
    }

    public static MainModule_SendConfirmationCodePresenter$presentation_fastaReleaseFactory create(MainModule module) {
        return new MainModule_SendConfirmationCodePresenter$presentation_fastaReleaseFactory(module);
    }

    /**
     * Proxies {@link MainModule#sendConfirmationCodePresenter$presentation_fastaRelease()}.
     */
    public static SendConfirmationCodePresenter sendConfirmationCodePresenter$presentation_fastaRelease(
            MainModule instance) {
        // Throws NullPointerException with the message below if the module returns null.
        return Preconditions.checkNotNull(
                instance.sendConfirmationCodePresenter$presentation_fastaRelease(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
