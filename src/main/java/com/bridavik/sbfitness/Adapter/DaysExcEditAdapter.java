/*
 * Lists a day's exercises with round images. Tapping a row starts ExcDetailSliderActivity and
 * passes the whole list, encoded as JSON, together with the tapped index. onItemMove and
 * onItemDismiss edit the caller's list in place when a reorder or swipe is applied, and the holder
 * greys itself while that gesture lasts. The JSON, the index and the title are all read when the
 * click happens, so they follow the list's order at that moment.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.Activities.ExcDetailSliderActivity;
import com.bridavik.sbfitness.ApiModel.ModelDayExerciseBean;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.AppUtils.ItemTouchHelperAdapter;
import com.bridavik.sbfitness.AppUtils.ItemTouchHelperViewHolder;
import com.bridavik.sbfitness.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaysExcEditAdapter extends RecyclerView.Adapter<DaysExcEditAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    Activity activity;

    /**
     * Held by reference, so moves and dismissals also change the caller's list.
     */
    private List<ModelDayExerciseBean> dayExerciseBeans;

    public DaysExcEditAdapter(Activity activity, List<ModelDayExerciseBean> dayExerciseBeans) {
        this.activity = activity;
        this.dayExerciseBeans = dayExerciseBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same exerviselayout row as ExcerciseAdapter, with the same five view ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exerviselayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
                holder.tvname.setText(dayExerciseBeans.get(position).getExercise_title());
        // Regular exercises load from the server, others from a local URI
        if (dayExerciseBeans.get(position).getExercise_type().equalsIgnoreCase("regular"))
            Glide.with(activity).load(Constants.imageBaseURL + dayExerciseBeans.get(position).getExercise_image()).into(holder.civ);
        else
        Glide.with(activity).load(Uri.parse(dayExerciseBeans.get(position).getExercise_image())).into(holder.civ);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilt on every click with one {id, type} object per entry, in list order;
                // three entries give an array of three objects, sent as the data extra.
                JSONArray jsonArray = new JSONArray();

                try {
                    for (int i = 0; i < dayExerciseBeans.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", dayExerciseBeans.get(i).getExercise_id());
                        jsonObject.put("type", dayExerciseBeans.get(i).getExercise_type());
                        jsonArray.put(jsonObject);
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }
                // current is the row's index now, which a drag or swipe may have changed since it
                // was bound, counted into the data array.
                int at = holder.getAdapterPosition();
                // The extras carry the tapped entry's id, type and title, the JSON list as data,
                // and current as that entry's index within data.
                activity.startActivity(new Intent(activity, ExcDetailSliderActivity.class).putExtra("exercise_id", dayExerciseBeans.get(at).getExercise_id()).putExtra("type", dayExerciseBeans.get(at).getExercise_type()).putExtra("data",jsonArray.toString()).putExtra("current", at).putExtra("title", dayExerciseBeans.get(at).getExercise_title()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dayExerciseBeans.size();
    }


    @Override
    public void onItemDismiss(int position) {
        // Removes the swiped entry; the caller's list loses it as well.
        dayExerciseBeans.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Exchanges only the two beans, and the data JSON built on the next click follows the new
        // order.
        Collections.swap(dayExerciseBeans, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @BindView(R.id.clRoot)
        ConstraintLayout clRoot;
        @BindView(R.id.civ)
        CircleImageView civ;
        @BindView(R.id.tvname)
        TextView tvname;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.vv)
        View vv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds all five fields, so the layout must contain clRoot, civ, tvname, ivArrow and
            // vv.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {
            // The grey background marks the row while a drag or swipe is in progress.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // Clears the drag highlight.
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
