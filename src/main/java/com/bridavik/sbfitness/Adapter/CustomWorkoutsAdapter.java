/*
 * Lists the ModelMyWorkouts entries handed in by the caller, each wrapping a stored CustomWorkout
 * and an edit-mode flag. onBindViewHolder sets the row's text, switches the icons by that flag,
 * and captures the bind-time position and workout in three click handlers. Deleting goes through a
 * confirmation dialog. It removes the entry from the database and from the shared list, then
 * rebinds every row.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.Activities.CustomActivity;
import com.bridavik.sbfitness.Activities.EditWorkOutDaysActivity;
import com.bridavik.sbfitness.ApiModel.ModelMyWorkouts;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.DBUtils.CustomWorkout;
import com.bridavik.sbfitness.R;

import java.util.List;

/**
 * The custom workouts stored on this device, one row each with its name and day count. In edit
 * mode a row shows the pen (name and day dialog of CustomActivity, then the edit screen) and the
 * remove icon; otherwise a tap opens the workout to view.
 */
public class CustomWorkoutsAdapter extends RecyclerView.Adapter<CustomWorkoutsAdapter.ViewHolder> {
    /**
     * Used to format strings, start activities and build the delete dialog.
     */
    Activity activity;
    List<ModelMyWorkouts> list;

    public CustomWorkoutsAdapter(Activity activity, List<ModelMyWorkouts> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_workout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CustomWorkout customWorkout = list.get(position).getCustomWorkout();
        holder.tvTitle.setText(customWorkout.getWorkout_name());
        // The day count is passed as the format argument of the custom_workout_days string, so
        // that resource must take one argument.
        holder.tvDays.setText(activity.getString(R.string.custom_workout_days, customWorkout.getDay()));

        // Both branches set all three icons, because a recycled holder keeps its old visibility.
        if (list.get(position).isEditMode()) {
            holder.ivPen.setVisibility(View.VISIBLE);
            holder.ivRemove.setVisibility(View.VISIBLE);
            holder.ivArrow.setVisibility(View.GONE);
        } else {
            holder.ivPen.setVisibility(View.GONE);
            holder.ivRemove.setVisibility(View.GONE);
            holder.ivArrow.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a row is changed only through its icons.
                if (!list.get(position).isEditMode()) {
                    // The id is cast to long so it travels as a long extra, and the receiver has
                    // to read it with getLongExtra; "for" set to "view" and the workout name go
                    // along with it.
                    activity.startActivity(new Intent(activity, EditWorkOutDaysActivity.class).putExtra("id", (long) customWorkout.getId())
                            .putExtra("for", "view").putExtra("name", customWorkout.getWorkout_name()));
                }
            }
        });

        // The pen casts activity to CustomActivity, so tapping it throws ClassCastException if the
        // adapter is hosted by any other activity.
        holder.ivPen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any MODE other than 1 edits the stored workout with this id.
                ((CustomActivity) activity).numberPicker(2, customWorkout.getId());
            }
        });

        holder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time. It stays valid because every delete
                // ends with notifyDataSetChanged, which rebinds all rows with fresh positions.
                deleteAlertBox(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void deleteAlertBox(final int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // Not cancelable, so only Delete or No closes the dialog.
        dialog.setCancelable(false);
        dialog.setTitle("Delete");
        dialog.setMessage("Do you want to delete this item ?");
        dialog.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The row goes from the table and from the list, which is the caller's object.
                CommonFun.initDatabase().dbHelper().deleteCustomWorkout(list.get(position).getCustomWorkout().getId());
                // The id is read before the removal, because removal shifts later entries down by
                // one: deleting position 1 of 3 makes the old position 2 the new position 1.
                list.remove(position);
                // This uses notifyDataSetChanged rather than notifyItemRemoved, because the
                // handlers of later rows captured their old positions and must be rebound.
                notifyDataSetChanged();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDays)
        TextView tvDays;
        @BindView(R.id.ivPen)
        ImageView ivPen;
        @BindView(R.id.ivRemove)
        ImageView ivRemove;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the five fields through
            // CustomWorkoutsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
