/*
 * Lists body parts in exc_dialog_list_layout rows, each with a title and a circular image. The
 * image URL is the body-part base URL followed by the part's image path. The adapter only
 * displays: it has no click handling and never edits the list, and the row count follows the
 * passed list.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.BodyParts;
import com.bridavik.sbfitness.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExcerciseDialogAdapter extends RecyclerView.Adapter<ExcerciseDialogAdapter.ViewHolder> {
    Activity activity;
    /**
     * Held by reference and not copied, so changes to the caller's list show after a notify call.
     */
    List<BodyParts> bodyParts;

    public ExcerciseDialogAdapter(Activity activity, List<BodyParts> bodyParts) {
        this.activity = activity;
        this.bodyParts = bodyParts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exc_dialog_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(bodyParts.get(position).getBodypart_title());
        // Glide ties the load to the activity's lifecycle; when a holder is reused, the new
        // request takes over the same image view.
        Glide.with(activity).load(Constants.imageBaseURLBODY + bodyParts.get(position).getBodypart_image()).into(holder.civ);
    }

    @Override
    public int getItemCount() {
        return bodyParts.size();
    }

    /**
     * Inner, non-static class, so each holder also refers to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView textView;
        @BindView(R.id.civ)
        CircleImageView civ;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain the tvName and civ ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
