package com.ralnozo.core.utils;

import android.content.SharedPreferences;

/**
 * Saving of SharedPreferences edits.
 */
public class SharePreferenceUtil {

    /**
     * Saves the edit in the background; the values are visible to readers at once.
     */
    public static void applyToEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
