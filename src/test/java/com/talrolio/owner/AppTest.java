/*
 * Base for the app's Robolectric tests. It starts one test server per test class on a free port,
 * which the app finds through the owner.api.url system property, and holds the helpers every test
 * uses. Before each test, the app's static singletons are cleared by reflection so each test
 * builds them against a new application. logIn registers and logs in a new driver through the real
 * API client and login screen. Replies arrive on OkHttp threads and reach screens via the main
 * looper, so waitFor pumps that looper while polling a condition.
 */
package com.talrolio.owner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrolio.owner.common.activity.HomeActivity;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.dto.VcodeDTO;
import com.talrolio.owner.common.entity.Result;

import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.activity.LoginActivity;
import com.talrolio.owner.user.dto.LoginResult;
import com.talrolio.owner.user.dto.RegisterDTO;
import com.talrolio.owner.user.utils.MD5;
import com.talrolio.server.StubServer;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server replacement in stubs/server, started in this
 * JVM on a free port; the app finds it through the owner.api.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Every driver that logIn creates uses this password; the server stores its MD5.
     */
    protected static final String PASSWORD = "secret1";

    /**
     * Shared by all tests in a class, so users and orders build up across those tests.
     */
    protected static StubServer server;

    /**
     * Numbers each new driver's phone; it is incremented before use.
     */
    private static int drivers;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the server take a free port; apiUrl then reports the one it took.
        server = StubServer.start(0);
        // offline swaps this same property to cut the app off and then restores it.
        System.setProperty("owner.api.url", server.apiUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The app keeps singletons in static fields; each test starts with a new application.
     */
    @Before
    public void resetSingletons() throws Exception {
        // Setting each static field to null makes the next access build a new instance against
        // this test's application.
        reset(PrefUtils.class, "sInstance");
        reset(EventBus.class, "defaultInstance");
        reset(AppManager.class, "instance");
        reset(TencentLocationManager.class, "instance");
        // A device always has an ANDROID_ID; Robolectric's starts empty.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /**
     * Signs a new driver up through the app's API client, then logs in on the login screen as a
     * user does; answers the driver's phone once the login screen has opened the home screen.
     */
    protected String logIn() throws Exception {
        // Eight zero-padded digits follow 139: the first driver gets 13900000001, the second
        // 13900000002.
        final String phone = String.format("139%08d", ++drivers);
        Context context = RuntimeEnvironment.getApplication();
        VcodeDTO vcode = new VcodeDTO();
        vcode.setPhoneNumber(phone);
        vcode.setType(1);
        final Result[] sent = new Result[1];
        CommonApiClient.sendSMSCode(context, vcode, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                sent[0] = result;
            }
        });
        // Registration needs the code the server issued, so the SMS request must complete first.
        waitFor(() -> sent[0] != null);
        RegisterDTO register = new RegisterDTO();
        register.setPhoneNumber(phone);
        // The API takes the MD5 of the password, as the app sends it.
        register.setPassword(MD5.getMd5(PASSWORD));
        register.setSmsCode(server.lastSmsCode(phone));
        register.setType(1);
        final LoginResult[] registered = new LoginResult[1];
        UserApiClient.register(context, register, new CallBack<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                registered[0] = result;
            }
        });
        waitFor(() -> registered[0] != null);

        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.user_login_mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.user_login_passwd)).setText(PASSWORD);
        login.findViewById(R.id.user_login).performClick();
        // The login screen finishes once the login is accepted; the intent it started must name
        // the home screen.
        waitFor(() -> login.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        return phone;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void reset(Class<?> type, String field) throws Exception {
        // getDeclaredField finds only fields declared on that class itself; setAccessible lets
        // private fields be written.
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** What Android's LocationManager last knew; the location stand-in hands it on. */
    protected static void locate(double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Lets the location requests' 3 s interval pass on the main looper's clock, as it passes for a user. */
    protected static void fixComesIn() {
        // idleFor advances the looper's clock and runs tasks that fall due in that window, without
        // any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Runs the main looper until the condition holds: replies come back on OkHttp's threads and
     * reach the screens through the main looper.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 10 s wall-clock limit, checked after each try.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before each check lets replies already posted be handled before the condition
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // The short sleep gives OkHttp threads time to post their replies.
            Thread.sleep(20);
        }
    }

    /** Turns the phone on a screen opened with that intent: answers how many pages the remade screen's container shows. */
    protected static int pagesWhenTurned(Class<? extends Activity> screen, Intent intent, int container) {
        // recreate destroys and rebuilds the activity as a configuration change does; the
        // container's child count is the number of pages the rebuilt layout shows.
        return ((ViewGroup) Robolectric.buildActivity(screen, intent).setup().recreate().get().findViewById(container)).getChildCount();
    }

    /** Points the app at a port where no server listens, as when the network is down; false points it back. */
    protected static void offline(boolean down) {
        // Nothing listens on loopback port 1, so requests fail with a connection error instead of
        // reaching the server.
        System.setProperty("owner.api.url", down ? "http://127.0.0.1:1/api/" : server.apiUrl());
    }
}
