/*
 * Reads settings from the app's default SharedPreferences, and uses the base address in the app's
 * resources when none is stored.
 */
package me.renratia.s1next.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import me.renratia.s1next.R;

/**
 * The app's settings. The forum's base address is one of them, so the app can be pointed at
 * another server.
 */
public final class SettingsRepository {
    public static final String KEY_BASE_URL = "forum_base_url";

    private final SharedPreferences preferences;
    private final String defaultBaseUrl;

    public SettingsRepository(Context context) {
        // This is the default preferences file shared by the whole app, and getPreferences exposes
        // it.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        defaultBaseUrl = context.getString(R.string.forum_base_url);
    }

    public String getBaseUrl() {
        // The value is read on every call, so a changed base address is seen by the next call.
        return preferences.getString(KEY_BASE_URL, defaultBaseUrl);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
