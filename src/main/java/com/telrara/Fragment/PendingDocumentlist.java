/*
 * Lists the signed-in user's account documents, each row showing title, account number, provider
 * name and company logo. Once the view is created and the device is online, a single Firebase read
 * finds the user records whose email matches the one saved in shared preferences. Each record's
 * accounts are reshaped into a JSON array and posted to the account-documents URL. The JSON reply
 * becomes DocumentDto objects that setdocumentdetail turns into rows in linear_document, while
 * progressDialog blocks the screen between the post and its reply. Tapping a title opens that
 * document's path through an ACTION_VIEW intent.
 */
package com.telrara.Fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.DTO.DocumentDto;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.volley.AppController;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares View.OnClickListener, but the taps that matter are handled by the per-row title
 * listeners set in setdocumentdetail.
 */
public class PendingDocumentlist extends Fragment implements View.OnClickListener {

    public static final String TEXT_FRAGMENT = "TEXT_FRAGMENT";
    /**
     * Holds the document rows; assigned in onCreateView before the load starts, and later emptied
     * and refilled by setdocumentdetail.
     */
    LinearLayout linear_document;
    /**
     * Created and shown in the Firebase callback and dismissed by the Volley callbacks, so it
     * links the two stages of the load.
     */
    ProgressDialog progressDialog;

    /**
     * Keeping the text in the arguments Bundle means the framework restores it when it recreates
     * the fragment; arguments have to be set before the fragment is added.
     */
    public static PendingDocumentlist newInstance(String text) {

        PendingDocumentlist f = new PendingDocumentlist();
        Bundle b = new Bundle();
        b.putString(TEXT_FRAGMENT, text);

        f.setArguments(b);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.activty_listview, container, false);

        linear_document = (LinearLayout) fragView.findViewById(R.id.linear_document);




        // With no connection only the alert is shown; the list stays empty, and nothing in this
        // class retries the load.
        try {
            if (CommonFunction.haveInternet(getActivity())) {
                sendRequestSales();
            } else {
                CommonFunction.AlertBox("Please connect to internet", getActivity());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fragView;

    }


    /**
     * Starts the Firebase read and returns at once; the request body, the post and the rows are
     * all produced in the callbacks that follow.
     */
    @SuppressLint("LongLogTag")
    public void sendRequestSales() throws JSONException {

        Log.e("user", SharedPreferencesUtility.getSharedPrefer(getActivity(), "userid"));


        // The single-slot array gives the anonymous listener a variable it may reassign, because a
        // captured local has to be effectively final.
        final JSONArray[] jsArray = new JSONArray[1];

        // Made once per call and added to inside the loop, so with two matching user records the
        // second post carries the accounts of both.
        JSONArray jsonArraynew = new JSONArray();

        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("users");
        // The listener fires once and then detaches, so later changes are not picked up. If no
        // child matches the email, the loop is skipped and neither a dialog nor a request is made.
        mDatabase.orderByChild("email").equalTo(SharedPreferencesUtility.getSharedPrefer(getActivity(), "email")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot userSnapshot) {
                // A read that comes after the fragment has left the screen is dropped.
                if (getActivity() == null) {
                    return;
                }
                for (DataSnapshot postSnapshot : userSnapshot.getChildren()) {

                    Log.e("firstname", String.valueOf(postSnapshot.child("firstname").getValue()));


                    // Firebase returns list-shaped data as a List of Maps, one per account; the
                    // JSONArray built from it wraps each Map as a JSONObject.
                    ArrayList<Object> accounts = (ArrayList<Object>) postSnapshot.child("accounts").getValue();

                    Log.e("accounts", String.valueOf(accounts == null ? 0 : accounts.size()));


                    jsArray[0] = new JSONArray(accounts);
                    Log.e("jsArray", "" + String.valueOf(jsArray[0]));


                    // Each account is renamed into the request's key names; an account lacking
                    // companykey, softkey or accountnumber throws before it is added, so it is
                    // left out while the loop continues.
                    for (int i = 0; i < jsArray[0].length(); i++) {

                        try {

                            JSONObject json = new JSONObject();


                            json.put("CompanyKey", jsArray[0].getJSONObject(i).getString("companykey"));
                            json.put("AppKey", jsArray[0].getJSONObject(i).getString("softkey"));

                            json.put("AccountNo", jsArray[0].getJSONObject(i).getString("accountnumber"));
                            jsonArraynew.put(json);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.e("jsonarray", "" + String.valueOf(jsonArraynew));


                    RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
                    // If the dialog cannot be made or shown, the error is only logged and the
                    // request below is still sent.
                    try {
                        // A second matched record's dialog replaces the first, which is closed.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        progressDialog = new ProgressDialog(getActivity(), R.style.Theme_AppCompat_Dialog);


                        progressDialog.setMessage("Please wait...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                    } catch (Exception e) {
                        Log.e("ON", "  ERROR SALES APPOINTMENT DATA if.." + e);
                    }

                    // One POST per matched user record, with the array as body; Volley calls both
                    // handlers on the main thread, where views may be changed.
                    JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(Request.Method.POST, UrlUtil.URL_GetAccountDocuments, jsonArraynew, new Response.Listener<JSONArray>() {

                        @Override
                        public void onResponse(JSONArray response) {
                            // A reply that comes after the fragment has left the screen is dropped.
                            if (getActivity() == null) {
                                return;
                            }
                            // Handle response
                            Log.e("Responses", response.toString());

                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<DocumentDto>>() {
                            }.getType();
                            // Gson creates an ArrayList for a List type, which is why it can be
                            // held as ArrayList.
                            ArrayList<DocumentDto> list = gson.fromJson(response.toString(), listType);

                            setdocumentdetail(list);
                            // Closed only after setdocumentdetail has added every row.
                            progressDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Handle error
                            Log.e("responses", error.toString());


                            // On error the dialog closes and any rows already shown remain, none
                            // on a first load.
                            progressDialog.dismiss();

                        }
                    });

                    Log.e("VOLLEY", "  SALES APPOINTMENT DATA if..");
                    // Each attempt may take up to 300000 ms, five minutes, before timing out;
                    // retry count and backoff stay at Volley's defaults.
                    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(jsonObjectRequest);


                }
            }


            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Clears the container before adding rows, so each reply replaces the list rather than
     * extending it; an empty reply leaves no rows.
     */
    private void setdocumentdetail(final ArrayList<DocumentDto> documents) {
         linear_document.removeAllViews();
         for (int i = 0; i < documents.size(); i++) {

            // Inflating with a null parent drops the layout attributes on the row's root, so the
            // row takes the container's default params when added.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_document_layout, null);

            // The local named TextView holds the title view, which is both filled in and made the
            // row's tap target.
            TextView TextView = view.findViewById(R.id.title);
            TextView acountno = view.findViewById(R.id.accountno);
            TextView companyprovidername = view.findViewById(R.id.companyprovidername);
            ImageView imageView = view.findViewById(R.id.companylogopath);

            TextView.setText("Title: " + CommonFunction.checkStringisNull(documents.get(i).getTitle(), "NA"));
            companyprovidername.setText(CommonFunction.checkStringisNull(documents.get(i).getProviderCompanyName(), "NA"));
            acountno.setText("Acc#:" + CommonFunction.checkStringisNull(documents.get(i).getAccountNo(), "NA"));
            // Picasso loads the logo off the main thread into this row's ImageView, showing
            // no_image while it loads and again if the load fails.
            Picasso.with(getActivity())
                    .load(documents.get(i).getCompanyLogoPath())
                    .placeholder(R.drawable.no_image)   // optional
                    .error(R.drawable.no_image)      // optional
                    .into(imageView);

            // A final copy of the index lets each listener refer to its own row.
            final int finalI = i;
            TextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_VIEW with the parsed path lets the system choose an app for the link,
                    // such as a browser for an http address; startActivity throws
                    // ActivityNotFoundException if no app can handle it.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(documents.get(finalI).getPath()));
                    startActivity(browserIntent);
                }
            });
            linear_document.addView(view);
        }

    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }
}
