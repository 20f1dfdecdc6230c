/*
 * Custom Dagger scope annotation, kept at runtime, for bindings shared within one component.
 */
package com.galmevio.shifu.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface PerActivity {
}
