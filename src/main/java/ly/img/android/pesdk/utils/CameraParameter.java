/*
 * Reads and writes one camera option in the app's private preferences file. The setting's key
 * carries the option's name (a), its default (b) and its kind (c). get() picks a typed getter by
 * that kind, while set() picks a typed putter by the value's runtime class.
 */
package ly.img.android.pesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import editor.CameraSetting;

import license.AppContext;

/**
 * A camera option kept in the app's preferences under the setting's name: get() reads it (the
 * setting's default while none is stored), set() stores it. Enum values are stored by name.
 */
public final class CameraParameter<T> {
    private static final String PREFERENCES = "imgly_camera_settings";

    public final CameraSetting setting;
    /** As the camera state passes it (1; 0 for HDR); nothing reads it. */
    public final int mode;

    public CameraParameter(CameraSetting setting, int mode) {
        this.setting = setting;
        this.mode = mode;
    }

    private static SharedPreferences preferences() {
        return AppContext.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private String key() {
        return (String) setting.key.a;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        Object fallback = setting.key.b;
        SharedPreferences preferences = preferences();
        String key = key();
        // With no stored entry the default comes back as is, even null, without passing through
        // the typed getters below.
        if (!preferences.contains(key)) {
            return (T) fallback;
        }
        // Dispatch follows the setting's declared kind, not the stored type; SharedPreferences
        // throws ClassCastException when an entry holds another type.
        switch ((D_2) setting.key.c) {
            case BOOLEAN:
                return (T) Boolean.valueOf(preferences.getBoolean(key, (Boolean) fallback));
            case INTEGER:
                return (T) Integer.valueOf(preferences.getInt(key, (Integer) fallback));
            case LONG:
                return (T) Long.valueOf(preferences.getLong(key, (Long) fallback));
            case FLOAT:
                return (T) Float.valueOf(preferences.getFloat(key, (Float) fallback));
            case ENUM:
                // The stored name is resolved in the default's enum class; a name that class lacks
                // makes Enum.valueOf throw IllegalArgumentException.
                return (T) Enum.valueOf(((Enum) fallback).getDeclaringClass(), preferences.getString(key, ((Enum) fallback).name()));
            default:
                // STRING and STRING_SET both land here and read a plain string.
                return (T) preferences.getString(key, String.valueOf(fallback));
        }
    }

    public void set(T value) {
        SharedPreferences.Editor editor = preferences().edit();
        String key = key();
        // The kind is taken from the value's class, not from the setting's kind.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Enum) {
            editor.putString(key, ((Enum<?>) value).name());
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // following get() already sees the value.
        editor.apply();
    }
}
