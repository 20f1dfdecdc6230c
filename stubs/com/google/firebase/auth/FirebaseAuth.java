// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served): phone sign-in succeeds only with the code -Dfirebase.auth.code.<phone> (or -Dfirebase.auth.code) gives.
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    private static final String TAG = "FirebaseAuth";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;
    private volatile String languageCode;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /** Completes at once; the listeners of the task still run on the main thread. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Only phone credentials work here: any other AuthCredential throws ClassCastException,
        // where Firebase also signs in with credentials from other providers.
        PhoneAuthCredential phoneCredential = (PhoneAuthCredential) credential;
        String phone = PhoneAuthProvider.phoneOf(phoneCredential.verificationId);
        String expected = phone == null ? null
                : System.getProperty("firebase.auth.code." + phone, System.getProperty("firebase.auth.code"));
        Log.i(TAG, "sign in " + phone + " (" + languageCode + ")");
        if (expected == null || !expected.equals(phoneCredential.smsCode)) {
            return Tasks.forException(new FirebaseException("The SMS verification code is invalid."));
        }
        FirebaseUser user = new FirebaseUser(phone);
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
        });
    }
}
