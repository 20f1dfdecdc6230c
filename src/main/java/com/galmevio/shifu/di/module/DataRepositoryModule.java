/*
 * Dagger module binding IDataRepository to PosterDataRepositoryFlavor, constructing a new
 * repository on every request because the binding has no scope.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.repository.impl.PosterDataRepositoryFlavor;

import dagger.Provides;

@dagger.Module
public class DataRepositoryModule {

    @Provides
    IDataRepository provideDataRepository() {
        return new PosterDataRepositoryFlavor();
    }
}
