// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth, not served).
package com.google.firebase.auth;

public abstract class AuthCredential {
}
