/*
 * Shows the signed-in user's work orders with status Reset as a list of rows, each linking to
 * detail, technician, complaint, survey, document and reschedule screens. Creating the view builds
 * the progress dialog, finds the row container and, when online, calls sendRequestSales. That
 * method makes a one-time Firebase read of the users node, matched on the email stored in shared
 * preferences. For each matching user it builds one entry per linked account and POSTs the array
 * with Volley. Gson parses the JSON reply into AllWorkorderDto objects, and setworkorderdetail
 * rebuilds linear_fragment from them. The progress dialog is shared by the request and both of its
 * callbacks.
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
import android.widget.Button;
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
import com.telrara.Activity.DocumentsActivity;
import com.telrara.Activity.EmployeeProfileActivity;
import com.telrara.Activity.RescheduleActivity_Reset;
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

/**
 * All of this fragment's state is the two view fields below; getview sets them and the
 * asynchronous callbacks use them.
 */
public class WorkorderResetFragment extends Fragment {

    public static final String TEXT_FRAGMENT = "TEXT_FRAGMENT";
    /**
     * Container that setworkorderdetail empties and refills; getview assigns it before any request
     * can start, so the response callback can use it.
     */
    LinearLayout linear_fragment;
    /**
     * One dialog per view, shown just before the POST is queued and dismissed by the success or
     * the error listener; setCancelable(false) stops the user closing it by hand.
     */
    ProgressDialog progressDialog;


    /**
     * Factory that stores the given text in the arguments bundle under TEXT_FRAGMENT; the
     * framework keeps arguments set this way when it recreates the fragment.
     */
    public static WorkorderResetFragment newInstance(String text) {

        WorkorderResetFragment f = new WorkorderResetFragment();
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

        // getview starts the network fetch, so the list is loaded again each time the view is
        // recreated.
        getview(view);
        return view;
    }

    private void getview(View view) {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        linear_fragment = (LinearLayout) view.findViewById(R.id.linear_fragment);


        // With no connection only the alert is shown and linear_fragment stays empty; the
        // JSONException that sendRequestSales declares is only printed here.
        try {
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

        // Request body, created once per sendRequestSales call, so with more than one matching
        // user each later POST also carries the entries added for earlier users.
        final JSONArray jsonArraynew = new JSONArray();

        DatabaseReference dbref = FirebaseDatabase.getInstance().getReference("users");

        // Selects user records whose email child equals the stored email; the loop below handles
        // any number of them, and with none no request is sent and no dialog is shown.
        Query query = dbref.orderByChild("email").equalTo(SharedPreferencesUtility.getSharedPrefer(getActivity(), "email"));

        // A single-value listener fires once with the current data and then detaches, so any later
        // refresh has to call sendRequestSales again.
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A read that comes after the fragment has left the screen is dropped.
                if (getActivity() == null) {
                    return;
                }

                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                    Log.e("firstname", String.valueOf(ds.child("firstname").getValue()));

                    // The accounts child is read as a list of maps, one per account, which new
                    // JSONArray turns into objects carrying the companykey, softkey and
                    // accountnumber keys read below.
                    ArrayList<Object> accounts =  (ArrayList<Object>)ds.child("accounts").getValue();

                    Log.e("accounts", String.valueOf(accounts == null ? 0 : accounts.size()));



                    jsArray[0] = new JSONArray(accounts);

                    Log.e("jsArray", "" + jsArray[0]);


                    // One request entry per linked account
                    for (int index = 0; index < jsArray[0].length(); index++) {

                        // If any of the three keys is missing, getString throws before put, so
                        // that account is left out and the loop goes on; three accounts where the
                        // second lacks softkey give a two-entry body.
                        try {

                            JSONObject requestobj = new JSONObject();

                            String  jsonString = jsArray[0].getJSONObject(index).getString("companykey");

                            requestobj.put("CompanyKey", jsonString);


                            requestobj.put("AppKey", jsArray[0].getJSONObject(index).getString("softkey"));

                            requestobj.put("AccountNo", jsArray[0].getJSONObject(index).getString("accountnumber"));

                            // WoStatus is the only request field that differs from the upcoming
                            // list, which sends Incomplete.
                            requestobj.put("WoStatus", "Reset");

                            jsonArraynew.put(requestobj);
                            
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The queue comes from the app-wide AppController instance rather than being
                    // created per request.
                    RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

                    // show() is guarded so that a failure to display the dialog is only logged and
                    // the request still goes out.
                    try {
                        progressDialog.show();
                    } catch (Exception e) {
                        Log.e("ON", "  ERROR GetTransactions DATA if.." + e);
                    }

                    // POSTs the account array as the body; Volley parses the reply as a JSON array
                    // and delivers it to the listeners on the main thread.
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

                                    // Gson maps each reply object onto AllWorkorderDto by field
                                    // name; the TypeToken keeps the list's element type at run
                                    // time.
                                    ArrayList<AllWorkorderDto> dtoArrayList = gson.fromJson(response.toString(), new TypeToken<List<AllWorkorderDto>>() {
                                    }.getType());

                                    setworkorderdetail(dtoArrayList);

                                    // Dismissed only after the rows are built, so the dialog stays
                                    // up while the list is rebuilt.
                                    progressDialog.dismiss();
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // On any failure the dialog closes and the list keeps whatever rows it
                            // already had; the user gets no message.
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
     * Builds one inflated row per work order, in reply order; an empty list leaves the container
     * empty. Click handlers read the DTO from the final list at click time and pass it as an
     * Intent extra, which needs AllWorkorderDto to be Serializable or Parcelable.
     */
    private void setworkorderdetail(final ArrayList<AllWorkorderDto> workorders) {

        // Clearing first means that a second response replaces, rather than adds to, the rows from
        // the first.
        linear_fragment.removeAllViews();

        for (int i = 0; i <workorders.size() ; i++) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_reset_layout, null);

            final TextView companyname = (TextView) view.findViewById(R.id.companyname);
            final TextView technicianname = (TextView) view.findViewById(R.id.technicianname);
            final TextView servicedatetime = (TextView) view.findViewById(R.id.servicedatetime);

            final TextView servicecomplainbtn = (TextView) view.findViewById(R.id.servicecomplainbtn);
            final TextView surveybtn = (TextView) view.findViewById(R.id.surveybtn);
            final TextView paybillbtn = (TextView) view.findViewById(R.id.paybillbtn);
            final TextView document = (TextView) view.findViewById(R.id.document);

            final TextView accountName = (TextView) view.findViewById(R.id.accountname);

            final  TextView txt_wordorder = (TextView) view.findViewById(R.id.workorderno);

            final Button btn_reshedule = (Button) view.findViewById(R.id.reschedulebtn);

            // NA is the fallback passed to checkStringisNull; the click handlers below test for
            // that same text.
            accountName.setText("Acc#:" + CommonFunction.checkStringisNull(workorders.get(i).getAccountNo(), "NA"));

            txt_wordorder.setText("Order#:" + CommonFunction.checkStringisNull(workorders.get(i).getWorkOrderNo(), "NA"));

            // Loop index copied into a final local for the click listeners, which read the entry
            // from workorders at click time.
            final int finalI2 = i;
            txt_wordorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the detail screen only when the order text isn't NA, ignoring case;
                    // this list sends status "1" here and to the technician screen, where the
                    // upcoming list sends "0".
                    if (!CommonFunction.checkStringisNull(workorders.get(finalI2).getWorkOrderNo(), "NA").equalsIgnoreCase("NA")) {

                        Intent intent = new Intent(getActivity(), WorkorderdetailActivity.class);
                        intent.putExtra("upcomingdetaildto", workorders.get(finalI2));
                        intent.putExtra("status", "1");
                        startActivity(intent);
                    }
                }
            });

            final ImageView ivCompanyLogo = (ImageView) view.findViewById(R.id.imageview_logoimagepath_completed);

            // Picasso loads the logo asynchronously and shows no_image while loading and when the
            // load fails.
            Picasso.with(getActivity())
                    .load(workorders.get(i).getLogoImagePath())
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(ivCompanyLogo);

            companyname.setText(CommonFunction.checkStringisNull(workorders.get(i).getProviderCompanyName(), "NA"));

            technicianname.setText(CommonFunction.checkStringisNull(workorders.get(i).getTechnicianName(), "NA"));

            technicianname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!CommonFunction.checkStringisNull(workorders.get(finalI2).getTechnicianName(), "NA").equalsIgnoreCase("NA")) {


                        Intent intent = new Intent(getActivity(), EmployeeProfileActivity.class);
                        intent.putExtra("status", "1");
                        intent.putExtra("upcomingdetaildto", workorders.get(finalI2));
                        startActivity(intent);

                    }
                }
            });

            // Formats the service time with the given pattern; NA is the fallback when no
            // formatted text comes back.
            servicedatetime.setText(CommonFunction.checkStringisNull(CommonFunction.getformattedDate(workorders.get(i).getServiceDateTime(), "MM-dd-yyyy HH:mm:ss"), "NA"));




            servicecomplainbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The complaint, document and reschedule screens get the DTO under
                    // completeddetaildto, while the detail and technician screens get it under
                    // upcomingdetaildto.
                    Intent intent = new Intent(getActivity(), ServiceIssue.class);
                    intent.putExtra("completeddetaildto", workorders.get(finalI2));
                    intent.putExtra("status", "1");
                    startActivity(intent);
                }
            });

            surveybtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Any exception while building or launching the view intent, such as no app
                    // able to open the URL, is caught and shown as the No Survey alert.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(workorders.get(finalI2).getSurveyURL()));
                        startActivity(i);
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
                    // The documents screen is the only one that this list sends status "2".
                    Intent intent = new Intent(getActivity(), DocumentsActivity.class);
                    intent.putExtra("completeddetaildto", workorders.get(finalI2));
                    intent.putExtra("status","2");
                    startActivity(intent);
                }
            });

            btn_reshedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reset rows open RescheduleActivity_Reset, a different screen from the
                    // RescheduleActivity used by the upcoming list.
                    Intent intent = new Intent(getActivity(), RescheduleActivity_Reset.class);
                    intent.putExtra("completeddetaildto", workorders.get(finalI2));
                    startActivity(intent);
                }
            });

            // Rows are appended in loop order, so the order on screen follows the reply array.
            linear_fragment.addView(view);

        }
    }
}
