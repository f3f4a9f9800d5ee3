/*
 * Stand-in for PictureSelector 2.2.x's copy of RxPermissions (the served PictureSelector lacks
 * it): the headless platform fragment that asks Android for permissions and hands each answer to
 * the subject waiting for it. A platform fragment works in any Activity.
 */
package com.luck.picture.lib.permissions;

import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.AsyncSubject;

@SuppressWarnings("deprecation")
public class RxPermissionsFragment extends Fragment {

    private static final int PERMISSIONS_REQUEST_CODE = 42;

    /**
     * One subject per permission whose answer is still awaited. An AsyncSubject keeps the answer
     * for a subscriber that comes later: the answers may arrive in any order, while the request
     * subscribes to them one after the other.
     */
    private final Map<String, AsyncSubject<Boolean>> mSubjects = new HashMap<>();

    public RxPermissionsFragment() {
    }

    void requestPermissions(String[] permissions) {
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            AsyncSubject<Boolean> subject = mSubjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            subject.onNext(grantResults[i] == PackageManager.PERMISSION_GRANTED);
            subject.onComplete();
        }
    }

    AsyncSubject<Boolean> getSubjectByPermission(String permission) {
        return mSubjects.get(permission);
    }

    void setSubjectForPermission(String permission, AsyncSubject<Boolean> subject) {
        mSubjects.put(permission, subject);
    }
}
