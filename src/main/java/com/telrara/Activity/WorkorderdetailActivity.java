/*
 * Shows one work order's account, number, service, technician, schedule, invoice amount and tax on
 * a details screen. getview binds the seven text views, picks the DTO type from the intent's
 * status extra and fills the views through setData or setData_W_DTO. Those two methods apply the
 * same formatting, each to its own DTO type. gettoolbar then sets the title and a back arrow that
 * closes the screen.
 */
package com.telrara.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.DTO.AllWorkorderDto;
import com.telrara.DTO.UpcomingDTO;
import com.telrara.R;

public class WorkorderdetailActivity extends AppCompatActivity {
    TextView accounttxt, workorderno, servicetxt, technicianname, scheduledate, invoiceamt, taxtxt;
    UpcomingDTO upcomingdetaildto;
    AllWorkorderDto allWorkorderDto;
    String status;
    Toolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workorder);
        // getview must run after setContentView, since it looks up the views and fills them in the
        // same call.
        getview();
        gettoolbar("WorkOrder Details");
    }

    private void gettoolbar(String title) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Applied after setSupportActionBar so the title lands on this toolbar.
        getSupportActionBar().setTitle(title);
    }

    private void setData(UpcomingDTO allData) {

        accounttxt.setText(CommonFunction.checkStringisNull(allData.getAccountNo(), ""));
        workorderno.setText(CommonFunction.checkStringisNull(allData.getWorkOrderNo(), ""));
        servicetxt.setText(CommonFunction.checkStringisNull(allData.getServiceName(), ""));
        technicianname.setText(CommonFunction.checkStringisNull(allData.getTechnicianName(), ""));
        // HH reads the server's 24-hour time, so 12:30:00 is half past noon. "NA" is shown when
        // formatting yields null, while the other fields fall back to an empty string.
        scheduledate.setText(CommonFunction.checkStringisNull(CommonFunction.getformattedDate(allData.getServiceDateTime(), "MM-dd-yyyy HH:mm:ss"), "NA"));
        // Invoice and tax amounts are shown as returned, with no currency formatting applied here.
        invoiceamt.setText(CommonFunction.checkStringisNull(allData.getInvoiceAmount(), ""));
        taxtxt.setText(CommonFunction.checkStringisNull(allData.getTaxAmount(), ""));

    }

    /**
     * Mirrors setData for the AllWorkorderDto type, with the same fields, fallbacks and date
     * pattern.
     */
    private void setData_W_DTO(AllWorkorderDto allData) {

        accounttxt.setText(CommonFunction.checkStringisNull(allData.getAccountNo(), ""));
        workorderno.setText(CommonFunction.checkStringisNull(allData.getWorkOrderNo(), ""));
        servicetxt.setText(CommonFunction.checkStringisNull(allData.getServiceName(), ""));
        technicianname.setText(CommonFunction.checkStringisNull(allData.getTechnicianName(), ""));
        scheduledate.setText(CommonFunction.checkStringisNull(CommonFunction.getformattedDate(allData.getServiceDateTime(), "MM-dd-yyyy HH:mm:ss"), "NA"));
        invoiceamt.setText(CommonFunction.checkStringisNull(allData.getInvoiceAmount(), ""));
        taxtxt.setText(CommonFunction.checkStringisNull(allData.getTaxAmount(), ""));

    }

    private void getview() {
        accounttxt = (TextView) findViewById(R.id.accounttxt);
        workorderno = (TextView) findViewById(R.id.workorderno);
        servicetxt = (TextView) findViewById(R.id.servicetxt);
        technicianname = (TextView) findViewById(R.id.technicianname);
        scheduledate = (TextView) findViewById(R.id.scheduledate);
        invoiceamt = (TextView) findViewById(R.id.invoiceamt);
        taxtxt = (TextView) findViewById(R.id.taxtxt);
        // status selects the DTO type and must be present, since a null status throws on
        // equalsIgnoreCase.
        status=getIntent().getStringExtra("status");
        // Only "1" means an AllWorkorderDto, and any other value reads an UpcomingDTO. Both come
        // under the same extra key "upcomingdetaildto", so the sender must pair status with the
        // matching type, or the cast fails with ClassCastException.
        if(status.equalsIgnoreCase("1")){
            allWorkorderDto = (AllWorkorderDto) getIntent().getSerializableExtra("upcomingdetaildto");
            setData_W_DTO(allWorkorderDto);
        }else {
            upcomingdetaildto = (UpcomingDTO) getIntent().getSerializableExtra("upcomingdetaildto");
            setData(upcomingdetaildto);
        }

    }
}
