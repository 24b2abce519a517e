/*
 * Wraps one SharedPreferences file, opened by init, in static helpers that write each value with
 * apply and also keep it in an in-memory map, so later reads of the same key skip the preferences
 * lookup. Reads fill that map on first access and put methods refresh it. Objects and lists are
 * stored as JSON strings through putString and parsed back through getString. init must run before
 * any other call, since every method reaches the static preferences field.
 */
package com.vellelin.adp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SPService {

    private static SharedPreferences preferences;
    /**
     * Holds the last value written or read for each key, boxed; a first read caches its default
     * too, so the key keeps returning that value until a put for it.
     */
    private static final Map<String, Object> CACHED_PARAMS = new HashMap<>();

    public static void init(Context context, String sp_name) {
        preferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
        CACHED_PARAMS.put(key, value);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String default_value) {
        if (CACHED_PARAMS.containsKey(key)) {
            // Each key must stay with one type: this cast expects a String, and a value cached
            // under the key by putBoolean, putLong or putInt fails it.
            return (String) CACHED_PARAMS.get(key);
        }
        String value = preferences.getString(key, default_value);
        CACHED_PARAMS.put(key, value);
        return value;
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        CACHED_PARAMS.put(key, value);
    }

    public static boolean getBoolean(String key, boolean default_value) {
        if (CACHED_PARAMS.containsKey(key)) {
            return (boolean) CACHED_PARAMS.get(key);
        }
        boolean value = preferences.getBoolean(key, default_value);
        CACHED_PARAMS.put(key, value);
        return value;
    }

    public static void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        CACHED_PARAMS.put(key, value);
    }

    public static long getLong(String key, long default_value) {
        if (CACHED_PARAMS.containsKey(key)) {
            return (long) CACHED_PARAMS.get(key);
        }
        long value = preferences.getLong(key, default_value);
        CACHED_PARAMS.put(key, value);
        return value;
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
        CACHED_PARAMS.put(key, value);
    }

    public static int getInt(String key, int default_value) {
        if (CACHED_PARAMS.containsKey(key)) {
            return (int) CACHED_PARAMS.get(key);
        }
        int value = preferences.getInt(key, default_value);
        CACHED_PARAMS.put(key, value);
        return value;
    }

    public static <T> T get(String key, Class<T> t) {
        String json = getString(key, null);
        // A missing key reads as null here, so the null default makes absence return null instead
        // of being parsed.
        if (json == null) {
            return null;
        }
        return JSON.parseObject(json, t);
    }

    public static <T> List<T> getList(String key, Class<T> t) {
        String json = getString(key, null);
        if (json == null) {
            return null;
        }
        return JSON.parseArray(json, t);
    }

    public static void put(String key, Object object) {

        // A null object stores nothing and leaves any earlier value under the key in place.
        if (object == null) {
            return;
        }

        String value = JSON.toJSONString(object);
        putString(key, value);
    }
}
