package com.tt.travel_and.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.tt.travel_and.common.utils.SPUtils;

import java.util.Locale;

/**
 * 应用语言：所选语言存在 SPUtils 中，未选择时跟随系统。
 */
public class LanguageUtil {
    public static final Locale LOCALE_CHINESE = Locale.SIMPLIFIED_CHINESE;
    public static final Locale LOCALE_ENGLISH = Locale.ENGLISH;
    private static final String KEY_LANGUAGE = "appLanguage";

    /**
     * The stored language, or the context's current locale when none was chosen.
     */
    public static Locale getLocale(Context context) {
        String tag = SPUtils.getString(context, KEY_LANGUAGE, "");
        if (tag.isEmpty()) {
            return context.getResources().getConfiguration().locale;
        }
        String[] parts = tag.split("_", 2);
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "");
    }

    /**
     * Stores the locale and applies it to the context's and the application's resources.
     *
     * @return false, with nothing changed, when the locale is already the current one
     */
    public static boolean updateLocale(Context context, Locale locale) {
        if (locale.equals(getLocale(context))) {
            return false;
        }
        SPUtils.putString(context, KEY_LANGUAGE, locale.toString());
        applyLocale(context.getApplicationContext(), locale);
        return true;
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
