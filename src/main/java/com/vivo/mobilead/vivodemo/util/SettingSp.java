package com.vivo.mobilead.vivodemo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (position ids, banner interval), kept in the shared preferences file
 * "setting".
 */
public class SettingSp {
    /**
     * Null until init runs, so getInstance returns null before then.
     */
    private static SettingSp instance;
    private SharedPreferences sp;

    private SettingSp(Context context) {
        sp = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /**
     * Called by the Application before any activity is created.
     */
    public static void init(Context context) {
        // Each call replaces the instance, and later getInstance calls return the new one.
        instance = new SettingSp(context.getApplicationContext());
    }

    public static SettingSp getInstance() {
        return instance;
    }

    public int getInt(String key, int defValue) {
        // Reads from the file on every call with no caching, so a value written elsewhere is seen
        // by the next read.
        return sp.getInt(key, defValue);
    }

    public String getStringValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
