/*
 * Shows the signed-in user's invoices as a column of inflated rows. When the view is created,
 * getview finds the row container and calls sendRequestSales, which reads once from Firebase the
 * users records whose email equals the stored email preference. For each matching record, it turns
 * the stored accounts into a JSON array of CompanyKey, AppKey and AccountNo objects, shows a
 * non-cancelable progress dialog and POSTs that array to UrlUtil.URL_GetTransactions through the
 * shared Volley queue. Gson parses the JSON reply into TransactionDTO objects, only those of type
 * "Invoice" are kept, and settransactiondetail replaces the container's rows with one row per
 * invoice.
 */
package com.telrara.Fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.DTO.TransactionDTO;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.volley.AppController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionFragment extends Fragment {

    private Bundle mBundle;
    public static final String TEXT_FRAGMENT = "TEXT_FRAGMENT";
    LinearLayout linear_transaction;

    public TransactionFragment() {
        // Required empty public constructor
    }

    /**
     * Stores text in the argument bundle under TEXT_FRAGMENT, which the framework restores when it
     * recreates the fragment.
     */
    public static TransactionFragment newInstance(String text) {

        TransactionFragment f = new TransactionFragment();
        Bundle b = new Bundle();
        b.putString(TEXT_FRAGMENT, text);

        f.setArguments(b);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_transaction, container, false);
        setHasOptionsMenu(true);
        // The request starts from here on each onCreateView, so a recreated view fetches and
        // renders the transactions again.
        getview(view);

        return view;
    }

    private void getview(View view) {
        linear_transaction = view.findViewById(R.id.linear_transaction);
        // sendRequestSales declares JSONException; if one is thrown, it is printed and the view is
        // still returned, without rows.
        try {
            sendRequestSales();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    public void sendRequestSales() throws JSONException {
        Log.e("user", SharedPreferencesUtility.getSharedPrefer(getActivity(), "userid"));
        // A one-element array lets the anonymous listener assign to it: captured locals must be
        // effectively final, but the elements of a captured array can still change.
        final JSONArray[] jsArray = new JSONArray[1];
        // This request body is shared by every matching user record in the loop below. Objects are
        // appended and never cleared, so a second matching record's request also carries the first
        // record's accounts.
        final JSONArray jsonArraynew = new JSONArray();

        // A single-value read: it fires once with the matching users and is not called again on
        // later changes.
        FirebaseDatabase.getInstance().getReference("users").orderByChild("email").equalTo(SharedPreferencesUtility.getSharedPrefer(getActivity(), "email")).
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // A read that comes after the fragment has left the screen is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        for (DataSnapshot data : dataSnapshot.getChildren()) {
                            Log.e("firstname", String.valueOf(data.child("firstname").getValue()));
                            // accounts is read as a plain list; getJSONObject below needs each
                            // element to be a map, which the JSONArray constructor wraps as a
                            // JSONObject.
                            ArrayList userAccounts = (ArrayList) data.child("accounts").getValue();
                            // Logs 0 when the record has no accounts child, since getValue then
                            // returns null.
                            Log.e("accounts", String.valueOf(userAccounts == null ? 0 : userAccounts.size()));

                            jsArray[0] = new JSONArray(userAccounts);
                            // Only the count is logged, the accounts hold company and app keys
                            Log.e("jsArray", "" + String.valueOf(jsArray[0].length()));

                            for (int i = 0; i < jsArray[0].length(); i++) {
                                // Each account is built in its own try, so a missing companykey,
                                // softkey or accountnumber drops only that account; getString
                                // throws JSONException when a key is missing.
                                try {
                                    JSONObject obj = new JSONObject();
                                    // Renames the stored keys to the names the request body uses:
                                    // companykey, softkey and accountnumber become CompanyKey,
                                    // AppKey and AccountNo.
                                    obj.put("CompanyKey", jsArray[0].getJSONObject(i).getString("companykey"));
                                    obj.put("AppKey", jsArray[0].getJSONObject(i).getString("softkey"));
                                    obj.put("AccountNo", jsArray[0].getJSONObject(i).getString("accountnumber"));
                                    jsonArraynew.put(obj);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
                            // Built with the activity that was checked for null above;
                            // setCancelable(false) stops the user from dismissing it, so only the
                            // response or error listener closes it.
                            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setMessage("Please wait...");
                            progressDialog.setCancelable(false);

                            // If the dialog fails to show, the failure is logged and the request
                            // is still sent.
                            try {
                                progressDialog.show();

                            } catch (Exception ex) {
                                Log.e("ON", "  ERROR GetTransactions DATA if.." + ex);
                            }

                            // JsonArrayRequest sends jsonArraynew as the POST body and expects a
                            // JSON array in reply; Volley delivers the response and error
                            // callbacks on the main thread.
                            @SuppressLint("LongLogTag") JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, UrlUtil.URL_GetTransactions, jsonArraynew,
                                    new Response.Listener<JSONArray>() {
                                        @Override
                                        public void onResponse(JSONArray response) {
                                            // A reply that comes after the fragment has left the screen is dropped.
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            Log.e("Responses", response.toString());
                                            Gson gson = new Gson();
                                            // The anonymous TypeToken subclass keeps the generic
                                            // type List<TransactionDTO>, which Gson needs in order
                                            // to build TransactionDTO elements instead of plain
                                            // maps.
                                            Type type = new TypeToken<List<TransactionDTO>>() {
                                            }.getType();
                                            ArrayList<TransactionDTO> transactionsdto = gson.fromJson(response.toString(), type);
                                            ArrayList<TransactionDTO> transactionList = new ArrayList<>();
                                            for (int i = 0; i < transactionsdto.size(); i++) {
                                                // The match ignores case, so "invoice" and "INVOICE"
                                                // pass while "Credit Memo" is dropped.
                                                if (transactionsdto.get(i).getTransactionType().equalsIgnoreCase("Invoice")) {
                                                    transactionList.add(transactionsdto.get(i));
                                                }
                                            }
                                            settransactiondetail(transactionList);
                                            progressDialog.dismiss();
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // On any network or HTTP error, the dialog is closed and the
                                    // rows are left unchanged.
                                    Log.e("responses", error.toString());
                                    progressDialog.dismiss();
                                }
                            });
                            Log.e("VOLLEY", "  SALES APPOINTMENT DATA if..");
                            // Sets an initial timeout of 300000 ms (five minutes), with Volley's
                            // default retry count and backoff multiplier.
                            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                                    300000,
                                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            // One request is queued per matching user record. Two matching records
                            // therefore send two requests, and each reply calls
                            // settransactiondetail in turn, with the later reply replacing the
                            // earlier rows.
                            requestQueue.add(jsonArrayRequest);
                            Log.e("jsonarray", "" + String.valueOf(jsonArraynew.length()));
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }

    /**
     * Clears the container first, so each call shows exactly the given list: one inflated
     * dynamic_transaction_layout row per transaction, in list order. An empty list leaves the
     * container empty.
     */
    private void settransactiondetail(ArrayList<TransactionDTO> list) {
        linear_transaction.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Inflated without a parent; the row is attached further down with addView.
            View child = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_transaction_layout, null);

            //****Object TextView ***//

            final TextView tvaccountnumber = (TextView) child.findViewById(R.id.accountno);
            final TextView tvaccountname = (TextView) child.findViewById(R.id.accountname);
            final TextView tvtransactiontype = (TextView) child.findViewById(R.id.transactiontype);
            final TextView tvamount = (TextView) child.findViewById(R.id.amount);
            final TextView tvstatus = (TextView) child.findViewById(R.id.status);
            final TextView tvduedate = (TextView) child.findViewById(R.id.duedate);
            final TextView tvtransactiondate = (TextView) child.findViewById(R.id.transactiondate);
            final TextView tvduedatehead = (TextView) child.findViewById(R.id.duedate_head);
            final TextView tvlineseperator = (TextView) child.findViewById(R.id.seperator);

            final TextView tvworkorder = (TextView) child.findViewById(R.id.WorkOrderNo);
            final TextView tvtransactionno = (TextView) child.findViewById(R.id.transactionNo);
            //**** pass data to text views *****//

            tvtransactiondate.setVisibility(View.VISIBLE);
            tvduedatehead.setVisibility(View.VISIBLE);
            tvduedate.setVisibility(View.VISIBLE);

            // Each text field is set from the value returned by checkStringisNull, called with
            // "NA" as the second argument.
            tvworkorder.setText(CommonFunction.checkStringisNull(list.get(i).getWorkOrderNo(), "NA"));
            tvtransactionno.setText(CommonFunction.checkStringisNull(list.get(i).getTransactionNo(), "NA"));
            tvaccountnumber.setText(CommonFunction.checkStringisNull(list.get(i).getAccountNo(), "NA"));
            tvaccountname.setText(CommonFunction.checkStringisNull(list.get(i).getAccountName(), "NA"));
            tvstatus.setText(CommonFunction.checkStringisNull(list.get(i).getStatus(), "NA"));
            tvtransactiontype.setText(CommonFunction.checkStringisNull(list.get(i).getTransactionType(), "NA"));
            // The amount string is parsed with Double.parseDouble, passed to round_string with 2
            // and prefixed with "$ "; a non-numeric amount string makes parseDouble throw
            // NumberFormatException.
            tvamount.setText("$ " + CommonFunction.round_string(Double.parseDouble(CommonFunction.checkStringisNull(list.get(i).getAmount(), "00.00")), 2));

            // The date is formatted only when checkStringisNull with "" does not return an empty
            // string. The pattern handed to getformattedDate is a date and time joined by a
            // literal T, with seconds and no fraction or zone.
            if (!CommonFunction.checkStringisNull(list.get(i).getDueDate(), "").equalsIgnoreCase("")) {
                tvduedate.setText(CommonFunction.checkStringisNull(CommonFunction.getformattedDate(list.get(i).getDueDate(), "yyyy-MM-dd'T'HH:mm:ss"), "NA"));
            } else {
                tvduedate.setText("NA");
            }
            if (!CommonFunction.checkStringisNull(list.get(i).getTransactionDate(), "").equalsIgnoreCase("")) {
                tvtransactiondate.setText(CommonFunction.checkStringisNull(CommonFunction.getformattedDate(list.get(i).getTransactionDate(), "yyyy-MM-dd'T'HH:mm:ss"), "NA"));
            } else {
                tvtransactiondate.setText("NA");
            }


            // Rows are appended in the order of the filtered list, so the screen keeps the order
            // of the server reply.
            linear_transaction.addView(child);


        }
    }

}
