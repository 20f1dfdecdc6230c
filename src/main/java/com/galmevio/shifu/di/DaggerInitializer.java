/*
 * Holds the app's root Dagger component and a MainComponent that is built on first request and
 * then cached. initAppComponent must run first: it builds AppComponent from the App and injects
 * the App, and getMainComponent throws if it has not run. The MainComponent is reused until
 * clearMainComponent, and the next call after that builds a new one with new scoped objects.
 */
package com.galmevio.shifu.di;

import com.galmevio.shifu.App;
import com.galmevio.shifu.di.component.AppComponent;
import com.galmevio.shifu.di.component.DaggerAppComponent;
import com.galmevio.shifu.di.component.MainComponent;
import com.galmevio.shifu.di.exception.ComponentNotInitializedException;
import com.galmevio.shifu.di.module.AppModule;
import com.galmevio.shifu.di.module.MainModule;

class DaggerInitializer {
	private AppComponent mAppComponent;
	private MainComponent mMainComponent;
	
	void initAppComponent(App context) {
		mAppComponent = DaggerAppComponent.builder()
			.appModule(new AppModule(context))
			.build();
		mAppComponent.injectApp(context);
	}
	
	MainComponent getMainComponent() throws ComponentNotInitializedException {
		if (mAppComponent == null) {
			throw new ComponentNotInitializedException("ApplicationShifu Component mustn't be null!");
		}
		if (mMainComponent == null) {
			mMainComponent = mAppComponent.initMainComponent(new MainModule());
		}
		return mMainComponent;
	}
	
	void clearMainComponent() {
		mMainComponent = null;
	}
}
