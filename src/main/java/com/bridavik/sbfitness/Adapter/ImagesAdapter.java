/*
 * Shows the given image strings one item each, in list order. Each string goes to
 * CommonFun.loadExerciseImage together with the item's picture view. The list is read on every
 * bind, so the host must notify the adapter after adding or removing images.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.R;

import java.util.List;

/**
 * A horizontal strip of an exercise's pictures. An entry is either a URI string from the image
 * picker (it has a scheme, e.g. "content://...") or a file name on the server (an uploaded or an
 * exercise image), loaded from Constants.imageBaseURL.
 */
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {
    /**
     * The context for the image loads.
     */
    Activity activity;
    private List<String> listImages;

    public ImagesAdapter(Activity activity, List<String> listImages) {
        this.activity = activity;
        this.listImages = listImages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exercise_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The same loader serves both kinds of entry, so this adapter never checks which kind it
        // has.
        CommonFun.loadExerciseImage(activity, listImages.get(position), holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return listImages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;

        /**
         * No click handling is set, so the items only display pictures.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
