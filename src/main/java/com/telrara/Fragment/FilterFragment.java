/*
 * Collects filter values (date range, provider company, technician name, status) and opens
 * FilterActivity with them as string extras. The date fields open a date picker and the status
 * field opens a list dialog, each writing its choice back into the EditText, while the two name
 * fields are typed. On submit, onClick requires connectivity and refuses an all-empty form. When
 * both dates are filled, it rejects a start date later than the end date through
 * isStartDateGreaterThanEndDate.
 */
package com.telrara.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * FilterFragment shows filter options and opens FilterActivity with them
 *
 * @see FilterActivity
 */

public class FilterFragment extends Fragment implements View.OnClickListener {
    EditText fromdate, todate;
    EditText edtprovidercompanyname, technicianname, edtstatus;
    Button submitbtn;
    /**
     * Created anew on each status tap; the item listener closes it through this field.
     */
    Dialog spinnerDialog;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_filterfragment, container, false);
        fromdate = (EditText) view.findViewById(R.id.fromdate);
        fromdate.setOnClickListener(this);
        todate = (EditText) view.findViewById(R.id.todate);
        todate.setOnClickListener(this);
        edtprovidercompanyname = (EditText) view.findViewById(R.id.providercompanyname);
        technicianname = (EditText) view.findViewById(R.id.technicianname);
        edtstatus = (EditText) view.findViewById(R.id.Status);
        edtstatus.setOnClickListener(this);
        submitbtn = (Button) view.findViewById(R.id.submitbtn);
        submitbtn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fromdate:
                // The CommonFunction picker writes the chosen date into the field; the submit
                // check later parses that text as MM/dd/yyyy.
                CommonFunction.getDatePickerIn_MMddyyyy_WithPreviousDate(getActivity(), fromdate);
                break;
            case R.id.todate:
                CommonFunction.getDatePickerIn_MMddyyyy_WithPreviousDate(getActivity(), todate);
                break;
            case R.id.Status:
                ShowstatusListDailog("Select");
                break;
            case R.id.submitbtn:
                if (CommonFunction.haveInternet(getActivity())) {
                    // This branch covers zero or one date entered, so no range check is made; e.g.
                    // a from date alone is sent as it is, with an empty to date.
                    if (fromdate.getText().toString().equalsIgnoreCase("") ||
                            todate.getText().toString().equalsIgnoreCase("")) {

                        // Stops only when all five fields are empty; since at least one date is
                        // already known to be empty, any other filled field, including the other
                        // date, is enough to open the filter.
                        if (edtprovidercompanyname.getText().toString().equalsIgnoreCase("")
                                && technicianname.getText().toString().equalsIgnoreCase("") &&
                                edtstatus.getText().toString().equalsIgnoreCase("") && fromdate.getText().toString().equalsIgnoreCase("") &&
                                todate.getText().toString().equalsIgnoreCase("")) {
                            CommonFunction.AlertBox("Nothing to filter", getActivity());

                        } else {
                            // All five extras are always sent, empty ones included, so
                            // FilterActivity gets the same keys from both launch paths.
                            Intent i = new Intent(getActivity(), FilterActivity.class);
                            i.putExtra("providercompanyname", edtprovidercompanyname.getText().toString());
                            i.putExtra("technicianname", technicianname.getText().toString());
                            i.putExtra("edtstatus", edtstatus.getText().toString());
                            i.putExtra("fromdate", fromdate.getText().toString());
                            i.putExtra("todate", todate.getText().toString());
                            startActivity(i);
                        }

                    } else {

                        // Reached only with both dates filled.
                        if (isStartDateGreaterThanEndDate(fromdate.getText().toString(), todate.getText().toString())) {

                            CommonFunction.AlertBox("Start date should be less than end date.", getActivity());
                        } else {
                            Intent i = new Intent(getActivity(), FilterActivity.class);
                            i.putExtra("providercompanyname", edtprovidercompanyname.getText().toString());
                            i.putExtra("technicianname", technicianname.getText().toString());
                            i.putExtra("edtstatus", edtstatus.getText().toString());
                            i.putExtra("fromdate", fromdate.getText().toString());
                            i.putExtra("todate", todate.getText().toString());
                            startActivity(i);
                        }

                    }

                } else {
                    CommonFunction.AlertBox("Please connect to internet", getActivity());
                }


                break;

        }
    }


    /**
     * Builds a fresh dialog on each call with a fixed list of five statuses and the given header
     * as its title.
     */
    private void ShowstatusListDailog(String header) {
        spinnerDialog = new Dialog(getActivity());
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        spinnerDialog.show();
        ListView list = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);

        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(header);
        final ArrayList<String> statuslist = new ArrayList<String>();

        statuslist.add("All");
        statuslist.add("Completed");
        statuslist.add("Reset");
        statuslist.add("Incomplete");
        statuslist.add("Cancelled");
        list.setAdapter(new ArrayAdapter(getActivity(), R.layout.spinner_style, statuslist));

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                spinnerDialog.dismiss();
                // The tapped position indexes the same list the adapter shows, so the label is
                // copied into the status field unchanged, "All" included.
                edtstatus.setText(statuslist.get(i));

            }
        });
    }

    /**
     * Parses both strings as MM/dd/yyyy and returns true only when the start is strictly after the
     * end, so equal dates give false and a start one day past the end gives true. If either string
     * fails to parse, the stack trace is printed and false is returned, so the caller accepts the
     * range and opens the filter.
     */
    public boolean isStartDateGreaterThanEndDate(String start, String end) {
        // SimpleDateFormat is lenient by default, so an out-of-range month such as 13 rolls over
        // into the next year instead of causing a parse failure.
        SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");
        boolean valid = false;
        try {
            Date startDate = myFormat.parse(start);
            Date endDate = myFormat.parse(end);

            if (startDate.after(endDate)) {
                valid = true;
                return valid;
            } else {
                return valid;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing threw, with valid still false.
        return valid;
    }


}
