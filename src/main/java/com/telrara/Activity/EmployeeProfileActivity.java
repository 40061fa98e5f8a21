/*
 * Shows an employee's name, phone number, photo and a logo, fetched by employee number. The
 * launching intent's "status" extra picks one of three DTO types read from the "upcomingdetaildto"
 * extra. Each type has its own setData method, which builds the request URL from that DTO's app
 * key, company key and employee number, and its own setresponse method, which parses the reply.
 * The reply arrives through the AsyncResponse passed to DownloadSalesAppointment, and the parse
 * fills view fields that getview assigns. Only the DTO field matching the status is assigned, and
 * the other two stay null.
 */
package com.telrara.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.DownloadSalesAppointment;
import com.telrara.CommonUtilities.SetupActions;
import com.telrara.DTO.AllWorkorderDto;
import com.telrara.DTO.CompletedDTO;
import com.telrara.DTO.EmployeeDTO;
import com.telrara.DTO.UpcomingDTO;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.interface_.AsyncResponse;
import com.telrara.interface_.VolleyCallback;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeProfileActivity extends AppCompatActivity {
    /**
     * View fields assigned by getview, which onCreate calls only after the request has been
     * started.
     */
    TextView nametxt, nicknametxt, cellnotxt;
    Toolbar mToolbar;
    /**
     * Only one of allWorkorderDto, upcomingdetaildto and completedDTO is assigned in onCreate,
     * chosen by status, and the matching setData and setresponse methods read only that one.
     */
    AllWorkorderDto allWorkorderDto;
    UpcomingDTO upcomingdetaildto;
    String status;
    ImageView image, image_profile;
    CompletedDTO completedDTO;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employeeprofile);
        status = getIntent().getStringExtra("status");
        // Branch on status: "1" reads a work-order DTO, "0" an upcoming DTO, and any other
        // non-null value, such as "2" or "", a completed DTO. A null status throws
        // NullPointerException here.
        if (status.equalsIgnoreCase("1")) {
            allWorkorderDto = (AllWorkorderDto) getIntent().getSerializableExtra("upcomingdetaildto");
            setData_W_DTO(UrlUtil.URL_GetEmployeeDetail);
        } else if (status.equalsIgnoreCase("0")) {
            upcomingdetaildto = (UpcomingDTO) getIntent().getSerializableExtra("upcomingdetaildto");
            setData(UrlUtil.URL_GetEmployeeDetail);
        } else {
            completedDTO = (CompletedDTO) getIntent().getSerializableExtra("upcomingdetaildto");
            setData_completed(UrlUtil.URL_GetEmployeeDetail);
        }
        // The setresponse methods write to the views found here, so they rely on the reply being
        // delivered later through the callback rather than during the setData call above.
        getview();
        gettoolbar("Employee Profile");
    }

    /**
     * Installs the layout's toolbar as the action bar with an up arrow and sets its title. Both
     * the navigation click here and the home item in onOptionsItemSelected close the screen.
     */
    private void gettoolbar(String title) {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Requests the employee record for the upcoming DTO. Offline, only an alert is shown and the
     * views keep their layout defaults. The query is appended to url as is: with appKey "A",
     * companyKey "C" and employeeNo 7 it becomes url + "appKey=A&companyKey=C&employeeNo=7", so
     * url must already end where a query can start.
     */
    private void setData(String url) {
        if (CommonFunction.haveInternet(EmployeeProfileActivity.this)) {
            String mainUrl = url + "appKey=" + upcomingdetaildto.getAppKey() + "&companyKey=" + upcomingdetaildto.getCompanyKey() + "&employeeNo=" + upcomingdetaildto.getEmployeeNo();
            // The VolleyCallback methods are left empty, and the reply reaches this screen only
            // through the AsyncResponse below.
            DownloadSalesAppointment download = new DownloadSalesAppointment(mainUrl, new VolleyCallback() {
                @Override
                public void onSuccess(boolean result) {

                }

                @Override
                public void customOnSuccess(boolean result) {

                }

                @Override
                public void onSuccess(boolean result, SetupActions setupactions) {

                }
            }, EmployeeProfileActivity.this,
                    new AsyncResponse() {
                        @SuppressLint("LongLogTag")
                        @Override
                        public void processFinish(String outputStr) {
                            Log.e("Employeeprofile_output_fragment", outputStr);
                            // Any exception from parsing or filling the views, such as a
                            // JSONException for a reply that is not an object, is caught and
                            // printed, leaving the screen as it was.
                            try {
                                setresponse_upcoming(outputStr, upcomingdetaildto);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


            // Starts the request, and processFinish receives the reply text.
            download.stringrequest();
        } else {
            CommonFunction.AlertBox("No internet connection", EmployeeProfileActivity.this);
        }
    }

    private void getview() {
        nametxt = findViewById(R.id.nametxt);
        nicknametxt = findViewById(R.id.nicknametxt);
        cellnotxt = findViewById(R.id.cellnotxt);
        image_profile = findViewById(R.id.image_profile);
        image = findViewById(R.id.image);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Parses the reply into an EmployeeDTO and fills the views. The text is first parsed as a
     * JSONObject, so a reply that is not a JSON object throws JSONException before Gson runs. The
     * name is first + middle + last, each passed through checkStringisNull. The middle name stands
     * between single spaces, or is one space when missing, and the other parts fall back to an
     * empty string. Name and nickname show the same string.
     */
    private void setresponse_workorder(String outputStr, AllWorkorderDto allWorkorderDto) throws JSONException {
        JSONObject jsonobj = new JSONObject(outputStr);
        EmployeeDTO dto = new Gson().fromJson(jsonobj.toString(), EmployeeDTO.class);
        Log.e("name", "" + dto.getFirstName());
        nametxt.setText(CommonFunction.checkStringisNull(CommonFunction.checkStringisNull(dto.getFirstName(), "") + CommonFunction.checkStringisNull(" " + dto.getMiddleName() + " ", " ")
                + CommonFunction.checkStringisNull(dto.getLastName(), ""), ""));
        nicknametxt.setText(CommonFunction.checkStringisNull(CommonFunction.checkStringisNull(dto.getFirstName(), "") + CommonFunction.checkStringisNull(" " + dto.getMiddleName() + " ", " ")
                + CommonFunction.checkStringisNull(dto.getLastName(), ""), ""));
        cellnotxt.setText(CommonFunction.checkStringisNull(dto.getPrimaryPhone(), ""));
        // The photo shows no_image while loading and on failure. The logo load below sets neither
        // a placeholder nor an error drawable.
        Picasso.with(EmployeeProfileActivity.this).load(dto.getEmployeePhoto()).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(image_profile);

        // The logo URL comes from the DTO passed in, not from the employee reply.
        Picasso.with(EmployeeProfileActivity.this).load(allWorkorderDto.getLogoImagePath()).into(image);
    }

    /**
     * Same parsing and view filling as setresponse_workorder, and only the logo comes from the
     * upcoming DTO.
     */
    private void setresponse_upcoming(String outputStr, UpcomingDTO upcomingDTO) throws JSONException {
        JSONObject jsonobj = new JSONObject(outputStr);
        EmployeeDTO dto = new Gson().fromJson(jsonobj.toString(), EmployeeDTO.class);
        Log.e("name", "" + dto.getFirstName());
        nametxt.setText(CommonFunction.checkStringisNull(CommonFunction.checkStringisNull(dto.getFirstName(), "") + CommonFunction.checkStringisNull(" " + dto.getMiddleName() + " ", " ")
                + CommonFunction.checkStringisNull(dto.getLastName(), ""), ""));
        nicknametxt.setText(CommonFunction.checkStringisNull(CommonFunction.checkStringisNull(dto.getFirstName(), "") + CommonFunction.checkStringisNull(" " + dto.getMiddleName() + " ", " ")
                + CommonFunction.checkStringisNull(dto.getLastName(), ""), ""));
        cellnotxt.setText(CommonFunction.checkStringisNull(dto.getPrimaryPhone(), ""));
        Picasso.with(EmployeeProfileActivity.this).load(dto.getEmployeePhoto()).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(image_profile);
        Picasso.with(EmployeeProfileActivity.this).load(upcomingDTO.getLogoImagePath()).into(image);
    }

    /**
     * Same as setresponse_workorder, with the logo taken from the completed DTO.
     */
    private void setresponse_complete(String outputStr, CompletedDTO completedDTO) throws JSONException {

        JSONObject jsonobj = new JSONObject(outputStr);
        EmployeeDTO dto = new Gson().fromJson(jsonobj.toString(), EmployeeDTO.class);
        Log.e("name", "" + dto.getFirstName());
        nametxt.setText(CommonFunction.checkStringisNull(CommonFunction.checkStringisNull(dto.getFirstName(), "") + CommonFunction.checkStringisNull(" " + dto.getMiddleName() + " ", " ")
                + CommonFunction.checkStringisNull(dto.getLastName(), ""), ""));
        nicknametxt.setText(CommonFunction.checkStringisNull(CommonFunction.checkStringisNull(dto.getFirstName(), "") + CommonFunction.checkStringisNull(" " + dto.getMiddleName() + " ", " ")
                + CommonFunction.checkStringisNull(dto.getLastName(), ""), ""));
        cellnotxt.setText(CommonFunction.checkStringisNull(dto.getPrimaryPhone(), ""));
        Picasso.with(EmployeeProfileActivity.this).load(dto.getEmployeePhoto()).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(image_profile);
        Picasso.with(EmployeeProfileActivity.this).load(completedDTO.getLogoImagePath()).into(image);

    }

    /**
     * Work-order counterpart of setData: it builds the same query from allWorkorderDto and hands
     * the reply to setresponse_workorder.
     */
    private void setData_W_DTO(String url) {
        if (CommonFunction.haveInternet(EmployeeProfileActivity.this)) {
            String mainUrl = url + "appKey=" + allWorkorderDto.getAppKey() + "&companyKey=" + allWorkorderDto.getCompanyKey() + "&employeeNo=" + allWorkorderDto.getEmployeeNo();
            DownloadSalesAppointment download = new DownloadSalesAppointment(mainUrl, new VolleyCallback() {
                @Override
                public void onSuccess(boolean result) {

                }

                @Override
                public void customOnSuccess(boolean result) {

                }

                @Override
                public void onSuccess(boolean result, SetupActions setupactions) {

                }
            }, EmployeeProfileActivity.this,
                    new AsyncResponse() {
                        @SuppressLint("LongLogTag")
                        @Override
                        public void processFinish(String outputStr) {
                            Log.e("Employeeprofile_output_fragment", outputStr);
                            try {
                                setresponse_workorder(outputStr, allWorkorderDto);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


            download.stringrequest();
        } else {
            CommonFunction.AlertBox("No internet connection", EmployeeProfileActivity.this);
        }
    }

    /**
     * Completed counterpart of setData: it reads completedDTO and hands the reply to
     * setresponse_complete.
     */
    private void setData_completed(String url) {

        if (CommonFunction.haveInternet(EmployeeProfileActivity.this)) {
            String mainUrl = url + "appKey=" + completedDTO.getAppKey() + "&companyKey=" + completedDTO.getCompanyKey() + "&employeeNo=" + completedDTO.getEmployeeNo();
            DownloadSalesAppointment download = new DownloadSalesAppointment(mainUrl, new VolleyCallback() {
                @Override
                public void onSuccess(boolean result) {

                }

                @Override
                public void customOnSuccess(boolean result) {

                }

                @Override
                public void onSuccess(boolean result, SetupActions setupactions) {

                }
            }, EmployeeProfileActivity.this,
                    new AsyncResponse() {
                        @SuppressLint("LongLogTag")
                        @Override
                        public void processFinish(String outputStr) {
                            Log.e("Employeeprofile_output_fragment", outputStr);
                            try {
                                setresponse_complete(outputStr, completedDTO);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


            download.stringrequest();
        } else {
            CommonFunction.AlertBox("No internet connection", EmployeeProfileActivity.this);
        }
    }

}
