/*
 * Flattens a list of NutritionBean groups into one RecyclerView sequence of header and meal rows.
 * locate maps a flat position back to a group index and a meal index. getItemViewType and
 * onBindViewHolder both depend on locate, so a header position always gets a HeaderHolder.
 * getItemCount sums the same group sizes that locate walks, so the two agree as long as the groups
 * do not change without a notify.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.ApiModel.NutritionBean;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.Nutrition;
import com.bridavik.sbfitness.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The meals of one category, group by group: each group (one servings value) starts with a header
 * row, followed by one row per meal with its image, title, time, description, ingredients and
 * directions. For example two groups of 2 and 1 meals give 5 rows: header, meal, meal, header,
 * meal.
 */
public class NutritionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids: getItemViewType returns them and onCreateViewHolder inflates by them.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MEAL = 1;

    Activity activity;
    private List<NutritionBean> nutritionBeans;

    public NutritionAdapter(Activity activity, List<NutritionBean> nutritionBeans) {
        this.activity = activity;
        this.nutritionBeans = nutritionBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nutrition_header_layout, parent, false);
            return new HeaderHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nutrition_item_layout, parent, false);
        return new MealHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType chose the holder's class from the same locate result, so the casts below
        // match.
        int[] at = locate(position);
        NutritionBean bean = nutritionBeans.get(at[0]);
        // A negative meal index means the group's header. Its text is the servings string filled
        // with the group's getDay value.
        if (at[1] < 0) {
            ((HeaderHolder) holder).tvServings.setText(activity.getString(R.string.nutrition_servings, bean.getDay()));
            return;
        }
        Nutrition meal = bean.getNutrition().get(at[1]);
        MealHolder mealHolder = (MealHolder) holder;
        mealHolder.tvMealTitle.setText(meal.getDiet_title());
        // The time goes through a format string resource; the three texts below are parsed as
        // HTML.
        mealHolder.tvMealTime.setText(activity.getString(R.string.nutrition_time, meal.getDiet_time()));
        mealHolder.tvMealDescription.setText(fromHtml(meal.getDiet_description()));
        mealHolder.tvMealIngredients.setText(fromHtml(meal.getDiet_ingredients()));
        mealHolder.tvMealDirections.setText(fromHtml(meal.getDiet_directions()));
        // The meal's image name is appended to Constants.imageBaseURLBODY to form the address.
        // centerCrop scales the picture to fill the view and crops the overflow.
        Glide.with(activity).load(Constants.imageBaseURLBODY + meal.getDiet_image()).apply(RequestOptions.centerCropTransform()).into(mealHolder.ivMeal);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_MEAL;
    }

    @Override
    public int getItemCount() {
        // One header plus one row per meal for each group: groups of 2 and 1 give 3 + 2 = 5.
        int count = 0;
        for (NutritionBean bean : nutritionBeans) {
            count += 1 + bean.getNutrition().size();
        }
        return count;
    }

    /**
     * The group index of a row and the meal index inside that group, -1 for the group's header.
     */
    private int[] locate(int position) {
        int rest = position;
        for (int i = 0; i < nutritionBeans.size(); i++) {
            int size = nutritionBeans.get(i).getNutrition().size();
            // A rest of 0 is the header and 1 to size are the meals. With groups of 2 and 1,
            // position 3 gives rest 3 > 2, so rest becomes 3 - 3 = 0 in group 1, giving {1, -1},
            // its header; position 4 gives {1, 0}.
            if (rest <= size) {
                return new int[]{i, rest - 1};
            }
            // Skips this group's header and meals. An empty group still takes one row, its header.
            rest -= 1 + size;
        }
        // Reached only for a position at or past getItemCount.
        throw new IndexOutOfBoundsException("position " + position);
    }

    // The meal texts come from the server and may carry HTML markup.
    private static Spanned fromHtml(String text) {
        // Null becomes an empty string, so a missing field shows as blank.
        String source = text == null ? "" : text;
        // The overload with flags exists from API 24 (N), and compact mode separates block
        // elements with single line breaks. Older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT);
        }
        return Html.fromHtml(source);
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvServings)
        TextView tvServings;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MealHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMeal)
        ImageView ivMeal;
        @BindView(R.id.tvMealTitle)
        TextView tvMealTitle;
        @BindView(R.id.tvMealTime)
        TextView tvMealTime;
        @BindView(R.id.tvMealDescription)
        TextView tvMealDescription;
        @BindView(R.id.tvMealIngredients)
        TextView tvMealIngredients;
        @BindView(R.id.tvMealDirections)
        TextView tvMealDirections;

        public MealHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
