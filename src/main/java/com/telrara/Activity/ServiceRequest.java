/*
 * Collects a free-text description and posts it, together with the saved email, as a JSON object
 * to UrlUtil.URL_ServiceRequest through the app-wide Volley queue. A tap on save first checks that
 * there is text and a connection. It then shows a non-cancellable progress dialog, which both the
 * success and the error listener dismiss. A reply whose Result field reads "true" in any case
 * shows a confirmation whose OK closes the screen. Any other reply, or a network error, shows "Try
 * again" and keeps the text for another attempt.
 */
package com.telrara.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.volley.AppController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A new service request: the user's message, posted to the portal.
 */
public class ServiceRequest extends AppCompatActivity {
    EditText editText_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the reschedule layout, which must provide the toolbar, editText_desc and save_btn
        // views looked up below.
        setContentView(R.layout.activity_reschedule);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Service Request");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editText_desc = (EditText) findViewById(R.id.editText_desc);
        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text counts as empty; the error is shown on the field itself
                // rather than in a dialog.
                if (editText_desc.getText().toString().trim().equals("")) {
                    editText_desc.setError("Please enter description");
                    editText_desc.requestFocus();
                } else if (CommonFunction.haveInternet(ServiceRequest.this)) {
                    send();
                } else {
                    CommonFunction.AlertBox("No internet connection", ServiceRequest.this);
                }
            }
        });
    }

    private void send() {
        final ProgressDialog message_dialog = new ProgressDialog(this);
        message_dialog.setMessage("Uploading");
        // Not cancellable, so save cannot be tapped again until a listener dismisses it; every
        // reply path below must call dismiss.
        message_dialog.setCancelable(false);
        message_dialog.show();
        JSONObject body = new JSONObject();
        try {
            // The message is sent untrimmed, exactly as typed, although the check before sending
            // trimmed it.
            body.put("Message", editText_desc.getText().toString());
            body.put("FromEmail", SharedPreferencesUtility.getSharedPrefer(this, "email"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.POST, UrlUtil.URL_ServiceRequest, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        message_dialog.dismiss();
                        // optString gives "" when Result is absent, so such a reply counts as
                        // failure; a boolean true and the string "true" both read as text "true".
                        if (response.optString("Result").equalsIgnoreCase("true")) {
                            new AlertDialog.Builder(ServiceRequest.this).setTitle("Alert!")
                                    .setMessage("Service request submitted succesfully")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    }).show();
                        } else {
                            CommonFunction.AlertBox("Try again", ServiceRequest.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                message_dialog.dismiss();
                CommonFunction.AlertBox("Try again", ServiceRequest.this);
            }
        }));
    }
}
