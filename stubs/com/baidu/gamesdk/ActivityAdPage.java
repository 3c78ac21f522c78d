package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Baidu's ad page, which no registry serves: it logs each lifecycle call.
 */
public class ActivityAdPage {
    private static final String TAG = "ActivityAdPage";

    public ActivityAdPage(Activity context, Listener listener) {
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public interface Listener {
        void onClose();
    }
}
