/*
 * Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceId), which no registry
 * here serves. Written from the app's call in SplashActivity.saveToken:
 * FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(...).
 * No Firebase service is here, so the task fails and no token is ever handed out.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IllegalStateException("No Firebase service here: no instance id token"));
    }
}
