package com.pelratec.mancosa.database.preferences;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Editor of Storage. Besides the usual puts it can copy every entry of another preferences file.
 */
public class Editor implements SharedPreferences.Editor {

    private final SharedPreferences.Editor editor;

    Editor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    /**
     * Puts every entry of source, keeping each value's type. Nothing is written until commit or
     * apply.
     */
    @SuppressWarnings("unchecked")
    public Editor copy(SharedPreferences source) {
        for (Map.Entry<String, ?> entry : source.getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Set) {
                editor.putStringSet(entry.getKey(), (Set<String>) value);
            }
        }
        return this;
    }

    @Override
    public Editor putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    @Override
    public Editor putStringSet(String key, Set<String> values) {
        editor.putStringSet(key, values);
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        editor.putFloat(key, value);
        return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    @Override
    public Editor remove(String key) {
        editor.remove(key);
        return this;
    }

    @Override
    public Editor clear() {
        editor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        return editor.commit();
    }

    @Override
    public void apply() {
        editor.apply();
    }
}
