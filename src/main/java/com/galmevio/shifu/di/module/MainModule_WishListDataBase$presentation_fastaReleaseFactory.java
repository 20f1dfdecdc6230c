/*
 * Provides WishListDataBase instances by passing a DBHelper from its provider into MainModule.
 * get() fetches the DBHelper, then the static proxy calls the module. A null result fails with
 * NullPointerException, so consumers never receive null through this path.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.dbSQL.impl.DBHelper;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_WishListDataBase$presentation_fastaReleaseFactory
        implements Factory<WishListDataBase> {
    private final MainModule module;

    /**
     * Whether each call gets the same DBHelper depends on how this provider was bound; this class
     * only forwards it.
     */
    private final Provider<DBHelper> dbHelperProvider;

    public MainModule_WishListDataBase$presentation_fastaReleaseFactory(
            MainModule module, Provider<DBHelper> dbHelperProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public WishListDataBase get() {
        // The DBHelper is requested per call, so building the factory does not request it.
        return wishListDataBase$presentation_fastaRelease(module, dbHelperProvider.get());
    }

    public static MainModule_WishListDataBase$presentation_fastaReleaseFactory create(
            MainModule module, Provider<DBHelper> dbHelperProvider) {
        return new MainModule_WishListDataBase$presentation_fastaReleaseFactory(
                module, dbHelperProvider);
    }

    /** Proxies {@link MainModule#wishListDataBase$presentation_fastaRelease(DBHelper)}. */
    public static WishListDataBase wishListDataBase$presentation_fastaRelease(
            MainModule instance, DBHelper dbHelper) {
        return Preconditions.checkNotNull(
                instance.wishListDataBase$presentation_fastaRelease(dbHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
