/*
 * Turns the Activity's current screen orientation into the orientation value that Baidu's SDK
 * settings take.
 */
package com.bribenex.sdk.baidu.utils;

import android.app.Activity;
import android.content.res.Configuration;

import com.baidu.gamesdk.BDGameSDKSetting;

public class Utils {

    /**
     * The activity's orientation, as Baidu's SDK takes it.
     */
    public static BDGameSDKSetting.Orientation getOrientation(Activity context) {
        // Only landscape is tested for; portrait and undefined both fall through to PORTRAIT.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return BDGameSDKSetting.Orientation.LANDSCAPE;
        }
        return BDGameSDKSetting.Orientation.PORTRAIT;
    }
}
