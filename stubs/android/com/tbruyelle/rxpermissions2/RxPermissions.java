/*
 * Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions), a library that no
 * registry here serves. Written from the app's call in SplashActivity.askPermission:
 * new RxPermissions(activity).requestEachCombined(permissions...).subscribe(permission -> ...).
 * It really checks the permissions (ContextCompat.checkSelfPermission) and asks for the missing
 * ones through a headless fragment, which receives onRequestPermissionsResult.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * On subscription, checks the given permissions and asks the user for those not yet granted.
     * Emits one combined Permission and completes: granted when all are granted, and
     * shouldShowRequestPermissionRationale when any refused one asks for a rationale. When all
     * are already granted it emits at once, without a dialog.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            String name = TextUtils.join(", ", permissions);
            if (missing.isEmpty()) {
                emitter.onNext(new Permission(name, true, false));
                emitter.onComplete();
            } else {
                requestFragment().request(missing.toArray(new String[0]), name, emitter);
            }
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that asks for permissions and hands the answer to the waiting emitter. */
    public static class RequestFragment extends Fragment {

        private final SparseArray<Pending> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        private static class Pending {
            final String name;
            final ObservableEmitter<Permission> emitter;

            Pending(String name, ObservableEmitter<Permission> emitter) {
                this.name = name;
                this.emitter = emitter;
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeps the waiting emitters across a configuration change.
            setRetainInstance(true);
        }

        void request(String[] permissions, String name, ObservableEmitter<Permission> emitter) {
            int requestCode = nextRequestCode;
            // Request codes from a fragment must fit in 16 bits; 8 are plenty here.
            nextRequestCode = nextRequestCode % 255 + 1;
            pending.put(requestCode, new Pending(name, emitter));
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            Pending request = pending.get(requestCode);
            if (request == null) {
                return;
            }
            pending.remove(requestCode);
            // An empty answer means the request was interrupted: nothing was granted.
            boolean granted = grantResults.length > 0 && grantResults.length == permissions.length;
            boolean rationale = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        rationale = true;
                    }
                }
            }
            request.emitter.onNext(new Permission(request.name, granted, rationale));
            request.emitter.onComplete();
        }
    }
}
