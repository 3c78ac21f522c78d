/*
 * Init answers 0 only when appID is above zero and appKey is non-empty, and -10 otherwise. Each
 * login with result code 0 keeps the same process-wide uid but draws a new access token, and
 * logout sets both getters back to null. The float-view, announcement and destroy calls only log.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

/**
 * Stand-in for Baidu's game SDK (sign-in, billing, float view), which no registry serves.
 * It signs in one local account and answers every payment unpaid (-31). Init answers later on the
 * main thread, as Baidu's does; the other callbacks answer at once, on the caller's thread. The
 * listeners it is handed are kept, as Baidu fires them later.
 */
public class BDGameSDK {
    private static final String TAG = "BDGameSDK";
    private static final String ACCOUNT_UID = UUID.randomUUID().toString();
    private static int loginResultCode = 0;
    private static int payResultCode = -31;
    private static String uid = null;
    private static String accessToken = null;
    private static IResponse<Void> sessionInvalidListener;
    private static IResponse<Void> changeAccountListener;

    public static void init(Activity context, BDGameSDKSetting setting, final IResponse<Void> response) {
        Log.d(TAG, "init appID=" + setting.appID + " domain=" + setting.domain
                + " orientation=" + setting.orientation);
        final boolean valid = setting.appID > 0 && !TextUtils.isEmpty(setting.appKey);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (valid) {
                    response.onResponse(0, "init success", null);
                } else {
                    response.onResponse(-10, "appID or appKey missing", null);
                }
            }
        });
    }

    public static void login(IResponse<Void> response) {
        if (loginResultCode == 0) {
            uid = ACCOUNT_UID;
            accessToken = UUID.randomUUID().toString();
        }
        Log.d(TAG, "login " + loginResultCode + " uid=" + uid);
        response.onResponse(loginResultCode, "login", null);
    }

    public static String getLoginUid() {
        return uid;
    }

    public static String getLoginAccessToken() {
        return accessToken;
    }

    public static void logout() {
        uid = null;
        accessToken = null;
        Log.d(TAG, "logout");
    }

    public static void pay(PayOrderInfo order, String payCallback, IResponse<PayOrderInfo> response) {
        Log.d(TAG, "pay serial=" + order.getCooperatorOrderSerial() + " cents=" + order.getTotalPriceCent()
                + " ratio=" + order.getRatio() + " ext=" + order.getExtInfo() + " callback=" + payCallback);
        response.onResponse(payResultCode, "pay", order);
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void showFloatView(Activity context) {
        Log.d(TAG, "showFloatView");
    }

    public static void closeFloatView(Activity context) {
        Log.d(TAG, "closeFloatView");
    }

    public static void getAnnouncementInfo(Activity context) {
        Log.d(TAG, "getAnnouncementInfo");
    }

    public static void destroy() {
        Log.d(TAG, "destroy");
    }
}
