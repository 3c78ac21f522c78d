package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Baidu's analytics, which no registry serves: it logs each lifecycle call.
 */
public class ActivityAnalytics {
    private static final String TAG = "ActivityAnalytics";

    public ActivityAnalytics(Activity context) {
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }
}
