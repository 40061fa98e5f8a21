/*
 * Builds a dashboard that downloads one JSON payload and shows three lists from it: upcoming work
 * orders, pending agreements and recent work orders, each item as an inflated row in its own
 * container. onCreateView inflates the layout, and getview binds the containers and header links
 * and then starts the download. The download's AsyncResponse hands the raw body to setresponse,
 * which parses it with Gson and rebuilds all three containers. Row buttons either open other
 * screens with the row's DTO as an extra, or send requests: confirming calls setData and reloads
 * the dashboard when the reply is "true", and paying posts a PaidBillDTO and opens the returned
 * token in a web view. The container fields must be bound by getview before any response is
 * rendered.
 */
package com.telrara.Fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrara.Activity.DocumentsActivity;
import com.telrara.Activity.EmployeeProfileActivity;
import com.telrara.Activity.RescheduleActivity;
import com.telrara.Activity.ServiceIssue;
import com.telrara.Activity.TrackingActivity;
import com.telrara.Activity.ServiceRequest;
import com.telrara.Activity.WebViewActivity;
import com.telrara.Activity.WorkorderdetailActivity;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.DownloadSalesAppointment;
import com.telrara.CommonUtilities.SetupActions;
import com.telrara.DTO.CompletedDTO;
import com.telrara.DTO.PaidBillDTO;
import com.telrara.DTO.PendingDTO;
import com.telrara.DTO.UpcomingDTO;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.interface_.AsyncResponse;
import com.telrara.volley.AppController;
import com.telrara.volley.VolleyCallback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements VolleyCallback, but its three callbacks here have empty bodies; all results reach
 * this fragment through the AsyncResponse objects passed to DownloadSalesAppointment or through
 * Volley listeners.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, VolleyCallback {
    /**
     * Row containers that each set*detail method clears and refills. They are assigned in getview,
     * so rendering can only work after getview has run.
     */
    LinearLayout linear_upcoming,linear_completed,linear_pending;
    /**
     * Header labels whose click listeners replace the frame container with another list fragment.
     */
    TextView pending_view,text_completed,text_upcoming;
    /**
     * POST endpoint used by Paid_bill, read from UrlUtil when the fragment object is created.
     */
    private String GeneratePaymentToken_URL = UrlUtil.URL_GeneratePaymentToken;
    /**
     * Created on each onCreateView from the activity context. Paid_bill posts through
     * AppController's shared queue instead of this one.
     */
    RequestQueue requestQueue;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.activity_homefragment, container, false);
        requestQueue = Volley.newRequestQueue(getActivity());
        // getview both binds views and starts the dashboard load, so a JSONException thrown on
        // that path is caught here and the view is still returned, possibly with empty lists.
        try {
            getview(rootView);
            // Runs only after getview returns normally; if getview throws, this line is skipped
            // and the options menu is never enabled for this fragment.
            setHasOptionsMenu(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootView;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds this fragment's items to the host menu before the superclass handles the call.
        inflater.inflate(R.menu.menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The add item opens the ServiceRequest activity; returning true marks the selection
            // as consumed.
            case R.id.item_add:
               startActivity(new Intent(getActivity(), ServiceRequest.class));
                return true;

            // Returning false lets the host activity or other fragments handle any other item.
            default:
                return false;
        }
    }


    /**
     * Binds containers and header labels, attaches navigation listeners, then triggers the load
     * last. The load's callback writes into the containers found here, so this order is required.
     */
    private void getview(View rootView) throws JSONException {
        linear_upcoming = (LinearLayout) rootView.findViewById(R.id.linear_upcoming);
        linear_completed = (LinearLayout)rootView.findViewById(R.id.linear_completed);
        linear_pending = (LinearLayout)rootView.findViewById(R.id.linear_pending);
        pending_view=(TextView)rootView.findViewById(R.id.pending_view);
        text_completed=(TextView)rootView.findViewById(R.id.text_completed);
        text_upcoming=(TextView)rootView.findViewById(R.id.text_upcoming);
        // Replaces the host's frame container with an agreement document fragment.
        // addToBackStack(null) lets Back return to this dashboard.
        pending_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgreementDocumentFragment fragment = new AgreementDocumentFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction  = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        // The completed and upcoming headers both open a new Tab_WorkorderFragment with no
        // arguments, so they land on the same screen.
        text_completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tab_WorkorderFragment fragment = new Tab_WorkorderFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction  = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        text_upcoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tab_WorkorderFragment fragment = new Tab_WorkorderFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction  = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        // Runs after every field that the response handlers use has been assigned.
        setupcomingdata();
    }



    /**
     * Checks connectivity first. With no connection only an alert is shown, and the containers
     * keep whatever rows they already have.
     */
    private void setupcomingdata() throws JSONException {
        Log.e("dashboard", UrlUtil.URL_DASHBOARD);
        if (CommonFunction.haveInternet(getActivity())) {
            // The three VolleyCallback methods are empty; the body arrives through processFinish
            // in the AsyncResponse passed as the last argument.
            DownloadSalesAppointment dsaUpComing =
                    new DownloadSalesAppointment(UrlUtil.URL_DASHBOARD,new com.telrara.interface_.VolleyCallback() {
                        @Override
                        public void onSuccess(boolean result) {

                        }

                        @Override
                        public void customOnSuccess(boolean result) {

                        }

                        @Override
                        public void onSuccess(boolean result, SetupActions setupActions) {

                        }
                    }, getActivity(),new AsyncResponse() {
                        @Override
                        public void processFinish(String output) {
                            Log.e("output_fragment", output);
                            try {
                                // Parse failures are only printed, so a malformed body leaves
                                // whatever rows were already rendered before the failure.
                                setresponse(output);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            // Starts the request; setresponse runs later, when the response callback fires.
            dsaUpComing.sendRequestSales();
        } else {
            CommonFunction.AlertBox("No internet connection", getActivity());
        }
    }

    /**
     * Expects a JSON array of dashboard objects, each holding all three named arrays. getJSONArray
     * throws if any key is missing, before that element's lists are drawn. Each element clears and
     * rebuilds every container, so with two elements only the second stays visible, and an empty
     * outer array changes nothing.
     */
    private void setresponse(String output) throws JSONException {
        JSONArray dashboardList = new JSONArray(output);
        for (int j = 0; j < dashboardList.length(); j++) {
            JSONObject dashboard = dashboardList.getJSONObject(j);
            JSONArray upcomingArray = dashboard.getJSONArray("UpcomingWorkorderDcs");
            JSONArray pendingArray = dashboard.getJSONArray("RecentPendingAgreementDcs");
            JSONArray completedArray = dashboard.getJSONArray("RecentWorkorderDcs");
            // Gson builds each list from the array's JSON text. For a List target type Gson
            // creates an ArrayList, so assigning the result to ArrayList holds.
            Gson gson = new Gson();
            ArrayList<UpcomingDTO> getupcominglist = gson.fromJson(upcomingArray.toString(), new TypeToken<List<UpcomingDTO>>() {
            }.getType());
            ArrayList<PendingDTO> getpendinglist = gson.fromJson(pendingArray.toString(), new TypeToken<List<PendingDTO>>() {
            }.getType());
            ArrayList<CompletedDTO> getcompletedlist = gson.fromJson(completedArray.toString(), new TypeToken<List<CompletedDTO>>() {
            }.getType());


            setupcomingdetail(getupcominglist);
            setpendingdetail(getpendinglist);
            setcompleteddetail(getcompletedlist);


        }

    }

    /**
     * Adds one row per upcoming DTO. Clearing first keeps repeated loads, such as the reload after
     * a confirm, from duplicating rows.
     */
    private void setupcomingdetail(final ArrayList<UpcomingDTO> upcomingdetaildto) {

        LayoutInflater mInflater;
        linear_upcoming.removeAllViews();
        for (int i=0;i<upcomingdetaildto.size();i++) {
            mInflater = LayoutInflater.from(getActivity());
            // Inflated with no parent, so the row's root layout parameters only take effect when
            // addView attaches it.
            final View mView = mInflater.inflate(R.layout.dynamic_upcoming_layout, null);
            TextView company_name = (TextView) mView.findViewById(R.id.companyname);
            TextView employee_name = (TextView) mView.findViewById(R.id.employeename);
            TextView reminderdate_head = (TextView) mView.findViewById(R.id.reminderdate_head);
            TextView confirmbtn = (TextView) mView.findViewById(R.id.confirmbtn);
            TextView reschedulebtn = (TextView) mView.findViewById(R.id.reschedulebtn);
            TextView workorderno = (TextView) mView.findViewById(R.id.workorderno);
            TextView accountname = (TextView) mView.findViewById(R.id.accountname);
            ImageView image_logo_imagepath = (ImageView) mView.findViewById(R.id.imageview_logoimagepath);
            LinearLayout linear_upcoming_new = (LinearLayout)mView.findViewById(R.id.linear_upcoming_new);
            // Picasso loads the logo asynchronously and shows no_image while loading and when the
            // load fails.
            Picasso.with(getActivity())
                    .load((upcomingdetaildto.get(i).getLogoImagePath()))
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(image_logo_imagepath);
            // checkStringisNull is given "NA" as the fallback for the account number, and the same
            // pattern is used for every text field below.
            accountname.setText("Acc#:" + CommonFunction.checkStringisNull(upcomingdetaildto.get(i).getAccountNo(), "NA"));

            // A row counts as "on the way" when WOOnMyWay equals "true" and TimeIn, checked with
            // "null" as fallback, reads "null". Such a row hides confirm and reschedule, turns
            // yellow and opens TrackingActivity when tapped. WOOnMyWay must be non-null because
            // equalsIgnoreCase is called on it directly.
            if ((upcomingdetaildto.get(i).getWOOnMyWay().equalsIgnoreCase("true") && (CommonFunction.checkStringisNull(upcomingdetaildto.get(i).getTimeIn(), "null").equalsIgnoreCase("null")))) {
                confirmbtn.setVisibility(View.GONE);
                reschedulebtn.setVisibility(View.GONE);
                linear_upcoming_new.setBackgroundColor(getResources().getColor(R.color.yellow));
                // The item is copied into a final local because the anonymous listener cannot read
                // the changing loop index.
                final UpcomingDTO onTheWay = upcomingdetaildto.get(i);
                linear_upcoming_new.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), TrackingActivity.class).putExtra("upcomingdetaildto", onTheWay));
                    }
                });
            } else {
                // Every row is freshly inflated, so this branch does not need to undo the yellow
                // background or row listener set in the other branch.
                confirmbtn.setVisibility(View.VISIBLE);
                reschedulebtn.setVisibility(View.VISIBLE);
            }
            company_name.setText(CommonFunction.checkStringisNull(upcomingdetaildto.get(i).getProviderCompanyName(), "NA"));
            employee_name.setText(CommonFunction.checkStringisNull(upcomingdetaildto.get(i).getTechnicianName(), "NA"));
            // Index copy read by the name and order-number listeners; they fetch the item from the
            // list when clicked.
            final int finalI3 = i;
            employee_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The profile opens only when a technician name is present, with status "0".
                    // Completed rows send status "2" to the same activity.
                    if (!(CommonFunction.checkStringisNull(upcomingdetaildto.get(finalI3).getTechnicianName(), "NA").equalsIgnoreCase("NA"))) {
                        Intent employeeProfileActivity = new Intent(getActivity(), EmployeeProfileActivity.class);
                        employeeProfileActivity.putExtra("upcomingdetaildto", upcomingdetaildto.get(finalI3));
                        employeeProfileActivity.putExtra("status", "0");
                        startActivity(employeeProfileActivity);
                    }
                }
            });
            // The service time goes through getformattedDate with the pattern "MM-dd-yyyy
            // HH:mm:ss", and "NA" is the fallback if the result is null.
            reminderdate_head.setText(CommonFunction.checkStringisNull(CommonFunction.getformattedDate(upcomingdetaildto.get(i).getServiceDateTime(), "MM-dd-yyyy HH:mm:ss"), "NA"));
            workorderno.setText("Order#:" + CommonFunction.checkStringisNull(upcomingdetaildto.get(i).getWorkOrderNo(), "NA"));
            // Tapping the order number hides the label when the number is missing, so such a row
            // shows "Order#:NA" until it is tapped once. Otherwise the tap opens the work order
            // detail with status "0".
            workorderno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((CommonFunction.checkStringisNull(upcomingdetaildto.get(finalI3).getWorkOrderNo(), "NA")).equalsIgnoreCase("NA")) {
                        workorderno.setVisibility(View.GONE);
                    } else {
                        workorderno.setVisibility(View.VISIBLE);
                        Intent workorderDetail = new Intent(getActivity(), WorkorderdetailActivity.class);
                        workorderDetail.putExtra("upcomingdetaildto", upcomingdetaildto.get(finalI3));
                        workorderDetail.putExtra("status", "0");
                        startActivity(workorderDetail);
                    }
                }
            });

            // An already confirmed order greys out confirm at alpha 0.3 and disables it.
            // setOnClickListener below makes the view clickable again, but setEnabled(false) still
            // keeps clicks from reaching the listener.
            if (upcomingdetaildto.get(i).getIsCustomerConfirmed().equalsIgnoreCase("true")) {
                confirmbtn.setText("Confirmed");
                confirmbtn.setEnabled(false);
                confirmbtn.setAlpha(0.3f);
                confirmbtn.setClickable(false);
            } else {
                confirmbtn.setText("Confirm");
            }
            reschedulebtn.setText("Reschedule");
            // Same index as finalI3; used by the confirm and reschedule listeners.
            final int finalI2 = i;
            confirmbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming asks first. Only OK sends the request through setData with the
                    // confirm URL, and cancel just closes the dialog.
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Alert!")
                            .setMessage("Are you sure you want to confirm ?")
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    setData(UrlUtil.URL_UpdateWorkOrderFlagToConfirmed, upcomingdetaildto.get(finalI2));
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();
                }
            });
            // Opens the reschedule screen with this order's DTO. No result is read back here, so
            // this fragment's code does not reload the dashboard when that screen closes.
            reschedulebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent reschedule = new Intent(getActivity(), RescheduleActivity.class);
                    reschedule.putExtra("upcomingdetaildto", upcomingdetaildto.get(finalI2));
                    startActivity(reschedule);
                }
            });
            // Rows are appended in the order the server listed them.
            linear_upcoming.addView(mView);
        }

    }

    /**
     * Adds one row per pending agreement into the pending container, clearing it first like the
     * upcoming list.
     */
    private void setpendingdetail(final ArrayList<PendingDTO> pendingdetaildto) {

        LayoutInflater mInflater;
        linear_pending.removeAllViews();
        for (int i=0;i<pendingdetaildto.size();i++) {
            mInflater = LayoutInflater.from(getActivity());
            final View mView = mInflater.inflate(R.layout.dynamic_pending_layout, null);
            TextView company_name = (TextView) mView.findViewById(R.id.companyname);
            TextView account_no = (TextView) mView.findViewById(R.id.accountno);
            TextView schedule_date = (TextView) mView.findViewById(R.id.scheduledate);
            TextView leadno = (TextView) mView.findViewById(R.id.leadno);
            TextView doc_type = (TextView) mView.findViewById(R.id.doctype);
            TextView link_btn = (TextView) mView.findViewById(R.id.linkbtn);
            ImageView image_logo_imagepath = (ImageView) mView.findViewById(R.id.image_logo_imagepath_pending);

            company_name.setText(CommonFunction.checkStringisNull(pendingdetaildto.get(i).getProviderCompanyName(), "NA"));
            account_no.setText("Acc#:" + CommonFunction.checkStringisNull(pendingdetaildto.get(i).getAccountNo(), "NA"));
            leadno.setText("Opp#:" + CommonFunction.checkStringisNull(pendingdetaildto.get(i).getLeadNumber(), "NA"));
            Log.e("date",String.valueOf(pendingdetaildto.get(i).getScheduleStartDate()));
            // Pending dates use the pattern "yyyy-MM-dd'T'HH:mm:ss", not the "MM-dd-yyyy HH:mm:ss"
            // pattern used for work order times.
            schedule_date.setText(CommonFunction.checkStringisNull(CommonFunction.getformattedDate(pendingdetaildto.get(i).getScheduleStartDate(), "yyyy-MM-dd'T'HH:mm:ss"), "NA"));
            doc_type.setText(CommonFunction.checkStringisNull(pendingdetaildto.get(i).getDocType(), "NA"));
            final int finalI1 = i;
            // Opens DocumentFragment in the frame container, passing this agreement's signature
            // link under the argument key "signaturelink". The back stack entry keeps the
            // dashboard reachable.
            link_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Fragment fragment = new DocumentFragment();
                    Bundle args = new Bundle();
                    args.putString("signaturelink", pendingdetaildto.get(finalI1).getSignatureLinkforAgree());
                    fragment.setArguments(args);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction  = fragmentManager.beginTransaction();
                    transaction.replace(R.id.frame, fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });
            // Rows are appended in the order the server listed them.
            linear_pending.addView(mView);
        }

    }

    /**
     * Adds one row per recent work order into the completed container, clearing it first.
     */
    private void setcompleteddetail(final ArrayList<CompletedDTO> completeddetaildto) {

        LayoutInflater mInflater;
        linear_completed.removeAllViews();
        for (int i=0;i<completeddetaildto.size();i++) {
            mInflater = LayoutInflater.from(getActivity());
            final View mView = mInflater.inflate(R.layout.dynamic_completed_layout, null);
            TextView company_name = (TextView) mView.findViewById(R.id.companyname);
            TextView technician_name = (TextView) mView.findViewById(R.id.technicianname);
            TextView servicedatetime = (TextView) mView.findViewById(R.id.servicedatetime);
            TextView servicecomplain = (TextView) mView.findViewById(R.id.servicecomplainbtn);
            TextView surveybtn = (TextView) mView.findViewById(R.id.surveybtn);
            TextView paybillbtn = (TextView) mView.findViewById(R.id.paybillbtn);
            TextView documentbtn = (TextView) mView.findViewById(R.id.document);
            TextView workorderno=(TextView) mView.findViewById(R.id.workorderno);
            TextView accountname=(TextView)mView.findViewById(R.id.accountname);
            ImageView image_logo_imagepath = (ImageView) mView.findViewById(R.id.imageview_logoimagepath_completed);
            workorderno.setText("Order#:"+CommonFunction.checkStringisNull(completeddetaildto.get(i).getWorkOrderNo(),"NA"));
            // Same asynchronous logo load with a no_image placeholder and error image as the
            // upcoming rows.
            Picasso.with(getActivity())
                    .load((completeddetaildto.get(i).getLogoImagePath()))
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(image_logo_imagepath);
            accountname.setText("Acc#:"+ CommonFunction.checkStringisNull(completeddetaildto.get(i).getAccountNo(),"NA"));

            // Only an InvoiceStatus of "Open", in any letter case, enables a red "Pay Bill". Any
            // other value shows a disabled green "Paid". The status must be non-null because
            // equalsIgnoreCase is called on it directly.
            if (completeddetaildto.get(i).getInvoiceStatus().equalsIgnoreCase("Open")) {
                paybillbtn.setEnabled(true);
                paybillbtn.setText("Pay Bill");
                paybillbtn.setTextColor(getResources().getColor(R.color.redcolor));
            } else {
               paybillbtn.setEnabled(false);
               paybillbtn.setClickable(false);
               paybillbtn.setText("Paid");
                paybillbtn.setTextColor(getResources().getColor(R.color.green));
            }
            company_name.setText(CommonFunction.checkStringisNull(completeddetaildto.get(i).getProviderCompanyName(), "NA"));
            technician_name.setText(CommonFunction.checkStringisNull(completeddetaildto.get(i).getTechnicianName(), "NA"));
            servicedatetime.setText(CommonFunction.checkStringisNull(CommonFunction.getformattedDate(completeddetaildto.get(i).getServiceDateTime(), "MM-dd-yyyy HH:mm:ss"), "NA"));
            // Single index copy shared by every listener in this row.
            final int finalI1 = i;
            technician_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The CompletedDTO is sent under the same "upcomingdetaildto" key the upcoming
                    // rows use, with status "2", and only when a technician name is present.
                    if (!(CommonFunction.checkStringisNull(completeddetaildto.get(finalI1).getTechnicianName(), "NA").equalsIgnoreCase("NA"))) {
                        Intent employeeProfileActivity = new Intent(getActivity(), EmployeeProfileActivity.class);
                        employeeProfileActivity.putExtra("status", "2");
                        employeeProfileActivity.putExtra("upcomingdetaildto", completeddetaildto.get(finalI1));
                        startActivity(employeeProfileActivity);
                    }
                }
            });
            servicecomplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the service issue screen with this work order under the
                    // "completeddetaildto" key and status "0".
                    Intent serviceIssue = new Intent(getActivity(), ServiceIssue.class);
                    serviceIssue.putExtra("completeddetaildto", completeddetaildto.get(finalI1));
                    serviceIssue.putExtra("status", "0");
                    startActivity(serviceIssue);
                }
            });
            surveybtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uri.parse throws on a null survey URL, and startActivity throws when no app
                    // handles the link. The catch turns either case into a "No Survey" alert.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(completeddetaildto.get(finalI1).getSurveyURL()));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonFunction.AlertBox("No Survey", getActivity());
                    }
                }
            });
            documentbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the documents screen with this work order under the
                    // "completeddetaildto" key and status "0".
                    Intent doc = new Intent(getActivity(), DocumentsActivity.class);
                    doc.putExtra("completeddetaildto", completeddetaildto.get(finalI1));
                    doc.putExtra("status", "0");
                    startActivity(doc);
                }
            });
            paybillbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the payment request from the row: app and company keys, account
                    // number, the work order number as entity number with type "Workorder", an
                    // empty return URL and the amount.
                    PaidBillDTO paidBillDTO = new PaidBillDTO();
                    paidBillDTO.setAppKey(completeddetaildto.get(finalI1).getAppKey());
                    paidBillDTO.setAccountNo(completeddetaildto.get(finalI1).getAccountNo());
                    paidBillDTO.setCompanyKey(completeddetaildto.get(finalI1).getCompanyKey());
                    paidBillDTO.setEntityNumber(completeddetaildto.get(finalI1).getWorkOrderNo());
                    paidBillDTO.setEntityType("Workorder");
                    paidBillDTO.setReturnURL("");
                    paidBillDTO.setTransactionAmount(completeddetaildto.get(finalI1).getTransactionAmount());
                    Paid_bill(paidBillDTO);
                }
            });
            linear_completed.addView(mView);
        }

    }
    @Override
    public void onClick(View v) {

    }

    /**
     * Appends the query string to the given URL with no separator, so the URL passed in must
     * already end where the first parameter begins. For example, appKey A1, companyKey C2 and
     * order W3 add "appKey=A1&companyKey=C2&WorkOrderNo=W3".
     */
    private  void setData(String url,UpcomingDTO upcomingdetaildto) {
        if (CommonFunction.haveInternet(getActivity())) {
            String parameter="appKey="+ upcomingdetaildto.getAppKey()+"&companyKey="+ upcomingdetaildto.getCompanyKey()+"&WorkOrderNo="+upcomingdetaildto.getWorkOrderNo();
            url = url + parameter;
            DownloadSalesAppointment dsaConfirm=
                    new DownloadSalesAppointment(url,new com.telrara.interface_.VolleyCallback() {
                        @Override
                        public void onSuccess(boolean result) {

                        }

                        @Override
                        public void customOnSuccess(boolean result) {

                        }

                        @Override
                        public void onSuccess(boolean result, SetupActions setupActions) {

                        }
                    } , getActivity(),new AsyncResponse() {
                        @SuppressLint("LongLogTag")
                        @Override
                        public void processFinish(String output) {
                            Log.e("confirm_response", output);
                            try{
                                    // Only a body equal to "true", in any letter case, triggers
                                    // setupcomingdata, which reloads and redraws all three lists.
                                    // Any other reply leaves the row showing "Confirm".
                                    if(output.equalsIgnoreCase("true")){
                                        setupcomingdata();
                                    }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
            dsaConfirm.stringrequest();
        } else {
            // Without a connection nothing is sent and the user only sees the alert.
            CommonFunction.AlertBox("No internet connection", getActivity());
        }
    }

    /**
     * Empty implementation of this fragment's own VolleyCallback, like customOnSuccess and the
     * two-argument onSuccess below.
     */
    @Override
    public void onSuccess(boolean result) {

    }

    @Override
    public void customOnSuccess(boolean result) {

    }

    /**
     * Clears the upcoming container and adds five blank rows no matter how many items the list
     * holds; the list size is only logged.
     */
    private void settargetDetailsOnView(ArrayList<UpcomingDTO> upcomingList) {
        LayoutInflater inflater;
        Log.e("comeinview", "comeinview " + upcomingList.size());
        linear_upcoming.removeAllViews();
        for (int i = 0; i < 5; i++) {
            inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.dynamic_upcoming_layout, null);
            linear_upcoming.addView(view);
        }
    }

    @Override
    public void onSuccess(boolean result, SetupActions setupActions) {

    }

    /**
     * Shows a progress dialog that cannot be cancelled, then posts the bill as JSON. A reply with
     * PaymentToken is appended to URL_GeneralPayment and opened in WebViewActivity under the
     * "link" key.
     */
    private void Paid_bill(PaidBillDTO paidBillDTO) {
        try {
            final ProgressDialog message_dialog = new ProgressDialog(getActivity());
            message_dialog.setMessage("Uploading");
            message_dialog.setCancelable(false);
            message_dialog.show();
            Gson gson = new Gson();
            // Gson turns the DTO's fields into JSON keys, and the text is parsed again into a
            // JSONObject because JsonObjectRequest takes its body in that form.
            JSONObject jsonObject = new JSONObject(gson.toJson(paidBillDTO));
            JsonObjectRequest customRequest = new JsonObjectRequest(Request.Method.POST, GeneratePaymentToken_URL, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response_", response.toString());
                            try {
                                // getString throws JSONException when the key is absent, which
                                // sends control to the catch below.
                                String PaymentToken = response.getString("PaymentToken");
                                //here PaymentToken is token for redirecting to web site
                                if (message_dialog != null) {
                                    // The dialog is closed before the web view starts, so it does
                                    // not stay up behind the payment page.
                                    message_dialog.dismiss();
                                }
                                Intent payment = new Intent(getActivity(), WebViewActivity.class);
                                payment.putExtra("link", UrlUtil.URL_GeneralPayment + PaymentToken);
                                startActivity(payment);
                            } catch (Exception e) {
                                Log.e("Exception", "Exception  " + e.toString());
                                // A reply without PaymentToken still closes the dialog.
                                if (message_dialog != null) {
                                    message_dialog.dismiss();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors are only logged and the dialog is closed; no message
                    // is shown to the user.
                    Log.e("onErrorResponse", "  " + error);


                    if (message_dialog != null) {
                        message_dialog.dismiss();
                    }
                }
            });

            // Uses the app-wide queue from AppController rather than the requestQueue field.
            RequestQueue queue = AppController.getInstance().getRequestQueue();
            // With Volley's defaults of one retry and a backoff multiplier of 1, the first attempt
            // waits 60000 ms and the retry waits 60000 + 60000 × 1 = 120000 ms.
            customRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(customRequest);
        } catch (Exception c) {
            c.printStackTrace();
        }
    }


    /**
     * Joins the base URL and data directly, shows a progress dialog, and expects a JSON reply with
     * a "Result" field.
     */
    private void senddata(String senduploaddatails,String data) {
        if (CommonFunction.haveInternet(getActivity())) {
            final ProgressDialog message_dialog = new ProgressDialog(getActivity());
            message_dialog.setMessage("Uploading");
            message_dialog.setCancelable(false);
            message_dialog.show();
            String url = senduploaddatails+data;
            DownloadSalesAppointment dsaConfirm =
                    new DownloadSalesAppointment(url, new com.telrara.interface_.VolleyCallback() {
                        @Override
                        public void onSuccess(boolean result) {

                        }

                        @Override
                        public void customOnSuccess(boolean result) {

                        }

                        @Override
                        public void onSuccess(boolean result, SetupActions setupActions) {

                        }
                    }, getActivity(), new AsyncResponse() {
                        @SuppressLint("LongLogTag")
                        @Override
                        public void processFinish(String output) {
                            Log.e("Payment_response", output+"");
                            try {
                                JSONObject jsonObject=new JSONObject(output);
                                // A "Result" of "true", in any letter case, closes the progress
                                // dialog and shows a success alert. Any other value closes it and
                                // shows "Try again".
                                if(jsonObject.getString("Result").equalsIgnoreCase("true")){
                                    message_dialog.dismiss();
                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("Alert!")
                                            .setMessage("Rescheduled request submitted succesfully")
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    // finish() ends the whole host activity, not just
                                                    // this fragment, so the dashboard closes along with
                                                    // it.
                                                    getActivity().finish();
                                                }
                                            }).show();
                                }else{
                                    message_dialog.dismiss();
                                    CommonFunction.AlertBox("Try again", getActivity());
                                }
                            }catch (Exception e){
                                // A reply that is not JSON or has no "Result" only closes the
                                // dialog; no alert is shown.
                                message_dialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    });
            dsaConfirm.stringrequest();

        } else {
            // Without a connection no dialog is shown and nothing is sent.
            CommonFunction.AlertBox("No internet connection", getActivity());
        }
    }
}
