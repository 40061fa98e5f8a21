/*
 * Shows the signed-in user's upcoming (Incomplete) work orders, lets the user confirm or
 * reschedule each one, and highlights orders whose technician is on the way. Loading works as in
 * the reset list: getview calls sendRequestSales, which reads the Firebase user by stored email.
 * It then POSTs one entry per linked account, and Gson turns the reply into UpcomingDTO objects
 * for setupcomingdetail. Confirming passes through an OK/cancel dialog to setData, which calls a
 * URL built from the order's keys through DownloadSalesAppointment. On a reply of true, setData
 * calls sendRequestSales again so the list is rebuilt with the new state.
 */
package com.telrara.Fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrara.Activity.EmployeeProfileActivity;
import com.telrara.Activity.RescheduleActivity;
import com.telrara.Activity.TrackingActivity;
import com.telrara.Activity.WorkorderdetailActivity;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.DownloadSalesAppointment;
import com.telrara.CommonUtilities.SetupActions;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.DTO.UpcomingDTO;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.interface_.AsyncResponse;
import com.telrara.interface_.VolleyCallback;
import com.telrara.volley.AppController;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All of this fragment's state is the two view fields below; getview sets them, and the request
 * callbacks and the confirm refresh reuse them.
 */
public class WorkorderupcomingFragment extends Fragment {

    public static final String TEXT_FRAGMENT = "TEXT_FRAGMENT";
    /**
     * Row container that setupcomingdetail empties and refills on every successful load, including
     * the reload after a confirm.
     */
    LinearLayout linear_fragment;
    /**
     * Shared dialog, shown before each POST and dismissed by either listener; every reload after a
     * confirm shows it again.
     */
    ProgressDialog progressDialog;

    /**
     * Factory that stores the given text in the arguments bundle under TEXT_FRAGMENT; the
     * framework keeps arguments set this way when it recreates the fragment.
     */
    public static WorkorderupcomingFragment newInstance(String text) {

        WorkorderupcomingFragment f = new WorkorderupcomingFragment();
        Bundle b = new Bundle();
        b.putString(TEXT_FRAGMENT, text);
        f.setArguments(b);

        return f;
    }

    // Inflate the layout for this fragment
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.activity_workorder_list, container, false);
        setHasOptionsMenu(true);

        // Starts the fetch, so every recreation of the view reloads the list.
        getview(view);


        return view;
    }

    private void getview(View view) {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        linear_fragment = (LinearLayout) view.findViewById(R.id.linear_fragment);

        try {
            // Offline, only the alert appears and no rows are built; the declared JSONException is
            // only printed.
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

        // Logs the stored user id; the stored email, not this id, selects the Firebase record.
        Log.e("user", SharedPreferencesUtility.getSharedPrefer(getActivity(), "userid"));

        // One-element array so the anonymous listener can replace the accounts array, since
        // captured locals must be final.
        final JSONArray[] jsArray = {new JSONArray()};

        // Request body, created once per call, so a reload after confirming starts from an empty
        // array; within one call, later matching users' POSTs also carry earlier users' entries.
        final JSONArray jsonArraynew = new JSONArray();

        DatabaseReference dbref = FirebaseDatabase.getInstance().getReference("users");

        // Selects user records whose email child equals the stored email; with no match the loop
        // never runs and nothing is requested.
        Query query = dbref.orderByChild("email").equalTo(SharedPreferencesUtility.getSharedPrefer(getActivity(), "email"));

        // A single-value listener fires once and detaches, which is why setData calls
        // sendRequestSales again to refresh.
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A read that comes after the fragment has left the screen is dropped.
                if (getActivity() == null) {
                    return;
                }

                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                    Log.e("firstname", String.valueOf(ds.child("firstname").getValue()));

                    // The accounts child is read as a list of maps, which new JSONArray turns into
                    // objects with the companykey, softkey and accountnumber keys read below.
                    ArrayList<Object> accounts =  (ArrayList<Object>)ds.child("accounts").getValue();

                    Log.e("accounts", String.valueOf(accounts == null ? 0 : accounts.size()));



                    jsArray[0] = new JSONArray(accounts);

                    Log.e("jsArray", "" + jsArray[0]);


                    // One request entry per linked account
                    for (int index = 0; index < jsArray[0].length(); index++) {

                        // A missing key makes getString throw before put, so that account alone is
                        // skipped; two good accounts and one bad one give a two-entry body.
                        try {

                            JSONObject requestobj = new JSONObject();

                            String  jsonString = jsArray[0].getJSONObject(index).getString("companykey");

                            requestobj.put("CompanyKey", jsonString);


                            requestobj.put("AppKey", jsArray[0].getJSONObject(index).getString("softkey"));

                            requestobj.put("AccountNo", jsArray[0].getJSONObject(index).getString("accountnumber"));

                            // Only this status differs from the reset list's request, which sends
                            // Reset.
                            requestobj.put("WoStatus", "Incomplete");

                            jsonArraynew.put(requestobj);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The queue comes from the app-wide AppController instance, not a new queue
                    // per request.
                    RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

                    try {
                        // Guarded so a failure to show the dialog is only logged and the request
                        // still goes out.
                        progressDialog.show();
                    } catch (Exception e) {
                        Log.e("ON", "  ERROR GetTransactions DATA if.." + e);
                    }

                    // POSTs the account array; Volley parses the reply as a JSON array and calls
                    // the listeners on the main thread.
                    JsonArrayRequest jsArrayRequest = new JsonArrayRequest(Request.Method.POST,
                            UrlUtil.URL_GetWorkorderDetailForAllCompany, jsonArraynew,
                            new Response.Listener<JSONArray>() {
                                @Override
                                public void onResponse(JSONArray response) {
                                    // A reply that comes after the fragment has left the screen is dropped.
                                    if (getActivity() == null) {
                                        return;
                                    }

                                    Log.e("Responses", response.toString());

                                    Gson gson = new Gson();

                                    // Gson maps each reply object onto UpcomingDTO by field name;
                                    // the TypeToken keeps the element type at run time.
                                    ArrayList<UpcomingDTO> dtoArrayList = gson.fromJson(response.toString(), new TypeToken<List<UpcomingDTO>>() {
                                    }.getType());

                                    setupcomingdetail(dtoArrayList);

                                    // Dismissed after the rows are rebuilt, so the dialog covers
                                    // the whole refresh.
                                    progressDialog.dismiss();
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // On failure the dialog closes and the existing rows stay; the user
                            // gets no message.
                            Log.e("responses", error.toString());

                            progressDialog.dismiss();
                        }
                    });

                    Log.e("VOLLEY", "  SALES APPOINTMENT DATA if..");
                    // Initial timeout of 300000 ms, five minutes per try, with Volley's default
                    // retry count and backoff multiplier.
                    jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(jsArrayRequest);

                    Log.e("jsonarray", "" +jsonArraynew);



                }

            }
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }


    /**
     * Builds one row per work order in reply order and decides each row's state from the DTO's
     * on-my-way, time-in and confirmed fields. Click handlers read the DTO from the final list at
     * click time and pass it as an Intent extra, which needs UpcomingDTO to be Serializable or
     * Parcelable.
     */
    private void setupcomingdetail(final ArrayList<UpcomingDTO> workorders) {

        // Clearing first lets a reload after a confirm replace the old rows instead of duplicating
        // them.
        linear_fragment.removeAllViews();

        for (int i = 0; i < workorders.size(); i++) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_upcoming_layout, null);

            final TextView companyname = (TextView) view.findViewById(R.id.companyname);
            final TextView employeename = (TextView) view.findViewById(R.id.employeename);
            final TextView reminderdate = (TextView) view.findViewById(R.id.reminderdate_head);
            final TextView confirmbtn = (TextView) view.findViewById(R.id.confirmbtn);
            final TextView reschedulebtn = (TextView) view.findViewById(R.id.reschedulebtn);
            TextView txt_workorder = (TextView)view.findViewById(R.id.workorderno);
            TextView accountName = (TextView) view.findViewById(R.id.accountname);

            // NA is the fallback passed to checkStringisNull; the click handlers test for that
            // same text.
            accountName.setText("Acc#:" + CommonFunction.checkStringisNull(workorders.get(i).getAccountNo(), "NA"));

            ImageView ivCompanyLogo = (ImageView) view.findViewById(R.id.imageview_logoimagepath);

            LinearLayout linearUpcomingNew = (LinearLayout) view.findViewById(R.id.linear_upcoming_new);

            // Picasso loads the logo asynchronously and shows no_image while loading and when the
            // load fails.
            Picasso.with(getActivity())
                    .load(workorders.get(i).getLogoImagePath())
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(ivCompanyLogo);

            companyname.setText(CommonFunction.checkStringisNull(workorders.get(i).getProviderCompanyName(), "NA"));
            employeename.setText(CommonFunction.checkStringisNull(workorders.get(i).getTechnicianName(), "NA"));

            // Technician on the way but not yet checked in: hide actions and highlight the row
            if ((workorders.get(i).getWOOnMyWay().equalsIgnoreCase("true")) && (CommonFunction.checkStringisNull(workorders.get(i).getTimeIn(), "null").equalsIgnoreCase("null"))) {
                // For example, WOOnMyWay "TRUE" with a TimeIn for which checkStringisNull returns
                // its "null" fallback hides both buttons and turns the row yellow; once a time-in
                // is present, the else branch shows the buttons again.
                confirmbtn.setVisibility(View.GONE);
                reschedulebtn.setVisibility(View.GONE);

                // getResources needs the fragment attached, which the getActivity check in the
                // response callback ensures before rows are built.
                linearUpcomingNew.setBackgroundColor(getResources().getColor(R.color.yellow));
                // Captures the DTO itself rather than the index, so the tracking screen gets
                // exactly this order.
                final UpcomingDTO onTheWay = workorders.get(i);
                // Only highlighted rows get a row-wide click; the rows are freshly inflated on
                // each load, so no earlier listener carries over to a row that is no longer
                // highlighted.
                linearUpcomingNew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), TrackingActivity.class).putExtra("upcomingdetaildto", onTheWay));
                    }
                });

            } else {
                confirmbtn.setVisibility(View.VISIBLE);
                reschedulebtn.setVisibility(View.VISIBLE);
            }


            // Copy of i for the listeners, which run after the loop ends; actionIndex below holds
            // the same value.
            final int employeeIndex = i;
            employeename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!CommonFunction.checkStringisNull(workorders.get(employeeIndex).getTechnicianName(), "NA").equalsIgnoreCase("NA")) {

                        Intent intent = new Intent(getActivity(), EmployeeProfileActivity.class);
                        // The upcoming list sends status "0" here and to the detail screen, where
                        // the reset list sends "1".
                        intent.putExtra("status", "0");
                        intent.putExtra("upcomingdetaildto", workorders.get(employeeIndex));
                        startActivity(intent);
                    }
                }
            });

            // Formats the service time with the given pattern; NA is the fallback when no
            // formatted text comes back.
            reminderdate.setText(CommonFunction.checkStringisNull(CommonFunction.getformattedDate(workorders.get(i).getServiceDateTime(), "MM-dd-yyyy HH:mm:ss"), "NA"));

            txt_workorder.setText("Order#:" + CommonFunction.checkStringisNull(workorders.get(i).getWorkOrderNo(), "NA"));

            txt_workorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen only when the order text isn't NA, ignoring case.
                    if (!CommonFunction.checkStringisNull(workorders.get(employeeIndex).getWorkOrderNo(), "NA").equalsIgnoreCase("NA")) {

                        Intent intent = new Intent(getActivity(), WorkorderdetailActivity.class);
                        intent.putExtra("upcomingdetaildto", workorders.get(employeeIndex));
                        intent.putExtra("status", "0");
                        startActivity(intent);
                    }
                }
            });

            // A confirmed order shows a faded, disabled Confirmed button; the setOnClickListener
            // call below makes the view clickable again, but being disabled still stops clicks
            // from reaching it.
            if (workorders.get(i).getIsCustomerConfirmed().equalsIgnoreCase("true")) {

                confirmbtn.setText("Confirmed");
                confirmbtn.setEnabled(false);
                confirmbtn.setAlpha(.3f);
                confirmbtn.setClickable(false);

            } else {
                confirmbtn.setText("Confirm");
            }
            reschedulebtn.setText("Reschedule");

            final int actionIndex = i;

            confirmbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Asks before confirming; only the ok button sends the request, and cancel
                    // just closes the dialog.
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Alert!")
                            .setMessage("Are you sure you want to confirm ?")
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Sends the confirm call for this row's order; the dialog
                                    // closes itself after the button is pressed.
                                    setData(UrlUtil.URL_UpdateWorkOrderFlagToConfirmed, workorders.get(actionIndex));

                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).show();


                }
            });

            reschedulebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Upcoming rows open RescheduleActivity with the DTO under upcomingdetaildto.
                    Intent intent = new Intent(getActivity(), RescheduleActivity.class);
                    intent.putExtra("upcomingdetaildto", workorders.get(actionIndex));
                    startActivity(intent);

                }
            });


            // Rows are appended in loop order, so the on-screen order follows the reply array.
            linear_fragment.addView(view);
        }
    }


    /**
     * Calls baseUrl for one work order and reloads the whole list when the reply text is "true";
     * offline, only an alert is shown.
     */
    private void setData(String baseUrl, UpcomingDTO upcomingDTO) {

        if (CommonFunction.haveInternet(getActivity())) {


            // Query values are appended straight after baseUrl without a separator or URL
            // encoding, so baseUrl has to end where the query string begins.
            String url = baseUrl + "appKey=" + upcomingDTO.getAppKey() + "&companyKey=" + upcomingDTO.getCompanyKey() + "&WorkOrderNo=" + upcomingDTO.getWorkOrderNo();

            // The three VolleyCallback methods do nothing here; the result is handled only through
            // the AsyncResponse below.
            new DownloadSalesAppointment(url, new VolleyCallback() {
                @Override
                public void customOnSuccess(boolean status) {

                }

                @Override
                public void onSuccess(boolean status) {

                }

                @Override
                public void onSuccess(boolean status, SetupActions setupActions) {

                }
            }, getActivity(), new AsyncResponse() {
                @SuppressLint("LongLogTag")
                @Override
                public void processFinish(String output) {

                    Log.e("confirm_response", output);

                    try {
                        // Only a reply of "true", in any letter case, refreshes; any other text
                        // leaves the list unchanged and tells the user nothing.
                        if (output.equalsIgnoreCase("true")) {
                            // Reloads everything rather than editing one row, so the button shows
                            // Confirmed only once the fetched data says the order is confirmed.
                            sendRequestSales();
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }).stringrequest();


        } else {
            // Confirming needs a connection at the moment of the tap; the row is left as it was.
            CommonFunction.AlertBox("No internet connection", getActivity());
        }
    }
}
