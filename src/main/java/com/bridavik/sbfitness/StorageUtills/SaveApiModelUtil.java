/*
 * Saves three API response models as JSON strings in shared preferences and reads them back. Each
 * store method serializes its object with Gson and writes it under a fixed key. The matching get
 * method reads that same key, with an empty default, and parses the text back into that type. A
 * store method and its get method must use the same key, or the saved data cannot be found again.
 */
package com.bridavik.sbfitness.StorageUtills;

import android.app.Activity;
import android.util.Log;

import com.bridavik.sbfitness.ApiModel.ModelBodyPartIdExr;
import com.bridavik.sbfitness.ApiModel.ModelExrByBodyPart;
import com.bridavik.sbfitness.ApiModel.ModelLogin;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SaveApiModelUtil {

    /**
     * Overwrites any earlier login details, and the full JSON is also written to the error log.
     */
    public static void storeUserDetailsList(Activity activity, ModelLogin.ResultBean userDetails) {
        Gson gson = new Gson();
        String json = gson.toJson(userDetails);

        Log.e("storeLogin", json);
        SharedPrefData.SetStringPref(activity, "LoginModel", json);
    }

    public static ModelLogin.ResultBean getUserDetailsList(Activity activity) {
        Gson gson = new Gson();
        String json;

        // On a fresh install nothing is stored, so the empty default is parsed. Gson returns null
        // for an empty string, so callers must handle a null result.
        json = SharedPrefData.GetStringPref(activity, "LoginModel", "");

        if (json != null)
            Log.e("getUserDetailsList", json);

        // For these non-generic classes, the TypeToken gives the same type as
        // ModelLogin.ResultBean.class.
        Type type = new TypeToken<ModelLogin.ResultBean>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public static void storeExcBodyPartList(Activity activity, ModelExrByBodyPart bodyParts) {
        Gson gson = new Gson();
        String json = gson.toJson(bodyParts);
        Log.e("storeBodyPart", json);
        SharedPrefData.SetStringPref(activity, "exerciseBodyPart", json);

    }

    public static ModelExrByBodyPart getExcBodyPartList(Activity activity) {
        Gson gson = new Gson();
        String json;

        // Returns null when nothing has been stored yet, just as getUserDetailsList does.
        json = SharedPrefData.GetStringPref(activity, "exerciseBodyPart", "");
        if (json != null)
            Log.e("getModelBodyPart", json);
        Type type = new TypeToken<ModelExrByBodyPart>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public static void storeExcSubBodyPartList(Activity activity, ModelBodyPartIdExr subBodyParts) {
        Gson gson = new Gson();
        String json = gson.toJson(subBodyParts);
        Log.e("storeBodyPart", json);
        SharedPrefData.SetStringPref(activity, "subBodyPartList", json);

    }

    public static ModelBodyPartIdExr getExcSubBodyPartList(Activity activity) {
        Gson gson = new Gson();
        String json;

        // Uses the same null-when-empty handling as the other getters.
        json = SharedPrefData.GetStringPref(activity, "subBodyPartList", "");
        if (json != null)
            Log.e("getModelBodyPart", json);
        Type type = new TypeToken<ModelBodyPartIdExr>() {
        }.getType();
        return gson.fromJson(json, type);
    }

}
