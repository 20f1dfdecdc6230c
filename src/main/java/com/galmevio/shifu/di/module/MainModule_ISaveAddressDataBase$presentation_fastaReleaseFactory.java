/*
 * Supplies the address-saving database interface to Dagger by having MainModule build it from a
 * DBHelper. A caller makes the factory with create or the constructor. Each get then pulls a
 * DBHelper from the stored provider and hands both to the static helper, which rejects a null
 * result.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase;
import com.galmevio.shifu.data.dbSQL.impl.DBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ISaveAddressDataBase$presentation_fastaReleaseFactory implements Factory<ISaveAddressDataBase> {
    private final MainModule module;

    private final Provider<DBHelper> dbHelperProvider;

    public MainModule_ISaveAddressDataBase$presentation_fastaReleaseFactory(
        MainModule module,
        Provider<DBHelper> dbHelperProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public ISaveAddressDataBase get() {
        // The DBHelper is fetched from its provider on every call, so this factory keeps no
        // instance of its own.
        return iSaveAddressDataBase$presentation_fastaRelease(module, dbHelperProvider.get());
    }

    public static MainModule_ISaveAddressDataBase$presentation_fastaReleaseFactory create(
        MainModule module,
        Provider<DBHelper> dbHelperProvider) {
        return new MainModule_ISaveAddressDataBase$presentation_fastaReleaseFactory(module, dbHelperProvider);
    }

    public static ISaveAddressDataBase iSaveAddressDataBase$presentation_fastaRelease(MainModule module,
        DBHelper dbHelper) {
        return Preconditions.checkNotNull(module.iSaveAddressDataBase$presentation_fastaRelease(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
