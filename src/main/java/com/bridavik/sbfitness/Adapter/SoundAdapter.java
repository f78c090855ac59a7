/*
 * Lists selectable reminder sounds and marks the active one with a dot. Tapping a row makes that
 * entry the only active one and saves its orignal_name through updateSound. It then asks the host
 * ReminderActivity to reload its config, redraws all rows, and plays the sound once. The host
 * activity must be a ReminderActivity, or the cast in the click handler throws.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.Activities.ReminderActivity;
import com.bridavik.sbfitness.ApiModel.ModelSoundsBean;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.R;

import java.io.IOException;
import java.util.List;

public class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.ViewHolder> {
    Activity activity;
    /**
     * Only the active flags of these items are changed here. After any tap, exactly one item is
     * active; before the first tap, the state comes from the caller.
     */
    List<ModelSoundsBean> soundsBeans;

    public SoundAdapter(Activity activity, List<ModelSoundsBean> soundsBeans) {
        this.activity = activity;
        this.soundsBeans = soundsBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sound, parent, false);
        return new SoundAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvSoundName.setText(soundsBeans.get(position).getName());

        // Both branches set the visibility, so a recycled row never keeps the dot from the item it
        // showed before.
        if (soundsBeans.get(position).isActive()) {
            holder.ivDot.setVisibility(View.VISIBLE);
        } else {
            holder.ivDot.setVisibility(View.GONE);
        }

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with three sounds and a tap on position 1, items 0 and 2 are set
                // inactive and item 1 active. The database update and getConfigData run once, for
                // item 1 only.
                for (int i = 0; i < soundsBeans.size(); i++) {
                    if (i == position) {
                        soundsBeans.get(i).setActive(true);
                        CommonFun.initDatabase().dbHelper().updateSound(soundsBeans.get(i).getOrignal_name());
                        ((ReminderActivity) activity).getConfigData();
                    } else {
                        soundsBeans.get(i).setActive(false);
                    }
                }
                notifyDataSetChanged();
                try {
                    // getPath supplies an int raw resource id, not a file path.
                    playSound(soundsBeans.get(position).getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return soundsBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSoundName)
        TextView tvSoundName;
        @BindView(R.id.ivDot)
        ImageView ivDot;
        @BindView(R.id.llRoot)
        LinearLayout llRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * resId is a raw resource id for MediaPlayer.create. If create returns null, nothing plays and
     * no exception is thrown.
     */
    private void playSound(int resId) throws IOException {
        MediaPlayer mediaPlayer = MediaPlayer.create(activity, resId);
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setLooping(false);

        // Each tap creates its own player, and this listener frees that player when its playback
        // ends. stop and reset come before release.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                mp.reset();
                mp.release();
            }
        });
        // MediaPlayer.create returns an already prepared player
        mediaPlayer.start();
    }
}
