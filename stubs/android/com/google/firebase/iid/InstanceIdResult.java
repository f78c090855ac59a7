/*
 * Stand-in for Firebase Instance ID's InstanceIdResult (com.google.firebase.iid), which no registry
 * here serves. Written from the app's call in SplashActivity.saveToken: getToken().
 */
package com.google.firebase.iid;

/**
 * The Firebase one also has getId.
 */
public interface InstanceIdResult {
    String getToken();
}
