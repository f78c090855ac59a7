/*
 * Lists a user's custom workouts by name, and tapping a row opens that workout's days screen with
 * its id and name as the "iWorkoutID" and "iWorkoutName" extras. A flag fixed at construction puts
 * every row either in edit mode, with edit and remove icons, or in browse mode, with an arrow. The
 * edit icon reports the row position to the supplied listener. The remove icon asks for
 * confirmation, calls the server's delete endpoint and, on a success status, removes the row from
 * the list and redraws. The list passed in is the one held here, so removals also change the
 * caller's list.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.app.Dialog;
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

import com.bridavik.sbfitness.Activities.WorkOutDaysActivity;
import com.bridavik.sbfitness.ApiConnect.ApiClient;
import com.bridavik.sbfitness.ApiConnect.ApiInterface;
import com.bridavik.sbfitness.ApiModel.ModelDeleteItem;
import com.bridavik.sbfitness.ApiModel.ModelGetCustWorkout;
import com.bridavik.sbfitness.AppUtils.ClickListner;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CusWorkAdapter extends RecyclerView.Adapter<CusWorkAdapter.ViewHolder> {

    Activity activity;
    boolean isShowIcon;
    List<ModelGetCustWorkout.ResultBean> list;
    ClickListner clickListner;
    ApiInterface apiService;
    /**
     * One dialog is created per adapter and reused for every delete request.
     */
    Dialog progressDialog;

    public CusWorkAdapter(Activity activity, boolean isShowIcon, List<ModelGetCustWorkout.ResultBean> list, ClickListner clickListner) {
        this.activity = activity;
        this.isShowIcon = isShowIcon;
        this.list = list;
        this.clickListner = clickListner;
        apiService = ApiClient.getApiService(activity);
        // progressDialog is still null when passed; the returned dialog is what the delete
        // requests show and dismiss.
        progressDialog = CommonFun.progress(activity, progressDialog);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_custwork, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvTitle.setText(list.get(position).getWorkout_name());

        // Both branches set all three icons, because a recycled holder keeps the visibility from
        // the row it showed before.
        if (isShowIcon) {
            holder.ivPen.setVisibility(View.VISIBLE);
            holder.ivRemove.setVisibility(View.VISIBLE);
            holder.ivArrow.setVisibility(View.GONE);
        }else {
            holder.ivPen.setVisibility(View.GONE);
            holder.ivRemove.setVisibility(View.GONE);
            holder.ivArrow.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "" prefix turns a null id or name into the text "null" in the extras.
                activity.startActivity(new Intent(activity, WorkOutDaysActivity.class).putExtra("iWorkoutID", ""+ list.get(position).getUser_custom_id())
                        .putExtra("iWorkoutName", ""+ list.get(position).getWorkout_name()));
            }
        });

        holder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deletAlertBox(activity, position, list.get(position).getUser_custom_id());

            }
        });

        holder.ivPen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed; the listener gets no list entry.
                clickListner.getClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivRemove)
        ImageView ivRemove;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.ivPen)
        ImageView ivPen;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * Builds a confirmation dialog that cannot be cancelled, so back and outside taps do nothing.
     * Only the Delete button starts the request, and No just closes the dialog.
     */
    private void deletAlertBox(Activity activity, int position, String workout_id) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setCancelable(false);
        dialog.setTitle("Delete");
        dialog.setMessage("Do you want to delete this item ?");
        dialog.setPositiveButton("Delete",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteApiFun(position, workout_id);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = dialog.create();
        alert.show();

    }

    /**
     * notifyDataSetChanged rebinds every row, so the remaining rows' click handlers get their new
     * positions after the removal.
     */
    private void deleteFromList(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Deletes one custom workout on the server by id, then removes the row at pos only when the
     * response status equals Constants.isSuccess. The dialog is dismissed in both callbacks.
     */
    public void deleteApiFun(final int pos, String workoutId) {

        progressDialog.show();
        Call<ModelDeleteItem> call = apiService.deleteCustWorkout(workoutId);
        call.enqueue(new Callback<ModelDeleteItem>() {
            @Override
            public void onResponse(Call<ModelDeleteItem> call, Response<ModelDeleteItem> response) {
                progressDialog.dismiss();
                // Any exception while reading the reply is caught and its message shown, including
                // a null body after an HTTP error.
                try {
                    if (response.body().getStatus().equals(Constants.isSuccess)) {
                        deleteFromList(pos);
                    } else {
                        CommonFun.showSnackBar(activity, response.body().getMessage());
                    }
                } catch (Exception e) {
                    CommonFun.showSnackBar(activity, e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<ModelDeleteItem> call, Throwable t) {
                // Network or conversion failures show the throwable's message and leave the list
                // unchanged.
                CommonFun.showSnackBar(activity, t.getLocalizedMessage());
                progressDialog.dismiss();
            }
        });

    }

}
