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
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 200 && !shows(activity.getWindow().getDecorView(), "No more blogs available at this time"); i++) {
            pump();
            for (String title : texts(rvBlog, R.id.tvBlogTitle)) {
                if (!seen.contains(title)) seen.add(title);
            }
            // the user scrolls to the end of the loaded page
            if (rvBlog.getAdapter() != null && rvBlog.getAdapter().getItemCount() > 0) {
                rvBlog.scrollToPosition(rvBlog.getAdapter().getItemCount() - 1);
            }
        }
        assertEquals(Arrays.asList("How to Start Training", "Eating Before a Workout", "Why Rest Days Matter",
                "Progressive Overload", "Sleep and Performance"), seen);

        // the last page holds "Sleep and Performance" (Recovery) only
        chooseTag(activity, "Training");
        assertEquals(0, rvBlog.getAdapter().getItemCount());
        // the dialog marks the tag chosen before
        assertEquals("Training", chooseTag(activity, "Recovery"));
        assertEquals(Arrays.asList("Sleep and Performance"), texts(rvBlog, R.id.tvBlogTitle));

        rvBlog.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlogDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Sleep and Performance", detail.getStringExtra("iTitle"));
        assertEquals("Recovery", detail.getStringExtra("iTagTitle"));
        assertEquals("blog_sleep.png", detail.getStringExtra("iImage"));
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
                "Servings: 2", "Veggie Omelette"), rows(rvValues));

        activity.findViewById(R.id.rlRight).performClick();
        assertEquals(Arrays.asList("Servings: 2", "Chicken Salad", "Servings: 4", "Salmon and Rice"), rows(rvValues));
    }

    @Test
    public void drawerRoutesByItemTextAndHighlightsTheTappedItem() {
        NutritionActivity activity = Robolectric.setupActivity(NutritionActivity.class);
        RecyclerView rvNav = activity.findViewById(R.id.rvNav);
        pump();

        tap(rvNav, 1);   // "Workout Plan"
        assertEquals(WorkoutsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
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

    /** Every row of the list as its first text: a header's servings or a meal's title. */
    private static List<String> rows(RecyclerView rv) {
        pump();
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View first = holder.itemView instanceof TextView ? holder.itemView : holder.itemView.findViewById(R.id.tvMealTitle);
            rows.add(((TextView) first).getText().toString());
        }
        return rows;
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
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

    // Retrofit answers on its own thread and posts to the paused main looper
    private static void pump() {
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
