/*
 * Reads display settings straight from the SharedPreferences it is given, on every call, so a
 * changed setting applies on the next read.
 */
package me.renratia.s1next.data.pref;

import android.content.SharedPreferences;

/**
 * How lists are shown, read from the app's settings.
 */
public final class DisplayPreferences {
    private static final String KEY_SHOW_REPLY_COUNT = "show_reply_count";

    private final SharedPreferences preferences;

    public DisplayPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isReplyCountShown() {
        // This is true until the setting has been stored as false.
        return preferences.getBoolean(KEY_SHOW_REPLY_COUNT, true);
    }
}
