/*
 * Dagger module binding IBonusLevelsPresenter to BonusLevelsPresenter, creating a new presenter
 * for every request because the binding has no scope.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.base.IBonusLevelsPresenter;
import com.galmevio.shifu.presenter.impl.BonusLevelsPresenter;

import dagger.Provides;

@dagger.Module
public class BonusLevelsPresenterModule {

    @Provides
    IBonusLevelsPresenter provideBonusLevelsPresenter() {
        return new BonusLevelsPresenter();
    }
}
