/*
 * Keeps the Application in a static field and starts the Facebook SDK when the process starts,
 * before any screen is created.
 */
package com.bridavik.sbfitness;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;

/**
 * The app's Application (named in AndroidManifest.xml). Holds the application context for code
 * that has none at hand (CommonFun.initDatabase) and starts the libraries the screens need.
 */
public class AppController extends Application {

    /**
     * Null until onCreate runs, so getContext returns null to code that runs before then.
     */
    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // facebook's LoginButton and CallbackManager need the SDK started first
        FacebookSdk.sdkInitialize(this);
    }

    public static Context getContext() {
        return instance;
    }
}
