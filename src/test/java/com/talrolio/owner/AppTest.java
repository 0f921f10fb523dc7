package com.talrolio.owner;

import android.os.Looper;
import android.provider.Settings;

import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.server.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server replacement in stubs/server, started in this
 * JVM on a free port; the app finds it through the owner.api.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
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
        reset(PrefUtils.class, "sInstance");
        reset(EventBus.class, "defaultInstance");
        reset(AppManager.class, "instance");
        // A device always has an ANDROID_ID; Robolectric's starts empty.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    protected static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds: replies come back on OkHttp's threads and
     * reach the screens through the main looper.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
