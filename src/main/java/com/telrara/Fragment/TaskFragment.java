/*
 * Lists every task stored under the current user's node in the Firebase "task" tree and keeps the
 * list live. onCreateView registers a value listener on task/<userid>, taking the user id from
 * shared preferences. Each snapshot refills one shared list and rebuilds the RecyclerView adapter
 * through setservice. onDestroyView removes that listener from the same path. Row buttons open a
 * delete confirmation or the edit screen, and the add menu item opens the edit screen with no
 * task.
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

public class TaskFragment extends Fragment {

        RecyclerView recycler_view_task;
TaskListAdapter taskListAdapter;
        /**
         * Root "task" reference. The user's child path is read again from shared preferences both
         * when the listener is added and when it is removed, so the saved user id has to stay the
         * same between the two calls.
         */
        private DatabaseReference mFirebaseDatabase;
        private ValueEventListener taskListener;
        private FirebaseDatabase mFirebaseInstance;

@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_taskfragment, container, false);

        // Without this, the fragment's onCreateOptionsMenu is never called and the add item does
        // not appear.
        setHasOptionsMenu(true);
        getview(view);

        mFirebaseInstance = FirebaseDatabase.getInstance();
        mFirebaseDatabase = mFirebaseInstance.getReference("task");


        // One list per view. The listener and the adapter callbacks both capture it, and each
        // snapshot clears and refills it in place.
        final ArrayList<Task> tasklist = new ArrayList<>();
        taskListener = mFirebaseDatabase.child(SharedPreferencesUtility.getSharedPrefer(getActivity(), "userid")).addValueEventListener(new ValueEventListener() {
@Override
public void onDataChange(DataSnapshot snapshot) {
        // Each event delivers the user's whole node, so the list is rebuilt from scratch; for
        // example, three child nodes give exactly three entries, in the order the snapshot returns
        // them.
        tasklist.clear();
        for (DataSnapshot ds : snapshot.getChildren()) {
        Task task = ds.getValue(Task.class);
        // Copies the child's database key onto the Task, because the delete path later uses that
        // key to address this node.
        task.setKey(ds.getKey());
        tasklist.add(task);

        }
        // A new adapter is built on every snapshot instead of updating the old one.
        setservice(tasklist);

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
        menuInflater.inflate(R.menu.menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
        }

@Override
public boolean onOptionsItemSelected(MenuItem option) {

        switch (option.getItemId()) {

        case R.id.item_add:
        Intent intent = new Intent(getActivity(), EditTaskActivity.class);
        // The cast selects the Serializable overload, so the extra is present but null; the edit
        // path puts the tapped Task there instead.
        intent.putExtra("taskdto", (Serializable) null);
        startActivity(intent);
        return true;
// Returning false leaves any other item to the host activity or to other fragments.
default:
        return false;
        }
        }

private void getview(View view) {

//set RecyclerView
        recycler_view_task = view.findViewById(R.id.recycler_view_task);

        }


/**
 * Replaces the layout manager and the adapter on each call. The click callbacks capture this list,
 * so a row position indexes directly into it.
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
        // Deletes task/<userid>/<key> in Firebase. The key is read before the entry leaves the
        // local list, and the value listener then also receives the shortened node and rebuilds
        // the list.
        FirebaseDatabase.getInstance().getReference()
        .child("task")
        .child(SharedPreferencesUtility.getSharedPrefer(getActivity(), "userid"))
        .child(tasklist.get(position).getKey())
        .removeValue();

        // Also drops the entry from the list this adapter shows, and tells the adapter which
        // position was removed.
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
        i.putExtra("taskdto", tasklist.get(position));
        startActivity(i);
        }
        });
        recycler_view_task.setAdapter(taskListAdapter);
        recycler_view_task.setItemAnimator(new DefaultItemAnimator());
        taskListAdapter.notifyDataSetChanged();
        }

}
