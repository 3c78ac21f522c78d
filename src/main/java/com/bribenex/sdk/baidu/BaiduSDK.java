/*
 * Bridges the game's generic SDK layer to BDGameSDK. It reads channel config, initializes
 * BDGameSDK, and turns its login, pay, logout and account callbacks into calls on
 * SDK.getInstance(). One shared instance holds the parsed config, the current Activity and an
 * SDKState that moves from StateDefault through StateIniting and StateInited to StateLogin and
 * StateLogined. initSDK with config must run before any path that uses appID, appKey or
 * payCallback. A login requested before init finishes only sets loginAfterInit, and the init
 * success callback replays it. Lifecycle events reach the ad page and analytics objects through
 * the ActivityCallbackAdapter registered at init.
 */
package com.bribenex.sdk.baidu;

import android.app.Activity;
import android.util.Log;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.bribenex.sdk.ActivityCallbackAdapter;
import com.bribenex.sdk.LoginResult;
import com.bribenex.sdk.PayParams;
import com.bribenex.sdk.SDK;
import com.bribenex.sdk.SDKConfigData;
import com.bribenex.sdk.baidu.utils.Utils;
import com.bribenex.sdk.utils.SDKTools;

public class BaiduSDK {
    private static final String TAG = "BAIDUSDK";
    private static BaiduSDK instance = null;
    /**
     * Static, so each initSDK call replaces the ad page and analytics objects that the lifecycle
     * adapter forwards to.
     */
    private static ActivityAdPage mActivityAdPage;
    private static ActivityAnalytics mActivityAnalytics;
    private Activity context = null;
    private String appKey;
    private int appID;
    private BDGameSDKSetting.Domain domain;
    private String payCallback;
    /**
     * Read by login and isInited, which compare enum ordinals, so the order of the SDKState
     * constants decides which states count as ready.
     */
    private SDKState state = SDKState.StateDefault;
    /**
     * Set when login arrives before init completes; the init success callback checks it to start
     * the queued login.
     */
    private boolean loginAfterInit = false;

    private BaiduSDK() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BaiduSDK getInstance() {
        if (instance == null) {
            instance = new BaiduSDK();
        }
        return instance;
    }

    /**
     * 解析SDK参数
     *
     * @param params
     */
    private void parseSDKParams(final SDKConfigData params) {
        // These fields stay unset until this runs, and initSDK(Activity) reuses whatever values
        // were parsed last.
        appID = params.getInt("appID");
        appKey = params.getString("appKey");
        payCallback = params.getString("payCallback");
        String domain = params.getString("Domain");

        // DEBUG in any letter case selects the debug domain; every other value, including null
        // since equalsIgnoreCase then returns false, selects RELEASE.
        if ("DEBUG".equalsIgnoreCase(domain)) {
            this.domain = BDGameSDKSetting.Domain.DEBUG;
        } else {
            this.domain = BDGameSDKSetting.Domain.RELEASE;
        }
    }

    /**
     * 初始化百度游戏中心SDk
     *
     * @param context 上下文
     * @param params  初始化参数列表
     */

    public void initSDK(final Activity context, final SDKConfigData params) {
        // Parsing must come first because initSDK(Activity) copies appID, appKey and domain into
        // BDGameSDKSetting.
        parseSDKParams(params);
        initSDK(context);
    }

    /**
     * 初始化百度游戏中心SDk
     *
     * @param context 上下文
     */

    public void initSDK(final Activity context) {

        Log.d(TAG, "百度渠道初始化开始,appID=" + appID);
        // Set before the asynchronous init call so that a login arriving meanwhile is queued
        // without starting a second init.
        state = SDKState.StateIniting;
        this.context = context;
        mActivityAnalytics = new ActivityAnalytics(context);
        setActivityAdPage(context);

        // onStop forwards only to the ad page, while onDestroy also tears down BDGameSDK itself.
        SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onResume() {
                Log.d(TAG, "baidu sdk onResume");
                mActivityAdPage.onResume();
                mActivityAnalytics.onResume();
            }

            @Override
            public void onStop() {
                Log.d(TAG, "baidu sdk onStop");
                mActivityAdPage.onStop();
            }

            @Override
            public void onPause() {
                Log.d(TAG, "baidu sdk onPause");
                mActivityAdPage.onPause();
                mActivityAnalytics.onPause();
            }

            @Override
            public void onDestroy() {
                Log.d(TAG, "baidu sdk onDestroy");
                mActivityAdPage.onDestroy();
                BDGameSDK.destroy();
            }
        });
        SDK.getInstance().datasInit();
        BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
        mBDGameSDKSetting.setAppID(appID);
        mBDGameSDKSetting.setAppKey(appKey);
        mBDGameSDKSetting.setDomain(domain);
        mBDGameSDKSetting.setOrientation(Utils.getOrientation(context));
        // The result arrives later through this callback, so the log line after this call runs
        // before init has finished.
        BDGameSDK.init(context, mBDGameSDKSetting, new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                switch (resultCode) {
                    case 0: {
                        BDGameSDK.showFloatView(context);
                        state = SDKState.StateInited;
                        Log.d(TAG, "baidu sdk init success");

                        // 获取游戏公告
                        BDGameSDK.getAnnouncementInfo(context);

                        // 若尚未登录，则此处调用登录接口
                        if (loginAfterInit) {
                            // Replays a login that login() queued while state was still below
                            // StateInited.
                            login(context);
                        }

                        break;
                    }
                    default: {
                        // Returning to StateDefault lets the next login() start a fresh init
                        // instead of waiting for one.
                        state = SDKState.StateDefault;
                        Log.d(TAG, "baidu sdk init failed.");
                        break;
                    }
                }
            }
        });

        Log.d(TAG, "百度渠道初始化结束");
    }


    /**
     * 封装登录结果
     *
     * @param accessToken 可用于API调用授权凭证
     * @param uid         百度渠道账号ID
     * @param expansion   扩展字段
     * @return 登录结果
     */
    private LoginResult encodeLoginResult(String accessToken, String uid, String expansion) {
        // The sid joins the channel name and the uid with an underscore, e.g. channel name ch and
        // uid 42 give ch_42.
        LoginResult result = new LoginResult();
        result.setChannel(SDK.getInstance().getCurrChannel());

        result.setUid(uid);
        result.setSid(SDK.getInstance().getChannelName() + "_" + uid);
        result.setAccessToken(accessToken);
        result.setExpansion(expansion);
        return result;
    }

    public void login(final Activity context) {
        // datasLogin and onResult(1, ...) are reported on every call, even when the request is
        // only queued or stopped for lack of network.
        SDK.getInstance().datasLogin();
        Log.d(TAG, "百度渠道请求登录");
        SDK.getInstance().onResult(1, "百度渠道请求登录");

        // This relies on the SDKState declaration order. StateDefault and StateIniting both count
        // as not ready, so the login is queued, and init is started unless it is already running.
        if (state.ordinal() < SDKState.StateInited.ordinal()) {
            // SDK尚未初始化，则设置并启动初始化
            loginAfterInit = true;
            if (state == SDKState.StateDefault) {
                initSDK(context);
            }
            return;
        }

        // Without network the call returns after a log line, and no login result is sent to SDK.
        if (!SDKTools.isNetworkAvailable(context)) {
            Log.d(TAG, "The network now is unavailable");
            return;
        }

        try {
            // StateLogin still counts as ready, so a second login() made during this one goes
            // straight to BDGameSDK.login.
            state = SDKState.StateLogin;

            BDGameSDK.login(new IResponse<Void>() {
                public void onResponse(int resultCode, String resultDesc,
                                       Void extraData) {
                    Log.d(TAG, "this resultCode is "+resultCode);
                    switch (resultCode) {
                        case 0: {
                            BDGameSDK.showFloatView(context);
                            // The account-switch and session listeners are registered only after a
                            // successful login.
                            setSuspendWindowChangeAccountListener(context);
                            setSessionInvalidListener(context);
                            state = SDKState.StateLogined;
                            String token = BDGameSDK.getLoginAccessToken();
                            Log.d(TAG, "baidu sdk login success");
                            LoginResult result = encodeLoginResult(token, BDGameSDK.getLoginUid(), "");
                            SDK.getInstance().onLoginResult(result);
                            SDK.getInstance().datasLoginSuccess();
                            break;
                        }
                        // The code logs -20 as a cancel and any other nonzero code as a failure;
                        // both return to StateInited without sending a login result to SDK.
                        case -20: {
                            state = SDKState.StateInited;
                            Log.d(TAG, "baidu sdk login canceled.resultCode:" + resultCode);
                            break;
                        }
                        default: {
                            state = SDKState.StateInited;
                            Log.d(TAG, "baidu sdk login failed.resultCode:" + resultCode);
                            break;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logout() {
        // Uses the Activity stored by initSDK, so logout and exit need init to have run at least
        // once.
        BDGameSDK.closeFloatView(context);
        BDGameSDK.logout();
        // Success is reported right after BDGameSDK.logout is called, without waiting for any
        // result from it.
        SDK.getInstance().onLogoutCallBack(1, "注销成功");
        Log.d(TAG, "注销成功");
    }

    public void exit() {
        BDGameSDK.closeFloatView(context);
        Log.d(TAG, "退出成功");
        SDK.getInstance().onExitGameCallBack(1, "退出成功");
    }

    public void pay(final Activity context, PayParams params) {
        // datasPay is reported before any check, so it also counts attempts that later return
        // early.
        SDK.getInstance().datasPay();
        PayOrderInfo payOrderInfo = buildOrderInfo(params);
        if (null == payOrderInfo)
            return;
        // isInited is true for StateInited, StateLogin and StateLogined, so this check does not
        // require a finished login.
        if (!isInited()) {
            Log.d(TAG, "The sdk is not inited.");
            return;
        }

        if (!SDKTools.isNetworkAvailable(context)) {
            Log.d(TAG, "The network now is unavailable");
            return;
        }
        // payCallback is the string parsed from config under the key payCallback.
        BDGameSDK.pay(payOrderInfo, payCallback, new IResponse<PayOrderInfo>() {
            @Override
            public void onResponse(int resultCode, String resultDesc,
                                   PayOrderInfo payResultInfo) {
                // Codes 0, -30 and -31 map to payCallBack with 1 or -1; any other code sends no
                // callback.
                switch (resultCode) {
                    case 0:
                        SDK.getInstance().payCallBack(1, "百度支付回调  支付成功", "");
                        SDK.getInstance().datasPaySuccess();
                        break;
                    case -30:
                        SDK.getInstance().payCallBack(-1, "百度支付回调  用户取消.", "");
                        break;
                    case -31:
                        SDK.getInstance().payCallBack(-1, "百度支付回调 支付失败.", "");
                        break;
                }
            }
        });

    }

    private PayOrderInfo buildOrderInfo(PayParams params) {
        String cpOrderId = params.getOrderId();
        String productName = params.getProductName();
        // The price is multiplied by 100 to get cents, e.g. a price of 6 becomes 600; the ratio is
        // fixed at 1.
        long totalPriceCent = params.getPrice() * 100; //单元为金额分
        int ratio = 1;
        String extInfo = params.getExtension();

        PayOrderInfo payOrderInfo = new PayOrderInfo();
        payOrderInfo.setCooperatorOrderSerial(cpOrderId);
        payOrderInfo.setProductName(productName);
        payOrderInfo.setTotalPriceCent(totalPriceCent);
        payOrderInfo.setRatio(ratio);
        payOrderInfo.setExtInfo(extInfo);
        return payOrderInfo;

    }

    /**
     * 设置广告管理器，具体请看 {@link ActivityAdPage.Listener}
     */
    private void setActivityAdPage(Activity context) {
        // The close listener does nothing; the page object exists so that lifecycle events can be
        // forwarded to it.
        mActivityAdPage = new ActivityAdPage(context, new ActivityAdPage.Listener() {

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * session失败监听设置
     */
    private void setSessionInvalidListener(final Activity context) {
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            @Override
            public void onResponse(final int resultCode, final String resultDesc,
                                   final Void extraData) {
                // Only resultCode 0 triggers logout(), which closes the float view and tells SDK
                // the user logged out so the game can log in again.
                if (resultCode == 0) {
                    Log.d(TAG, "SESSION_INVALID 重新登录游戏");
                    logout();
                }
            }
        });
    }

    /**
     * 悬浮窗切换账号监听回调设置
     */
    private void setSuspendWindowChangeAccountListener(final Activity context) {
        BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc,
                                   Void extraData) {
                switch (resultCode) {
                    // A successful switch is reported to SDK as a logout; no new login result is
                    // sent from here.
                    case 0: {
                        Log.d(TAG, "百度浮标切换账号成功");
                        SDK.getInstance().onLogoutCallBack(1, "注销成功");
                        break;
                    }

                    // The code logs -21 as a failure, dropping state to StateInited, and -20 as a
                    // cancel, keeping StateLogined.
                    case -21: {
                        state = SDKState.StateInited;
                        Log.d(TAG, "baidu sdk login failed.resultCode:" + resultCode);
                        break;
                    }
                    case -20: {
                        state = SDKState.StateLogined;
                        Log.d(TAG, "baidu sdk login canceled.resultCode:" + resultCode);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    public boolean isInited() {
        // Relies on enum order, so every constant from StateInited onward counts as inited.
        return (this.state.ordinal() >= SDKState.StateInited.ordinal());
    }

    // 初始化状态
    enum SDKState {
        /**
         * Declaration order matters because login and isInited compare ordinals.
         */
        StateDefault,
        StateIniting,
        StateInited,
        StateLogin,
        StateLogined
    }

}
