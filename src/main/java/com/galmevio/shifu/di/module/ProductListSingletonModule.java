/*
 * Exposes the object returned by ProductListSingleton.getInstance() for injection instead of
 * creating one.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.Singleton.ProductListSingleton;

import dagger.Provides;

@dagger.Module
public class ProductListSingletonModule {

    @Provides
    ProductListSingleton provideProductListSingleton(){
        return ProductListSingleton.getInstance();
    }
}
