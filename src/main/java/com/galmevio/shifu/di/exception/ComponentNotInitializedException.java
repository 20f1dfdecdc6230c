/*
 * Checked exception that carries only a caller-supplied message, passed straight to Exception.
 */
package com.galmevio.shifu.di.exception;

public class ComponentNotInitializedException extends Exception {
    public ComponentNotInitializedException(String message) {
        super(message);
    }
}
