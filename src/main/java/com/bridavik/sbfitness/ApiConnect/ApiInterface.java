package com.bridavik.sbfitness.ApiConnect;

import com.bridavik.sbfitness.ApiModel.BlogBean;
import com.bridavik.sbfitness.ApiModel.CustomWorkoutBean;
import com.bridavik.sbfitness.ApiModel.DownloadAllVidModel;
import com.bridavik.sbfitness.ApiModel.MealBean;
import com.bridavik.sbfitness.ApiModel.ModelAddCustWorkout;
import com.bridavik.sbfitness.ApiModel.ModelBodyPartIdExr;
import com.bridavik.sbfitness.ApiModel.ModelDeleteItem;
import com.bridavik.sbfitness.ApiModel.ModelExercise;
import com.bridavik.sbfitness.ApiModel.ModelExrByBodyPart;
import com.bridavik.sbfitness.ApiModel.ModelGetCustWorkout;
import com.bridavik.sbfitness.ApiModel.ModelLogin;
import com.bridavik.sbfitness.ApiModel.ModelOtp;
import com.bridavik.sbfitness.ApiModel.ModelSignup;
import com.bridavik.sbfitness.ApiModel.ModelWoroutDays;
import com.google.gson.JsonElement;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit endpoint paths are resolved against the client's base URL. FormUrlEncoded methods send
 * their Field values as a form body, and a null Field value is left out of the form. The multipart
 * upload sends a single file part. Methods typed Call<JsonElement> hand back the raw Gson tree,
 * and the caller must read the fields itself. Some response types are shared: ModelOtp serves both
 * otp and email check, and CustomWorkoutBean also serves forget_pass. Custom workouts have two
 * endpoint families: the "custome" ones keyed by user_custom_id, and the "customworkout" ones
 * keyed by id, which also carry "raw". Ids, page numbers and the days value all go as Strings, so
 * the caller does any formatting. Each Call runs once, so clone it to retry.
 */
public interface ApiInterface {
    // Body part list api
    @GET("Api/get_bodyparts")
    Call<ModelExrByBodyPart> getExrByBodyPart();

    // Exercise list by body part id api
    @FormUrlEncoded
    @POST("Api/bodypart_exercise")
    Call<ModelBodyPartIdExr> getBodyPartExr(
            @Field("body_part_id") String body_part_id
    );

    // Get all exercise list api
    @GET("Api/get_exercise")
    Call<ModelExercise> getExercise();

    // workout with subcategory workout list api
    @GET("Api/get_workout_with_subcate")
    Call<JsonElement> getWorkOut();

    // otp api
    @FormUrlEncoded
    @POST("Api/otp")
    Call<ModelOtp> getOtp(
            @Field("email") String email
    );

    // check existing email id api
    @FormUrlEncoded
    @POST("Api/isemail_exists")
    Call<ModelOtp> checkEmail(
            @Field("email") String email
    );

    // app user signup api
    @FormUrlEncoded
    @POST("Api/user_signup")
    Call<ModelSignup> signUp(

            @Field("name") String name,
            @Field("email") String email,
            @Field("password") String password,
            @Field("device_type") String device_type,
            @Field("device_token") String device_token
    );

    // app user login api
    @FormUrlEncoded
    @POST("Api/user_signin")
    Call<ModelLogin> loginApi(
            @Field("email") String email,
            @Field("password") String password,
            @Field("device_type") String device_type,
            @Field("device_token") String device_token
    );

    // app user social login api
    @FormUrlEncoded
    @POST("Api/social_login")
    Call<ModelLogin> socialLoginApi(
            @Field("email") String email,
            @Field("name") String name,
            @Field("social_id") String social_id,
            @Field("device_type") String device_type,
            @Field("device_token") String device_token
    );

    // blog list api
    @FormUrlEncoded
    @POST("Api/get_posts")
    Call<BlogBean> get_posts(
            @Field("page") String page
    );

    // create custom workout api
    @FormUrlEncoded
    @POST("Api/add_user_custom")
    Call<ModelAddCustWorkout> addCustWorkout(
            @Field("user_id") String user_id,
            @Field("workout_name") String workout_name,
            @Field("days") String days
    );

    // custom workout update api
    @FormUrlEncoded
    @POST("Api/update_custome_workout")
    Call<ModelDeleteItem> updateCustWorkout(
            @Field("user_custom_id") String user_custom_id,
            @Field("workout_name") String workout_name,
            @Field("days") String days
    );

    // custom workout delete api
    @FormUrlEncoded
    @POST("Api/delete_custome_workout")
    Call<ModelDeleteItem> deleteCustWorkout(
            @Field("user_custom_id") String user_custom_id
    );

    // get created workout by user api
    @FormUrlEncoded
    @POST("Api/get_custome_workout")
    Call<ModelGetCustWorkout> getCustWorkout(
            @Field("user_id") String user_id
    );

    // Add exercise of a day in custom workout api
    @FormUrlEncoded
    @POST("Api/add_custome_exercise")
    Call<ModelGetCustWorkout> addExcOfDay(
            @Field("user_custom_exercise_id") String user_custom_exercise_id,
            @Field("day_name") String day_name,
            @Field("body_part_id") String body_part_id,
            @Field("body_part_exercise_id") String body_part_exercise_id
    );

    // get exercise list within days in selected custom workout api
    @FormUrlEncoded
    @POST("Api/get_custome_exercise")
    Call<ModelWoroutDays> getCustWorkoutDays(
            @Field("user_custom_id") String user_custom_id
    );

    // Download all exercise videos api
    @GET("Api/get_exercises_videos")
    Call<DownloadAllVidModel> getAllVideos();

    // Generate custom workout api
    @FormUrlEncoded
    @POST("Api/customworkout")
    Call<JsonElement> addCustomWorkout(
            @Field("user_id") String user_id,
            @Field("workout_name") String workout_name,
            @Field("days") String days,
            @Field("raw") String raw
    );

    // get created custom workout by user api
    @FormUrlEncoded
    @POST("Api/get_customworkout")
    Call<CustomWorkoutBean> getCustomworkout(
            @Field("user_id") String user_id
    );

    // custom workout update api
    @FormUrlEncoded
    @POST("Api/update_customworkout")
    Call<JsonElement> updateCustomWorkout(
            @Field("id") String id,
            @Field("workout_name") String workout_name,
            @Field("days") String days,
            @Field("raw") String raw
    );

    // custom workout delete api
    @FormUrlEncoded
    @POST("Api/delete_customworkout")
    Call<JsonElement> deleteCustomWorkout(
            @Field("id") String id
    );

    // app forget password api
    @FormUrlEncoded
    @POST("Api/forget_pass")
    Call<CustomWorkoutBean> forgotPassword(
            @Field("email") String email
    );

    // get all meal list api
    @GET("Api/get_meal_by_catgory")
    Call<MealBean> getMeals();

    // Add new Custom exercise api
    @FormUrlEncoded
    @POST("Api/customexercise")
    Call<JsonElement> addCustomExercise(
            @Field("user_id") String user_id,
            @Field("exercise_name") String exercise_name,
            @Field("description") String description,
            @Field("muscles") String muscles,
            @Field("reps") String reps,
            @Field("images") String images
    );

    // call api to upload the exercise image
    @Multipart
    @POST("Api/upload_image")
    Call<JsonElement> uploadExerciseImage(@Part MultipartBody.Part file);

    // Add your feedback api
    @FormUrlEncoded
    @POST("Api/send_contact")
    Call<JsonElement> doFeedback(
            @Field("user_id") String user_id,
            @Field("email") String email,
            @Field("message") String message
    );
}
