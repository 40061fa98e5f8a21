/*
 * Lists a signed-in user's "Receive Payment" transactions as rows in a LinearLayout. onCreateView
 * binds the container and starts sendRequestSales. That method looks up the user record in
 * Firebase by the email saved in shared preferences, turns each stored account into a
 * CompanyKey/AppKey/AccountNo object and POSTs the array to the transactions endpoint with Volley.
 * The reply is parsed with Gson, filtered by transaction type and handed to settransactiondetail,
 * which rebuilds the rows. The container field must be bound before the request goes out, since
 * the reply writes into it.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionFragment_receive extends Fragment {

    /**
     * Key under which newInstance stores its text argument in the fragment's arguments bundle.
     */
    public static final String TEXT_FRAGMENT = "TEXT_FRAGMENT";
    LinearLayout linear_transaction;

    /**
     * Public no-argument constructor, needed so the framework can recreate the fragment;
     * per-instance data goes through newInstance instead.
     */
    public TransactionFragment_receive() {
    }

    /**
     * Puts the text into the arguments bundle rather than a field, so it survives when the
     * framework recreates the fragment from that bundle.
     */
    public static TransactionFragment_receive newInstance(String text) {
        TransactionFragment_receive fragment = new TransactionFragment_receive();
        Bundle bundle = new Bundle();
        bundle.putString(TEXT_FRAGMENT, text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_transaction, container, false);
        setHasOptionsMenu(true);
        getview(view);
        return view;
    }

    private void getview(View view) {

        // Bound before the request starts, because settransactiondetail writes into this container
        // when the reply arrives.
        linear_transaction=(LinearLayout)view.findViewById(R.id.linear_transaction);
        try {
            sendRequestSales();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("LongLogTag")
    public void sendRequestSales() throws JSONException {

        Log.e("user", SharedPreferencesUtility.getSharedPrefer(getActivity(), "userid"));

        // One-slot array so the anonymous listener can reassign the parsed accounts; a local
        // captured by an inner class must be effectively final.
        final JSONArray[] jsArray = new JSONArray[1];
        // Created once per call and filled across every matched user, so each request sent in the
        // loop carries all accounts gathered up to that point.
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
                                // The query matches users whose "email" child equals the saved
                                // email; each match sends its own request, and none is sent when
                                // nothing matches.
                                for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                                    Log.e("firstname",String.valueOf(childSnapshot.child("firstname").getValue()));
                                    ArrayList accountlist = (ArrayList) childSnapshot.child("accounts").getValue();
                                    Log.e("accounts",String.valueOf(accountlist == null ? 0 : accountlist.size()));
                                    // The raw Firebase list is wrapped in a JSONArray so each
                                    // entry can be read with getJSONObject and getString.
                                    jsArray[0] = new JSONArray(accountlist);
                                    Log.e("jsArray", "" + String.valueOf(jsArray[0]));
                                    for (int i=0;i< jsArray[0].length();i++){
                                        try {
                                            JSONObject jsobject = new JSONObject ();

                                            // Maps the stored keys companykey, softkey and
                                            // accountnumber to CompanyKey, AppKey and AccountNo;
                                            // if any is missing the catch skips the whole entry,
                                            // because the put into jsonArraynew comes only after
                                            // all three succeed.
                                            jsobject.put("CompanyKey",jsArray[0].getJSONObject(i).getString("companykey"));
                                            jsobject.put("AppKey",jsArray[0].getJSONObject(i).getString("softkey"));
                                            jsobject.put("AccountNo",jsArray[0].getJSONObject(i).getString("accountnumber"));
                                            jsonArraynew.put(jsobject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
                                    // The dialog is not cancelable, so it stays up until the
                                    // success or error listener dismisses it.
                                    final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setMessage("Please wait...");
                                    progressDialog.setCancelable(false);
                                    try
                                    {
                                        // show is guarded so a failure to show, such as when the
                                        // window is gone, is only logged and the request is still
                                        // sent.
                                        progressDialog.show();
                                    }catch (Exception e)
                                    {
                                        Log.e("ON", "  ERROR GetTransactions DATA " + "if.." + e);

                                    }

                                    JsonArrayRequest jsonArrayRequest = new JsonArrayRequest (Request.Method.POST, UrlUtil.URL_GetTransactions
                                            , jsonArraynew, new Response.Listener<JSONArray>() {
                                        @Override
                                        public void onResponse(JSONArray response) {
                                            // A reply that comes after the fragment has left the screen is dropped.
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            Log.e("Responses",response.toString());
                                            // Gson maps each element of the reply onto
                                            // TransactionDTO by field name.
                                            ArrayList<TransactionDTO> list = new Gson().fromJson(response.toString(),new TypeToken<List<TransactionDTO>>(){}.getType());

                                            ArrayList<TransactionDTO> transactionList = new ArrayList<>();
                                            // Keeps only entries whose type equals "Receive
                                            // Payment" ignoring case, e.g. "RECEIVE PAYMENT" is
                                            // kept and "Invoice" is dropped.
                                            for (int i = 0; i<list.size();i++)
                                            {
                                                if (list.get (i).getTransactionType ().equalsIgnoreCase ("Receive Payment"))
                                                {
                                                    transactionList.add (list.get (i));
                                                }
                                            }

                                            settransactiondetail(transactionList);
                                            progressDialog.dismiss();

                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // On a network or server error the reply is only
                                            // logged and the dialog closed, so rows from an
                                            // earlier load stay on screen.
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
     * Clears the container, then inflates one dynamic_transaction_layout row per DTO and appends
     * it, so rows follow list order; an empty list leaves the container empty.
     */
    private void settransactiondetail(ArrayList<TransactionDTO> list) {
        linear_transaction.removeAllViews ();
        for (int i=0;i<list.size ();i++)
        {
            View view = LayoutInflater.from (getActivity ()).inflate (R.layout.dynamic_transaction_layout, null);

            TextView accountno = view.findViewById (R.id.accountno);
            TextView accountname = view.findViewById (R.id.accountname);
            TextView transactiontype = view.findViewById (R.id.transactiontype);
            TextView amount = view.findViewById (R.id.amount);
            TextView status = view.findViewById (R.id.status);
            TextView duedate = view.findViewById (R.id.duedate);
            TextView transactiondate = view.findViewById (R.id.transactiondate);


            // Each text field passes "NA" as the fallback to checkStringisNull.
            accountno.setText (CommonFunction.checkStringisNull (list.get (i).getAccountNo(),"NA"));
            accountname.setText (CommonFunction.checkStringisNull (list.get (i).getAccountName(),"NA"));
            status.setText (CommonFunction.checkStringisNull (list.get (i).getStatus(),"NA"));
            transactiontype.setText (CommonFunction.checkStringisNull (list.get (i).getTransactionType(),"NA"));
            // The amount passes "00.00" as its fallback, which parseDouble reads as 0.0; the value
            // is rounded to 2 places and prefixed with "$ ". A non-numeric amount makes
            // parseDouble throw NumberFormatException.
            amount.setText ("$ "+CommonFunction.round_string (Double.parseDouble (CommonFunction.checkStringisNull (list.get (i).getAmount(),"00.00")),2));
            // An empty transaction date shows "NA" without calling getformattedDate; otherwise the
            // date goes through getformattedDate with the pattern "yyyy-MM-dd'T'HH:mm:ss".
            if (!CommonFunction.checkStringisNull (list.get (i).getTransactionDate(),"").equalsIgnoreCase (""))
            {
                transactiondate.setText (CommonFunction.checkStringisNull (CommonFunction.getformattedDate (list.get (i).getTransactionDate(),"yyyy-MM-dd'T'HH:mm:ss"),"NA"));
            }
            else
            {
                transactiondate.setText ("NA");
            }

            linear_transaction.addView (view);

        }
    }


}
