/*
 * Tests the splash screen's routing: a first launch goes to the guide and on to login, a logged-in
 * driver goes home, and back on the splash starts nothing. runSplash builds a splash, checks that
 * it started the heartbeat service, waits for it to finish and answers the intent it started.
 * State left in PrefUtils by one run is seen by the next run in the same test, which is why the
 * later runs route differently.
 */
package com.talrolio.owner;

import android.content.Intent;
import android.os.Looper;

import com.talrolio.owner.common.activity.GuideActivity;
import com.talrolio.owner.common.activity.HomeActivity;
import com.talrolio.owner.common.activity.SplashActivity;
import com.talrolio.owner.common.service.HeartbeatService;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /**
     * Runs the splash until it routes, and answers where it went.
     */
    private Intent runSplash() throws Exception {
        final SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The service start is checked right after setup, before the splash has routed.
        assertEquals(HeartbeatService.class.getName(),
                shadowOf(splash).getNextStartedService().getComponent().getClassName());
        waitFor(() -> splash.isFinishing());
        // The intent is removed from the shadow as it is answered.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGuideThenLogin() throws Exception {
        Intent next = runSplash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The first run has stored this number in the preferences by the time it routes.
        assertEquals("010-00000000", PrefUtils.getInstance(RuntimeEnvironment.getApplication()).getVoiceCodeNumber());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        guide.findViewById(R.id.common_guide_start).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // A second splash run in the same test skips the guide.
        assertEquals(LoginActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void aLoggedInDriverGoesHome() throws Exception {
        // The splash runs once before the flag is set and the driver logs in, so the final run
        // sees both.
        runSplash();
        PrefUtils.getInstance(RuntimeEnvironment.getApplication()).setisFirst(true);
        logIn();
        assertEquals(HomeActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void backOnTheSplashOpensNothing() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.onBackPressed();
        // The test sleeps and then runs the looper, so any routing the splash had queued would
        // have run before the assertion.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
