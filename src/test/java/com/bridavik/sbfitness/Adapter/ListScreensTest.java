/*
 * Tests the blog and nutrition screens through their real adapters against ApiServer. On the blog
 * side it covers paging by scrolling, filtering by tag in the filter dialog and opening a post; on
 * the nutrition side it covers grouping meals by servings in two categories. Server error statuses
 * are checked on both screens. Rows are read in two ways: see records titles in order as views
 * attach while scrolling, and rows binds every adapter position into a fresh holder, so items that
 * are off screen can be checked too.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridavik.sbfitness.Activities.BlogActivity;
import com.bridavik.sbfitness.Activities.BlogDetailActivity;
import com.bridavik.sbfitness.Activities.NutritionActivity;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.api.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.bridavik.sbfitness.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Blog (job 17) and nutrition (job 16) with their adapters, against the
 * stand-in server and its data file (2 posts a page, 5 posts; meals of categories "3" and "2").
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Before
    public void setUp() {
        install();
        firstLaunchDefaults();
    }

    @Test
    public void blogPagesToTheLastThenFiltersByTagAndOpensAPost() {
        BlogActivity activity = Robolectric.setupActivity(BlogActivity.class);
        RecyclerView rvBlog = activity.findViewById(R.id.rvBlog);
        // the titles of the rows as they appear, page after page
        final List<String> seen = new ArrayList<>();
        // The listener added next only reports rows attached later, so the rows already laid out
        // are recorded first.
        for (int i = 0; i < rvBlog.getChildCount(); i++) see(seen, rvBlog.getChildAt(i));
        // Each row attached while paging adds its title, keeping the order in which pages arrive.
        rvBlog.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                see(seen, row);
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });
        waitFor(() -> {
            // the user drags the list up to its end
            rvBlog.scrollBy(0, 2000);
            // Each pass scrolls past the end, which asks for the next page, and the loop stops
            // once the app reports that no posts are left.
            return "No more blogs available at this time".equals(snackbar(activity));
        });
        // newest first, two a page
        assertEquals(Arrays.asList("Sleep and Performance", "Progressive Overload", "Why Rest Days Matter",
                "Eating Before a Workout", "How to Start Training"), seen);

        // every page stays in the list
        assertEquals(5, rvBlog.getAdapter().getItemCount());
        // Choosing a tag replaces the list with that tag's posts; in the data file, Recovery has
        // two.
        chooseTag(activity, "Recovery");
        waitFor(() -> rvBlog.getAdapter().getItemCount() == 2);
        // the dialog marks the tag chosen before
        assertEquals("Recovery", chooseTag(activity, "Training"));
        // rows binds every position, so the check also covers posts that are not on screen, and
        // the wait absorbs the reload that filtering causes.
        waitFor(() -> rows(rvBlog, R.id.tvBlogTitle).equals(Arrays.asList("Progressive Overload", "How to Start Training")));

        // Blog rows are opened with a plain performClick, not the touch sequence that tap sends.
        click(row(rvBlog, 1));
        Intent detail = started(BlogDetailActivity.class);
        assertEquals("How to Start Training", detail.getStringExtra("iTitle"));
        assertEquals("Training", detail.getStringExtra("iTagTitle"));
        assertEquals("blog_start.png", detail.getStringExtra("iImage"));
    }

    @Test
    public void blogAndNutritionShowAServerErrorStatusAndAFailedPageLoadsOnTheNextScroll() {
        // failNext covers one request only, so each screen gets its own failure, and a different
        // status shows which screen reported it.
        ApiServer.failNext(500);
        assertSnackbar(Robolectric.setupActivity(NutritionActivity.class), Constants.ErrorServerResponse + 500);
        ApiServer.failNext(502);
        assertSnackbar(Robolectric.setupActivity(BlogActivity.class), Constants.ErrorServerResponse + 502);

        BlogActivity activity = Robolectric.setupActivity(BlogActivity.class);
        RecyclerView rvBlog = activity.findViewById(R.id.rvBlog);
        // The wait ends once the first page is bound, so the 503 queued next hits the request for
        // the second page.
        waitFor(rvBlog::getAdapter);
        ApiServer.failNext(503);
        waitFor(() -> {
            rvBlog.scrollBy(0, 2000);
            return (Constants.ErrorServerResponse + 503).equals(snackbar(activity));
        });
        // the user drags the list back a little and down to its end again
        waitFor(() -> {
            // A small scroll back and then down to the end again sends a new page request; seeing
            // the third post, which is on page 2, shows the failed page was requested again rather
            // than skipped.
            rvBlog.scrollBy(0, -100);
            rvBlog.scrollBy(0, 2000);
            return rows(rvBlog, R.id.tvBlogTitle).contains("Why Rest Days Matter");
        });
    }

    /**
     * Keeps first-seen order like an ordered set, so a row that reattaches after scrolling back
     * adds nothing.
     */
    private static void see(List<String> seen, View row) {
        String title = ((TextView) row.findViewById(R.id.tvBlogTitle)).getText().toString();
        if (!seen.contains(title)) seen.add(title);
    }

    /** Opens the filter dialog, taps the tag's row and Done; returns the tag that was ticked. */
    private static String chooseTag(BlogActivity activity, String tag) {
        // Opens the dialog through the options item, as the toolbar would.
        shadowOf(activity).clickMenuItem(R.id.actionFilter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView lvFilter = dialog.findViewById(R.id.lvFilter);
        // The ListView has to lay out its rows before its children can be read.
        idle();
        String ticked = null;
        for (int i = 0; i < lvFilter.getChildCount(); i++) {
            View row = lvFilter.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.tvTagName)).getText().toString();
            // The tick is read before this call's click takes effect, so the returned tag is the
            // one chosen on the previous call.
            if (row.findViewById(R.id.ivTagTick).getVisibility() == View.VISIBLE) ticked = name;
            if (tag.equals(name)) lvFilter.performItemClick(row, i, i);
        }
        // The choice is confirmed through the dialog's Done view.
        dialog.findViewById(R.id.ivDone).performClick();
        return ticked;
    }

    @Test
    public void nutritionGroupsEachCategoryByServings() {
        NutritionActivity activity = Robolectric.setupActivity(NutritionActivity.class);
        RecyclerView rvValues = activity.findViewById(R.id.rvValues);
        waitFor(rvValues::getAdapter);
        // In the first category, servings header rows come between the meal rows, with servings in
        // ascending order.
        assertEquals(Arrays.asList("Servings: 1", "Oatmeal with Berries", "Greek Yogurt Bowl",
                "Servings: 2", "Veggie Omelette"), rows(rvValues, R.id.tvMealTitle));

        // rlRight moves to the other category, which has its own headers and meals.
        activity.findViewById(R.id.rlRight).performClick();
        assertEquals(Arrays.asList("Servings: 2", "Chicken Salad", "Servings: 4", "Salmon and Rice"), rows(rvValues, R.id.tvMealTitle));
    }

    /** Every row of the list, bound by its adapter: the text of id, or the row itself if it is a TextView. */
    private static List<String> rows(RecyclerView rv, int id) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a fresh holder of its own view type (header or meal) outside the
            // list's layout, so every item is bound, including those off screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Header rows are TextViews themselves and have no child with the given id.
            View first = holder.itemView instanceof TextView ? holder.itemView : holder.itemView.findViewById(id);
            rows.add(((TextView) first).getText().toString());
        }
        return rows;
    }
}
