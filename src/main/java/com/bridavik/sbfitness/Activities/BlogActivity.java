/*
 * Shows a paged list of blog posts from the API, loads the next page when the last item becomes
 * fully visible, and lets the user narrow the list by tag through a dialog. Page 1 is requested
 * from onCreate; each successful response either builds the adapter over the first page's post
 * list or appends to that list and reapplies the chosen tag. The scroll listener and the response
 * callback share page, totalPage, isLoading and blogBean, so a page is requested only while no
 * later-page request is pending and the server says pages remain. The filter dialog reads its tags
 * from blogBean, so the menu opens it only after a first page has arrived.
 */
package com.bridavik.sbfitness.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bridavik.sbfitness.Adapter.BlogAdapter;
import com.bridavik.sbfitness.Adapter.FilterAdapter;
import com.bridavik.sbfitness.ApiModel.BlogBean;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogActivity extends BaseActivity {

    /**
     * Found in onCreate inside the layout inflated into the base activity's content frame.
     */
    RecyclerView rvBlog;
    private BlogAdapter mAdapter;
    private Menu myMenu;
    /**
     * True while a later-page request is pending, so further scroll events don't send a second
     * one.
     */
    boolean isLoading = false;
    /**
     * The next page number to request; starts at 1 and goes up by one after each successful load.
     */
    int page = 1;
    /**
     * Page count reported by the last successful response; stays 0 until one arrives.
     */
    int totalPage = 0;
    /**
     * Null until the first page succeeds; after that it also supplies the tag list for the filter
     * dialog.
     */
    private BlogBean blogBean;
    /**
     * Tag title last picked in the filter dialog; it is passed to the adapter's filter on Done and
     * again after each later page loads.
     */
    private String filter = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_blog, llFragmentView);
        rvBlog = (RecyclerView) findViewById(R.id.rvBlog);
        initializingRvScroll();
        getBlog(page);
    }

    private void initializingRvScroll() {
        rvBlog.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Load the next page once the last item is fully visible
                if (!isLoading) {
                    // blogBean's result holds the posts of every page loaded so far.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == blogBean.getResult().size() - 1) {

                        // Example: with totalPage 3 and page 3, page 3 is still requested; after
                        // it succeeds page becomes 4, and the next scroll to the end only shows
                        // the message.
                        if (page <= totalPage) {
                            getBlog(page);
                            // Set after enqueue; Retrofit delivers the callback later on the main
                            // thread, so the flag is raised before any response can clear it.
                            isLoading = true;
                        } else {
                            CommonFun.showSnackBar(BlogActivity.this, "No more blogs available at this time");
                        }


                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        enableViews(true);
        tvTitle.setText(getString(R.string.Blog));

    }

    private void getBlog(int paging) {
        // Shown for every request and dismissed in both callbacks.
        progressDialog.show();
        // The API takes the page number as a string.
        Call<BlogBean> call = apiService.get_posts(paging + "");
        call.enqueue(new Callback<BlogBean>() {
            @Override
            public void onResponse(Call<BlogBean> call, Response<BlogBean> response) {
                progressDialog.dismiss();
                // page is advanced only on a success status. After an error status or a network
                // failure, the next scroll to the end asks for the same page again.
                isLoading = false;
                // Non-2xx status: the code is shown and nothing else changes.
                if (!response.isSuccessful()) {
                    CommonFun.showSnackBar(BlogActivity.this, Constants.ErrorServerResponse + response.code());
                } else if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // The first successful response becomes blogBean, and its post list is the one
                    // handed to the adapter.
                    if (blogBean == null) {
                        blogBean = response.body();
                        setUpRv(blogBean.getResult());
                    } else {
                        // A later page is added below the posts already shown, under the chosen tag.
                        blogBean.getResult().addAll(response.body().getResult());
                        mAdapter.getFilter().filter(filter);
                    }
                    // Refreshed on every success, so the page limit follows the latest server
                    // answer.
                    totalPage = response.body().getPages();
                    page++;
                } else {
                    CommonFun.showSnackBar(BlogActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BlogBean> call, Throwable t) {
                CommonFun.showSnackBar(BlogActivity.this, "" + t.getMessage());
                progressDialog.dismiss();
                isLoading = false;
            }
        });
    }

    /**
     * Called for the first page; later pages are added to its list.
     */
    private void setUpRv(List<BlogBean.ResultBean> result) {
        rvBlog.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new BlogAdapter(activity, result);
        rvBlog.setAdapter(mAdapter);
    }

    /**
     * Tapping a row only stores its tag title in filter; Done applies it, while Close dismisses
     * without applying, though the stored choice is still used when the next page loads.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addFilter() {
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.blog_filter_workout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so back presses and outside taps are ignored and only the close and done
        // icons dismiss it.
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Dialog width is 90% of the display width, for example 1080 px gives 972 px.
        int width = (int) (size.x * 0.9);

        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);
        ImageView ivDone = (ImageView) dialog.findViewById(R.id.ivDone);

        ListView lvFilter = (ListView) dialog.findViewById(R.id.lvFilter);
        FilterAdapter filterAdapter = new FilterAdapter(activity, blogBean.getTags(), filter);
        lvFilter.setAdapter(filterAdapter);
        lvFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same tag list that was handed to FilterAdapter.
                filter = blogBean.getTags().get(position).getTag_title();
                view.setSelected(true);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.getFilter().filter(filter);
                dialog.dismiss();
            }
        });
        // Applies the 90% width computed above, with height fitting the content.
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        myMenu = menu;
        getMenuInflater().inflate(R.menu.blogmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {


            case R.id.actionFilter:
                // The dialog needs blogBean's tags, so before the first page has loaded only a
                // message is shown.
                if (blogBean != null) {
                    addFilter();
                } else {
                    CommonFun.showSnackBar(activity, "No blog found");
                }
                break;

            default:
                // Items not handled here go to BaseActivity.
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
