/*
 * Shows a day's exercises as titled rows. The user can delete a row with its remove icon or
 * reorder rows by dragging. The caller's list is changed in place: remove clicks, dismissals and
 * moves all edit it and then notify the RecyclerView of the change. A touch on a row hands the
 * holder to the supplied OnStartDragListener, onItemMove and onItemDismiss apply a reorder or a
 * swipe, and the holder greys itself while the gesture lasts. dayExcEditDialog is a separate path
 * that opens a dialog for one entry, with a steps list and a horizontal image strip.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.ApiModel.ModelDayExerciseBean;
import com.bridavik.sbfitness.AppUtils.ItemTouchHelperAdapter;
import com.bridavik.sbfitness.AppUtils.ItemTouchHelperViewHolder;
import com.bridavik.sbfitness.AppUtils.OnStartDragListener;
import com.bridavik.sbfitness.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DaysExcAdapter extends RecyclerView.Adapter<DaysExcAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    Activity activity;
    /**
     * Held by reference and not copied, so every removal and swap here also shows in the caller's
     * list.
     */
    private List<ModelDayExerciseBean> dayExerciseBeans;
    /**
     * Receives the holder on each ACTION_DOWN, so the caller decides how the drag begins.
     */
    private final OnStartDragListener mDragStartListener;
    /**
     * Shared by every dayExcEditDialog call, which empties it and then refills it with the chosen
     * entry's single image.
     */
    private List<String> imagesList=new ArrayList<>();

    public DaysExcAdapter(Activity activity, List<ModelDayExerciseBean> dayExerciseBeans, OnStartDragListener dragStartListener) {
        this.activity = activity;
        this.dayExerciseBeans = dayExerciseBeans;
        mDragStartListener = dragStartListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custwork, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvTitle.setText(dayExerciseBeans.get(position).getExercise_title());
        holder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the entry at the row's current index, which a drag may have changed
                // since the row was bound.
                int at = holder.getAdapterPosition();
                dayExerciseBeans.remove(at);
                notifyItemRemoved(at);
                // Rebinds the rows from the removed index on. For example, removing index 1 from 4
                // entries leaves 3 entries and calls notifyItemRangeChanged(1, 3).
                notifyItemRangeChanged(at, dayExerciseBeans.size());
            }
        });
        // Touching the row starts a drag for reordering
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Masking strips the pointer-index bits from the action before it is compared with
                // ACTION_DOWN.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                // Returning false leaves the event unconsumed, so the row's normal touch handling
                // still runs.
                return false;
            }
        });
        holder.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list, so it stays right after removals and swaps made
        // through this adapter.
        return dayExerciseBeans.size();
    }

    @Override
    public void onItemDismiss(int position) {
        // Unlike the remove icon, this path sends only the single removal notice.
        dayExerciseBeans.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swapping leaves every other entry where it was. A move from 2 to 3 exchanges just those
        // two beans.
        Collections.swap(dayExerciseBeans, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // true reports to the caller that the move was applied.
        return true;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @BindView(R.id.ivRemove)
        ImageView ivRemove;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.ivPen)
        ImageView ivPen;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView; the item_custwork layout must contain
            // all four ids.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {
            // The grey background marks the row while a drag or swipe is in progress.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // Drops the highlight when the gesture ends.
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Opens a dialog for the entry at pos, showing its title, a steps list and its image. pos must
     * be a valid index into the list, or the get calls below throw.
     */
    public void dayExcEditDialog(int pos) {
        final Dialog dialogDayExcEdit = new Dialog(activity);
        dialogDayExcEdit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDayExcEdit.setContentView(R.layout.day_exc_dialog);
        // Back presses and taps outside do not close the dialog; only the close and done icons
        // dismiss it.
        dialogDayExcEdit.setCancelable(false);
        // A transparent window background lets the dialog layout's own background show.
        dialogDayExcEdit.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialogDayExcEdit.getWindow();
        // Width is a fixed 650 pixels and the height wraps the content.
        window.setLayout(650, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialogDayExcEdit.show();
        ImageView ivClose = (ImageView) dialogDayExcEdit.findViewById(R.id.ivClose);
        ImageView ivDone = (ImageView) dialogDayExcEdit.findViewById(R.id.ivDone);
        TextView tvExcName = (TextView) dialogDayExcEdit.findViewById(R.id.tvExcName);
        RecyclerView rvSteps = (RecyclerView) dialogDayExcEdit.findViewById(R.id.rvSteps);
        RecyclerView rvImages = (RecyclerView) dialogDayExcEdit.findViewById(R.id.rvImages);
        tvExcName.setText(dayExerciseBeans.get(pos).getExercise_title());
        setUpRv(rvSteps);
        // The shared list is emptied first, so afterwards it holds exactly the one image of this
        // entry.
        imagesList.clear();
        imagesList.add(dayExerciseBeans.get(pos).getExercise_image());
        setImageRv(rvImages,imagesList);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDayExcEdit.dismiss();
            }
        });
        // Done dismisses the dialog in the same way as close.
        ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDayExcEdit.dismiss();
            }
        });
    }

    /**
     * Gives the list a vertical layout and a StepsAdapter. Nested scrolling is off so the list
     * scrolls with its container instead of on its own.
     */
    public void setUpRv(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new StepsAdapter(activity));
        rv.setNestedScrollingEnabled(false);
    }
   public void setImageRv(RecyclerView recyclerView, List<String> listImages) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ImagesAdapter(activity,listImages));
        recyclerView.setNestedScrollingEnabled(false);
        // The strip is shown only when there is an image; otherwise its visibility stays as the
        // layout set it.
        if (listImages.size() > 0)
            recyclerView.setVisibility(View.VISIBLE);
    }
}
