/*
 * Holder with one lazily created instance that forwards requests to AppController's shared queue.
 * Adding a request therefore depends on the Application having run onCreate first.
 */
package com.telrara.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * The app's one request queue, reached through a Context.
 */
public class VolleySingleton {
    private static VolleySingleton mInstance;

    public static synchronized VolleySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleySingleton();
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Goes through the static AppController instance, so the Context passed to getInstance
        // plays no part in where the request lands.
        AppController.getInstance().addToRequestQueue(req);
    }
}
