/*
 * Builds a two-level editor for a custom workout. This adapter shows one row per
 * ModelCustomWorkoutBean, and each row hosts a nested DaysExcAdapter over that day's exercise
 * list. Every holder owns one DragCallback and ItemTouchHelper attached to its nested
 * RecyclerView. On each bind the callback is pointed at the fresh DaysExcAdapter, whose
 * OnStartDragListener calls back into the same helper to start drags. Name and add taps go with
 * the bind-time position to the fragment when it is non-null, else to the activity.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.Activities.WorkOutDaysActivity;
import com.bridavik.sbfitness.ApiModel.ModelCustomWorkoutBean;
import com.bridavik.sbfitness.AppUtils.ItemTouchHelperAdapter;
import com.bridavik.sbfitness.AppUtils.ItemTouchHelperViewHolder;
import com.bridavik.sbfitness.AppUtils.OnStartDragListener;
import com.bridavik.sbfitness.Fragments.EditCustomWorkoutFragment;
import com.bridavik.sbfitness.R;

import java.util.List;

/**
 * One row per day of a custom workout being built or edited: the "Day N" label, the day's name
 * (tap to rename), its exercises (DaysExcAdapter: drag to reorder, remove) and an add button. The
 * host is EditCustomWorkoutFragment when one is given, else the WorkOutDaysActivity itself.
 */
public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.ViewHolder> {
    Activity activity;
    private List<ModelCustomWorkoutBean> workoutBeans;
    /**
     * May be null; then activity must be a WorkOutDaysActivity, or the name and add taps throw
     * ClassCastException.
     */
    private EditCustomWorkoutFragment fragment;

    public DaysAdapter(Activity activity, List<ModelCustomWorkoutBean> workoutBeans, EditCustomWorkoutFragment fragment) {
        this.activity = activity;
        this.workoutBeans = workoutBeans;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvDay.setText(workoutBeans.get(position).getDay());
        // An empty name shows the layout's hint, which asks for one.
        holder.tvDayName.setText(workoutBeans.get(position).getDay_name());

        // The nested adapter works on the day's own list, so its moves and removals are what the
        // host saves.
        DaysExcAdapter daysExcAdapter = new DaysExcAdapter(activity, workoutBeans.get(position).getDayExerciseBeans(), new OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                // The drag starts on this row's own helper, so a held exercise can move only
                // within its own day.
                holder.itemTouchHelper.startDrag(viewHolder);
            }
        });
        // The callback must point at the new adapter before any drag; otherwise moves and swipes
        // would reach the adapter of whichever day this holder showed before.
        holder.dragCallback.adapter = daysExcAdapter;
        holder.rvExc.setAdapter(daysExcAdapter);

        holder.tvDayName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host receives this day's index in workoutBeans, as it was at bind time.
                if (fragment != null) {
                    fragment.addWorkoutDaysName(position);
                } else {
                    ((WorkOutDaysActivity) activity).addWorkoutDaysName(position);
                }
            }
        });
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    fragment.chooseDialog(position);
                } else {
                    ((WorkOutDaysActivity) activity).chooseDialog(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return workoutBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDay)
        TextView tvDay;
        @BindView(R.id.tvDayName)
        TextView tvDayName;
        @BindView(R.id.rvExc)
        RecyclerView rvExc;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        // One helper per row view, attached once; a rebind only points its callback at the new
        // day's adapter.
        DragCallback dragCallback = new DragCallback();
        /**
         * Built from dragCallback in a field initializer, which runs before the constructor body,
         * so both exist when attachToRecyclerView is called.
         */
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);

        public ViewHolder(View itemView) {
            super(itemView);
            // bind must come first, because rvExc is null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            rvExc.setLayoutManager(new LinearLayoutManager(activity));
            // Nested scrolling is off, so the inner list does not scroll on its own inside the
            // outer one.
            rvExc.setNestedScrollingEnabled(false);
            itemTouchHelper.attachToRecyclerView(rvExc);
        }
    }

    /**
     * Drives a day's exercise list: a vertical drag moves an exercise (DaysExcAdapter starts the
     * drag on touch), a sideways swipe removes it, and the row is highlighted while it is held.
     */
    public static class DragCallback extends ItemTouchHelper.Callback {
        ItemTouchHelperAdapter adapter;

        @Override
        public boolean isLongPressDragEnabled() {
            // Returning false means a long press starts nothing; a drag begins only through
            // startDrag, from the listener set in onBindViewHolder.
            return false;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // START and END follow the layout direction, so in a right-to-left layout they map to
            // right and left.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            // The adapter's result tells ItemTouchHelper whether the move took place; both
            // positions are the rows' current adapter positions.
            return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // Either swipe direction removes the exercise, because direction is ignored.
            adapter.onItemDismiss(viewHolder.getAdapterPosition());
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state, drag or swipe, highlights the row; on the return to IDLE
            // viewHolder is null, so only super runs.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
                ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // super resets the view's drag translation and elevation first, then the holder clears
            // its highlight.
            super.clearView(recyclerView, viewHolder);
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
            }
        }
    }
}
