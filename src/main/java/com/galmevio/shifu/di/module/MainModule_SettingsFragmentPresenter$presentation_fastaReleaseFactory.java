/*
 * Supplies SettingsFragmentPresenter instances from MainModule, which needs no further
 * dependencies. create() and the constructor both bind the module once, and every get() then
 * routes through the static proxy, where the null check lives.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.impl.SettingsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_SettingsFragmentPresenter$presentation_fastaReleaseFactory
        implements Factory<SettingsFragmentPresenter> {
    private final MainModule module;

    public MainModule_SettingsFragmentPresenter$presentation_fastaReleaseFactory(
            MainModule module) {
        this.module = module;
    }

    @Override
    public SettingsFragmentPresenter get() {
        // Each call re-invokes the module, and this class keeps no instance of the presenter.
        return settingsFragmentPresenter$presentation_fastaRelease(module);
    }

    public static MainModule_SettingsFragmentPresenter$presentation_fastaReleaseFactory create(MainModule module) {
        return new MainModule_SettingsFragmentPresenter$presentation_fastaReleaseFactory(module);
    }

    /**
     * Proxies {@link MainModule#settingsFragmentPresenter$presentation_fastaRelease()}.
     */
    public static SettingsFragmentPresenter settingsFragmentPresenter$presentation_fastaRelease(
            MainModule instance) {
        // A null from the module becomes a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                instance.settingsFragmentPresenter$presentation_fastaRelease(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
