// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served): the signed-in phone user.
package com.google.firebase.auth;

public class FirebaseUser {

    final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
