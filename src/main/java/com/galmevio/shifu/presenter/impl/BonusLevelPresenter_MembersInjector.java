/*
 * Dagger members injector for BonusLevelPresenter, holding providers for Constants,
 * IDataRepository and IPreferencesManager. injectMembers pulls one instance from each provider, in
 * that order, and writes them into the matching package-visible presenter fields. The three static
 * inject methods each assign a single field and can be used on their own.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusLevelPresenter_MembersInjector implements MembersInjector<BonusLevelPresenter> {

    private final Provider<Constants> mConstantsProvider;
    private final Provider<IDataRepository> mDataRepositoryProvider;
    private final Provider<IPreferencesManager> mPreferencesManagerProvider;

    public BonusLevelPresenter_MembersInjector(
            Provider<Constants> mConstantsProvider,
            Provider<IDataRepository> mDataRepositoryProvider,
            Provider<IPreferencesManager> mPreferencesManagerProvider) {

        this.mConstantsProvider = mConstantsProvider;
        this.mDataRepositoryProvider = mDataRepositoryProvider;
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    }

    /**
     * Static factory taking the providers in the same order as the constructor: constants,
     * repository, preferences.
     */
    public static MembersInjector<BonusLevelPresenter> create(
            Provider<Constants> mConstantsProvider, Provider<IDataRepository> mDataRepositoryProvider,
            Provider<IPreferencesManager> mPreferencesManagerProvider) {
        return new BonusLevelPresenter_MembersInjector(mConstantsProvider, mDataRepositoryProvider, mPreferencesManagerProvider);
    }

    /**
     * Each provider's get() runs when a presenter is injected, not when this injector is built, so
     * the instances reflect the providers at injection time.
     */
    @Override
    public void injectMembers(BonusLevelPresenter instance) {
        injectMConstants(instance, mConstantsProvider.get());
        injectMDataRepository(instance, mDataRepositoryProvider.get());
        injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    }

    public static void injectMConstants(BonusLevelPresenter instance, Constants mConstants) {
        instance.mConstants = mConstants;
    }

    public static void injectMDataRepository(BonusLevelPresenter instance, IDataRepository mDataRepository) {
        instance.mDataRepository = mDataRepository;
    }

    public static void injectMPreferencesManager(
            BonusLevelPresenter instance, IPreferencesManager mPreferencesManager) {
        instance.mPreferencesManager = mPreferencesManager;
    }
}
