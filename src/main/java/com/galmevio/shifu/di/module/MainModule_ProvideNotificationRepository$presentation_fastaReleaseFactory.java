/*
 * Supplies INotificationRepository to Dagger by having MainModule build it from a DBHelper. The
 * DBHelper arrives through a provider and is read in get. It is passed with the module to the
 * static helper, which returns the module's result after checking that it is not null.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.dbSQL.impl.DBHelper;
import com.galmevio.shifu.data.repository.INotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideNotificationRepository$presentation_fastaReleaseFactory implements Factory<INotificationRepository> {
    private final MainModule module;

    /**
     * Read only inside get, so no DBHelper is requested until a repository is.
     */
    private final Provider<DBHelper> dbHelperProvider;

    public MainModule_ProvideNotificationRepository$presentation_fastaReleaseFactory(
        MainModule module,
        Provider<DBHelper> dbHelperProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public INotificationRepository get() {
        return provideNotificationRepository$presentation_fastaRelease(module, dbHelperProvider.get());
    }

    public static MainModule_ProvideNotificationRepository$presentation_fastaReleaseFactory create(
        MainModule module,
        Provider<DBHelper> dbHelperProvider) {
        return new MainModule_ProvideNotificationRepository$presentation_fastaReleaseFactory(module, dbHelperProvider);
    }

    public static INotificationRepository provideNotificationRepository$presentation_fastaRelease(MainModule module,
        DBHelper dbHelper) {
        // If the module returns null this throws NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideNotificationRepository$presentation_fastaRelease(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
