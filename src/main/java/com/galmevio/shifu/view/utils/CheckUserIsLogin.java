package com.galmevio.shifu.view.utils;

import android.app.Activity;

import com.galmevio.shifu.data.preference.impl.PreferencesManager;

/**
 * Records at start-up whether a signed-in user is stored on the device.
 */
public class CheckUserIsLogin {

    private static final CheckUserIsLogin INSTANCE = new CheckUserIsLogin();

    private CheckUserIsLogin() {
    }

    public static CheckUserIsLogin getInstance() {
        return INSTANCE;
    }

    /**
     * A user counts as signed in when a client id (Poster), an iiko id or a phone number (Firebase,
     * FrontPad) is stored; the result is kept as the authentication flag.
     */
    public void checkUserIsLogin(Activity activity) {
        PreferencesManager preferences = PreferencesManager.getInstance();
        boolean isLogin = preferences.getUserId() != 0
                || !preferences.getUserIdIiko().isEmpty()
                || !preferences.getUserNumber().isEmpty();
        preferences.setAuthentication(isLogin);
    }
}
