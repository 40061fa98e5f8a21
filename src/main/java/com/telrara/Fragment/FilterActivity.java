/*
 * Shows a filtered list of the signed-in user's work orders. onCreate reads five filter values
 * from the launching Intent, turns a status of All into an empty string, and calls
 * sendRequestSales. That method looks up the user record in the Firebase users node by the stored
 * email, builds one request entry per linked account and POSTs them to the all-company work order
 * endpoint. The JSON reply is parsed with Gson, narrowed on the device by whichever filters are
 * non-empty, and handed to setworkorderdetail, which inflates one row per work order into
 * linear_fragment. The Pay Bill button on completed rows calls Paid_bill, which requests a payment
 * token and opens the payment page in WebViewActivity.
 */
package com.telrara.Fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrara.Activity.DocumentsActivity;
import com.telrara.Activity.EmployeeProfileActivity;
import com.telrara.Activity.ServiceIssue;
import com.telrara.Activity.WebViewActivity;
import com.telrara.Activity.WorkorderdetailActivity;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.DTO.AllWorkorderDto;
import com.telrara.DTO.PaidBillDTO;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.volley.AppController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterActivity extends AppCompatActivity {

    /**
     * Container that setworkorderdetail clears and refills with one inflated row per matching work
     * order.
     */
    LinearLayout linear_fragment;
    /**
     * Endpoint Paid_bill POSTs to in order to obtain a PaymentToken; it is read from UrlUtil when
     * the activity object is constructed.
     */
    private String GeneratePaymentToken_URL = UrlUtil.URL_GeneratePaymentToken;
    Toolbar mToolbar;
    /**
     * Filter values taken from the launching Intent in onCreate; an empty string means that filter
     * is not applied. The Firebase and Volley callbacks read them after onCreate has returned, so
     * they must be set before sendRequestSales runs.
     */
    String providercompanyname,technicianname,edtstatus,fromdate,todate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        gettoolbar("Filter");

        linear_fragment=findViewById(R.id.linear_fragment);
        // All five extras are read without defaults, and the filter code later calls
        // equalsIgnoreCase on each, so the caller must pass every key as a non-null string, using
        // an empty string for an unused filter.
        Intent intent=getIntent();
        providercompanyname=intent.getStringExtra("providercompanyname");
        technicianname=intent.getStringExtra("technicianname");
        edtstatus=intent.getStringExtra("edtstatus");
        fromdate=intent.getStringExtra("fromdate");
        todate=intent.getStringExtra("todate");


        // A status of All, in any letter case, becomes the empty string so the status filter is
        // skipped; for example All together with a company name behaves like the company filter
        // alone.
        if (edtstatus.equalsIgnoreCase("All"))
        {
            edtstatus="";
        }

        // Starts the lookup; the results arrive asynchronously, so onCreate returns before any row
        // is shown.
        try {
            sendRequestSales();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs the layout's toolbar as the action bar with an up arrow and sets the given title on
     * it.
     */
    private void gettoolbar(String title) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Tapping the navigation arrow just finishes this activity, returning to whichever screen
        // started it.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSupportActionBar().setTitle(title);
    }

    /**
     * Fetches the work orders for every account linked to the signed-in user and shows those that
     * pass the filters. It runs in two asynchronous stages: a single-value Firebase read of users
     * whose email equals the stored email, then, for each matching user, one Volley POST carrying
     * that user's accounts. If no user matches, no request is sent and nothing is shown. JSON
     * errors inside are caught and logged where they occur.
     */
    @SuppressLint("LongLogTag")
    public void sendRequestSales() throws JSONException {


        Log.e("user", SharedPreferencesUtility.getSharedPrefer(this,"userid"));
        // One-element array so the anonymous listener can replace the parsed accounts array while
        // the local itself stays effectively final.
        final JSONArray[] jsArray = {new JSONArray()};
        // Collects one request object per account. It is created once, outside the listener, so if
        // several users share the email, each later request also carries the accounts added for
        // earlier users.
        JSONArray jsonArraynew=new JSONArray();
        DatabaseReference databaseReference= FirebaseDatabase.getInstance().getReference().child("users");
        // Queries the users node ordered by the email child, matching only the email stored in
        // shared preferences; the listener fires once and then detaches.
        databaseReference.orderByChild("email").equalTo(SharedPreferencesUtility.getSharedPrefer(this,"email")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each child is one matching user record; everything below, including sending a
                // request and showing a dialog, runs once per match.
                for (DataSnapshot data : dataSnapshot.getChildren()){
                    String firstname= String.valueOf(data.child("firstname").getValue());
                    Log.e("firstname",firstname);

                    // The accounts child is read as a list of maps, each expected to hold
                    // companykey, softkey and accountnumber.
                    ArrayList<Map<String,String>> accounts=(ArrayList<Map<String,String>>)data.child("accounts").getValue();
                    Log.e("accounts", String.valueOf(accounts == null ? 0 : accounts.size()));
                    jsArray[0] = new JSONArray(accounts);
                    Log.e("jsArray",""+ String.valueOf(jsArray[0]));



                    for (int i=0;i<jsArray[0].length();i++) {

                        try {
                            JSONObject jsonObject = new JSONObject();
                            // Maps the Firebase keys to the names the server expects: companykey
                            // to CompanyKey, softkey to AppKey, accountnumber to AccountNo. If any
                            // key is missing, getString throws, the exception is logged and that
                            // account is left out of the request.
                            jsonObject.put("CompanyKey",jsArray[0].getJSONObject(i).getString("companykey"));
                            jsonObject.put("AppKey",jsArray[0].getJSONObject(i).getString("softkey"));
                            jsonObject.put("AccountNo",jsArray[0].getJSONObject(i).getString("accountnumber"));
                            // Always asks for every status; status filtering happens on the device
                            // after the reply arrives.
                            jsonObject.put("WoStatus","All");
                            jsonArraynew.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Uses the app-wide Volley queue from AppController rather than creating a new
                    // one.
                    final RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

                    // Modal dialog that stays up until the response or error listener dismisses
                    // it.
                    final ProgressDialog progressDialog = new ProgressDialog(FilterActivity.this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.setCancelable(false);

                    // A failure to show the dialog is only logged, and the request below is still
                    // built and sent.
                    try {
                        progressDialog.show();
                    } catch (Exception e) {
                        Log.e("ON", "  ERROR GetTransactions DATA if.." + e);
                    }

                    // POSTs the array of account objects; the reply is read as a JSON array of
                    // work orders across all those accounts.
                    JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, UrlUtil.URL_GetWorkorderDetailForAllCompany, jsonArraynew, new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {


                            Log.e("Responses", response.toString());
                            // Gson needs a TypeToken here because a generic List type cannot be
                            // passed as a plain class.
                            List<AllWorkorderDto> allworkdetailDtoList = new Gson()
                                    .fromJson(response.toString(), new TypeToken<List<AllWorkorderDto>>() {}
                                            .getType());

                            // Receives the work orders that pass the filter checks below, kept in
                            // the order the server returned them.
                            List<AllWorkorderDto> matchingDtoList=new ArrayList<AllWorkorderDto>();


                            // For each work order exactly one branch of the chain below is chosen:
                            // the first one whose filters are all non-empty. All of that branch's
                            // conditions must hold for the order to be kept. For example, with
                            // company and status set and technician empty, the first four branches
                            // are skipped because each needs a technician. The fifth, company plus
                            // dates plus status, is taken if both dates are set; otherwise company
                            // plus status applies. With every filter empty, no branch is taken and
                            // nothing is kept.
                            for (int k = 0; k < allworkdetailDtoList.size(); k++) {


                                // Runs checkdate only for the log, even when no date filter is
                                // set; with empty dates it simply logs false.
                                Log.e("check",""+checkdate(getformattedDate(allworkdetailDtoList.get(k).getServiceDateTime(),"MM-dd-yyyy HH:mm:ss")));


                                Log.e("WorkorderStatus",allworkdetailDtoList.get(k).getWorkorderStatus()+","+edtstatus);

                                // Apply the filters that were supplied, trying the larger combinations first
                                if (!providercompanyname.equalsIgnoreCase("") && !technicianname.equalsIgnoreCase("") && !edtstatus.equalsIgnoreCase("") && !fromdate.equalsIgnoreCase("") && !todate.equalsIgnoreCase(""))
                                {

                                    // All five filters set: company, technician and status compare
                                    // case-insensitively, and the service date must fall inside
                                    // the range.
                                    if (allworkdetailDtoList.get(k).getProviderCompanyName().equalsIgnoreCase(providercompanyname) && allworkdetailDtoList.get(k).getTechnicianName().equalsIgnoreCase(technicianname) && allworkdetailDtoList.get(k).getWorkorderStatus().equalsIgnoreCase(edtstatus) && checkdate(getformattedDate(allworkdetailDtoList.get(k).getServiceDateTime(),"MM-dd-yyyy HH:mm:ss"))) {

                                        matchingDtoList.add(allworkdetailDtoList.get(k));

                                    }
                                }

                                else  if (!technicianname.equalsIgnoreCase("") && !edtstatus.equalsIgnoreCase("") && !fromdate.equalsIgnoreCase("") && !todate.equalsIgnoreCase(""))
                                {

                                    // Reached only with company empty, because all five filters
                                    // set would have taken the branch above.
                                    if (allworkdetailDtoList.get(k).getTechnicianName().equalsIgnoreCase(technicianname) && allworkdetailDtoList.get(k).getWorkorderStatus().equalsIgnoreCase(edtstatus) && checkdate(getformattedDate(allworkdetailDtoList.get(k).getServiceDateTime(),"MM-dd-yyyy HH:mm:ss"))) {

                                        matchingDtoList.add(allworkdetailDtoList.get(k));

                                    }
                                }

                                  else  if (!providercompanyname.equalsIgnoreCase("") && !technicianname.equalsIgnoreCase("") && !edtstatus.equalsIgnoreCase(""))
                                    {

                                        // Company, technician and status with at least one date
                                        // missing; a lone date is then ignored.
                                        if (allworkdetailDtoList.get(k).getProviderCompanyName().equalsIgnoreCase(providercompanyname) && allworkdetailDtoList.get(k).getTechnicianName().equalsIgnoreCase(technicianname) && allworkdetailDtoList.get(k).getWorkorderStatus().equalsIgnoreCase(edtstatus)) {

                                            matchingDtoList.add(allworkdetailDtoList.get(k));

                                        }
                                    }
                                    else  if (!providercompanyname.equalsIgnoreCase("") && !technicianname.equalsIgnoreCase("") && !fromdate.equalsIgnoreCase("") && !todate.equalsIgnoreCase(""))
                                {
                                     // Company, technician and both dates, reached only with
                                     // status empty, since a set status would have matched the
                                     // first branch.
                                     if (allworkdetailDtoList.get(k).getProviderCompanyName().equalsIgnoreCase(providercompanyname) && allworkdetailDtoList.get(k).getTechnicianName().equalsIgnoreCase(technicianname) && checkdate(getformattedDate(allworkdetailDtoList.get(k).getServiceDateTime(),"MM-dd-yyyy HH:mm:ss"))) {

                                            matchingDtoList.add(allworkdetailDtoList.get(k));
                                        }
                                    }

                                    else  if (!providercompanyname.equalsIgnoreCase("") && !fromdate.equalsIgnoreCase("") && !todate.equalsIgnoreCase("") && !edtstatus.equalsIgnoreCase(""))
                                    {

                                        // Company, dates and status, reached only with technician
                                        // empty.
                                        if (allworkdetailDtoList.get(k).getProviderCompanyName().equalsIgnoreCase(providercompanyname) && checkdate(getformattedDate(allworkdetailDtoList.get(k).getServiceDateTime(),"MM-dd-yyyy HH:mm:ss")) && allworkdetailDtoList.get(k).getWorkorderStatus().equalsIgnoreCase(edtstatus)) {

                                            matchingDtoList.add(allworkdetailDtoList.get(k));
                                        }
                                    }

                                    else  if (!providercompanyname.equalsIgnoreCase("") && !technicianname.equalsIgnoreCase(""))
                                    {
                                        // Company and technician, with status empty and at least
                                        // one date missing.
                                        if (allworkdetailDtoList.get(k).getProviderCompanyName().equalsIgnoreCase(providercompanyname) && allworkdetailDtoList.get(k).getTechnicianName().equalsIgnoreCase(technicianname)) {

                                            matchingDtoList.add(allworkdetailDtoList.get(k));
                                        }
                                    }
                                    else  if (!providercompanyname.equalsIgnoreCase("") && !fromdate.equalsIgnoreCase("") && !todate.equalsIgnoreCase(""))
                                    {

                                        // Company and both dates; technician and status are both
                                        // empty when this branch is reached.
                                        if (allworkdetailDtoList.get(k).getProviderCompanyName().equalsIgnoreCase(providercompanyname) && checkdate(getformattedDate(allworkdetailDtoList.get(k).getServiceDateTime(),"MM-dd-yyyy HH:mm:ss"))) {

                                            matchingDtoList.add(allworkdetailDtoList.get(k));
                                        }
                                    }

                                    else  if (!providercompanyname.equalsIgnoreCase("") && !edtstatus.equalsIgnoreCase(""))
                                    {

                                        // Company and status, with technician empty and at least
                                        // one date missing.
                                        if (allworkdetailDtoList.get(k).getProviderCompanyName().equalsIgnoreCase(providercompanyname) && allworkdetailDtoList.get(k).getWorkorderStatus().equalsIgnoreCase(edtstatus)) {
                                            matchingDtoList.add(allworkdetailDtoList.get(k));

                                        }
                                    }

                                        else  if (!technicianname.equalsIgnoreCase("") && !fromdate.equalsIgnoreCase("") && !todate.equalsIgnoreCase(""))
                                        {

                                            // Technician and both dates, with company and status
                                            // empty.
                                            if (allworkdetailDtoList.get(k).getTechnicianName().equalsIgnoreCase(technicianname) && checkdate(getformattedDate(allworkdetailDtoList.get(k).getServiceDateTime(),"MM-dd-yyyy HH:mm:ss"))) {

                                                matchingDtoList.add(allworkdetailDtoList.get(k));

                                            }
                                        }

                                             else  if (!technicianname.equalsIgnoreCase("") && !edtstatus.equalsIgnoreCase(""))
                                            {

                                                // Technician and status, with company empty and at
                                                // least one date missing.
                                                if (allworkdetailDtoList.get(k).getTechnicianName().equalsIgnoreCase(technicianname) && allworkdetailDtoList.get(k).getWorkorderStatus().equalsIgnoreCase(edtstatus)) {

                                                    matchingDtoList.add(allworkdetailDtoList.get(k));

                                                }
                                            }
                                else  if (!edtstatus.equalsIgnoreCase("") && !fromdate.equalsIgnoreCase("") && !todate.equalsIgnoreCase(""))
                                {

                                    // Status and both dates, with company and technician empty.
                                    if (allworkdetailDtoList.get(k).getWorkorderStatus().equalsIgnoreCase(edtstatus) && checkdate(getformattedDate(allworkdetailDtoList.get(k).getServiceDateTime(),"MM-dd-yyyy HH:mm:ss"))) {

                                        matchingDtoList.add(allworkdetailDtoList.get(k));

                                    }
                                }

                                    else  if (!fromdate.equalsIgnoreCase("") && !todate.equalsIgnoreCase(""))
                                {
                                    // Dates only: every other filter is empty here, so the order
                                    // is kept when checkdate accepts its service date.
                                    if (checkdate(getformattedDate(allworkdetailDtoList.get(k).getServiceDateTime(),"MM-dd-yyyy HH:mm:ss"))) {

                                        matchingDtoList.add(allworkdetailDtoList.get(k));

                                    }
                                }
                                else if(!providercompanyname.equalsIgnoreCase(""))
                               {
                                   // Company alone, which also covers a company with only one of
                                   // the two dates given; a single date never filters anything.
                                   if (allworkdetailDtoList.get(k).getProviderCompanyName().equalsIgnoreCase(providercompanyname)) {

                                       matchingDtoList.add(allworkdetailDtoList.get(k));
                                   }
                               }

                                else if(!technicianname.equalsIgnoreCase(""))
                               {
                                   if (allworkdetailDtoList.get(k).getTechnicianName().equalsIgnoreCase(technicianname)) {

                                       matchingDtoList.add(allworkdetailDtoList.get(k));
                                   }
                               }

                                else if(!edtstatus.equalsIgnoreCase(""))
                                    {
                                      if (allworkdetailDtoList.get(k).getWorkorderStatus().equalsIgnoreCase(edtstatus)) {

                            matchingDtoList.add(allworkdetailDtoList.get(k));
                        }
                    }

                            }

                            // An empty result, whether from no matches or from every filter being
                            // empty, shows a No Data Found alert and leaves the list as it was.
                            if(matchingDtoList.size()>0)
                            {
                                setworkorderdetail(matchingDtoList);
                            }
                            else {
                                CommonFunction.AlertBox("No Data Found",FilterActivity.this);
                            }

                            progressDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or server error, the dialog is closed and only a log
                            // entry is made; no message is shown and the list is unchanged.
                            Log.e("responses", error.toString());
                            progressDialog.dismiss();
                        }
                    });

                    Log.e("VOLLEY", "  SALES APPOINTMENT DATA if..");
                    // 300000 ms gives each attempt five minutes before Volley times out, with
                    // Volley's default retry count and backoff.
                    jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // Queued asynchronously; Volley calls the listeners above on the main thread
                    // when the reply arrives.
                    requestQueue.add(jsonArrayRequest);

                    Log.e("jsonarray",""+ String.valueOf(jsonArraynew));
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Replaces the contents of linear_fragment with one row per work order. Completed orders get
     * the completed layout with complaint, survey, documents and bill actions; every other status
     * gets the upcoming layout with profile and work order detail links. Click listeners read the
     * list by the row's index when tapped, so the list passed in must not be changed afterwards.
     */
    private void setworkorderdetail(final List<AllWorkorderDto> dashboardDtoList) {

        // Clearing first means a later call shows only the new list rather than appending to the
        // old rows.
        linear_fragment.removeAllViews();


        for (int i = 0; i < dashboardDtoList.size(); i++) {

            // The status match ignores case, so Completed, completed and COMPLETED all use the
            // completed layout.
            if (dashboardDtoList.get(i).getWorkorderStatus().equalsIgnoreCase("Completed")) {

                View rowView = LayoutInflater.from(this).inflate(R.layout.dynamic_completed_layout, null);

                final TextView companyname = (TextView) rowView.findViewById(R.id.companyname);
                final TextView technicianname = (TextView) rowView.findViewById(R.id.technicianname);
                final TextView servicedatetime = (TextView) rowView.findViewById(R.id.servicedatetime);
                final TextView servicecomplainbtn = (TextView) rowView.findViewById(R.id.servicecomplainbtn);
                final TextView surveybtn = (TextView) rowView.findViewById(R.id.surveybtn);
                final TextView paybillbtn = (TextView) rowView.findViewById(R.id.paybillbtn);
                final TextView status = (TextView) rowView.findViewById(R.id.status);
                status.setVisibility(View.VISIBLE);

                TextView accountname = (TextView) rowView.findViewById(R.id.accountname);
                accountname.setText("Acc#:" + CommonFunction.checkStringisNull(dashboardDtoList.get(i).getAccountNo(), "NA"));

                final TextView document = (TextView) rowView.findViewById(R.id.document);

                TextView workorder_no = (TextView) rowView.findViewById(R.id.workorderno);
                workorder_no.setText("WorkOrder#:" + CommonFunction.checkStringisNull(dashboardDtoList.get(i).getWorkOrderNo(), "NA"));


                // Only an invoice status of "Open" is shown as payable; any other value, in any
                // case, is shown as paid and cannot be tapped.
                if (dashboardDtoList.get(i).getInvoiceStatus().equalsIgnoreCase("Open")) {
                    paybillbtn.setText("Pay Bill");
                    paybillbtn.setTextColor(getResources().getColor(R.color.redcolor));
                } else {

                    paybillbtn.setText("Paid");
                    paybillbtn.setTextColor(getResources().getColor(R.color.green));
                    paybillbtn.setEnabled(false);
                }


                companyname.setText(CommonFunction.checkStringisNull(dashboardDtoList.get(i).getProviderCompanyName(), "NA"));
                status.setText(CommonFunction.checkStringisNull(dashboardDtoList.get(i).getWorkorderStatus(), "NA"));
                technicianname.setText(CommonFunction.checkStringisNull(dashboardDtoList.get(i).getTechnicianName(), "NA"));
                // The server's MM-dd-yyyy HH:mm:ss timestamp is shown as MM/dd/yyyy hh:mm a
                // through this activity's getformattedDate.
                servicedatetime.setText(CommonFunction.checkStringisNull(getformattedDate(dashboardDtoList.get(i).getServiceDateTime(), "MM-dd-yyyy HH:mm:ss"), "NA"));

                // Copies the loop index into a final local so each row's listeners refer to their
                // own work order.
                final int finalI = i;
                technicianname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // When the name resolves to NA, the tap hides the label instead of opening
                        // a profile; otherwise the profile screen receives the whole work order
                        // under upcomingdetaildto.
                        if (CommonFunction.checkStringisNull(dashboardDtoList.get(finalI).getTechnicianName(), "NA").equalsIgnoreCase("NA")) {
                            technicianname.setVisibility(View.GONE);

                        } else {
                            technicianname.setVisibility(View.VISIBLE);
                            Intent intent = new Intent(FilterActivity.this, EmployeeProfileActivity.class);
                            intent.putExtra("upcomingdetaildto", dashboardDtoList.get(finalI));
                            intent.putExtra("status", "1");
                            startActivity(intent);
                        }
                    }
                });

                // Opens the service issue screen with the work order under completeddetaildto.
                servicecomplainbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(FilterActivity.this, ServiceIssue.class);
                        intent.putExtra("completeddetaildto", dashboardDtoList.get(finalI));
                        intent.putExtra("status", "1");
                        startActivity(intent);
                    }
                });

                surveybtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A null URL or no app to open it shows No Survey, as on the other lists.
                        try {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dashboardDtoList.get(finalI).getSurveyURL()));
                            startActivity(browserIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonFunction.AlertBox("No Survey", FilterActivity.this);
                        }
                    }
                });


                paybillbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the payment request from the work order's keys, account, work
                        // order number and amount, with the entity type marking it as a work order
                        // payment.
                        PaidBillDTO paidBillDTO = new PaidBillDTO();


                        paidBillDTO.setAppKey(dashboardDtoList.get(finalI).getAppKey());
                        paidBillDTO.setAccountNo(dashboardDtoList.get(finalI).getAccountNo());
                        paidBillDTO.setCompanyKey(dashboardDtoList.get(finalI).getCompanyKey());
                        paidBillDTO.setEntityNumber(dashboardDtoList.get(finalI).getWorkOrderNo());
                        paidBillDTO.setEntityType("Workorder");
                        paidBillDTO.setReturnURL("");
                        paidBillDTO.setTransactionAmount(dashboardDtoList.get(finalI).getTransactionAmount());

                        Paid_bill(paidBillDTO);
                    }
                });


                document.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The documents screen receives the work order under completeddetaildto
                        // with status 2, unlike the 1 the other screens get.
                        Intent intent = new Intent(FilterActivity.this, DocumentsActivity.class);
                        intent.putExtra("completeddetaildto", dashboardDtoList.get(finalI));
                        intent.putExtra("status", "2");
                        startActivity(intent);
                    }
                });


                // Rows are appended in list order, so the screen order matches the filtered list.
                linear_fragment.addView(rowView);
            }

            else {
                // Any status other than Completed uses the upcoming layout.
                View rowView = LayoutInflater.from(this).inflate(R.layout.dynamic_upcoming_layout, null);

                final TextView companyname = (TextView) rowView.findViewById(R.id.companyname);
                final TextView employeename = (TextView) rowView.findViewById(R.id.employeename);
                final TextView reminderdate = (TextView) rowView.findViewById(R.id.reminderdate_head);
                final TextView confirmbtn = (TextView) rowView.findViewById(R.id.confirmbtn);
                final TextView reschedulebtn = (TextView) rowView.findViewById(R.id.reschedulebtn);
                final TextView workorder_no = rowView.findViewById(R.id.workorderno);

                TextView accountname = (TextView) rowView.findViewById(R.id.accountname);
                accountname.setText("Acc#:" + CommonFunction.checkStringisNull(dashboardDtoList.get(i).getAccountNo(), "NA"));

                final LinearLayout linear_upcoming = rowView.findViewById(R.id.linear_upcoming_new);


                // A technician marked on the way with no time-in colours the row yellow; the
                // button visibility set in either branch is replaced just below.
                if (dashboardDtoList.get(i).getWOOnMyWay().equalsIgnoreCase("true") && CommonFunction.checkStringisNull(dashboardDtoList.get(i).getTimeIn(), "null").equalsIgnoreCase("null")) {
                    confirmbtn.setVisibility(View.GONE);
                    reschedulebtn.setVisibility(View.GONE);
                    linear_upcoming.setBackgroundColor(getResources().getColor(R.color.yellow));

                } else {
                    confirmbtn.setVisibility(View.VISIBLE);
                    reschedulebtn.setVisibility(View.VISIBLE);

                }


                // Both buttons end hidden for every upcoming row, whichever branch ran above, so
                // only the yellow background depends on that check.
                confirmbtn.setVisibility(View.GONE);
                reschedulebtn.setVisibility(View.GONE);

                companyname.setText(CommonFunction.checkStringisNull(dashboardDtoList.get(i).getProviderCompanyName(), "NA"));
                employeename.setText(CommonFunction.checkStringisNull(dashboardDtoList.get(i).getTechnicianName(), "NA"));

                final int finalI = i;
                employeename.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // A technician name of NA makes the tap do nothing; otherwise the profile
                        // screen opens with the work order.
                        if (CommonFunction.checkStringisNull(dashboardDtoList.get(finalI).getTechnicianName(), "NA").equalsIgnoreCase("NA")) {

                        } else {

                            Intent intent = new Intent(FilterActivity.this, EmployeeProfileActivity.class);
                            intent.putExtra("upcomingdetaildto", dashboardDtoList.get(finalI));
                            intent.putExtra("status", "1");
                            startActivity(intent);
                        }
                    }
                });
                // Upcoming rows format their date with CommonFunction.getformattedDate, not the
                // activity's own method used for completed rows.
                reminderdate.setText(CommonFunction.checkStringisNull(CommonFunction.getformattedDate(dashboardDtoList.get(i).getServiceDateTime(), "MM-dd-yyyy HH:mm:ss"), "NA"));


                workorder_no.setText("Order#:" + CommonFunction.checkStringisNull(dashboardDtoList.get(i).getWorkOrderNo(), "NA"));
                workorder_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A work order number of NA makes the tap do nothing; otherwise the detail
                        // screen opens with the whole work order.
                        if (CommonFunction.checkStringisNull(dashboardDtoList.get(finalI).getWorkOrderNo(), "NA").equalsIgnoreCase("NA")) {

                        } else {

                            Intent intent = new Intent(FilterActivity.this, WorkorderdetailActivity.class);
                            intent.putExtra("upcomingdetaildto", dashboardDtoList.get(finalI));
                            intent.putExtra("status", "1");
                            startActivity(intent);
                        }
                    }
                });

                linear_fragment.addView(rowView);
            }
        }
    }

    /**
     * Returns true when the date at the start of strcurrentdate lies from fromdate to todate. All
     * three are parsed as MM/dd/yyyy, and parse reads only the leading date, so the time that
     * getformattedDate appends is ignored. For example, 03/15/2024 10:30 AM with a range of
     * 03/01/2024 to 03/15/2024 parses to March 15, equals the end date and gives true. An
     * unparseable fromdate or todate, including an empty one, makes parse throw, and the method
     * returns false.
     */
    public boolean checkdate(String strcurrentdate)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        String strstardate = fromdate;
        String strenddate = todate;

        Log.e("startdate",strstardate);
        Log.e("todate",strenddate);
        Log.e("str",strcurrentdate);

        Calendar c =Calendar.getInstance();
        String output = null;
        try {

            Date startDate = sdf.parse(strstardate);
            Date endDate = sdf.parse(strenddate);
            Date currentDate = sdf.parse(strcurrentdate);
            // Formatting the dates back to MM/dd/yyyy text lets the boundary days match by string,
            // since after and before on their own leave them out.
            output = sdf.format(currentDate);

            // Both ends of the range count as inside it
            if (currentDate.after(startDate)&& currentDate.before(endDate)||output.equals(sdf.format(startDate))||output.equals(sdf.format(endDate)))
            {
                System.out.println("Date is between 1st april to 14th nov...");
                Log.e("check","true");
                return true;
            }
            else
            {
                System.out.println("Date is not between 1st april to 14th nov...");
                Log.e("check","false");
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            // Any parse failure counts as outside the range, so the work order is filtered out.
            return false;
        }
    }

    /**
     * Reparses a server timestamp and returns it as "MM/dd/yyyy hh:mm a". For example, "03-15-2024
     * 10:30:00" with "MM-dd-yyyy HH:mm:ss" gives "03/15/2024 10:30 AM". Returns null when the
     * input does not match the given pattern.
     */
    public String getformattedDate(String datetime, String dateformat) {

        String output = null;
        SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
        try {
            Date date = sdf.parse(datetime);
            // The output begins with MM/dd/yyyy, the same pattern checkdate parses, so checkdate
            // depends on this prefix keeping that form.
            output = new SimpleDateFormat("MM/dd/yyyy hh:mm a").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Requests a payment token for the given bill and opens the payment page with it. It shows a
     * non-cancelable dialog, POSTs the DTO as JSON to GeneratePaymentToken_URL and, on success,
     * opens WebViewActivity at URL_GeneralPayment followed by the encoded token. The success,
     * failure and error paths of the listeners all dismiss the dialog.
     */
    private void Paid_bill(PaidBillDTO paidBillDTO)
    {
        try
        {

            final ProgressDialog message_dialog = new ProgressDialog(this);
            message_dialog.setMessage("Uploading");
            message_dialog.setCancelable(false);
            message_dialog.show();

            // Gson serialises the DTO to a string, which is reparsed into a JSONObject because
            // JsonObjectRequest takes a JSONObject body.
            JSONObject js=new JSONObject(new Gson().toJson(paidBillDTO));


            JsonRequest<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,GeneratePaymentToken_URL, js, new Response.Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject response)
                {
                    Log.e("response_", response.toString());
                    try
                    {
                        // PaymentToken must be in the response. Without it getString throws, the
                        // exception is logged, the dialog closes and the payment page is not opened.
                        String gettoken =response.getString("PaymentToken");

                        if (message_dialog!=null) {
                            message_dialog.dismiss();
                        }
                        Intent intent =new Intent(FilterActivity.this,WebViewActivity.class);
                        // Uri.encode percent-escapes the token so characters such as + or /
                        // survive being appended to the URL.
                        intent.putExtra("link",UrlUtil.URL_GeneralPayment+Uri.encode(gettoken));
                        startActivity(intent);
                    }
                    catch (Exception e)
                    {
                        Log.e("Exception", "Exception  "+e.toString());
                        // A reply without PaymentToken still closes the dialog.
                        if (message_dialog != null) {
                            message_dialog.dismiss();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    Log.e("onErrorResponse", "  "+error);
                    if (message_dialog!=null)
                    {
                        message_dialog.dismiss();
                    }
                }
            });

            // Each payment tap uses AppController's shared queue, so no queue is left running.
            RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
            // Allows 60000 ms, one minute, per attempt, with Volley's default retry count and
            // backoff.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(jsonObjectRequest);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


}
