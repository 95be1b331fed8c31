package com.telbelor.chupchup;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named properties kept in the application's SharedPreferences, so they last across restarts and
 * every instance reads what another one stored. Call init before any other method.
 */
public class PersistantStorage {

    private static final String PREFERENCES_NAME = "chupchup";
    private SharedPreferences preferences;

    public void init(Context context) {

        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A property never stored reads as 1, so music and sound start switched on.
     */
    public int getIntProperty(String name) {

        return preferences.getInt(name, 1);
    }

    /**
     * A property never stored reads as "", not null.
     */
    public String getStringProperty(String name) {

        return preferences.getString(name, "");
    }

    public boolean getBooleanProperty(String name) {

        return preferences.getBoolean(name, false);
    }

    public void addProperty(String name, int value) {

        preferences.edit().putInt(name, value).commit();
    }

    public void addProperty(String name, String value) {

        preferences.edit().putString(name, value).commit();
    }

    public void addProperty(String name, boolean value) {

        preferences.edit().putBoolean(name, value).commit();
    }
}
