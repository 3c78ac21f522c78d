/*
 * Runnable example of a game that uses the Baidu channel under Robolectric. GameActivity wires up
 * SDK and BaiduUser in onCreate and forwards its lifecycle to SDK. run drives the activity through
 * login, one payment, logout, exit and shutdown. The listener prints every result to standard
 * output, and run asserts nothing, so the test is read by its printed output and the Log lines.
 */
package com.bribenex.sdk.example;

import android.app.Activity;
import android.os.Bundle;

import com.bribenex.sdk.ISDKListener;
import com.bribenex.sdk.LoginResult;
import com.bribenex.sdk.PayParams;
import com.bribenex.sdk.SDK;
import com.bribenex.sdk.SDKConfigData;
import com.bribenex.sdk.baidu.BaiduSDK;
import com.bribenex.sdk.baidu.BaiduUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/**
 * The example: a game that runs the Baidu channel, with Robolectric as its Android host.
 * mvn -B test -Dtest=ExampleGame -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    public static class GameActivity extends Activity {
        BaiduUser user;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // BDGameSDK.init answers success only when appID is above 0 and appKey is not empty,
            // which these values meet.
            Map<String, String> settings = new HashMap<>();
            settings.put("appID", "1001");
            settings.put("appKey", "example-key");
            settings.put("payCallback", "http://localhost/pay/notify");
            settings.put("Domain", "DEBUG");
            settings.put("channel", "7");
            settings.put("channelName", "baidu");
            // SDK.init runs before BaiduUser is created, the same order the tests follow; this
            // listener receives every later result.
            SDK.getInstance().init(new SDKConfigData(settings), new ISDKListener() {
                public void onResult(int code, String msg) {
                    System.out.println("game: result " + code + " " + msg);
                }

                public void onLoginResult(LoginResult result) {
                    System.out.println("game: login channel=" + result.getChannel() + " uid=" + result.getUid()
                            + " sid=" + result.getSid() + " token=" + result.getAccessToken());
                }

                public void onLogout(int code, String msg) {
                    System.out.println("game: logout " + code + " " + msg);
                }

                public void onExit(int code, String msg) {
                    System.out.println("game: exit " + code + " " + msg);
                }

                public void onPayResult(int code, String msg, String data) {
                    System.out.println("game: pay " + code + " " + msg);
                }
            });
            user = new BaiduUser(this);
        }

        @Override
        protected void onResume() {
            super.onResume();
            // SDK.onResume calls the stored adapter without a null check, so one must be set by
            // now; the lifecycle test expects it to reach Baidu.
            SDK.getInstance().onResume();
        }

        @Override
        protected void onPause() {
            super.onPause();
            SDK.getInstance().onPause();
        }

        @Override
        protected void onStop() {
            super.onStop();
            SDK.getInstance().onStop();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            SDK.getInstance().onDestroy();
        }
    }

    @Test
    public void run() {
        // setup runs onCreate through onResume, so SDK and the user exist before login.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = controller.get();
        activity.user.login();
        PayParams order = new PayParams();
        order.setOrderId("order-1");
        order.setProductName("60 gems");
        // Whole yuan; the tests expect 6 to reach Baidu as 600 cents.
        order.setPrice(6);
        order.setExtension("role=42");
        BaiduSDK.getInstance().pay(activity, order);
        activity.user.logout();
        activity.user.exit();
        // Runs onPause, onStop and onDestroy, each forwarded to SDK after the platform's own
        // handling.
        controller.pause().stop().destroy();
    }
}
