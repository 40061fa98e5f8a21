/*
 * Binds a list of Task objects to task_row views in a RecyclerView. Each row shows the title,
 * status and description, plus the due and reminder dates converted from yyyy-MM-dd to MM/dd/yyyy.
 * Edit and delete taps go to the owner's BtnClickListener with the row's current adapter position.
 * The adapter neither changes the list nor calls notify, so the owner must edit the list and
 * notify it.
 */
package com.telrara.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.DTO.Task;
import com.telrara.R;

import java.util.ArrayList;

/**
 * One row a task: title, status, description, due and reminder dates, edit and delete.
 */
public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.ViewHolder> {
    private final ArrayList<Task> mTasks;
    private final Context mContext;
    private final BtnClickListener mListener;

    /**
     * Callbacks to the screen that owns the list; the int is an index into the same list object
     * the adapter was given.
     */
    public interface BtnClickListener {
        void onDeleteBtnClick(int position);

        void onEditBtnClick(int position);
    }

    public TaskListAdapter(ArrayList<Task> tasks, Context context, BtnClickListener listener) {
        mTasks = tasks;
        mContext = context;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.task_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Task task = mTasks.get(position);
        holder.title.setText(task.getTitle());
        holder.status.setText(task.getStatus());
        holder.description.setText(task.getDescription());
        // A date that is null or not in yyyy-MM-dd makes the converter return null, which
        // checkStringisNull turns into "NA"; a parsable value is shown month first with slashes.
        holder.duedate.setText("Due: " + CommonFunction.checkStringisNull(CommonFunction.getformattedDate_new_1(task.getDuedate(), "yyyy-MM-dd"), "NA"));
        holder.reminderdate.setText("Reminder: " + CommonFunction.checkStringisNull(CommonFunction.getformattedDate_new_1(task.getReminderdate(), "yyyy-MM-dd"), "NA"));
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time rather than captured at bind time, so
                // it stays correct after rows above are inserted or removed; it is NO_POSITION
                // (-1) while the row is being removed.
                mListener.onEditBtnClick(holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onDeleteBtnClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTasks.size();
    }

    /**
     * Looks up each row's seven views once, so binding needs no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, status, description, duedate, reminderdate, edit, delete;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            status = view.findViewById(R.id.status);
            description = view.findViewById(R.id.description);
            duedate = view.findViewById(R.id.duedate);
            reminderdate = view.findViewById(R.id.reminderdate);
            edit = view.findViewById(R.id.edit_btn);
            delete = view.findViewById(R.id.delete_btn);
        }
    }
}
