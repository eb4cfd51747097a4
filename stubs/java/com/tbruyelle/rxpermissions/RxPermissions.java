// Stands in for RxPermissions of the RxPermissions library (com.tbruyelle.rxpermissions, RxJava 1
// line), which is not served here. SettingActivity and ImageActivity ask it for the storage
// permissions; it answers whether the app holds all of them.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import rx.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits, on subscription, whether every one of the permissions is granted to the app. */
    public Observable<Boolean> request(final String... permissions) {
        // Only checks the grant; unlike RxPermissions, nothing asks the user, so a missing
        // permission gives false.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
