/*
 * Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2, not served here): asks the
 * activity for runtime permissions through Android's permission API (a headless fragment's
 * requestPermissions / onRequestPermissionsResult) and emits the answers. Permissions already
 * granted are answered at once without asking.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {

    static final String TAG = RxPermissions.class.getSimpleName();

    private final Context mContext;
    private final FragmentManager mFragmentManager;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mContext = activity;
        mFragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * Emits once, when every permission has an answer: true if all of them are granted. The
     * request is made when the result is subscribed to.
     */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions)
                .toList()
                .map(answers -> {
                    for (Permission answer : answers) {
                        if (!answer.granted) {
                            return false;
                        }
                    }
                    return true;
                })
                .toObservable();
    }

    /**
     * Emits one Permission per requested permission, in the order given.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> requestImplementation(permissions));
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment == null) {
                fragment = getRxPermissionsFragment();
            }
            // A permission already being asked for joins the pending answer instead of asking twice.
            AsyncSubject<Permission> subject = fragment.getSubjectByPermission(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = AsyncSubject.create();
                fragment.setSubjectForPermission(permission, subject);
            }
            answers.add(subject);
        }
        if (!unrequested.isEmpty()) {
            fragment.requestPermissions(unrequested.toArray(new String[0]));
        }
        return Observable.concat(Observable.fromIterable(answers));
    }

    private RxPermissionsFragment getRxPermissionsFragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Before Android 6.0 every permission of the manifest is granted at install time.
     */
    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
