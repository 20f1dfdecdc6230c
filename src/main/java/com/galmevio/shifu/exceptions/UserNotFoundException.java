package com.galmevio.shifu.exceptions;

/**
 * No customer is known for the phone number.
 */
public class UserNotFoundException extends Exception {
}
