/*
 * Lists the exercises logged on one day, in the order of the HistoryExeriseBean list, and links
 * each row to HistoryChartActivity. onBindViewHolder sets the name and the image. It also installs
 * a click listener that carries the row's date, exercise id, type and title as intent extras. The
 * list is read live, so the host must notify the adapter when its size changes.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.Activities.HistoryChartActivity;
import com.bridavik.sbfitness.ApiModel.HistoryExeriseBean;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * One row per exercise logged on a day: image and name. Tapping a row opens that exercise's chart
 * for the day.
 */
public class HistoryExercieAdapter extends RecyclerView.Adapter<HistoryExercieAdapter.ViewHolder> {
    /**
     * Used to load images and to start the chart screen.
     */
    Activity activity;
    private List<HistoryExeriseBean> histories;

    public HistoryExercieAdapter(Activity activity, List<HistoryExeriseBean> histories) {
        this.activity = activity;
        this.histories = histories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_exc_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final, so the listener below keeps the bean of this bind. A recycled row gets a new
        // listener with its new bean.
        final HistoryExeriseBean bean = histories.get(position);
        holder.tvHistoryName.setText(bean.getName());
        // Regular exercises carry a server image name; a custom exercise's first image may also
        // be a picked image's URI.
        CommonFun.loadExerciseImage(activity, bean.getImage(), holder.civHistory);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These extra keys are the contract with HistoryChartActivity, which must read the
                // same names; renaming one here breaks the chart's lookup.
                activity.startActivity(new Intent(activity, HistoryChartActivity.class)
                        .putExtra("date", bean.getDate())
                        .putExtra("exercise_id", bean.getExercies_id())
                        .putExtra("type", bean.getType())
                        .putExtra("title", bean.getName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civHistory)
        CircleImageView civHistory;
        @BindView(R.id.tvHistoryName)
        TextView tvHistoryName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
