/*
 * Shows one blog post whose title, tag, date, HTML body and image path arrive as intent extras,
 * drawn inside the base activity's content frame. onCreate inflates the layout and binds its views
 * before reading the extras, because setData writes straight into those views. setData runs only
 * when the intent carries extras, so without them the views are left unfilled.
 */
package com.bridavik.sbfitness.Activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.R;
import com.bumptech.glide.Glide;

public class BlogDetailActivity extends BaseActivity {

    ImageView ivImage;
    TextView tvTitleb;
    TextView tvTag, tvDate, tvDes;
    /**
     * Each missing extra key falls back to the getString default instead of null.
     */
    String title = "", tag = "", description = "", date = "", imagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_blog_detail, llFragmentView);
        bindViews();
        getIntentData();

    }

    private void bindViews() {
        tvTitleb = (TextView) findViewById(R.id.tvTitleb);
        tvTag = (TextView) findViewById(R.id.tvTagb);
        tvDate = (TextView) findViewById(R.id.tvDateb);
        tvDes = (TextView) findViewById(R.id.tvDesb);
        ivImage = (ImageView) findViewById(R.id.ivImageb);
    }

    private void getIntentData() {
        // getExtras is null when the starting intent carried no extras at all.
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("iTitle", "");
            tag = getIntent().getExtras().getString("iTagTitle", "");
            description = getIntent().getExtras().getString("iDes", "");
            date = getIntent().getExtras().getString("iDate", "");
            imagePath = getIntent().getExtras().getString("iImage", "");
            setData();
        }
    }

    private void setData() {
        // The stored image path is relative and is appended to the base URL constant before Glide
        // loads it.
        Glide.with(activity).load(Constants.imageBaseURLBODY + imagePath).into(ivImage);
        tvTitleb.setText(title);
        tvTag.setText(tag);
        tvDate.setText(date);


        // The flag-taking fromHtml overload exists only from API 24, so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0 and above
            tvDes.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
        } else {
            // Versions before Nougat (7.0)
            tvDes.setText(Html.fromHtml(description));
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the toolbar title is reset after other screens
        // change it.
        enableViews(true);
        tvTitle.setText(getString(R.string.Blog));

    }

}
