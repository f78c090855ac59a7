package com.bridavik.sbfitness.Adapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bridavik.sbfitness.Activities.BlogActivity;
import com.bridavik.sbfitness.Activities.BlogDetailActivity;
import com.bridavik.sbfitness.Activities.NutritionActivity;
import com.bridavik.sbfitness.Activities.WorkoutsActivity;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.DBUtils.AppConfig;
import com.bridavik.sbfitness.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Blog (job 17), nutrition (job 16) and the drawer (job 7) with their adapters, against the
 * stand-in server and its data file (2 posts a page, 5 posts; meals of categories "3" and "2").
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.startForApp();
    }

    @Before
    public void firstLaunchConfig() {
        // the single settings row that the first launch stores and BaseActivity reads on resume
        AppConfig config = new AppConfig();
        config.setDailyEnable(true);
        config.setDailyTime("07:30");
        config.setRoutineTime("07:30");
        config.setDays("3");
        config.setActiveSound("sound_1.wav");
        CommonFun.initDatabase().dbHelper().updateConfig(config);
    }

    @Test
    public void blogPagesToTheLastThenFiltersByTagAndOpensAPost() {
        BlogActivity activity = Robolectric.setupActivity(BlogActivity.class);
        RecyclerView rvBlog = activity.findViewById(R.id.rvBlog);
        // the titles of the rows as they appear, page after page
        final List<String> seen = new ArrayList<>();
        for (int i = 0; i < rvBlog.getChildCount(); i++) see(seen, rvBlog.getChildAt(i));
        rvBlog.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                see(seen, row);
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });
        for (int i = 0; i < 100 && !shows(activity.getWindow().getDecorView(), "No more blogs available at this time"); i++) {
            step();
            // the user drags the list up to its end
            rvBlog.scrollBy(0, 2000);
        }
        // newest first, two a page
        assertEquals(Arrays.asList("Sleep and Performance", "Progressive Overload", "Why Rest Days Matter",
                "Eating Before a Workout", "How to Start Training"), seen);

        // the last page holds "How to Start Training" (Training) only
        chooseTag(activity, "Recovery");
        assertEquals(0, rvBlog.getAdapter().getItemCount());
        // the dialog marks the tag chosen before
        assertEquals("Recovery", chooseTag(activity, "Training"));
        assertEquals(Arrays.asList("How to Start Training"), rows(rvBlog, R.id.tvBlogTitle));

        rvBlog.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlogDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("How to Start Training", detail.getStringExtra("iTitle"));
        assertEquals("Training", detail.getStringExtra("iTagTitle"));
        assertEquals("blog_start.png", detail.getStringExtra("iImage"));
    }

    private static void see(List<String> seen, View row) {
        String title = ((TextView) row.findViewById(R.id.tvBlogTitle)).getText().toString();
        if (!seen.contains(title)) seen.add(title);
    }

    /** Opens the filter dialog, taps the tag's row and Done; returns the tag that was ticked. */
    private static String chooseTag(BlogActivity activity, String tag) {
        shadowOf(activity).clickMenuItem(R.id.actionFilter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView lvFilter = dialog.findViewById(R.id.lvFilter);
        pump();
        String ticked = null;
        for (int i = 0; i < lvFilter.getChildCount(); i++) {
            View row = lvFilter.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.tvTagName)).getText().toString();
            if (row.findViewById(R.id.ivTagTick).getVisibility() == View.VISIBLE) ticked = name;
            if (tag.equals(name)) lvFilter.performItemClick(row, i, i);
        }
        dialog.findViewById(R.id.ivDone).performClick();
        pump();
        return ticked;
    }

    @Test
    public void nutritionGroupsEachCategoryByServings() {
        NutritionActivity activity = Robolectric.setupActivity(NutritionActivity.class);
        RecyclerView rvValues = activity.findViewById(R.id.rvValues);
        for (int i = 0; i < 100 && rvValues.getAdapter() == null; i++) pump();
        assertEquals(Arrays.asList("Servings: 1", "Oatmeal with Berries", "Greek Yogurt Bowl",
                "Servings: 2", "Veggie Omelette"), rows(rvValues, R.id.tvMealTitle));

        activity.findViewById(R.id.rlRight).performClick();
        assertEquals(Arrays.asList("Servings: 2", "Chicken Salad", "Servings: 4", "Salmon and Rice"), rows(rvValues, R.id.tvMealTitle));
    }

    @Test
    public void drawerRoutesByItemTextAndHighlightsTheTappedItem() {
        NutritionActivity activity = Robolectric.setupActivity(NutritionActivity.class);
        RecyclerView rvNav = activity.findViewById(R.id.rvNav);
        pump();

        tap(rvNav, 1);   // "Workout Plan"
        assertEquals(WorkoutsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        pump();
        tap(rvNav, 5);   // "Blog"
        assertEquals(BlogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        pump();
        for (int i = 0; i < rvNav.getChildCount(); i++) {
            assertEquals(i == 5, rvNav.getChildAt(i).isSelected());
        }
    }

    private static void tap(RecyclerView rv, int position) {
        View row = rv.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Every row of the list, bound by its adapter: the text of id, or the row itself if it is a TextView. */
    private static List<String> rows(RecyclerView rv, int id) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View first = holder.itemView instanceof TextView ? holder.itemView : holder.itemView.findViewById(id);
            rows.add(((TextView) first).getText().toString());
        }
        return rows;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void pump() {
        for (int i = 0; i < 5; i++) step();
    }

    // Retrofit answers on its own thread and posts to the paused main looper
    private static void step() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
