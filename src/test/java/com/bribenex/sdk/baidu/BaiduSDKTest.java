/*
 * Robolectric tests that drive the Baidu channel as a game would: SDK.init with a recording
 * listener, then a BaiduUser on a test Activity. Each test compares two things: the callbacks the
 * listener recorded as short strings in results, and the Log lines read back through ShadowLog.
 * BDGameSDK keeps its result codes and listeners in static fields, so tests change those by
 * reflection to steer a login, a payment or a float-view event.
 */
package com.bribenex.sdk.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.bribenex.sdk.ISDKListener;
import com.bribenex.sdk.LoginResult;
import com.bribenex.sdk.PayParams;
import com.bribenex.sdk.SDK;
import com.bribenex.sdk.SDKConfigData;
import com.bribenex.sdk.example.ExampleGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each job of the channel, joined as the game joins it: SDK.init, then BaiduUser.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduSDKTest {
    private final List<String> results = new ArrayList<>();
    private final Map<String, String> settings = new HashMap<>();
    private LoginResult login;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // BaiduSDK, SDK and the stand-in live on from one test to the next in the sandbox.
        set(BaiduSDK.class, null, "instance", null);
        set(SDK.class, null, "instance", null);
        set(BDGameSDK.class, null, "loginResultCode", 0);
        set(BDGameSDK.class, null, "payResultCode", -31);
        // A test that sets an empty appKey makes BDGameSDK.init answer -10. The "channel" value 7
        // is expected back in the LoginResult.
        settings.put("appID", "1001");
        settings.put("appKey", "key");
        settings.put("payCallback", "http://localhost/pay");
        settings.put("Domain", "DEBUG");
        settings.put("channel", "7");
        settings.put("channelName", "baidu");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * BDGameSDK.init posts its answer to the main looper, and idling runs it, so the init outcome
     * is settled on return.
     */
    private BaiduUser start() {
        BaiduUser user = begin();
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    /** Starts the channel and leaves Baidu's init running. */
    private BaiduUser begin() {
        // Each callback appends one string, so tests can check both the order and the count of
        // what the game heard.
        SDK.getInstance().init(new SDKConfigData(settings), new ISDKListener() {
            public void onResult(int code, String msg) {
                results.add("result " + code);
            }

            public void onLoginResult(LoginResult result) {
                login = result;
                results.add("login");
            }

            public void onLogout(int code, String msg) {
                results.add("logout " + code);
            }

            public void onExit(int code, String msg) {
                results.add("exit " + code);
            }

            public void onPayResult(int code, String msg, String data) {
                results.add("pay " + code);
            }
        });
        return new BaiduUser(activity);
    }

    /**
     * Each entry becomes "tag msg" on its own line, so a search for "BDGameSDK init" matches only
     * BDGameSDK's init lines.
     */
    private static String logs() {
        StringBuilder logs = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logs.append(item.tag).append(' ').append(item.msg).append('\n');
        }
        return logs.toString();
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Calls a listener that BDGameSDK kept from its setter, as Baidu would later, with an empty
     * message and no data.
     */
    @SuppressWarnings("unchecked")
    private static void fire(String listener, int code) throws Exception {
        Field field = BDGameSDK.class.getDeclaredField(listener);
        field.setAccessible(true);
        ((IResponse<Void>) field.get(null)).onResponse(code, "", null);
    }

    /**
     * The tests expect this 6-yuan order to reach BDGameSDK.pay as 600 cents at ratio 1.
     */
    private void pay() {
        PayParams params = new PayParams();
        params.setOrderId("order-1");
        params.setProductName("gems");
        params.setPrice(6);
        params.setExtension("role=42");
        BaiduSDK.getInstance().pay(activity, params);
    }

    @Test
    public void initReachesBaiduWithDomainAndOrientation() {
        start();
        assertTrue(BaiduSDK.getInstance().isInited());
        assertTrue(logs().contains("init appID=1001 domain=DEBUG orientation=PORTRAIT"));
        // Without a Domain setting, RELEASE is expected. The new activity is built after +land, so
        // its configuration is landscape.
        settings.remove("Domain");
        RuntimeEnvironment.setQualifiers("+land");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        start();
        assertTrue(logs().contains("init appID=1001 domain=RELEASE orientation=LANDSCAPE"));
    }

    @Test
    public void failedInitIsStartedAgainByLogin() {
        // An empty appKey makes BDGameSDK.init answer -10, so init stays failed after idling.
        settings.put("appKey", "");
        BaiduUser user = start();
        assertFalse(BaiduSDK.getInstance().isInited());
        user.login();
        // split gives one more piece than there are matches. Two init lines give three pieces, and
        // 3 - 1 = 2; the trailing newline keeps the last piece from being dropped.
        assertEquals(2, logs().split("BDGameSDK init").length - 1);
        assertEquals(List.of("result 1"), results);
    }

    @Test
    public void loginGivesTheGameItsResult() {
        start().login();
        assertEquals(List.of("result 1", "login"), results);
        assertEquals(7, login.getChannel());
        assertNotNull(login.getUid());
        assertEquals(BDGameSDK.getLoginAccessToken(), login.getAccessToken());
        assertEquals("baidu_" + login.getUid(), login.getSid());
    }

    @Test
    public void loginAskedWhileInitRunsIsDoneAfterIt() {
        begin().login();
        shadowOf(Looper.getMainLooper()).idle();
        // A single init line shows that the pending login waited for init instead of starting
        // another.
        assertEquals(1, logs().split("BDGameSDK init").length - 1);
        // The queued login asks again once init succeeds, so the game hears the request twice.
        assertEquals(List.of("result 1", "result 1", "login"), results);
    }

    @Test
    public void loginWithoutNetworkGivesNoResult() {
        BaiduUser user = start();
        // With no active network, the login is expected to stop after the request, before any
        // login result.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        user.login();
        assertEquals(List.of("result 1"), results);
    }

    @Test
    public void cancelledLoginCanBeRetried() throws Exception {
        BaiduUser user = start();
        set(BDGameSDK.class, null, "loginResultCode", -20);
        // A code of -20 fails this login but is expected to leave init in place, so the next login
        // succeeds without a new init.
        user.login();
        assertTrue(BaiduSDK.getInstance().isInited());
        set(BDGameSDK.class, null, "loginResultCode", 0);
        user.login();
        assertEquals(List.of("result 1", "result 1", "login"), results);
    }

    @Test
    public void logoutAndExitReachTheGame() {
        BaiduUser user = start();
        user.login();
        user.logout();
        user.exit();
        assertTrue(logs().contains("BDGameSDK logout"));
        assertEquals(List.of("result 1", "login", "logout 1", "exit 1"), results);
    }

    @Test
    public void payReachesBaiduInCentsAndAnswersTheGame() throws Exception {
        start();
        // 6 yuan is expected to arrive as 600 cents. The default code -31 should reach the game as
        // -1, and 0 as 1.
        pay();
        assertTrue(logs().contains("pay serial=order-1 cents=600 ratio=1 ext=role=42 callback=http://localhost/pay"));
        set(BDGameSDK.class, null, "payResultCode", 0);
        pay();
        assertEquals(List.of("pay -1", "pay 1"), results);
    }

    @Test
    public void payBeforeInitReachesNothing() {
        settings.put("appKey", "");
        start();
        pay();
        assertFalse(logs().contains("pay serial"));
        assertEquals(List.of(), results);
    }

    @Test
    public void activityLifecycleReachesBaidu() {
        // GameActivity sets up SDK and BaiduUser in onCreate and forwards each lifecycle step, so
        // these lines show the calls reaching Baidu's ad page, analytics and BDGameSDK.destroy.
        ActivityController<ExampleGame.GameActivity> game = Robolectric.buildActivity(ExampleGame.GameActivity.class);
        game.setup().pause().stop().destroy();
        String logs = logs();
        for (String line : new String[] {"ActivityAdPage onResume", "ActivityAnalytics onResume",
                "ActivityAdPage onPause", "ActivityAnalytics onPause", "BDGameSDK destroy"}) {
            assertTrue(line, logs.contains(line));
        }
    }

    @Test
    public void expiredSessionLogsTheGameOut() throws Exception {
        start().login();
        // A code of 0 from the session-invalid listener is expected to log the game out with code
        // 1.
        fire("sessionInvalidListener", 0);
        assertEquals(List.of("result 1", "login", "logout 1"), results);
    }

    @Test
    public void accountSwitchFromFloatView() throws Exception {
        start().login();
        // Codes -21 and -20 are expected to reach the game as nothing and to keep init; only 0
        // gives a logout.
        fire("changeAccountListener", -21);
        fire("changeAccountListener", -20);
        assertTrue(BaiduSDK.getInstance().isInited());
        fire("changeAccountListener", 0);
        assertEquals(List.of("result 1", "login", "logout 1"), results);
    }
}
