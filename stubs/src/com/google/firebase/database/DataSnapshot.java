// Stand-in for the Firebase Realtime Database (not served here): a copy of one node's value.
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** Maps come back as Map, lists as ArrayList. */
    public Object getValue() {
        return copy(value);
    }

    public <T> T getValue(Class<T> type) {
        // Converts through Gson by field, where Firebase maps by public fields and getters and
        // needs a no-argument constructor.
        return value == null ? null : new Gson().fromJson(new Gson().toJson(value), type);
    }

    public DataSnapshot child(String path) {
        // The key is the whole path given, where Firebase gives only its last segment.
        return new DataSnapshot(path, DatabaseReference.get(value, Arrays.asList(path.split("/"))));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(String.valueOf(entry.getKey()), entry.getValue()));
            }
        } else if (value instanceof List) {
            for (int i = 0; i < ((List<?>) value).size(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), ((List<?>) value).get(i)));
            }
        }
        return children;
    }

    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(copy(item));
            }
            return copy;
        }
        return value;
    }
}
