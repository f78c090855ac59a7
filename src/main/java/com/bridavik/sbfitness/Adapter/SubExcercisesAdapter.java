/*
 * Lists Exercise entries, showing each entry's title and an image that Glide loads from
 * Constants.imageBaseURL joined with the entry's image name. Binding sets the text, starts the
 * image load and attaches a click listener to the row root.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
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

import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.Exercise;
import com.bridavik.sbfitness.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SubExcercisesAdapter extends RecyclerView.Adapter<SubExcercisesAdapter.ViewHolder> {
    Activity activity;
    List<Exercise> list;

    public SubExcercisesAdapter(Activity activity, List<Exercise> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exerviselayout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // String concatenation turns a null title into the text "null" instead of throwing.
        holder.tvname.setText("" + list.get(position).getExercise_title());

        loadFromInternet(holder,position);

        holder.clRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void loadFromInternet(final ViewHolder holder, final int position) {
        // The URL is the base plus the stored name, with no separator added. Glide ties the
        // request to the activity's lifecycle, and loading into a view replaces any earlier
        // request on it, so a recycled row does not receive the previous item's late image.
        Glide.with(activity).load(Constants.imageBaseURL + list.get(position).getExercise_image()).into(holder.civ);

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Unlike the other adapters' holders, this one is static, so it keeps no reference to the
     * adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ)
        CircleImageView civ;
        @BindView(R.id.tvname)
        TextView tvname;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.vv)
        View vv;
        @BindView(R.id.clRoot)
        ConstraintLayout clRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
