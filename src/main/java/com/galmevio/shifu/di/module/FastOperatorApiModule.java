/*
 * Dagger module binding IFastOperatorApi to FastOperatorApi, building a new instance for every
 * request because the binding has no scope.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.fastoperator.FastOperatorApi;
import com.galmevio.shifu.data.net.api.fastoperator.IFastOperatorApi;

import dagger.Provides;

@dagger.Module
public class FastOperatorApiModule {

    @Provides
    IFastOperatorApi provideFastOperatorApi() {
        return new FastOperatorApi();
    }
}
