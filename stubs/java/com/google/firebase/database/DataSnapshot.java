/*
 * Stand-in for the Firebase Realtime Database snapshot: one value of the JSON read from the feed.
 */
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    /**
     * The JSON value, or null where the path holds none.
     */
    public Object getValue() {
        // Objects stay JSONObject here, where Firebase gives a Map.
        return value == JSONObject.NULL ? null : value;
    }

    public boolean exists() {
        return getValue() != null;
    }
}
