package com.google.firebase.database;

import org.json.JSONObject;

/**
 * Stand-in for Firebase's DataSnapshot: one value of the data file's tree (null when absent).
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    public <T> T getValue(Class<T> valueType) {
        if (valueType == Long.class && value instanceof Number) {
            return valueType.cast(((Number) value).longValue());
        }
        return valueType.cast(value);
    }
}
