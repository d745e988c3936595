/*
 * Wraps the preferences from SettingsRepository in one DisplayPreferences built in the
 * constructor, so every caller gets the same instance.
 */
package me.renratia.s1next.data.api;

import me.renratia.s1next.data.pref.DisplayPreferences;
import me.renratia.s1next.data.repository.SettingsRepository;

/**
 * The signed-in user's own settings of how things are shown.
 */
public final class UserSettings {
    private final DisplayPreferences displayPreferences;

    public UserSettings(SettingsRepository settingsRepository) {
        displayPreferences = new DisplayPreferences(settingsRepository.getPreferences());
    }

    public DisplayPreferences getDisplayPreferences() {
        return displayPreferences;
    }
}
