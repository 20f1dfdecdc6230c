/*
 * Sets the saved-address activity's presenter field from a provider. The constructor or create
 * keeps the provider, and each injectMembers call asks it for a presenter and hands it to the
 * static setter, which assigns the field. The setter can also be called directly with a presenter
 * obtained elsewhere.
 */
package com.galmevio.shifu.view.activity.impl;

import com.galmevio.shifu.presenter.impl.SavedAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedAddressActivity_MembersInjector implements MembersInjector<SavedAddressActivity> {
    private final Provider<SavedAddressPresenter> savedAddressPresenterProvider;

    public SavedAddressActivity_MembersInjector(Provider<SavedAddressPresenter> savedAddressPresenterProvider) {
        this.savedAddressPresenterProvider = savedAddressPresenterProvider;
    }

    public static MembersInjector<SavedAddressActivity> create(Provider<SavedAddressPresenter> savedAddressPresenterProvider) {
        return new SavedAddressActivity_MembersInjector(savedAddressPresenterProvider);
    }

    @Override
    public void injectMembers(SavedAddressActivity instance) {
        injectSavedAddressPresenter(instance, this.savedAddressPresenterProvider.get());
    }

    public static void injectSavedAddressPresenter(SavedAddressActivity instance, SavedAddressPresenter savedAddressPresenter) {
        instance.savedAddressPresenter = savedAddressPresenter;
    }
}
