/*
 * Dagger scope of MainComponent; its scoped bindings live as long as that component instance.
 */
package com.galmevio.shifu.di.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface PerMainActivity {
}
