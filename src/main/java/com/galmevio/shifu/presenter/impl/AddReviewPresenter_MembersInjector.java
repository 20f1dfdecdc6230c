/*
 * Dagger members injector for AddReviewPresenter. It keeps one provider of IPreferencesManager
 * and, on injectMembers, takes an instance from it and writes it into the presenter's
 * package-visible mPreferencesManager field.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.preference.IPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddReviewPresenter_MembersInjector
        implements MembersInjector<AddReviewPresenter> {
    private final Provider<IPreferencesManager> mPreferencesManagerProvider;

    public AddReviewPresenter_MembersInjector(Provider<IPreferencesManager> mPreferencesManagerProvider) {
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    }

    public static MembersInjector<AddReviewPresenter> create(
            Provider<IPreferencesManager> mPreferencesManagerProvider) {
        return new AddReviewPresenter_MembersInjector(mPreferencesManagerProvider);
    }

    @Override
    public void injectMembers(AddReviewPresenter instance) {
        injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    }

    /**
     * Static setter usable without an injector instance; it assigns the given manager as is, null
     * included.
     */
    public static void injectMPreferencesManager(AddReviewPresenter instance,
                                                 IPreferencesManager mPreferencesManager) {
        instance.mPreferencesManager = mPreferencesManager;
    }
}
