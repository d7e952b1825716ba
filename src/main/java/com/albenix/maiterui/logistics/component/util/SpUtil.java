/*
 * All values go to one private preferences file. put picks the editor method from the value's
 * runtime type and get picks the getter from the default's type, so a key must be read with a
 * default of the type it was put with.
 */
package com.albenix.maiterui.logistics.component.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Shared preferences by key. Strings, numbers and booleans keep their type; any other object is
 * kept as its JSON text.
 */
public class SpUtil {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types, Double included, are stored as JSON strings: 2.5 is kept as the string
            // "2.5" and must be read with a String default.
            editor.putString(key, new Gson().toJson(object));
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * The value under the key, read as the default's type; the default when there is none.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any default not matched above is cast to String, so it must be a String or null; reading
        // a key stored as another type throws ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
