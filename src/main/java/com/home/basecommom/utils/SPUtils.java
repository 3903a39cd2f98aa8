/*
 * Wraps one private preferences file. put chooses the typed setter from the value's runtime class
 * and stores any other object as Gson JSON. get chooses the typed getter from the class of the
 * default. getParcelable parses stored JSON back into a given class.
 */
package com.home.basecommom.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.BaseApplication;

/**
 * The app's stored settings. A value is read back by the type of its default.
 */
public class SPUtils {
    private static SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other object, null included, becomes JSON text. Null is stored as the text null,
            // which getParcelable reads back as null.
            editor.putString(key, GsonUtils.objectToJson(value));
        }
        // apply writes in the background, but a read right after still sees the new value in
        // memory.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Boolean) {
            // If the stored value has a different type from the default, the getter throws
            // ClassCastException.
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default, null included, reads a string. A default of another type, such as a
        // Double, throws ClassCastException at the cast.
        return sp.getString(key, (String) defaultValue);
    }

    public static <T> T getParcelable(String key, Class<T> clazz) {
        String json = sp().getString(key, null);
        // JSON that fails to parse also gives null, through GsonUtils.
        return json == null ? null : GsonUtils.jsonToObject(json, clazz);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static void clear() {
        sp().edit().clear().apply();
    }
}
