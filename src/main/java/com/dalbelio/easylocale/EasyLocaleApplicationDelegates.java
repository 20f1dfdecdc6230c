package com.dalbelio.easylocale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.galmevio.shifu.view.utils.constants.Constants;

import java.util.Locale;

/**
 * Stand-in for the easylocale library: puts the app's language (Constants' default language) into
 * the application's resources, at start and after each configuration change.
 */
public class EasyLocaleApplicationDelegates {

    private static Locale sLocale;

    public Context attachBaseContext(Context base) {
        return applyLocale(base, getLocale());
    }

    public void onConfigurationChanged(Context application) {
        applyLocale(application, getLocale());
    }

    /**
     * The language chosen last, at first Constants' default language.
     */
    static synchronized Locale getLocale() {
        if (sLocale == null) {
            sLocale = new Locale(Constants.getInstance().getDefaultAppLanguage());
        }
        return sLocale;
    }

    static synchronized void setLocale(Locale locale) {
        sLocale = locale;
    }

    /**
     * Sets the locale in the context's resources, when they show another, and returns the context.
     */
    static Context applyLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        if (!locale.equals(configuration.locale)) {
            Configuration updated = new Configuration(configuration);
            updated.setLocale(locale);
            resources.updateConfiguration(updated, resources.getDisplayMetrics());
        }
        return context;
    }
}
