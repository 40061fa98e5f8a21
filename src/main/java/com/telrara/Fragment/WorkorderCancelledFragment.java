/*
 * Shows the user's cancelled work orders as a list of rows built in code. When the view is
 * created, it checks for internet, then reads the user record from Firebase whose email matches
 * the saved email. From that record's accounts it builds one request entry per account and POSTs
 * the entries with Volley. The JSON reply is turned into AllWorkorderDto objects, and
 * setworkorderdetail inflates one row per order. Each row's buttons open detail, profile,
 * complaint, survey or document screens for that order.
 */
package com.telrara.Fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrara.Activity.DocumentsActivity;
import com.telrara.Activity.EmployeeProfileActivity;
import com.telrara.Activity.ServiceIssue;
import com.telrara.Activity.WorkorderdetailActivity;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.DTO.AllWorkorderDto;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.volley.AppController;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkorderCancelledFragment extends Fragment {
    LinearLayout linear_fragment;
    ProgressDialog progressDialog;

    /**
     * Argument key under which newInstance stores the text passed to it.
     */
    public static final String TEXT_FRAGMENT = "TEXT_FRAGMENT";

    // newInstance constructor for creating fragment with arguments
    public static WorkorderCancelledFragment newInstance(String text) {
        // Arguments go in a Bundle rather than a constructor so that Android can rebuild the
        // fragment with the same text after recreating it.
        WorkorderCancelledFragment fragmentFirst = new WorkorderCancelledFragment();
        Bundle args = new Bundle();
        args.putString(TEXT_FRAGMENT, text);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_workorder_list, container, false);
        // Declares that this fragment adds menu items.
        setHasOptionsMenu(true);
        getview(view);
        return view;
    }
    /**
     * Needs the inflated view from onCreateView. The dialog and container are set up before the
     * load starts, because the Firebase and Volley callbacks use both.
     */
    private void getview(View view) {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        linear_fragment = (LinearLayout) view.findViewById(R.id.linear_fragment);

        try {
            // With no connection, an alert is shown instead and the list stays empty; nothing
            // retries later.
            if (CommonFunction.haveInternet(getActivity())) {
                sendRequestSales();
            } else {
                CommonFunction.AlertBox("Please connect to internet", getActivity());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("LongLogTag")
    public void  sendRequestSales() throws JSONException {
        Log.e("user", SharedPreferencesUtility.getSharedPrefer(getActivity(),"userid"));

        // A one-element array lets the anonymous listener below assign the accounts array, since a
        // captured local must be effectively final.
        final JSONArray[] jsArray = new JSONArray[1];

        // Created once per call, so entries added for one matching user record stay in the array
        // and are sent again with the next record's request.
        final JSONArray jsonArraynew = new JSONArray();

        // Filters the users node on the saved email. A single-value listener reads the matching
        // records once instead of watching for changes.
        FirebaseDatabase.getInstance().getReference("users")
                .orderByChild("email").equalTo(SharedPreferencesUtility.getSharedPrefer(getActivity(),"email"))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // A read that comes after the fragment has left the screen is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        // Each matching user record causes its own POST below. With no match, no
                        // request is sent and the dialog is never shown.
                        for (DataSnapshot childSnapshot : dataSnapshot.getChildren())
                        {
                            Log.e("firstname",""+childSnapshot.child("firstname").getValue());

                            ArrayList<Object> accounts = (ArrayList<Object>) childSnapshot.child("accounts").getValue();
                            Log.e("accounts",""+ (accounts == null ? 0 : accounts.size()));


                            // Firebase returns nested objects as maps, and the JSONArray
                            // constructor wraps them as JSONObjects, so getJSONObject can read
                            // each account below.
                            jsArray[0] = new JSONArray(accounts);
                            Log.e("jsArray",""+ jsArray[0]+"");


                            for (int i = 0; i < jsArray[0].length(); i++) {
                                // getString throws if a key is missing. The catch then skips only
                                // that account, and the others are still sent.
                                try {
                                    JSONObject job = new JSONObject();
                                    // Maps Firebase field names to the request names: companykey
                                    // to CompanyKey, softkey to AppKey, accountnumber to
                                    // AccountNo. WoStatus asks only for cancelled orders.
                                    job.put("CompanyKey", jsArray[0].getJSONObject(i).getString("companykey"));
                                    job.put("AppKey", jsArray[0].getJSONObject(i).getString("softkey"));
                                    job.put("AccountNo", jsArray[0].getJSONObject(i).getString("accountnumber"));
                                    job.put("WoStatus", "Cancelled");

                                    jsonArraynew.put(job);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            final RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
                            // An exception from showing the dialog is only logged, so the request
                            // is still queued.
                            try {
                                progressDialog.show();
                            } catch (Exception e) {
                                Log.e("ON", "  ERROR GetTransactions DATA if.." + e);
                            }
                            // The body is the JSON array of account entries, and the reply is
                            // expected to be a JSON array of work orders.
                            final JsonArrayRequest postRequest = new JsonArrayRequest(Request.Method.POST, UrlUtil.URL_GetWorkorderDetailForAllCompany, jsonArraynew, new Response.Listener<JSONArray>() {
                                @Override
                                public void onResponse(JSONArray response) {
                                    // A reply that comes after the fragment has left the screen is dropped.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    Log.e("Responses", "" + response.toString());
                                    Gson gson = new Gson();
                                    // For a List target, Gson builds an ArrayList, so it can be
                                    // held as one. A "[]" response gives an empty list, which
                                    // clears the rows.
                                    ArrayList<AllWorkorderDto> workorders = gson.fromJson(response.toString(), new TypeToken<List<AllWorkorderDto>>() {
                                    }.getType());
                                    setworkorderdetail(workorders);
                                    // Dismissed only after the rows are built. An exception in
                                    // setworkorderdetail would leave the dialog showing.
                                    progressDialog.dismiss();
                                }
                            }, new Response.ErrorListener() {

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    Log.e("responses", error.toString());
                                    // On failure the dialog is closed and the existing rows are
                                    // left as they were.
                                    progressDialog.dismiss();
                                }
                            });

                            Log.e("VOLLEY", "  SALES APPOINTMENT DATA if..");
                            // The timeout is 300000 ms, which is five minutes per attempt, with
                            // Volley's default retry count and backoff multiplier.
                            postRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            requestQueue.add(postRequest);
                            Log.e("jsonarray", "" + jsonArraynew);
                        }                        }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });



    }


    /**
     * Rebuilds the list from scratch: old rows are removed first, so a new reply replaces the list
     * instead of adding to it. Each order is inflated from dynamic_cancelled_layout, filled with
     * text and listeners, then added in reply order.
     */
    private void  setworkorderdetail(final ArrayList<AllWorkorderDto> workorders) {
        linear_fragment.removeAllViews();
        for (int i = 0; i < workorders.size(); i++) {
            final    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_cancelled_layout, null);
            final TextView companyname = (TextView) view.findViewById(R.id.companyname);
            final TextView technicianname = (TextView) view.findViewById(R.id.technicianname);
            final TextView servicedatetime = (TextView) view.findViewById(R.id.servicedatetime);
            final TextView servicecomplainbtn = (TextView) view.findViewById(R.id.servicecomplainbtn);
            final TextView surveybtn = (TextView) view.findViewById(R.id.surveybtn);
            final TextView paybillbtn = (TextView) view.findViewById(R.id.paybillbtn);
            final TextView document = (TextView) view.findViewById(R.id.document);

            final TextView accountname = (TextView) view.findViewById(R.id.accountname);


            final TextView workorderno = (TextView) view.findViewById(R.id.workorderno);

            // checkStringisNull supplies NA as the fallback value, so a row still shows a label
            // when the account number is missing.
            accountname.setText("Acc#:"+ CommonFunction.checkStringisNull(workorders.get(i).getAccountNo(),"NA"));
            ImageView imageview_logoimagepath_completed = (ImageView) view.findViewById(R.id.imageview_logoimagepath_completed);



            workorderno.setText("Order#:"+CommonFunction.checkStringisNull(workorders.get(i).getWorkOrderNo(),"NA"));

            // Copies the loop index for the listeners. The order number, complaint, survey and
            // document listeners all use this copy to find their row's order.
            final int finalI2 = i;
            workorderno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen only when the order number, after the NA fallback,
                    // is not NA in any letter case. Rows without a number do nothing when tapped.
                    if (!CommonFunction.checkStringisNull(workorders.get(finalI2).getWorkOrderNo(), "NA").equalsIgnoreCase("NA"))
                    {
                        Intent intent = new Intent(getActivity(), WorkorderdetailActivity.class);
                        // Each target screen receives the row's dto along with a status value.
                        // Detail, profile and complaint use status 1; documents uses status 2 and
                        // the key completeddetaildto.
                        intent.putExtra("upcomingdetaildto", workorders.get(finalI2));
                        intent.putExtra("status", "1");
                        startActivity(intent);

                    }

                }
            });


            // The no_image drawable is shown while the logo loads and stays if loading fails.
            Picasso.with(getActivity()).
                    load(workorders.get(i).getLogoImagePath())
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(imageview_logoimagepath_completed);



            companyname.setText(CommonFunction.checkStringisNull(workorders.get(i).getProviderCompanyName(), "NA"));
            technicianname.setText(CommonFunction.checkStringisNull(workorders.get(i).getTechnicianName(), "NA"));
            final int finalI = i;
            technicianname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like the order number, the technician profile opens only when a name is
                    // present after the NA fallback.
                    if (!CommonFunction.checkStringisNull(workorders.get(finalI).getTechnicianName(), "NA").equalsIgnoreCase("NA"))
                    {
                        Intent intent = new Intent(getActivity(), EmployeeProfileActivity.class);
                        intent.putExtra("status", "1");
                        intent.putExtra("upcomingdetaildto", workorders.get(finalI));
                        startActivity(intent);

                    }

            }});

            // Formats the service time with the pattern MM-dd-yyyy HH:mm:ss and falls back to NA
            // if the result is missing.
            servicedatetime.setText(CommonFunction.checkStringisNull(CommonFunction.getformattedDate(workorders.get(i).getServiceDateTime(), "MM-dd-yyyy HH:mm:ss"), "NA"));

            servicecomplainbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The complaint screen always opens; no check is made on the order's fields
                    // first.
                    Intent intent = new Intent(getActivity(), ServiceIssue.class);
                    intent.putExtra("completeddetaildto", workorders.get(finalI2));
                    intent.putExtra("status", "1");
                    startActivity(intent);
                }
            });
            surveybtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A null URL or no app to open it shows No Survey, as on the other lists.
                    try {
                        // Opens the survey URL in whatever app handles ACTION_VIEW for it.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(workorders.get(finalI2).getSurveyURL()));
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonFunction.AlertBox("No Survey", getActivity());
                    }
                }
            });

            paybillbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


            document.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The documents screen receives the row's order under the key
                    // completeddetaildto with status 2.
                    Intent intent = new Intent(getActivity(), DocumentsActivity.class);
                    intent.putExtra("completeddetaildto", workorders.get(finalI2));
                    intent.putExtra("status", "2");
                    startActivity(intent);
                }
            });


            // Added without layout params from a parent, since the row was inflated with a null
            // root.
            linear_fragment.addView(view);

        }

    }
}
