/*
 * Times how long one video takes to download from two relative paths, each started by its own
 * button. downloadVideo checks connectivity, shows a modal progress dialog, and streams the file
 * with Ion into the app-specific Movies directory. On success it stores the local path in the
 * database under the given exercise id and shows the elapsed milliseconds.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridavik.sbfitness.ApiConnect.NetworkUtil;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.Videos;
import com.bridavik.sbfitness.R;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;

import java.io.File;

public class TestActivity extends AppCompatActivity {


    @BindView(R.id.tvTimeE)
    TextView tvTimeE;
    @BindView(R.id.tvTimeS)
    TextView tvTimeS;
    Activity activity = this;

    /**
     * Shared by every download's progress callback; holds the last percentage shown.
     */
    private int progPercentage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);

        ButterKnife.bind(this);

    }

    @OnClick({R.id.btNew, R.id.btNormal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btNew:

                downloadFromCDN();

                break;
            case R.id.btNormal:

                downloadFromNormal();

                break;
        }
    }

    private void downloadFromCDN() {
        // downloadVideo prefixes this path with Constants.videoBaseURLBODY, so it holds no scheme.
        downloadVideo("videos.example/Seated+Calf+Raises(size).mp4", "111");
    }


    private void downloadFromNormal() {
        // Same video as downloadFromCDN under a different relative path. The ids "111" and "222"
        // keep the two saved paths apart in the database.
        downloadVideo("203.0.113.10/backend/bodypart_video/Seated+Calf+Raises(size).mp4", "222");
    }


    private void downloadVideo(String path, String id) {
        // When offline, only a snackbar appears; no dialog or file is created.
        if (!NetworkUtil.isOnline(activity)) {
            CommonFun.showSnackBar(activity, "Please connect to internet first.");
        } else {
            Dialog dialogCreateDay = new Dialog(this);
            dialogCreateDay.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogCreateDay.setContentView(R.layout.downloading_layout);
            // Neither Back nor an outside tap closes it, so only the Cancel button and the
            // completion callback dismiss it.
            dialogCreateDay.setCancelable(false);
            dialogCreateDay.setCanceledOnTouchOutside(false);
            dialogCreateDay.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Window window = dialogCreateDay.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Replaces the MATCH_PARENT width set above with 90% of the screen width. On a
            // 1080-pixel-wide display that is (int)(1080 × 0.9) = 972 pixels.
            int width = (int) (size.x * 0.9);
            dialogCreateDay.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

            Button cancel = dialogCreateDay.findViewById(R.id.btnCancel);
            ProgressBar progressBar = dialogCreateDay.findViewById(R.id.progress_bar);
            TextView tvProgress = dialogCreateDay.findViewById(R.id.tvProgress);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancels every Ion request started with this activity as its context, not
                    // just this download, then closes the dialog.
                    Ion.getDefault(activity).cancelAll(activity);
                    dialogCreateDay.dismiss();
                }
            });

            dialogCreateDay.show();

            // Named from the current time in milliseconds, so each download gets a fresh file, a
            // 13-digit number followed by .mp4.
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                    System.currentTimeMillis() + ".mp4");

            // Taken after the dialog is shown and before the request starts, so the elapsed time
            // covers connecting as well as transfer.
            long startTime = System.currentTimeMillis();

            Ion.with(activity)
                    .load(Constants.videoBaseURLBODY + path)
                    .progressBar(progressBar)
                    .progressHandler(new ProgressCallback() {
                        @Override
                        public void onProgress(long downloaded, long total) {
                            // Multiplying before dividing in long keeps the precision. For
                            // example, 5,000,000 of 20,000,000 bytes gives 25. An unknown length
                            // (0 or less) shows no percentage.
                            if (total > 0) {
                                progPercentage = (int) (100 * downloaded / total);
                                tvProgress.setText(progPercentage + "%");
                            }
                        }
                    })
                    .write(file)
                    .setCallback(new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, File file) {
                            // A null file means the download gave no result. Then nothing is saved
                            // and no time is shown, but the dialog is still dismissed below.
                            if (file != null) {

                                Videos videos = new Videos();
                                videos.setExercise_id(id);
                                videos.setPath(file.getAbsolutePath());
                                CommonFun.initDatabase().dbHelper().insertVideoPath(videos);

                                long endTime = System.currentTimeMillis();

                                long elapsedMillis = endTime - startTime;
                                tvTimeE.setText("Completed time in milli Second: " + elapsedMillis);

                            }
                            dialogCreateDay.dismiss();
                        }
                    });
        }

    }
}
