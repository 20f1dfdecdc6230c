/*
 * Dagger module binding IBonusLevelPresenter to BonusLevelPresenter; the binding has no scope, so
 * each injection point receives its own new instance.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.base.IBonusLevelPresenter;
import com.galmevio.shifu.presenter.impl.BonusLevelPresenter;

import dagger.Provides;

@dagger.Module
public class BonusLevelPresenterModule {

    @Provides
    IBonusLevelPresenter provideBonusLevelPresenter(){
        return new BonusLevelPresenter();
    }
}
