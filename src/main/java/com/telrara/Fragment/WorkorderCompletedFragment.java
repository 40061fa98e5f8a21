/*
 * Shows the signed-in user's completed work orders as a list of cards, and lets each card open
 * details, a technician profile, a service issue form, a survey, documents or a bill payment.
 * Loading runs in two steps. A single Firebase read finds the user record whose email matches the
 * one saved in shared preferences, and that record's linked accounts become the body of a POST to
 * the work-order service. Gson turns the JSON reply into AllWorkorderDto objects, and each one
 * becomes an inflated row in linear_fragment. Paying a bill posts a PaidBillDTO to get a payment
 * token, then opens the payment page in WebViewActivity.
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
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
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkorderCompletedFragment extends Fragment {

    /**
     * Key under which newInstance stores its text in the fragment's arguments bundle.
     */
    public static final String TEXT_FRAGMENT = "TEXT_FRAGMENT";
    /**
     * Container that setworkorderdetail clears and refills with one row per work order.
     */
    LinearLayout linear_fragment;
    /**
     * Non-cancelable dialog created in getview, so sendRequestSales relies on getview having run
     * first; it is closed on both reply and error.
     */
    ProgressDialog progressDialog;
    /**
     * Endpoint that returns a payment token for a bill; it is read into this field once, when the
     * fragment is constructed.
     */
    private String GeneratePaymentToken_URL = UrlUtil.URL_GeneratePaymentToken;

    public WorkorderCompletedFragment() {
        //Empty constructor is required for fragment subclasses
    }

    /**
     * Puts the text into the arguments bundle, which Android keeps and hands back when it
     * recreates the fragment through the empty constructor.
     */
    public static WorkorderCompletedFragment newInstance(String text) {

        WorkorderCompletedFragment f = new WorkorderCompletedFragment();
        Bundle b = new Bundle();
        b.putString(TEXT_FRAGMENT, text);
        f.setArguments(b);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment host adds the returned view itself.
        View view = inflater.inflate(R.layout.activity_workorder_list, container, false);
        setHasOptionsMenu(true);
        getview(view);
        return view;
    }

    /**
     * Prepares the loading dialog and the row container, then starts the fetch. It must run before
     * any reply arrives, because both callbacks use progressDialog and linear_fragment.
     */
    private void getview(View view) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        linear_fragment = (LinearLayout) view.findViewById(R.id.linear_fragment);
        try {
            // The fetch starts only when a connection is present; otherwise the user sees an alert
            // and the list stays empty.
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
        // A one-slot array lets the anonymous listener replace the accounts array while the local
        // reference stays final.
        final JSONArray[] jsArray = new JSONArray[1];
        // Request body that the account loop below fills with one entry per account.
        final JSONArray jsonArraynew = new JSONArray();
        // The single-value listener reads the matching users once and then detaches. Users are
        // matched by the email saved in shared preferences, so when no user matches, the loop
        // never runs and no request is sent.
        FirebaseDatabase.getInstance().getReference("users").orderByChild("email").equalTo(SharedPreferencesUtility.getSharedPrefer(getActivity(), "email")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A read that comes after the fragment has left the screen is dropped.
                if (getActivity() == null) {
                    return;
                }
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    Log.e("firstname", String.valueOf(ds.child("firstname").getValue()));
                    // The accounts child is cast to a list whose items are read below as objects
                    // with companykey, softkey and accountnumber; any other shape stored in
                    // Firebase makes the cast or the reads fail.
                    ArrayList<Object> accounts = (ArrayList<Object>) ds.child("accounts").getValue();
                    Log.e("accounts", String.valueOf(accounts == null ? 0 : accounts.size()));

                    jsArray[0] = new JSONArray(accounts);

                    Log.e("jsArray", "" + String.valueOf(jsArray[0]));
                    // one request entry per linked account, asking for its completed work orders
                    for (int i = 0; i < jsArray[0].length(); i++) {
                        // An account missing any of the three keys throws here and is skipped; the
                        // other accounts are still added.
                        try {
                            JSONObject jsonObjnew = new JSONObject();
                            jsonObjnew.put("CompanyKey", jsArray[0].getJSONObject(i).getString("companykey"));
                            jsonObjnew.put("AppKey", jsArray[0].getJSONObject(i).getString("softkey"));
                            jsonObjnew.put("AccountNo", jsArray[0].getJSONObject(i).getString("accountnumber"));
                            jsonObjnew.put("WoStatus", "Completed");
                            jsonArraynew.put(jsonObjnew);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

                    // If the dialog cannot be shown, the error is logged and the request is still
                    // sent.
                    try {
                        progressDialog.show();

                    } catch (Exception e) {
                        Log.e("ON", "  ERROR GetTransactions DATA if.." + e);
                    }
                    // Posts the JSON array of account entries; the reply is read as a JSON array
                    // of work orders.
                    JsonArrayRequest jsonRequest = new JsonArrayRequest(Request.Method.POST, UrlUtil.URL_GetWorkorderDetailForAllCompany, jsonArraynew,
                            new Response.Listener<JSONArray>() {
                                @Override
                                public void onResponse(JSONArray response) {
                                    // A reply that comes after the fragment has left the screen is dropped.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    Log.e("Responses", response.toString());
                                    Gson gson = new Gson();
                                    // The TypeToken keeps the generic element type that erasure
                                    // would otherwise lose, so Gson builds AllWorkorderDto objects
                                    // rather than plain maps.
                                    Type listType = new TypeToken<List<AllWorkorderDto>>() {
                                    }.getType();
                                    ArrayList<AllWorkorderDto> workorders = gson.fromJson(response.toString(), listType);

                                    // The rows are built before the dialog closes, so the user
                                    // sees the full list when it goes away.
                                    setworkorderdetail(workorders);
                                    progressDialog.dismiss();


                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // On failure only the log entry and the closed dialog remain;
                                    // the list keeps whatever it showed before.
                                    Log.e("responses", error.toString());
                                    progressDialog.dismiss();

                                }
                            });
                    Log.e("VOLLEY", "  SALES APPOINTMENT DATA if..");

                    // Each attempt may wait up to 300000 ms, five minutes, before timing out, with
                    // Volley's default retry count and backoff multiplier.
                    jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(jsonRequest);
                    Log.e("jsonarray", "" + String.valueOf(jsonArraynew));
                }
            }


            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }


    /**
     * Rebuilds the list with one dynamic_completed_layout row per work order, in reply order. Each
     * row's listeners read the tapped work order from the same workorders list by index, and an
     * empty list leaves the container empty.
     */
    private void setworkorderdetail(final ArrayList<AllWorkorderDto> workorders) {
        // Clearing first means a later reply replaces the rows instead of appending to them.
        linear_fragment.removeAllViews();
        for (int i = 0; i < workorders.size(); i++) {
            // Inflated with no parent, so the row joins the screen only through addView at the end
            // of the loop.
            View child = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_completed_layout, null);

            TextView txtcompanyname = (TextView) child.findViewById(R.id.companyname);
            // NA is passed as the fallback text; the click handlers below compare against the same
            // value to spot a missing field.
            txtcompanyname.setText(CommonFunction.checkStringisNull(workorders.get(i).getProviderCompanyName(), "NA"));

            TextView technicianname = (TextView) child.findViewById(R.id.technicianname);
            technicianname.setText(CommonFunction.checkStringisNull(workorders.get(i).getTechnicianName(), "NA"));


            TextView accountname = (TextView) child.findViewById(R.id.accountname);
            accountname.setText("Acc#:" + CommonFunction.checkStringisNull(workorders.get(i).getAccountNo(), "NA"));

            ImageView img = (ImageView) child.findViewById(R.id.imageview_logoimagepath_completed);

            TextView workorderno = (TextView) child.findViewById(R.id.workorderno);
            workorderno.setText("Order#:" + CommonFunction.checkStringisNull(workorders.get(i).getWorkOrderNo(), "NA"));

            // Anonymous listeners can capture only effectively final locals, so each listener gets
            // its own copy of i and keeps its own row's index.
            final int finalI = i;
            workorderno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row whose order number resolves to NA, in any letter case, does not open
                    // details.
                    if (!CommonFunction.checkStringisNull(workorders.get(finalI).getWorkOrderNo(), "NA").equalsIgnoreCase("NA")) {
                        Intent intent = new Intent(getActivity(), WorkorderdetailActivity.class);
                        intent.putExtra("upcomingdetaildto", workorders.get(finalI));
                        intent.putExtra("status", "1");
                        startActivity(intent);
                    }
                }
            });


            // Picasso loads the logo asynchronously into the row's image, showing no_image while
            // it loads and again if the load fails.
            Picasso.with(getActivity()).load(workorders.get(i).getLogoImagePath())
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(img);


            TextView txtservicedatetime = (TextView) child.findViewById(R.id.servicedatetime);

            // The raw service time and a date pattern go to getformattedDate, and NA is the
            // fallback for its result.
            txtservicedatetime.setText(CommonFunction.checkStringisNull(CommonFunction.getformattedDate(workorders.get(i).getServiceDateTime(), "MM-dd-yyyy HH:mm:ss"), "NA"));


            TextView servicecomplainbtn = (TextView) child.findViewById(R.id.servicecomplainbtn);

            TextView surveybtn = (TextView) child.findViewById(R.id.surveybtn);

            TextView paybillbtn = (TextView) child.findViewById(R.id.paybillbtn);

            TextView document = (TextView) child.findViewById(R.id.document);


            // A status equal to Open, ignoring case, keeps the red Pay Bill button. Any other
            // status disables the button and shows Paid in green. A disabled view ignores taps, so
            // the pay listener below acts only for open invoices.
            if (workorders.get(i).getInvoiceStatus().equalsIgnoreCase("Open")) {
                paybillbtn.setText("Pay Bill");
                paybillbtn.setTextColor(getResources().getColor(R.color.redcolor));
            } else {
                paybillbtn.setEnabled(false);
                paybillbtn.setText("Paid");
                paybillbtn.setTextColor(getResources().getColor(R.color.green));

            }

            final int finalI1 = i;
            servicecomplainbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Always opens the service issue form, even when fields of the work order are
                    // empty.
                    Intent intent = new Intent(getActivity(), ServiceIssue.class);
                    intent.putExtra("status", "1");
                    intent.putExtra("completeddetaildto", workorders.get(finalI1));
                    startActivity(intent);
                }
            });

            final int finalI2 = i;
            technicianname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The technician name must resolve to something other than NA before the
                    // profile opens.
                    if (!CommonFunction.checkStringisNull(workorders.get(finalI2).getTechnicianName(), "NA").equalsIgnoreCase("NA")) {
                        Intent intent = new Intent(getActivity(), EmployeeProfileActivity.class);
                        intent.putExtra("status", "1");
                        intent.putExtra("upcomingdetaildto", workorders.get(finalI2));
                        startActivity(intent);
                    }

                }
            });

            final int finalI3 = i;
            surveybtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                        // If the survey URL is null, Uri.parse throws. If no app can view the
                        // link, startActivity throws. Either way the catch shows a No Survey
                        // alert.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(workorders.get(finalI3).getSurveyURL()));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonFunction.AlertBox("No Survey", getActivity());
                        }
                }
            });

            final int finalI4 = i;
            paybillbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the payment request from the tapped row. The entity type is fixed to
                    // Workorder, the work order number becomes the entity number, and the return
                    // URL is an empty string.
                    PaidBillDTO paidBillDTO = new PaidBillDTO();
                    paidBillDTO.setAppKey(workorders.get(finalI4).getAppKey());
                    paidBillDTO.setAccountNo(workorders.get(finalI4).getAccountNo());
                    paidBillDTO.setCompanyKey(workorders.get(finalI4).getCompanyKey());
                    paidBillDTO.setEntityNumber(workorders.get(finalI4).getWorkOrderNo());
                    paidBillDTO.setEntityType("Workorder");
                    paidBillDTO.setReturnURL("");
                    paidBillDTO.setTransactionAmount(workorders.get(finalI4).getTransactionAmount());
                    Paid_bill(paidBillDTO);

                }
            });


            final int finalI5 = i;
            document.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens documents with status 2, while the other handlers in this row pass 1.
                    Intent intent = new Intent(getActivity(), DocumentsActivity.class);
                    intent.putExtra("completeddetaildto", workorders.get(finalI5));
                    intent.putExtra("status", "2");
                    startActivity(intent);

                }
            });
            linear_fragment.addView(child);
        }
    }
    /**
     * Serializes the bill, posts it to GeneratePaymentToken_URL, and on success opens the payment
     * page for the returned token. Every path through the callbacks closes the dialog it opened.
     */
    private void Paid_bill(PaidBillDTO paidBillDTO) {
        try {


            // Each payment gets its own dialog, held in a final local so that both callbacks can
            // dismiss it.
            final ProgressDialog message_dialog = new ProgressDialog(getActivity());
            message_dialog.setMessage("Uploading");
            message_dialog.setCancelable(false);
            message_dialog.show();


            // Gson writes the DTO to a JSON string, which is parsed again into the JSONObject that
            // Volley posts.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(paidBillDTO));


            JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, GeneratePaymentToken_URL, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response_", response.toString());
                            try {
                                // The response must carry PaymentToken. If it does not, getString
                                // throws, the catch logs and closes the dialog, and no page opens.
                                String jsonresponse = response.getString("PaymentToken");
                                if (message_dialog != null) {
                                    message_dialog.dismiss();
                                }

                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                // The token is URL-encoded before it is appended to
                                // URL_GeneralPayment, so reserved characters in it do not break
                                // the link.
                                intent.putExtra("link", UrlUtil.URL_GeneralPayment + Uri.encode(jsonresponse));
                                startActivity(intent);


                            } catch (Exception e) {
                                Log.e("Exception", "Exception  " + e.toString());
                                // A reply without PaymentToken still closes the dialog.
                                if (message_dialog != null) {
                                    message_dialog.dismiss();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("onErrorResponse", "  " + error);
                            if (message_dialog != null) {
                                message_dialog.dismiss();
                            }

                        }
                    });
            // The shared AppController queue used for the list, so no queue is left running.
            RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
            // Each attempt here times out after 60000 ms, one minute, with Volley's default
            // retries and backoff.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(jsonRequest);
        } catch (Exception e) {
            // Errors while building or queuing the request are only printed, and the user sees no
            // alert.
            e.printStackTrace();
        }
    }
}
