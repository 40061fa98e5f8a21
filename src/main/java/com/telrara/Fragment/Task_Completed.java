/*
 * Shows the current user's tasks whose status is "Completed" and keeps them live from the Firebase
 * "task" tree. onCreateView listens on task/<userid>, taking the user id from shared preferences.
 * Each snapshot refills the full list, copies the matching tasks into a new filtered list and
 * rebuilds the RecyclerView adapter from it through setservice. onDestroyView removes the listener
 * from the same path. Rows can be deleted after confirmation or opened for editing, and the menu's
 * add item opens the edit screen with no task.
 */
package com.telrara.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telrara.Activity.EditTaskActivity;
import com.telrara.Adapter.TaskListAdapter;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.DTO.Task;
import com.telrara.R;

import java.io.Serializable;
import java.util.ArrayList;

public class Task_Completed extends Fragment {

    /**
     * Argument key under which newInstance stores the text it is given.
     */
    public static final String TEXT_FRAGMENT = "TEXT_FRAGMENT";
    LinearLayout linear_transaction;
    RecyclerView recycler_view_task;
    TaskListAdapter taskListAdapter;
    private DatabaseReference mFirebaseDatabase;
    private ValueEventListener taskListener;
    private FirebaseDatabase mFirebaseInstance;

    /**
     * Factory that puts the given text in the arguments bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static Task_Completed newInstance(String text) {

        Task_Completed f = new Task_Completed();
        Bundle b = new Bundle();
        b.putString(TEXT_FRAGMENT, text);

        f.setArguments(b);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_taskfragment, container, false);

        // Needed so that onCreateOptionsMenu is called and the add item is shown.
        setHasOptionsMenu(true);
        getview(view);

        mFirebaseInstance = FirebaseDatabase.getInstance();
        // The user's child path below this reference is read again from shared preferences when
        // the listener is removed, so it only matches while the saved user id stays the same.
        mFirebaseDatabase = mFirebaseInstance.getReference("task");


        // Full unfiltered list for this view; the listener clears and refills it in place on every
        // snapshot.
        final ArrayList<Task> tasklist = new ArrayList<>();
        taskListener = mFirebaseDatabase.child(SharedPreferencesUtility.getSharedPrefer(getActivity(), "userid")).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                tasklist.clear();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    Task task = ds.getValue(Task.class);
                    // Copies the node key onto each Task so that a delete can later address
                    // task/<userid>/<key>.
                    task.setKey(ds.getKey());
                    tasklist.add(task);

                }

                // A new filtered list is made for each snapshot. The match ignores case, so
                // "completed" or "COMPLETED" pass, while "In Progress" does not; for example, five
                // tasks with two completed give two rows.
                ArrayList<Task> task_Completed_list = new ArrayList<>();
                for(int i=0;i<tasklist.size();i++){
                    if(tasklist.get(i).getStatus().equalsIgnoreCase("Completed")){
                        task_Completed_list.add(tasklist.get(i));
                    }
                }
                // Only the filtered list reaches the adapter, so row positions index that list and
                // not the full one.
                setservice(task_Completed_list);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

        });

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list listener goes with the view it fills; a new view adds its own.
        mFirebaseDatabase.child(SharedPreferencesUtility.getSharedPrefer(getActivity(), "userid")).removeEventListener(taskListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflates menu_task, a different menu resource from TaskFragment's; only item_add is
        // handled below.
        menuInflater.inflate(R.menu.menu_task, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem option) {

        switch (option.getItemId()) {

            case R.id.item_add:
                Intent intent = new Intent(getActivity(), EditTaskActivity.class);
                // The cast selects the Serializable overload, so the extra is present but null,
                // whereas editing passes the tapped Task.
                intent.putExtra("taskdto", (Serializable) null);
                startActivity(intent);
                return true;
            default:
                // Returning false leaves any other item to the host activity or to other
                // fragments.
                return false;
        }
    }

    private void getview(View view) {

//set RecyclerView
        recycler_view_task = view.findViewById(R.id.recycler_view_task);

    }


    /**
     * Replaces the layout manager and the adapter on each call; the row callbacks capture the
     * filtered list passed in.
     */
    private void setservice(final ArrayList<Task> tasklist) {

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        llm.setAutoMeasureEnabled(true);
        recycler_view_task.setLayoutManager(llm);// layoutManager
        taskListAdapter =
                new TaskListAdapter(tasklist, getActivity(), new TaskListAdapter.BtnClickListener() {
                    @Override
                    public void onDeleteBtnClick(final int position) {
                        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(getActivity());
                        alert_dialog.setTitle("Delete Service");

                        alert_dialog.setMessage("Are you sure you want to delete this Service?");
                        alert_dialog.setIcon(android.R.drawable.ic_dialog_alert);

                        alert_dialog.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The position indexes the filtered list, whose entries
                                        // are the same Task objects read from the snapshot. The
                                        // key therefore addresses the tapped task's node, and once
                                        // it is removed the value listener rebuilds and refilters
                                        // the lists.
                                        FirebaseDatabase.getInstance().getReference()
                                                .child("task")
                                                .child(SharedPreferencesUtility.getSharedPrefer(getActivity(), "userid"))
                                                .child(tasklist.get(position).getKey())
                                                .removeValue();

                                        // Removes the row from the filtered list this adapter
                                        // shows and tells the adapter which position was removed.
                                        tasklist.remove(position);
                                        taskListAdapter.notifyItemRemoved(position);
//Update your RecyclerView
                                        taskListAdapter.notifyDataSetChanged();
                                    }
                                });
                        alert_dialog.setNegativeButton("No",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                        alert_dialog.show();
                    }

                    @Override
                    public void onEditBtnClick(int position) {
                        Intent i = new Intent(getActivity(), EditTaskActivity.class);
                        // Sends the tapped Task from the filtered list as the taskdto extra.
                        i.putExtra("taskdto", tasklist.get(position));
                        startActivity(i);
                    }
                });
        recycler_view_task.setAdapter(taskListAdapter);
        recycler_view_task.setItemAnimator(new DefaultItemAnimator());
        taskListAdapter.notifyDataSetChanged();
    }

}
