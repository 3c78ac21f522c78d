/*
 * The game implements this, and SDK forwards each channel callback to the matching method
 * unchanged once init has stored the listener.
 */
package com.bribenex.sdk;

/**
 * The game's side: SDK hands each channel result on to it.
 */
public interface ISDKListener {

    void onResult(int code, String msg);

    void onLoginResult(LoginResult result);

    void onLogout(int code, String msg);

    void onExit(int code, String msg);

    void onPayResult(int code, String msg, String data);
}
