/*
 * Shows body parts as circular images with titles, and draws the ones flagged in a parallel list
 * of booleans with a primary-colour border and title. selectedList is read by the same position as
 * list, so the two must stay aligned in order and length. The adapter changes neither list, so a
 * changed flag shows only after the owner notifies the adapter.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.graphics.Color;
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

import com.bridavik.sbfitness.ApiConnect.NetworkUtil;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.BodyParts;
import com.bridavik.sbfitness.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExcerciseAdapter extends RecyclerView.Adapter<ExcerciseAdapter.ViewHolder> {
    Activity activity;
    List<BodyParts> list;
    /**
     * Indexed like list. A shorter selectedList makes get(position) throw
     * IndexOutOfBoundsException, and a null entry throws NullPointerException when unboxed.
     */
    List<Boolean> selectedList;

    public ExcerciseAdapter(Activity activity, List<BodyParts> list,List<Boolean> selectedList) {
        this.activity = activity;
        this.list = list;
        this.selectedList=selectedList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exerviselayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvname.setText(list.get(position).getBodypart_title());
        // Both branches load the same URL; when offline, the request also applies a center-crop
        // transform.
        if (NetworkUtil.isOnline(activity)) {
            Glide.with(activity).load(Constants.imageBaseURLBODY + list.get(position).getBodypart_image()).into(holder.civ);
        } else
            Glide.with(activity).load(Constants.imageBaseURLBODY + list.get(position).getBodypart_image()).apply(RequestOptions.centerCropTransform()).into(holder.civ);
        // Selected body parts get a highlighted border and title
        if (selectedList.get(position)) {
            holder.civ.setBorderColor(activity.getResources().getColor(R.color.colorPrimary));
            holder.civ.setBorderWidth(5);
            holder.tvname.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            // Holders are recycled, so unselected rows must reset the border and the colour;
            // otherwise a reused row would keep an earlier selected look.
            holder.civ.setBorderWidth(0);
            holder.tvname.setTextColor(Color.parseColor("#808080"));
        }
        holder.clRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from list alone, so selectedList must be at least this long.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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
            // The exerviselayout row must contain all five bound ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
