/*
 * Shows the signed-in user's tasks whose status is "Not Started" as a list, reading them live from
 * the Firebase node task/<userid>, where userid comes from shared preferences. onCreateView
 * inflates the layout, finds the RecyclerView, then registers a value listener. Each firing of
 * that listener rebuilds the filtered list and hands it to setservice, which installs a fresh
 * adapter with delete and edit callbacks. onDestroyView removes the listener from the same path.
 * The add menu item and the edit callback both open EditTaskActivity, passing either null or the
 * chosen task under the "taskdto" extra.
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

public class Task_NotStarted extends Fragment {

    private FirebaseDatabase mFirebaseInstance;
    /**
     * Points at the "task" root; below it, children are keyed by user id and then by task key.
     */
    private DatabaseReference mFirebaseDatabase;
    /**
     * Holds the object returned by addValueEventListener, so onDestroyView can pass that same
     * instance to removeEventListener.
     */
    private ValueEventListener taskListener;
    public static final String TEXT_FRAGMENT = "TEXT_FRAGMENT";
    LinearLayout linear_transaction;
    RecyclerView recycler_view_task;
    TaskListAdapter taskListAdapter;

    /**
     * The framework recreates fragments through this no-argument constructor, so any setup has to
     * arrive through arguments rather than constructor parameters.
     */
    public Task_NotStarted() {
        // Required empty public constructor
    }

    /**
     * Stores text in the argument bundle under TEXT_FRAGMENT; arguments set this way are restored
     * along with the fragment when it is recreated.
     */
    public static Task_NotStarted newInstance(String text) {

        Task_NotStarted f = new Task_NotStarted();
        Bundle b = new Bundle();
        b.putString(TEXT_FRAGMENT, text);

        f.setArguments(b);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_taskfragment, container, false);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, and the add item
        // would not appear.
        setHasOptionsMenu(true);
        // Must run before the listener is added, because setservice writes to recycler_view_task,
        // which getview assigns.
        getview(view);

        mFirebaseInstance = FirebaseDatabase.getInstance();

        // get reference to 'task' node
        mFirebaseDatabase = mFirebaseInstance.getReference("task");
        // The listener captures this list and reuses it across firings; clearing it at the start
        // of each firing keeps earlier snapshots from piling up in it.
        final ArrayList<Task> tasklist = new ArrayList<>();
        // This listener stays registered until onDestroyView. It fires once with the current data
        // and again on every change under task/<userid>. Each firing rebuilds the list and
        // replaces the adapter through setservice.
        taskListener = mFirebaseDatabase.child(SharedPreferencesUtility.getSharedPrefer(getActivity(), "userid")).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                tasklist.clear();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    Task taskdto = data.getValue(Task.class);
                    // The node key is not part of the stored value, so it is copied in here; the
                    // delete callback later uses it to build the path task/<userid>/<key>.
                    taskdto.setKey(data.getKey());
                    tasklist.add(taskdto);
                }
                ArrayList<Task> notstartlist = new ArrayList<>();
                for (int i = 0; i < tasklist.size(); i++) {
                    // The match ignores case, so "not started" and "NOT STARTED" are kept while
                    // "Completed" is dropped.
                    if (tasklist.get(i).getStatus().equalsIgnoreCase("Not Started")) {
                        notstartlist.add(tasklist.get(i));
                    }
                }
                setservice(notstartlist);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Failed to read value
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_task, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only item_add is handled here; any other id returns false, so other handlers in the menu
        // chain can take it.
        switch (item.getItemId()) {
            case R.id.item_add:
                Intent intent = new Intent(getActivity(), EditTaskActivity.class);
                // The cast selects the Serializable overload of putExtra so that null can be
                // passed; null under "taskdto" is what separates adding from the edit callback,
                // which passes an existing task.
                intent.putExtra("taskdto", (Serializable) null);
                startActivity(intent);
                return true;

        }
        return false;
    }

    private void getview(View view) {

        recycler_view_task = view.findViewById(R.id.recycler_view_task);

    }

    /**
     * Runs on every listener firing, so each update builds a new layout manager and a new adapter
     * over the new list instead of changing the old ones.
     */
    private void setservice(final ArrayList<Task> tasklist) {
        LinearLayoutManager linearLayoutManager_ongoing = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        linearLayoutManager_ongoing.setAutoMeasureEnabled(true);
        recycler_view_task.setLayoutManager(linearLayoutManager_ongoing);

        taskListAdapter = new TaskListAdapter(tasklist, getActivity(), new TaskListAdapter.BtnClickListener() {
            @Override
            public void onDeleteBtnClick(final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Delete Service");
                builder.setMessage("Are you sure you want to delete this Service?");
                builder.setIcon(android.R.drawable.ic_dialog_alert);

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes task/<userid>/<key> in the database. Because the value listener
                        // watches task/<userid>, this removal also triggers another onDataChange,
                        // which replaces the adapter with a rebuilt list.
                        FirebaseDatabase.getInstance().getReference().child("task").child(SharedPreferencesUtility.getSharedPrefer(getActivity(), "userid")).child(tasklist.get(position).getKey()).removeValue();
                        // Removing the item locally lets the row disappear at once with the item
                        // animation; the later listener firing supersedes this list.
                        tasklist.remove(position);
                        taskListAdapter.notifyItemRemoved(position);
                        taskListAdapter.notifyDataSetChanged();
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }

            @Override
            public void onEditBtnClick(int position) {
                Intent intent = new Intent(getActivity(), EditTaskActivity.class);
                // Hands the selected Task to the edit screen under the same "taskdto" key that the
                // add path fills with null.
                intent.putExtra("taskdto", tasklist.get(position));
                startActivity(intent);
            }
        });
        recycler_view_task.setAdapter(taskListAdapter);
        recycler_view_task.setItemAnimator(new DefaultItemAnimator());
        taskListAdapter.notifyDataSetChanged();
    }

}
