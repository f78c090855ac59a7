/*
 * Lists Intervals rows from a list the host supplies and keeps one of them marked as selected.
 * Binding reads each row's work time, rest time, rounds and selected flag. A tap writes the new
 * selection to the database through CommonFun's helper, mirrors it into the list objects and
 * rebinds every row. This keeps the database and the list in step without a reload.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.DBUtils.Intervals;
import com.bridavik.sbfitness.R;

import java.util.List;

/**
 * The saved interval programs: work time, rest time and rounds, the selected one marked. A tap
 * makes the tapped program the only selected one, in the table and in the list.
 */
public class IntervalAdapter extends RecyclerView.Adapter<IntervalAdapter.ViewHolder> {
    /**
     * The list objects are changed in place on a tap, so any holder of the same list sees the new
     * selection too.
     */
    private List<Intervals> intervals;

    public IntervalAdapter(Activity activity, List<Intervals> intervals) {
        this.intervals = intervals;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interval, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvWorkTime.setText(intervals.get(position).getWorkTime());
        holder.tvRestTime.setText(intervals.get(position).getRestTime());
        holder.tvRound.setText(intervals.get(position).getRound());
        // Both states are set, since a recycled row may still carry the tick of another program.
        holder.ivSelected.setVisibility(intervals.get(position).isSelected() ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All are cleared first, so the tapped program ends up the only selected one.
                CommonFun.initDatabase().dbHelper().updateIntervalAll(false);
                CommonFun.initDatabase().dbHelper().updateInterval(intervals.get(position).getId(), true);
                // The same rule is applied in memory: only the tapped index keeps true, so the
                // list agrees with the table without reading it back.
                for (int i = 0; i < intervals.size(); i++) {
                    intervals.get(i).setSelected(i == position);
                }
                // Every row is rebound, which hides the old tick and shows the new one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return intervals.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvIntervalWork)
        TextView tvWorkTime;
        @BindView(R.id.tvIntervalRest)
        TextView tvRestTime;
        @BindView(R.id.tvIntervalRounds)
        TextView tvRound;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
