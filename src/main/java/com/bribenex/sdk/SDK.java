/*
 * Single shared hub between the game and one channel. The game calls init with its settings and
 * listener. The channel then reads settings through getSDKParams, getCurrChannel and
 * getChannelName, and reports each outcome through the result methods, which forward it unchanged
 * to that listener. Lifecycle calls from the game's Activity go on to the adapter that
 * setActivityCallback last stored. Each forwarding method calls the listener or the adapter
 * without a null check, so both must be stored before the first call that uses them.
 */
package com.bribenex.sdk;

import android.util.Log;

/**
 * Singleton between the game and its channel: keeps the game's settings and listener, hands each
 * channel result on to the listener and the game's Activity lifecycle on to the channel.
 */
public class SDK {
    private static final String TAG = "SDK";
    private static SDK instance = null;
    private SDKConfigData params;
    private ISDKListener listener;
    private ActivityCallbackAdapter activityCallback;

    private SDK() {
    }

    public static SDK getInstance() {
        if (instance == null) {
            instance = new SDK();
        }
        return instance;
    }

    /**
     * The game's start.
     *
     * @param params   the channel's settings
     * @param listener receives every result
     */
    public void init(SDKConfigData params, ISDKListener listener) {
        // A second init replaces both values, so later results reach only the newest listener.
        this.params = params;
        this.listener = listener;
    }

    public SDKConfigData getSDKParams() {
        return params;
    }

    public int getCurrChannel() {
        // getInt turns "7" into 7 and gives 0 when the key is unset; this needs init first,
        // because params is read directly.
        return params.getInt("channel");
    }

    public String getChannelName() {
        return params.getString("channelName");
    }

    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void onLoginResult(LoginResult result) {
        listener.onLoginResult(result);
    }

    public void onLogoutCallBack(int code, String msg) {
        listener.onLogout(code, msg);
    }

    public void onExitGameCallBack(int code, String msg) {
        listener.onExit(code, msg);
    }

    public void payCallBack(int code, String msg, String data) {
        listener.onPayResult(code, msg, data);
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.activityCallback = callback;
    }

    public void onResume() {
        activityCallback.onResume();
    }

    public void onPause() {
        activityCallback.onPause();
    }

    public void onStop() {
        activityCallback.onStop();
    }

    public void onDestroy() {
        activityCallback.onDestroy();
    }

    /**
     * The datas methods only write a debug line under tag SDK and change no state.
     */
    public void datasInit() {
        Log.d(TAG, "datas init");
    }

    public void datasLogin() {
        Log.d(TAG, "datas login");
    }

    public void datasLoginSuccess() {
        Log.d(TAG, "datas login success");
    }

    public void datasPay() {
        Log.d(TAG, "datas pay");
    }

    public void datasPaySuccess() {
        Log.d(TAG, "datas pay success");
    }
}
