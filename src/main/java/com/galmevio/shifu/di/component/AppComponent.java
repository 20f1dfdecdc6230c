/*
 * Root Dagger graph scoped @Singleton and built from AppModule; it injects the App and creates
 * MainComponent subgraphs that can use its bindings.
 */
package com.galmevio.shifu.di.component;

import com.galmevio.shifu.App;
import com.galmevio.shifu.di.module.AppModule;
import com.galmevio.shifu.di.module.MainModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
	MainComponent initMainComponent(MainModule adminModule);
	
	void injectApp(App app);
}
