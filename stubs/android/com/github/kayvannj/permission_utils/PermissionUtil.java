// Stand-in for the permission_utils library (com.github.kayvannj.permission_utils): checks the
// permissions through the framework, runs onAllGranted at once when they are already held, and
// otherwise asks for them; the fragment passes the answer to onRequestPermissionsResult.
package com.github.kayvannj.permission_utils;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {

    /**
     * Only a support Fragment can ask here. The library's with also accepts an activity.
     */
    public static PermissionRequestObject with(Fragment fragment) {
        return new PermissionRequestObject(fragment);
    }

    public static class PermissionRequestObject {

        private final Fragment fragment;
        private String[] permissions = new String[0];
        private Func grantFunc;
        private Func denyFunc;
        private int requestCode;

        PermissionRequestObject(Fragment fragment) {
            this.fragment = fragment;
        }

        public PermissionRequestObject request(String... permissionNames) {
            permissions = permissionNames;
            return this;
        }

        public PermissionRequestObject onAllGranted(Func func) {
            grantFunc = func;
            return this;
        }

        public PermissionRequestObject onAnyDenied(Func func) {
            denyFunc = func;
            return this;
        }

        public PermissionRequestObject ask(int reqCode) {
            requestCode = reqCode;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.getContext(), permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    fragment.requestPermissions(permissions, reqCode);
                    return this;
                }
            }
            if (grantFunc != null) grantFunc.call();
            return this;
        }

        public void onRequestPermissionsResult(int reqCode, String[] permissions, int[] grantResults) {
            if (reqCode != requestCode) {
                return;
            }
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            Func func = allGranted ? grantFunc : denyFunc;
            if (func != null) func.call();
        }
    }
}
