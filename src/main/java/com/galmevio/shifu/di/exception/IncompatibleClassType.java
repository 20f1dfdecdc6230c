/*
 * Checked exception that carries only a caller-supplied message, with no extra state.
 */
package com.galmevio.shifu.di.exception;

public class IncompatibleClassType extends Exception{
    public IncompatibleClassType(String message) {
        super(message);
    }
}
