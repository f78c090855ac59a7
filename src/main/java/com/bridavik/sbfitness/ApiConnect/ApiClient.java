/*
 * Gives callers a Retrofit implementation of ApiInterface. Its OkHttp client runs an interceptor
 * that checks connectivity before every request. Replies are turned into the ApiModel beans by
 * Gson.
 */
package com.bridavik.sbfitness.ApiConnect;

import android.content.Context;

import com.bridavik.sbfitness.AppUtils.Constants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit implementation of ApiInterface against Constants.BASE_URL. Without a network
 * every call fails with NoConnectivityException (in the caller's onFailure).
 */
public class ApiClient {

    /**
     * Builds a new OkHttpClient and Retrofit instance on every call. Callers get an independent
     * service object each time.
     */
    public static ApiInterface getApiService(Context context) {
        // The application context is kept instead of the caller's, so the interceptor never holds
        // on to an activity.
        final Context appContext = context.getApplicationContext();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Runs before each request leaves the device, so an offline request is
                        // never sent.
                        if (!NetworkUtil.isOnline(appContext)) {
                            throw new NoConnectivityException();
                        }
                        return chain.proceed(chain.request());
                    }
                })
                .build();

        // Retrofit requires BASE_URL to end with "/". Gson fills bean fields by name, e.g. a
        // "post_title" key sets BlogBean.ResultBean.post_title.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
