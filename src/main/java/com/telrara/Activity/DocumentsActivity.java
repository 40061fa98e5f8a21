/*
 * Shows the documents attached to one work order as a list of tappable rows. onCreate reads the
 * "status" extra to decide how to cast the serialized "completeddetaildto" extra: "2" means an
 * AllWorkorderDto, and any other value means a CompletedDTO. It then calls the matching request
 * method with the documents URL. Both request methods build the same query from the company key,
 * app key and work order number. Their response handlers parse a JSON array into
 * DocumentCompleteDTO objects and pass it to setdocumentdetail, which fills linear_agreement with
 * one row per document.
 */
package com.telrara.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.DownloadSalesAppointment;
import com.telrara.CommonUtilities.SetupActions;
import com.telrara.DTO.AllWorkorderDto;
import com.telrara.DTO.CompletedDTO;
import com.telrara.DTO.DocumentCompleteDTO;
import com.telrara.DTO.PendingDTO;
import com.telrara.Fragment.DocumentFragment;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.interface_.AsyncResponse;
import com.telrara.interface_.VolleyCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class DocumentsActivity extends AppCompatActivity implements View.OnClickListener{
    Toolbar mToolbar;
    CompletedDTO completedDTO;
    AllWorkorderDto workorderDTO;
    String status;
    /**
     * Shared row container for setpendingdetail and setdocumentdetail; each clears it before
     * adding rows, so the newest list replaces the previous one instead of appending to it.
     */
    LinearLayout linear_agreement;
    public static final String TEXT_FRAGMENT = "TEXT_FRAGMENT";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_documentcompleted);
        gettoolbar("Documents");

        linear_agreement=findViewById(R.id.linear_agreement);
        Intent intent=getIntent();
        String status=intent.getStringExtra("status");
        // Only "1" and "2" are tested, case-insensitively, and the final else repeats the "1"
        // path, so every other value is also treated as a CompletedDTO.
        if (status.equalsIgnoreCase("1"))
        {
             completedDTO = (CompletedDTO) intent.getSerializableExtra("completeddetaildto");
            // Exceptions thrown while building or starting the request, such as a null DTO, are
            // only printed; the screen then stays with an empty list.
            try {
                senddata(UrlUtil.URL_GetWorkOrderDocuments, completedDTO);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (status.equalsIgnoreCase("2")){
            workorderDTO = (AllWorkorderDto) intent.getSerializableExtra("completeddetaildto");
            try {
                senddata_workorderdto(UrlUtil.URL_GetWorkOrderDocuments, workorderDTO);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {

             completedDTO = (CompletedDTO) intent.getSerializableExtra("completeddetaildto");
            try {
                senddata(UrlUtil.URL_GetWorkOrderDocuments, completedDTO);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }






    }
    @Override
    public void onClick(View v) {

    }



    /**
     * Installs the toolbar as the action bar with the Up arrow shown. Its navigation click
     * finishes this activity, so Up returns to whatever screen started it.
     */
    private void gettoolbar(String title) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getSupportActionBar().setTitle(title);

    }
    /**
     * Rebuilds the list as pending-agreement rows showing company, account, lead, schedule date
     * and document type. Each row's link button opens the agreement's signature link in a
     * DocumentFragment.
     */
    private void setpendingdetail(ArrayList<PendingDTO> agreements) {
        linear_agreement.removeAllViews();

        for (int i = 0; i < agreements.size(); i++) {

            View view = LayoutInflater.from(this).inflate(R.layout.dynamic_pending_layout, null);
            TextView companyname = (TextView) view.findViewById(R.id.companyname);
            TextView accountno = (TextView) view.findViewById(R.id.accountno);
            TextView scheduledate = (TextView) view.findViewById(R.id.scheduledate);
            TextView leadno = (TextView) view.findViewById(R.id.leadno);
            TextView doctype = (TextView) view.findViewById(R.id.doctype);
            TextView linkbtn = (TextView) view.findViewById(R.id.linkbtn);
            companyname.setText(CommonFunction.checkStringisNull(agreements.get(i).getProviderCompanyName(), "NA"));
            accountno.setText("Acc#:"+CommonFunction.checkStringisNull(agreements.get(i).getAccountNo(), "NA"));
            leadno.setText("Lead#:"+CommonFunction.checkStringisNull(agreements.get(i).getLeadNumber(), "NA"));
            Log.e("date",agreements.get(i).getScheduleStartDate());
            // The pattern passed describes the incoming timestamp shape, a date and time separated
            // by a literal 'T', for example 2000-01-31T09:30:00.
            scheduledate.setText(CommonFunction.checkStringisNull(CommonFunction.getformattedDate(agreements.get(i).getScheduleStartDate(), "yyyy-MM-dd'T'HH:mm:ss"), "NA"));
            doctype.setText(CommonFunction.checkStringisNull(agreements.get(i).getDocType(), "NA"));



            // The loop index is copied into a final local so the anonymous listener can capture
            // the position of its own row.
            final int position=i;
            linkbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = new DocumentFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("signaturelink",agreements.get(position).getSignatureLinkforAgree());
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    // The fragment replaces whatever is in R.id.frame and is added to the back
                    // stack, so Back pops it and shows the list again instead of finishing the
                    // activity.
                    fragmentTransaction.replace(R.id.frame, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });

            linear_agreement.addView(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests the documents for a CompletedDTO. Without connectivity it shows an alert and makes
     * no request.
     */
    private void senddata(final String methodname, CompletedDTO completedDTO) {
        if (CommonFunction.haveInternet(this)) {
            String url = methodname + "?companyKey=" + completedDTO.getCompanyKey() + "&appKey=" + completedDTO.getAppKey() + "&workorderNo=" + completedDTO.getWorkOrderNo();
            // The VolleyCallback methods are left empty; the result is handled only through the
            // AsyncResponse passed after the context.
            DownloadSalesAppointment mAsync = new DownloadSalesAppointment(url, new VolleyCallback() {
                @Override
                public void onSuccess(boolean result, SetupActions setupActions) {

                }

                @Override
                public void onSuccess(boolean result) {

                }

                @Override
                public void customOnSuccess(boolean result) {

                }

            }, this, new AsyncResponse() {
                @SuppressLint("LongLogTag")
                @Override
                public void processFinish(String output) {
                    try {

                        // An empty response skips parsing and leaves the current rows untouched.
                        if (!output.equalsIgnoreCase("")) {
                            // Parsing through JSONArray first rejects a body that is not a JSON
                            // array with a JSONException, caught below. Its toString output is
                            // then what Gson reads.
                            JSONArray jsonArray = new JSONArray(output);
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic
                            // List<DocumentCompleteDTO> type at runtime, so Gson builds
                            // DocumentCompleteDTO elements inside an ArrayList rather than generic
                            // maps.
                            Type listType = new TypeToken<List<DocumentCompleteDTO>>() {
                            }.getType();
                            ArrayList<DocumentCompleteDTO> documents = gson.fromJson(jsonArray.toString(), listType);
                            setdocumentdetail(documents);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });
            mAsync.stringrequest();

        } else {
            CommonFunction.AlertBox("No internet connection", this);
        }
    }

    /**
     * Same request and parsing as senddata, but it reads the query values from an AllWorkorderDto.
     */
    private void senddata_workorderdto(final String methodname, AllWorkorderDto workorderDto) {
        if (CommonFunction.haveInternet(this)) {
            String url = methodname + "?companyKey=" + workorderDto.getCompanyKey() + "&appKey=" + workorderDto.getAppKey() + "&workorderNo=" + workorderDto.getWorkOrderNo();
            DownloadSalesAppointment mAsync = new DownloadSalesAppointment(url, new VolleyCallback() {
                @Override
                public void onSuccess(boolean result, SetupActions setupActions) {

                }

                @Override
                public void onSuccess(boolean result) {

                }

                @Override
                public void customOnSuccess(boolean result) {

                }

            }, this, new AsyncResponse() {
                @SuppressLint("LongLogTag")
                @Override
                public void processFinish(String output) {
                    try {

                        if (!output.equalsIgnoreCase("")) {
                            JSONArray jsonArray = new JSONArray(output);
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<DocumentCompleteDTO>>() {
                            }.getType();
                            ArrayList<DocumentCompleteDTO> documents = gson.fromJson(jsonArray.toString(), listType);
                            setdocumentdetail(documents);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            });

            mAsync.stringrequest();
        } else {
            CommonFunction.AlertBox("No internet connection", this);
        }
    }
    /**
     * Builds one row per document showing its title and account number, each prefixed with a
     * label.
     */
    private void setdocumentdetail(ArrayList<DocumentCompleteDTO> documents) {
        linear_agreement.removeAllViews();

        for (int i = 0; i < documents.size(); i++) {

            View view = LayoutInflater.from(this).inflate(R.layout.dynamic_document_layout, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView accountno = (TextView) view.findViewById(R.id.accountno);
           title.setText("Title: "+CommonFunction.checkStringisNull(documents.get(i).getTitle(), "NA"));
            accountno.setText("Acc#:"+CommonFunction.checkStringisNull(documents.get(i).getAccountNo(), "NA"));
           final int position=i;
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uri.parse throws on a null path and startActivity throws when no installed
                    // app handles the URI; both end in the No Document alert.
                    try {
                        // Uri.parse throws on a null path, and startActivity throws when no
                        // installed app handles the URI; either exception leads to the No Document
                        // alert.
                        Intent browse = new Intent(Intent.ACTION_VIEW , Uri.parse(documents.get(position).getPath()));

                        startActivity( browse );
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonFunction.AlertBox("No Document", DocumentsActivity.this);
                    }
                }
            });

            linear_agreement.addView(view);
        }
    }



}
