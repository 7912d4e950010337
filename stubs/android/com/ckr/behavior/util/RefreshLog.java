// Stand-in for the ckr SmoothAppBarLayout library (com.ckr.behavior): debug logging.
package com.ckr.behavior.util;

import android.util.Log;

public class RefreshLog {

    public static void Logd(String tag, String msg) {
        Log.d(tag, msg);
    }
}
