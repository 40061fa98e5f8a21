// Stand-in for the Firebase Realtime Database (not served here): an in-memory tree in this process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One tree of maps, lists and plain values. Value listeners fire on the main thread at once and
 * again after every change at or below their path.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final Map<String, Object> root = new LinkedHashMap<>();
    final List<Query> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    void post(Runnable runnable) {
        main.post(runnable);
    }

    /** Tells every listener whose path lies on the changed path. */
    synchronized void changed(List<String> path) {
        for (Query query : new ArrayList<>(listeners)) {
            List<String> at = query.path;
            int n = Math.min(at.size(), path.size());
            if (at.subList(0, n).equals(path.subList(0, n))) {
                query.deliver();
            }
        }
    }
}
