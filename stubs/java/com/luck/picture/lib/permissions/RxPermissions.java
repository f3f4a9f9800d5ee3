/*
 * Stand-in for PictureSelector 2.2.x's copy of RxPermissions (the served PictureSelector lacks
 * it): asks the activity for runtime permissions through Android's permission API (a headless
 * fragment's requestPermissions / onRequestPermissionsResult) and emits whether all were granted.
 * Permissions already granted are answered at once without asking.
 */
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

@SuppressWarnings("deprecation")
public class RxPermissions {

    private static final String TAG = RxPermissions.class.getSimpleName();

    private final Activity mActivity;

    public RxPermissions(@NonNull Activity activity) {
        mActivity = activity;
    }

    /**
     * Emits once, when every permission has an answer: true if all of them are granted. The
     * request is made when the result is subscribed to.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> requestImplementation(permissions))
                .toList()
                .map(answers -> !answers.contains(Boolean.FALSE))
                .toObservable();
    }

    private Observable<Boolean> requestImplementation(String... permissions) {
        List<Observable<Boolean>> answers = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(true));
                continue;
            }
            if (fragment == null) {
                fragment = getRxPermissionsFragment();
            }
            // A permission already being asked for joins the pending answer instead of asking twice.
            AsyncSubject<Boolean> subject = fragment.getSubjectByPermission(permission);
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
        FragmentManager fragmentManager = mActivity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Before Android 6.0 every permission of the manifest is granted at install time.
     */
    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
