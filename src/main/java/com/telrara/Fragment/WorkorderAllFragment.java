/*
 * Lists work orders for every account of the signed-in user, one row per order with complaint,
 * survey and pay buttons. onCreateView binds the container and, after an internet check, calls
 * sendRequestSales. That method finds the user record in Firebase by the saved email, builds one
 * request object per stored account and POSTs the array to the all-company work order endpoint
 * with Volley. The reply is parsed with Gson and passed unfiltered to setworkorderdetail, which
 * rebuilds the rows and wires each button to the work order of its own row.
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
import com.telrara.Activity.ServiceIssue;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.DTO.AllWorkorderDto;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.volley.AppController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkorderAllFragment extends Fragment {

    /**
     * Key under which newInstance stores its text argument in the arguments bundle.
     */
    public static final String TEXT_FRAGMENT = "TEXT_FRAGMENT";
    LinearLayout linear_fragment;

    /**
     * Public no-argument constructor required when the framework recreates the fragment;
     * per-instance data goes through newInstance.
     */
    public WorkorderAllFragment() {
    }

    /**
     * The text goes into the arguments bundle rather than a field, so it is kept when the fragment
     * is recreated.
     */
    public static WorkorderAllFragment newInstance(String text) {
        WorkorderAllFragment fragment = new WorkorderAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TEXT_FRAGMENT, text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_workorder_list, container, false);
        // Declares that this fragment takes part in the host's options menu.
        setHasOptionsMenu(true);
        getview(view);
        return view;
    }

    private void getview(View view) {

        // linear_fragment is bound before the request because setworkorderdetail adds rows to
        // it.
        linear_fragment=(LinearLayout)view.findViewById(R.id.linear_fragment);
        try {
            // Without a connection only an alert is shown and no request is made, so the list
            // stays empty.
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
    public void sendRequestSales() throws JSONException {

        Log.e("user", SharedPreferencesUtility.getSharedPrefer(getActivity(), "userid"));

        // One-slot array because a local captured by the anonymous listener must be effectively
        // final, yet the account array is reassigned for each matched user.
        final JSONArray[] jsArray = new JSONArray[1];
        // Shared by all matched users in this call, so a later user's request also carries the
        // accounts added for earlier ones.
        final JSONArray jsonArraynew= new JSONArray();

        FirebaseDatabase.getInstance().getReference("users")
                .orderByChild("email")
                .equalTo(SharedPreferencesUtility.getSharedPrefer(getActivity(), "email"))
                .addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // A read that comes after the fragment has left the screen is dropped.
                                if (getActivity() == null) {
                                    return;
                                }
                                // One request is sent per user whose "email" child equals the
                                // saved email; with no match nothing is sent and no dialog
                                // appears.
                                for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                                    Log.e("firstname",String.valueOf(childSnapshot.child("firstname").getValue()));
                                    ArrayList accountlist = (ArrayList) childSnapshot.child("accounts").getValue();
                                    Log.e("accounts",String.valueOf(accountlist == null ? 0 : accountlist.size()));
                                    // Wraps the raw Firebase list so its entries can be read with
                                    // getJSONObject and getString.
                                    jsArray[0] = new JSONArray(accountlist);
                                    Log.e("jsArray", "" + String.valueOf(jsArray[0]));
                                    for (int i=0;i< jsArray[0].length();i++){
                                        try {
                                            JSONObject jsobject = new JSONObject ();

                                            // companykey, softkey and accountnumber become
                                            // CompanyKey, AppKey and AccountNo; a missing key
                                            // throws before jsonArraynew.put, so that entry is
                                            // skipped whole while the others are kept.
                                            jsobject.put("CompanyKey",jsArray[0].getJSONObject(i).getString("companykey"));
                                            jsobject.put("AppKey",jsArray[0].getJSONObject(i).getString("softkey"));
                                            jsobject.put("AccountNo",jsArray[0].getJSONObject(i).getString("accountnumber"));
                                            // Every account entry is sent with WoStatus "All".
                                            jsobject.put("WoStatus","All");
                                            jsonArraynew.put(jsobject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
                                    // Not cancelable, so it stays up until the success or error
                                    // listener dismisses it.
                                    final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setMessage("Please wait...");
                                    progressDialog.setCancelable(false);
                                    try
                                    {
                                        // Guarded so a failure to show, such as when the window is
                                        // gone, is logged and the request still goes out.
                                        progressDialog.show();
                                    }catch (Exception e)
                                    {
                                        Log.e("ON", "  ERROR GetTransactions DATA " + "if.." + e);

                                    }

                                    // The body of the POST is the account array built above, one
                                    // object per stored account.
                                    JsonArrayRequest jsonArrayRequest = new JsonArrayRequest (Request.Method.POST, UrlUtil.URL_GetWorkorderDetailForAllCompany
                                            , jsonArraynew, new Response.Listener<JSONArray>() {
                                        @Override
                                        public void onResponse(JSONArray response) {
                                            // A reply that comes after the fragment has left the screen is dropped.
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            Log.e("Responses",response.toString());
                                            // Gson maps each element of the reply onto
                                            // AllWorkorderDto by field name; unlike the
                                            // receive-payment list, no entries are filtered out.
                                            ArrayList<AllWorkorderDto> list = new Gson().fromJson(response.toString(),new TypeToken<List<AllWorkorderDto>>(){}.getType());


                                            setworkorderdetail(list);
                                            // Rows are drawn before the dialog is dismissed.
                                            progressDialog.dismiss();

                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // On a network or server error the reply is only
                                            // logged and the dialog closed, so rows from an
                                            // earlier load stay in place.
                                            Log.e ("responses",error.toString ());
                                            progressDialog.dismiss();
                                        }
                                    });
                                    Log.e("VOLLEY", "  SALES APPOINTMENT DATA " + "if..");
                                    // Sets a 300000 ms (five minute) initial timeout, with
                                    // Volley's default retry count and backoff multiplier.
                                    jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                                            300000,
                                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                    // adding the request to request queue
                                    requestQueue.add(jsonArrayRequest);
                                    Log.e ("jsonarray",""+String.valueOf (jsonArraynew));

                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        }
                );
    }
    /**
     * Clears the container and inflates one dynamic_completed_layout row per work order, in list
     * order; an empty list leaves it empty. Each row's buttons look up workorders by index only
     * when clicked, so the list must not be changed after the rows are built.
     */
    private void setworkorderdetail(ArrayList<AllWorkorderDto> workorders) {
        linear_fragment.removeAllViews ();
        for (int i=0;i<workorders.size ();i++)
        {
            View view = LayoutInflater.from (getActivity ()).inflate (R.layout.dynamic_completed_layout, null);

            TextView companyname = view.findViewById (R.id.companyname);
            TextView technicianname = view.findViewById (R.id.technicianname);
            TextView servicedatetime = view.findViewById (R.id.servicedatetime);
            TextView servicecomplainbtn= view.findViewById (R.id.servicecomplainbtn);
            TextView surveybtn= view.findViewById (R.id.surveybtn);
            TextView paybillbtn= view.findViewById (R.id.paybillbtn);

            technicianname.setText(CommonFunction.checkStringisNull (workorders.get (i).getTechnicianName(),"NA"));

            final TextView accountname= view.findViewById (R.id.accountname);

            // Text fields pass "NA" as the fallback to checkStringisNull.
            companyname.setText (CommonFunction.checkStringisNull (workorders.get (i).getProviderCompanyName(),"NA"));
            technicianname.setText(CommonFunction.checkStringisNull (workorders.get (i).getTechnicianName(),"NA"));
            // The service time goes through getformattedDate with the pattern "MM-dd-yyyy
            // HH:mm:ss", and "NA" is the fallback for the result.
            servicedatetime.setText(CommonFunction.checkStringisNull (CommonFunction.getformattedDate (workorders.get (i).getServiceDateTime(),"MM-dd-yyyy HH:mm:ss"),"NA"));

            // Copies the loop index into a final local so the click listeners can capture it; i
            // itself changes on every pass.
            final int finalI = i;
            servicecomplainbtn.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View view) {
                    // Opens ServiceIssue for the work order of this row.
                    Intent intent = new Intent(getActivity(), ServiceIssue.class);
                    // The DTO is passed under "completeddetaildto", with status "1".
                    intent.putExtra("completeddetaildto", workorders.get(finalI));
                    intent.putExtra("status","1");
                    startActivity (intent);
                }
            });

            surveybtn.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View view) {
                    // Opens the work order's survey URL in whichever app handles ACTION_VIEW for
                    // it; a null URL or no such app shows No Survey, as on the other lists.
                    try {
                        // Uri.parse receives the survey URL exactly as stored on the DTO.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(workorders.get(finalI).getSurveyURL()));
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonFunction.AlertBox("No Survey", getActivity());
                    }
                }
            });

            paybillbtn.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View view) {
                }
            });

            // The row is appended after its listeners are set, so each row responds to clicks as
            // soon as it is shown.
            linear_fragment.addView (view);

        }

    }


}
