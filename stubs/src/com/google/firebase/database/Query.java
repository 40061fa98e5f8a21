// Stand-in for the Firebase Realtime Database (not served here): a read of one path, optionally filtered.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves reads from the in-process tree at db.root instead of a server and posts each snapshot
 * through db.post; live listeners wait in db.listeners until deliver() is called again.
 */
public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;
    private final String equalTo;
    private ValueEventListener listener;

    Query(FirebaseDatabase db, List<String> path, String orderBy, String equalTo) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String child) {
        return new Query(db, path, child, null);
    }

    public Query equalTo(String value) {
        return new Query(db, path, orderBy, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Query live = new Query(db, path, orderBy, equalTo);
        live.listener = listener;
        synchronized (db) {
            db.listeners.add(live);
        }
        live.deliver();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (db) {
            db.listeners.removeIf(live -> live.listener == listener && live.path.equals(path));
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    void deliver() {
        deliver(listener);
    }

    private void deliver(final ValueEventListener to) {
        final DataSnapshot snapshot = snapshot();
        db.post(new Runnable() {
            @Override
            public void run() {
                to.onDataChange(snapshot);
            }
        });
    }

    /** A copy of the value at the path; with equalTo, only the children whose orderBy child matches. */
    DataSnapshot snapshot() {
        synchronized (db) {
            Object value = DataSnapshot.copy(DatabaseReference.get(db.root, path));
            if (equalTo != null && value instanceof Map) {
                // Kept children stay in the tree's order, since, unlike Firebase, orderByChild
                // does not sort them here.
                Map<String, Object> kept = new LinkedHashMap<>();
                for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
                    Object field = child.getValue() instanceof Map ? ((Map<?, ?>) child.getValue()).get(orderBy) : null;
                    // Matches on the String.valueOf text, so a stored number 5 matches "5", unlike
                    // Firebase, which compares by type.
                    if (field != null && equalTo.equals(String.valueOf(field))) {
                        kept.put(child.getKey(), child.getValue());
                    }
                }
                value = kept.isEmpty() ? null : kept;
            }
            return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), value);
        }
    }

    List<String> childPath(String child) {
        List<String> childPath = new ArrayList<>(path);
        for (String part : child.split("/")) {
            if (!part.isEmpty()) {
                childPath.add(part);
            }
        }
        return childPath;
    }
}
