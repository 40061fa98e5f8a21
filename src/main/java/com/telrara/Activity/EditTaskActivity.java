/*
 * Creates or edits a task record in the Firebase Realtime Database under task/<userid>, where
 * userid is read from shared preferences. When a "taskdto" extra is present, onCreate fills the
 * form from it and titles the screen "Edit Task"; otherwise the screen is "Add Task". The date
 * fields open date pickers and the status field opens a fixed list. Save validates the required
 * fields and the date order, writes a complete Task with setValue, and finishes. An edit reuses
 * the existing task's key, so that node is overwritten; a new task gets a key from push().
 */
package com.telrara.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.DTO.Task;
import com.telrara.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EditTaskActivity extends AppCompatActivity implements View.OnClickListener {
    EditText title_edt,desc_edt,duedate,reminderdateedt,statusedt;
    Button save_btn,cancel_btn;
    Toolbar mToolbar;
    /**
     * Null in add mode; its presence chooses the edit branch on save and supplies the key and
     * taskid to reuse.
     */
    Task taskdto;
    Dialog spinnerDialog;


@Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_edittask);
    // Must run before setData, which writes into the views looked up here.
    getview();
    taskdto= (Task) getIntent().getSerializableExtra("taskdto");

    if (taskdto!=null)
    {
        setData();
        gettoolbar("Edit Task");
    }
    else gettoolbar("Add Task");
}
    /**
     * Unlike the documents screen, no navigation listener is set here; the Up arrow reaches
     * onOptionsItemSelected as android.R.id.home.
     */
    private void gettoolbar(String title) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        getSupportActionBar().setTitle(title);

    }
    private void setData() {

    title_edt.setText(taskdto.getTitle());
    desc_edt.setText(taskdto.getDescription());
    statusedt.setText(taskdto.getStatus());
    duedate.setText(CommonFunction.getformattedDate_new_1(taskdto.getDuedate(),"yyyy-MM-dd"));
    reminderdateedt.setText(CommonFunction.getformattedDate_new_1(taskdto.getReminderdate(),"yyyy-MM-dd"));
    }
    private void getview() {
    save_btn=findViewById(R.id.save_btn);
    save_btn.setOnClickListener(this);
    title_edt=findViewById(R.id.title_edt);
    desc_edt=findViewById(R.id.desc_edt);
    duedate=findViewById(R.id.duedate);
    duedate.setOnClickListener(this);
    statusedt=findViewById(R.id.statusedt);
    statusedt.setOnClickListener(this);
    reminderdateedt=findViewById(R.id.reminderdateedt);
    reminderdateedt.setOnClickListener(this);
    cancel_btn=findViewById(R.id.cancel_btn);
    cancel_btn.setOnClickListener(this);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId()==android.R.id.home)
    {
        finish();
    }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
    switch (v.getId())
    {
        case R.id.duedate:
            CommonFunction.getDatePickerIn_MMddyyyy_WithPreviousDate(this,duedate);
            break;
        case R.id.reminderdateedt:
            CommonFunction.getDatePickerIn_MMddyyyy_WithPreviousDate_(this,reminderdateedt);
            break;
            case R.id.statusedt:
            ShowstatusListDailog("Select");
            break;
        case R.id.save_btn:



            // Fields are checked in this order, and only the first failing one shows an error per
            // tap; the description is optional.
            if (title_edt.getText().toString().trim().equalsIgnoreCase(""))
            {
                title_edt.setError("Please enter title");
            }
            else if (statusedt.getText().toString().trim().equalsIgnoreCase(""))
            {
                statusedt.setError("Please enter status");
            }
            else if (reminderdateedt.getText().toString().trim().equalsIgnoreCase(""))
            {
                reminderdateedt.setError("Please enter reminder date");
            }
            else if (duedate.getText().toString().trim().equalsIgnoreCase(""))
            {
                duedate.setError("Please enter due date");
            }
            else if (isStartDateGreaterThanEndDate(reminderdateedt.getText().toString(),duedate.getText().toString()))
            {
                CommonFunction.AlertBox("Reminder date should be less than due date.",this);
            }
            else {
                if (taskdto!=null)
                {
                    // setValue replaces the whole node at the path, so every field is set again,
                    // including the original taskid; any field left unset would be removed from
                    // the stored task.
                    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
                    Task task = new Task();
                    task.setTitle(title_edt.getText().toString());
                    task.setDescription(desc_edt.getText().toString());
                    task.setTaskid(taskdto.getTaskid());
                    task.setStatus(statusedt.getText().toString());
                    task.setDuedate(CommonFunction.getformattedDate_new(duedate.getText().toString(),"MM/dd/yyyy"));
                    task.setReminderdate(CommonFunction.getformattedDate_new(reminderdateedt.getText().toString(),"MM/dd/yyyy"));

                    // Writes to task/<userid>/<existing key>, overwriting the record that was
                    // opened for editing.
                    databaseReference.child("task").child(SharedPreferencesUtility.getSharedPrefer(this, "userid")).child(taskdto.getKey()).setValue(task);
                    finish();
                    Log.e("update",taskdto.getTaskid());
                }
                else
                {
                    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
                    // push().getKey() creates a unique key on the client without writing anything.
                    // The same key is then stored as taskid and used as the child name, so the two
                    // always match.
                    String key=   databaseReference.child("task").child(SharedPreferencesUtility.getSharedPrefer(this, "userid")).push().getKey();
                    Task task = new Task();
                    task.setTitle(title_edt.getText().toString());
                    task.setDescription(desc_edt.getText().toString());
                    task.setDuedate(CommonFunction.getformattedDate_new(duedate.getText().toString(),"MM/dd/yyyy"));
                    task.setReminderdate(CommonFunction.getformattedDate_new(reminderdateedt.getText().toString(),"MM/dd/yyyy"));
                    task.setStatus(statusedt.getText().toString());
                    task.setTaskid(key);
                    databaseReference.child("task").child(SharedPreferencesUtility.getSharedPrefer(this, "userid")).child(key).setValue(task);



                    finish();
                    Log.e("add",databaseReference.child("task").child(SharedPreferencesUtility.getSharedPrefer(this, "userid")).push().getKey());
                }



            }
            break;

        case R.id.cancel_btn:
            finish();
            break;

    }
    }

    /**
     * Shows a title-less dialog listing three fixed statuses. Tapping one dismisses the dialog and
     * copies that text into statusedt.
     */
    private void ShowstatusListDailog(final String title) {
        spinnerDialog=new Dialog(this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        spinnerDialog.show();

        final ListView listView=(ListView)spinnerDialog.findViewById(R.id.spinneritemlist);

        TextView txttitle=(TextView)spinnerDialog.findViewById(R.id.txtdialogtitle);
        txttitle.setText(title);
        final ArrayList<String> statuslist=new ArrayList<>();
        statuslist.add("Not Started");
        statuslist.add("In Progress");
        statuslist.add("Completed");


        ArrayAdapter<String> itemsAdapter =
                new ArrayAdapter<String>(this, R.layout.spinner_style, statuslist);

        listView.setAdapter(itemsAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinnerDialog.dismiss();
                statusedt.setText(statuslist.get(position));

            }
        });

    }


    /**
     * Returns true when StartDate, the reminder, is after enddate, the due date, or is before
     * today. For example, a reminder one day after the due date gives true and the save is
     * blocked. A reminder on the due date, on or after today, gives false and the task is saved. A
     * parse failure is caught and leaves the result false, so the save goes ahead.
     */
    public boolean isStartDateGreaterThanEndDate(String StartDate,String enddate) {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

//formattedDate have current date/time
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        // Formatting today and parsing it again drops the time of day, so a reminder dated today
        // compares as equal to today, not before it.
        String formattedDate = sdf.format(c);
        Boolean status = false;
        Log.e("formatted_date",formattedDate);
        try {
            if (sdf.parse(StartDate).after(sdf.parse(enddate)) || sdf.parse(StartDate).before(sdf.parse(formattedDate))) {
                status = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }

}
