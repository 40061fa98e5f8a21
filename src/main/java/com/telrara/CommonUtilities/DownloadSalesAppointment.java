/*
 * Wraps one portal URL and reports each reply, as text, to the AsyncResponse given at
 * construction. stringrequest sends a plain GET. sendRequestSales first reads the Firebase users
 * node for entries whose email equals the saved one, builds a JSON array from their accounts and
 * POSTs it. Both requests go through the shared Volley queue and share one error listener, which
 * logs and then passes an empty string. A failed request therefore still reaches the delegate; a
 * cancelled database read reports nothing.
 */
package com.telrara.CommonUtilities;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telrara.interface_.AsyncResponse;
import com.telrara.interface_.VolleyCallback;
import com.telrara.volley.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Sends one request to the portal and hands the reply's text to the AsyncResponse.
 */
public class DownloadSalesAppointment {
    private final String url;
    private final Context context;
    private final AsyncResponse delegate;

    /**
     * The url is fixed per instance, so each endpoint needs its own object.
     */
    public DownloadSalesAppointment(String url, VolleyCallback callback, Context context, AsyncResponse delegate) {
        this.url = url;
        this.context = context;
        this.delegate = delegate;
    }

    /** GET the url. */
    public void stringrequest() {
        AppController.getInstance().addToRequestQueue(new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply is passed on unparsed; the delegate decides how to read it.
                        delegate.processFinish(response);
                    }
                }, errorListener()));
    }

    /**
     * POST the signed-in user's accounts, [{CompanyKey, AppKey, AccountNo}], read from the users
     * node by the saved email.
     */
    public void sendRequestSales() {
        // Queries by the email saved at login; if no user matches, the snapshot is empty and an
        // empty array is still posted.
        FirebaseDatabase.getInstance().getReference("users").orderByChild("email")
                .equalTo(SharedPreferencesUtility.getSharedPrefer(context, "email"))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        JSONArray accounts = new JSONArray();
                        // Several users with the same email all add their accounts to one array.
                        for (DataSnapshot user : dataSnapshot.getChildren()) {
                            // A user with no accounts child adds none.
                            Object userAccounts = user.child("accounts").getValue();
                            // The Firebase SDK returns a stored array of objects as a List of
                            // Maps, which these casts rely on.
                            for (Object account : userAccounts == null ? Collections.emptyList() : (List<Object>) userAccounts) {
                                Map<String, Object> map = (Map<String, Object>) account;
                                try {
                                    // Keys are renamed on the way out: companykey to CompanyKey,
                                    // softkey to AppKey, accountnumber to AccountNo. A missing
                                    // field drops that key, because JSONObject.put with a null
                                    // value removes it.
                                    accounts.put(new JSONObject()
                                            .put("CompanyKey", map.get("companykey"))
                                            .put("AppKey", map.get("softkey"))
                                            .put("AccountNo", map.get("accountnumber")));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The POST starts only inside onDataChange, after the array is complete;
                        // the reply array is turned back into text for the delegate.
                        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(Request.Method.POST, url, accounts,
                                new Response.Listener<JSONArray>() {
                                    @Override
                                    public void onResponse(JSONArray response) {
                                        delegate.processFinish(response.toString());
                                    }
                                }, errorListener()));
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
    }

    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("DownloadSalesAppointment", url + " " + error);
                // An empty reply lets the caller close its dialog as for any reply it cannot read.
                delegate.processFinish("");
            }
        };
    }
}
