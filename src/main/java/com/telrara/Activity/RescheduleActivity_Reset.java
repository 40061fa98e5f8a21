/*
 * Sends a reschedule request for a work order passed in as an AllWorkorderDto under the
 * "completeddetaildto" extra, using the same layout and endpoint as RescheduleActivity. The save
 * button requires a non-blank description. senddata then builds a query from the company key,
 * encoded message, work order, account and app key, shows a blocking progress dialog and sends it
 * through DownloadSalesAppointment. processFinish parses the reply: a "Result" of true in any case
 * shows a confirmation whose OK closes the screen, while any other value or a parse error shows
 * "Try again".
 */
package com.telrara.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.DownloadSalesAppointment;
import com.telrara.CommonUtilities.SetupActions;
import com.telrara.DTO.AllWorkorderDto;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.interface_.AsyncResponse;
import com.telrara.interface_.VolleyCallback;

import org.json.JSONObject;

public class RescheduleActivity_Reset extends AppCompatActivity implements View.OnClickListener{
    Toolbar mToolbar;
    TextView nicknametxt,nametxt,cellnotxt;
    Button save_btn;
    EditText editText_desc;
    /**
     * Null when the extra is missing; senddata reads its getters without a check.
     */
    AllWorkorderDto completeddto;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule);
        completeddto=(AllWorkorderDto)getIntent().getSerializableExtra("completeddetaildto");
        getview();
        gettoolbar("Reschedule");
    }

    private void gettoolbar(String name) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(name);
        // Tapping the navigation icon finishes the activity; onOptionsItemSelected does the same
        // for the home item.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Appends the app key, the company key and a fixed employeeNo of "2" directly to url, then
     * only logs the reply.
     */
    private void setData(String url) {
        if (CommonFunction.haveInternet(RescheduleActivity_Reset.this)) {
            String urlString = url + "appKey=" + completeddto.getAppKey()
                    + "&companyKey=" + completeddto.getCompanyKey() + "&employeeNo=" + "2";
            // The VolleyCallback methods are empty, so only processFinish sees the response.
            DownloadSalesAppointment download = new DownloadSalesAppointment(urlString, new VolleyCallback() {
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
                    Log.e("Reschedule output", output);
                }
            });
            download.stringrequest();
        } else {
            CommonFunction.AlertBox("No internet connection", this);
        }
    }
    private void getview() {

        save_btn=(Button)findViewById(R.id.save_btn);
        save_btn.setOnClickListener(this);

        editText_desc=(EditText)findViewById(R.id.editText_desc);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.save_btn:
                // Blank or whitespace-only descriptions are refused: the field shows an error,
                // takes focus, and nothing is sent.
                if(editText_desc.getText().toString().trim().equalsIgnoreCase("")){
                    editText_desc.setError("Please enter description");
                    editText_desc.requestFocus();
                }else {
                    // The endpoint is the same one the upcoming-services screen uses; the
                    // completed work order's DTO supplies the keys.
                    senddata(UrlUtil.URL_SendLifeStyleRescheduleEmailForUpComingServicesAsync,completeddto);
                }
                break;
        }
    }

    /**
     * Shows a non-cancelable progress dialog, builds the request URL and sends it; each branch of
     * processFinish dismisses the dialog.
     */
    private void senddata(String url, AllWorkorderDto completeddetaildto) {
        final ProgressDialog message_dialog;
        if (CommonFunction.haveInternet(RescheduleActivity_Reset.this)) {
            message_dialog=new ProgressDialog(RescheduleActivity_Reset.this);
            message_dialog.setMessage("Uploading");
            message_dialog.setCancelable(false);
            message_dialog.show();

            // url must end where parameters begin; only the message goes through Uri.encode, so a
            // space becomes %20 and an ampersand %26.
            String urlString = url
                    + "companyKey=" + completeddetaildto.getCompanyKey() +
                    "&message=" + Uri.encode(editText_desc.getText().toString()) +
                    "&workorderNo=" + completeddetaildto.getWorkOrderNo() +
                    "&accountno=" + completeddetaildto.getAccountNo() +
                    "&appKey=" + completeddetaildto.getAppKey();

            DownloadSalesAppointment download = new DownloadSalesAppointment(urlString, new VolleyCallback() {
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
                    Log.e("reschedule_response",""+output);
                    try {

                        // Non-JSON text or a missing "Result" key throws and falls to the catch,
                        // which shows "Try again".
                        JSONObject responseObj = new JSONObject(output);
                        String result = responseObj.getString("Result");

                        // equalsIgnoreCase accepts "true" in any letter case; every other value is
                        // treated as failure.
                        if (result.equalsIgnoreCase("true")){
                            message_dialog.dismiss();
                            new AlertDialog.Builder(RescheduleActivity_Reset.this).setTitle("Alert!")
                                    .setMessage("Rescheduled request submitted succesfully").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Finishing waits for the OK tap.
                                    finish();
                                }
                            }).show();
                        }else {
                            message_dialog.dismiss();
                            CommonFunction.AlertBox("Try again", RescheduleActivity_Reset.this);
                        }

                    } catch (Exception e) {
                        message_dialog.dismiss();
                        e.printStackTrace();
                        CommonFunction.AlertBox("Try again", RescheduleActivity_Reset.this);
                    }
                }
            });
            download.stringrequest();
        } else {
            // Offline, nothing is sent and no progress dialog exists to dismiss.
            CommonFunction.AlertBox("No internet connection", this);
        }
    }
}
