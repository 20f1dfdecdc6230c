package com.galmevio.shifu.exceptions;

/**
 * The back end did not create the new customer.
 */
public class UserCreationException extends Exception {
}
