/*
 * Shows the signed-in user's pending agreements as rows built by hand. When the view is created
 * and the device is online, the "users" node in Firebase is queried by the email saved in shared
 * preferences. Each matching record's accounts become a JSON array of company key, app key and
 * account number, which is posted to the pending-agreements URL. The reply is parsed into
 * PendingDTO objects, and setpendingdetail fills linear_pending with one row for each. A modal
 * progress dialog held in progressDialog is shown before each post and closed by whichever Volley
 * callback fires, and a row's link swaps in a DocumentFragment.
 */
package com.telrara.Fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telrara.DTO.PendingDTO;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.volley.AppController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares View.OnClickListener, but taps on rows are handled by the per-row listeners set in
 * setpendingdetail.
 */
public class PendingAgreementlist extends Fragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores its text argument.
     */
    public static final String TEXT_FRAGMENT = "TEXT_FRAGMENT";
    /**
     * Container for the agreement rows; set in onCreateView and cleared and refilled by
     * setpendingdetail, so it must exist before any reply is handled.
     */
    LinearLayout linear_pending;
    /**
     * Shared state: the Firebase callback creates and shows it, and the Volley callbacks dismiss
     * it; it stays null until the first request is prepared.
     */
    ProgressDialog  progressDialog;


    /**
     * The text goes into the argument Bundle rather than a field because the framework keeps
     * arguments and hands them back when it recreates the fragment; setArguments has to run before
     * the fragment is added.
     */
    public static PendingAgreementlist newInstance(String text) {

        PendingAgreementlist f = new PendingAgreementlist();
        Bundle b = new Bundle();
        b.putString(TEXT_FRAGMENT, text);

        f.setArguments(b);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View fragView = inflater.inflate(R.layout.activty_pendingagreement,container,false);

        linear_pending = (LinearLayout) fragView.findViewById(R.id.linear_agreement);




        // The network check gates the whole load: when offline only the alert appears, the list
        // stays empty, and nothing in this class starts the load later.
        try {
            if (CommonFunction.haveInternet(getActivity()))
            {
                sendRequestSales();
            }
            else {
                CommonFunction.AlertBox("Please connect to internet",getActivity());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fragView;

    }


    /**
     * Returns as soon as the single Firebase read has been started, so nothing has loaded yet; the
     * post and the list building happen later in the callbacks below.
     */
    @SuppressLint("LongLogTag")
    public void sendRequestSales() throws JSONException {

        Log.e("user",  SharedPreferencesUtility.getSharedPrefer(getActivity(), "userid"));


        // A one-slot array lets the anonymous listener assign a value owned by the enclosing
        // method, since a captured local must be effectively final.
        final JSONArray [] jsArray = new  JSONArray[1];

        // Created once per call and filled inside the loop below, so when several user records
        // match the email, each later post also carries the accounts of every earlier matched
        // record.
        JSONArray jsonArraynew=new JSONArray();

        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("users");
        // The single-value listener reads once and then detaches, so later edits to the user
        // record do not refresh the list. The query can match zero, one or several children; with
        // zero, the loop never runs, no dialog is shown and no request is sent.
        mDatabase.orderByChild("email").equalTo( SharedPreferencesUtility.getSharedPrefer(getActivity(), "email")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot userSnapshot) {
                // A read that comes after the fragment has left the screen is dropped.
                if (getActivity() == null) {
                    return;
                }
                for (DataSnapshot postSnapshot: userSnapshot.getChildren()) {

                    Log.e("firstname",String.valueOf(postSnapshot.child("firstname").getValue()));


                    // Firebase hands back list-shaped data as a List whose items are Maps, one per
                    // account, and new JSONArray below wraps each Map as a JSONObject.
                    ArrayList<Object> accounts = (ArrayList<Object>) postSnapshot.child("accounts").getValue();

                    Log.e("accounts",String.valueOf(accounts == null ? 0 : accounts.size()));


                    jsArray[0]=  new JSONArray(accounts );
                    Log.e("jsArray", ""+String.valueOf(jsArray[0]));


                    // Each account becomes one body object, with companykey, softkey and
                    // accountnumber renamed to CompanyKey, AppKey and AccountNo. If one of the
                    // three keys is missing, getString throws before the put, so that account is
                    // skipped; with two accounts where the second lacks softkey, the body holds
                    // one object.
                    for(int i=0;i<jsArray[0].length();i++)
                    {

                        try {

                            JSONObject json = new JSONObject();



                            json.put("CompanyKey", jsArray[0].getJSONObject(i).getString("companykey"));
                            json.put("AppKey", jsArray[0].getJSONObject(i).getString("softkey"));

                            json.put("AccountNo", jsArray[0].getJSONObject(i).getString("accountnumber"));
                            jsonArraynew.put(json);

                        } catch              (JSONException e) {
                            e.printStackTrace();
                        }
                    }




                    // The queue is app-wide rather than owned by this fragment, so a request can
                    // still finish after the view is gone; the getActivity check in the reply
                    // handler covers that case.
                    RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
                    // Each request shows a non-cancelable dialog, so the screen stays blocked
                    // until the response or error handler dismisses it. If creating the dialog
                    // fails, the failure is only logged and the request is still sent.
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
                        e.printStackTrace();
                    }

                    // One POST is sent per matched user record, with the accumulated array as the
                    // body; Volley delivers both callbacks on the main thread, so they can touch
                    // the views and dialog directly.
                    JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(Request.Method.POST,  UrlUtil.URL_GetPendingAgreements, jsonArraynew,new Response.Listener<JSONArray>() {

                        @Override
                        public void onResponse(JSONArray response) {
                            // A reply that comes after the fragment has left the screen is dropped.
                            if (getActivity() == null) {
                                return;
                            }
                            // Handle response
                            Log.e("Responses", response.toString());

                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<PendingDTO>>(){}.getType();
                            // For a List type, Gson builds an ArrayList, which is what lets the
                            // result be held as ArrayList.
                            ArrayList<PendingDTO> list = gson.fromJson(response.toString(), listType);

                            setpendingdetail(list);

                            // Dismissed only after every row has been added, so the screen stays
                            // blocked until the list is complete.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Handle error
                            Log.e("responses", error.toString());
                            // On failure the dialog closes and the list keeps the rows it already
                            // had, which is none on a first load.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    });

                    Log.e("VOLLEY", "  SALES APPOINTMENT DATA if..");

                    // An initial timeout of 300000 ms gives the server five minutes per attempt;
                    // retry count and backoff keep Volley's defaults.
                    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(jsonObjectRequest);

                    Log.e("jsonarray", ""+String.valueOf(jsonArraynew));
                }
            }


            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });





    }

    /**
     * Rebuilds the whole list: clearing first means a later reply replaces the rows rather than
     * appending to them, and an empty reply leaves the container empty.
     */
    private void setpendingdetail(final ArrayList<PendingDTO> agreements) {

        linear_pending.removeAllViews();
        for(int i=0;i<agreements.size();i++) {
                 // With a null parent, the layout attributes on the row's root are not applied, so
                 // the row gets the container's default layout params when it is added below.
                 View view = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_pending_layout, null);

            TextView companyname = view.findViewById(R.id.companyname);
            TextView  Acconumber= view.findViewById(R.id.accountno);
            TextView  scheduledate = view.findViewById(R.id.scheduledate);
            TextView   leadno= view.findViewById(R.id.leadno);
            TextView   doctype= view.findViewById(R.id.doctype);
            TextView linkbtn  =view.findViewById(R.id.linkbtn);

           companyname.setText(CommonFunction.checkStringisNull(agreements.get(i).getProviderCompanyName(), "NA"));

            Acconumber.setText("Acc#:"+ CommonFunction.checkStringisNull(agreements.get(i).getAccountNo(), "NA"));

            leadno.setText("Opp#:"+CommonFunction.checkStringisNull(agreements.get(i).getLeadNumber(), "NA"));


            Log.e("date", "" + agreements.get(i).getScheduleStartDate());



           // The raw start value is passed to CommonFunction.getformattedDate with the pattern
           // yyyy-MM-dd'T'HH:mm:ss, a timestamp with a literal T between date and time, and the
           // result then goes through the same "NA" check as the other fields.
           scheduledate.setText(CommonFunction.checkStringisNull(CommonFunction.getformattedDate(agreements.get(i).getScheduleStartDate(),"yyyy-MM-dd'T'HH:mm:ss"), "NA"));
            doctype.setText(CommonFunction.checkStringisNull(agreements.get(i).getDocType(), "NA"));

 // Copied into a final local so each click listener captures its own row's index; the loop
 // variable keeps changing and cannot be captured.
 final   int finalI = i;
            linkbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Fragment DailyMood_fragment = new DocumentFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("signaturelink", agreements.get(finalI).getSignatureLinkforAgree());

                    DailyMood_fragment.setArguments(bundle);
                    // replace swaps out whatever fragment sits in R.id.frame, and because the
                    // transaction is not added to the back stack, pressing Back does not return to
                    // this list.
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, DailyMood_fragment);

                    transaction.commit();
                }
            });
            linear_pending.addView(view);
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
