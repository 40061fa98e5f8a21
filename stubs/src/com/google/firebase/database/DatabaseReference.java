// Stand-in for the Firebase Realtime Database (not served here): a path in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, null);
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(db, childPath(child));
    }

    /** A new child with a unique, time-ordered key; nothing is written. */
    public DatabaseReference push() {
        // Keys here are a dash, 13 millisecond digits and 8 hex characters, unlike Firebase's
        // 20-character push IDs.
        return child(String.format("-%013d%s", System.currentTimeMillis(), UUID.randomUUID().toString().substring(0, 8)));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Writes maps, lists and plain values as they are, and objects by their fields. */
    public Task<Void> setValue(Object value) {
        // Objects are converted by their fields through Gson, not through Firebase's getter-based
        // mapping. The returned task is already complete instead of waiting on a server.
        Object plain = value == null || value instanceof Map || value instanceof List || value instanceof String
                || value instanceof Number || value instanceof Boolean
                ? DataSnapshot.copy(value) : new Gson().fromJson(new Gson().toJson(value), Map.class);
        synchronized (db) {
            if (plain == null) {
                Object parent = get(db.root, path.subList(0, path.size() - 1));
                if (parent instanceof Map) {
                    ((Map<?, ?>) parent).remove(getKey());
                }
            } else {
                Map<String, Object> node = db.root;
                for (String part : path.subList(0, path.size() - 1)) {
                    Object next = node.get(part);
                    if (!(next instanceof Map)) {
                        next = new LinkedHashMap<String, Object>();
                        node.put(part, next);
                    }
                    node = (Map<String, Object>) next;
                }
                node.put(getKey(), plain);
            }
            db.changed(path);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    static Object get(Object node, List<String> path) {
        for (String part : path) {
            if (node instanceof Map) {
                node = ((Map<?, ?>) node).get(part);
            } else if (node instanceof List && part.matches("\\d+") && Integer.parseInt(part) < ((List<?>) node).size()) {
                node = ((List<?>) node).get(Integer.parseInt(part));
            } else {
                return null;
            }
        }
        return node;
    }
}
