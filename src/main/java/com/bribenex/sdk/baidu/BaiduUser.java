/*
 * Implements IUser for this channel by handing login, logout and exit to the shared BaiduSDK
 * instance. Constructing it starts SDK initialization with SDK.getInstance().getSDKParams(), and
 * the remaining IUser methods do nothing.
 */
package com.bribenex.sdk.baidu;

import android.app.Activity;
import android.util.Log;

import com.bribenex.sdk.IUser;
import com.bribenex.sdk.PlayerParams;
import com.bribenex.sdk.SDK;

public class BaiduUser implements IUser {

    private static final String TAG = "BAIDUSDK";
    private Activity context = null;

    public BaiduUser(Activity context) {
        this.context = context;
        // Initialization starts here, so a login() made right afterwards is queued by BaiduSDK
        // until init succeeds.
        BaiduSDK.getInstance().initSDK(this.context, SDK.getInstance().getSDKParams());
    }

    @Override
    public void login() {
        Log.d(TAG, "调用BaiduUser.login开始");
        BaiduSDK.getInstance().login(context);
        Log.d(TAG, "调用BaiduUser.login结束");
    }

    @Override
    public void logout() {
        BaiduSDK.getInstance().logout();
    }

    @Override
    public void exit() {
        BaiduSDK.getInstance().exit();
    }

    @Override
    public void userCenter() {
    }

    @Override
    public void doSdkAntiAddictionQuery() {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void upgrade(PlayerParams data) {
    }

    @Override
    public void createPlayer(PlayerParams data) {
    }


    @Override
    public void upLoadRoleInfo(PlayerParams data) {
    }

    /**
     * The flag is ignored, and the call behaves exactly like login().
     */
    @Override
    public void login(int flag) {
        login();
    }
}
