/*
 * Applies the app's default language, when one is set, to the screens that extend it, and runs
 * dependency injection in onCreate.
 */
package com.galmevio.shifu.view.activity.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galmevio.shifu.App
import com.galmevio.shifu.view.utils.constants.Constants
import com.dalbelio.easylocale.EasyLocaleActivityDelegate
import java.util.Locale

abstract class LocaleActivity : AppCompatActivity() {

    private val localeDelegate: EasyLocaleActivityDelegate =
        EasyLocaleActivityDelegate()

    /**
     * Android calls this before onCreate, so the context is wrapped here; with no default language
     * the plain context is used.
     */
    override fun attachBaseContext(newBase: Context) {
        if (Constants.getInstance().defaultAppLanguage != null)
            super.attachBaseContext(localeDelegate.attachBaseContext(newBase))
        else
            super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.getComponent().inject(this)

        val defaultAppLanguage = Constants.getInstance().defaultAppLanguage

        // The delegate is set up and given the locale only when a language is set, which matches
        // the check in attachBaseContext.
        if (defaultAppLanguage != null) {
            localeDelegate.initialise(this, this)
            localeDelegate.setLocale(this, Locale(defaultAppLanguage))
        }
    }
}
