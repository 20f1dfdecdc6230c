/*
 * Supplies INotificationListPresenter to Dagger, built by MainModule from an
 * INotificationRepository. The repository is itself an injected dependency: each get resolves it
 * through its provider, then the module builds the presenter from it, and a null result is
 * rejected.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.repository.INotificationRepository;
import com.galmevio.shifu.presenter.base.INotificationListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideNotificationListPresenter$presentation_fastaReleaseFactory implements Factory<INotificationListPresenter> {
    private final MainModule module;

    /**
     * Supplies the repository on demand. Whether the same repository comes back each time depends
     * on the provider, not on this class.
     */
    private final Provider<INotificationRepository> repositoryProvider;

    public MainModule_ProvideNotificationListPresenter$presentation_fastaReleaseFactory(
        MainModule module,
        Provider<INotificationRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public INotificationListPresenter get() {
        return provideNotificationListPresenter$presentation_fastaRelease(module, repositoryProvider.get());
    }

    public static MainModule_ProvideNotificationListPresenter$presentation_fastaReleaseFactory create(
        MainModule module,
        Provider<INotificationRepository> repositoryProvider) {
        return new MainModule_ProvideNotificationListPresenter$presentation_fastaReleaseFactory(module, repositoryProvider);
    }

    public static INotificationListPresenter provideNotificationListPresenter$presentation_fastaRelease(MainModule module,
        INotificationRepository repository) {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(module.provideNotificationListPresenter$presentation_fastaRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
