/*
 * Lists meals from the local database, grouped by their servings value, with two tabs that switch
 * between category ids "3" (left) and "2" (right). On an online device, onCreate fetches the meals
 * from the server, stores each one through dbHelper and then shows category "3"; offline it shows
 * whatever is already stored for "3". loadDataToList rebuilds nutritionBeans from dbHelper on each
 * call, and setUpRv attaches a new adapter over it, so the list shows the database's contents
 * rather than the last response.
 */
package com.bridavik.sbfitness.Activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bridavik.sbfitness.Adapter.NutritionAdapter;
import com.bridavik.sbfitness.ApiConnect.NetworkUtil;
import com.bridavik.sbfitness.ApiModel.MealBean;
import com.bridavik.sbfitness.ApiModel.NutritionBean;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.Nutrition;
import com.bridavik.sbfitness.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NutritionActivity extends BaseActivity {
    /**
     * Rebuilt by loadDataToList on every tab switch; checkInBean searches it while it is still
     * being filled.
     */
    List<NutritionBean> nutritionBeans;
    private RecyclerView recyclerView;
    private RelativeLayout rlLeft, rlRight;
    private ImageView ivTickLeft, ivTickRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_nutrition, llFragmentView);
        tvTitle.setText(getString(R.string.Nutrition));
        recyclerView = findViewById(R.id.rvValues);
        ivTickLeft = findViewById(R.id.ivTickLeft);
        rlLeft = findViewById(R.id.rlLeft);
        ivTickRight = findViewById(R.id.ivTickRight);
        rlRight = findViewById(R.id.rlRight);
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataByCat("3");
            }
        });
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataByCat("2");
            }
        });


        if (NetworkUtil.isOnline(this)) {
            getNutrition();
        } else {
            // The offline start shows category "3" without going through getDataByCat, so neither
            // tick icon changes here.
            loadDataToList("3");
        }
    }

    private void getDataByCat(String id) {
        // Any id other than "3" moves the tick to the right tab, not only "2".
        if (id.equalsIgnoreCase("3")) {
            ivTickRight.setVisibility(View.INVISIBLE);
            ivTickLeft.setVisibility(View.VISIBLE);
        } else {
            ivTickRight.setVisibility(View.VISIBLE);
            ivTickLeft.setVisibility(View.INVISIBLE);
        }
        loadDataToList(id);
    }

    // Groups the stored meals of a category by their servings value
    private void loadDataToList(String id) {

        // For example, meals with servings "2", "4", "2" produce two groups in the order first
        // seen: "2" holding the first and third meals, then "4" holding the second.
        List<Nutrition> nutrition = dbHelper.getNutrition(id);
        nutritionBeans = new ArrayList<>();
        for (int i = 0; i < nutrition.size(); i++) {
            int pos = checkInBean(nutrition.get(i).getDiet_servings());
            if (pos != -1) {
                NutritionBean bean = nutritionBeans.get(pos);
                bean.getNutrition().add(nutrition.get(i));
            } else {
                NutritionBean bean = new NutritionBean();
                bean.setDay(nutrition.get(i).getDiet_servings());
                List<Nutrition> nutritionData = new ArrayList<>();
                nutritionData.add(nutrition.get(i));
                bean.setNutrition(nutritionData);
                nutritionBeans.add(bean);
            }
        }
        setUpRv();

    }

    @Override
    protected void onResume() {
        super.onResume();
        tvTitle.setText(getString(R.string.Nutrition));
        enableViews(true);
    }

    private void setUpRv() {
        // Each call sets a new layout manager and adapter, replacing the old ones rather than
        // notifying them of changes.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new NutritionAdapter(activity, nutritionBeans));
    }

    private int checkInBean(String day) {
        if (null != nutritionBeans) {
            for (int i = 0; i < nutritionBeans.size(); i++) {
                // Matches the group key ignoring case; the first match wins, and -1 means no group
                // exists yet, so the caller creates one.
                if (nutritionBeans.get(i).getDay().equalsIgnoreCase(day)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void getNutrition() {
        progressDialog.show();
        Call<MealBean> call = apiService.getMeals();
        call.enqueue(new Callback<MealBean>() {
            @Override
            public void onResponse(Call<MealBean> call, Response<MealBean> response) {
                progressDialog.dismiss();
                if (!response.isSuccessful()) {
                    CommonFun.showSnackBar(activity, Constants.ErrorServerResponse + response.code());
                    return;
                }
                // Only a "success" status, in any case, stores rows; each returned meal goes to
                // insertNutrition one at a time.
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    List<MealBean.ResultBean> beans = response.body().getResult();
                    if (beans != null && !beans.isEmpty()) {
                        for (MealBean.ResultBean bean : beans) {
                            Nutrition nutrition = new Nutrition();
                            nutrition.setDiet_id(bean.getDiet_id());
                            nutrition.setDiet_title(bean.getDiet_title());
                            nutrition.setDiet_description(bean.getDiet_description());
                            nutrition.setDiet_ingredients(bean.getDiet_ingredients());
                            nutrition.setDiet_category(bean.getDiet_category());
                            nutrition.setDiet_directions(bean.getDiet_directions());
                            nutrition.setDiet_time(bean.getDiet_time());
                            nutrition.setDiet_servings(bean.getDiet_servings());
                            nutrition.setDiet_image(bean.getDiet_image());
                            dbHelper.insertNutrition(nutrition);
                        }
                    }
                    // Runs even when the result list is null or empty, so the left tab is selected
                    // and shows whatever the database already holds.
                    getDataByCat("3");
                } else {
                    CommonFun.showSnackBar(activity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<MealBean> call, Throwable t) {
                // On failure nothing is read from the database, so the list has no adapter until a
                // tab is tapped.
                CommonFun.showSnackBar(activity, "" + t.getMessage());
                progressDialog.dismiss();
            }
        });

    }
}
