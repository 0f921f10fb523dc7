/*
 * Launches the app from its launcher intent and prints the visible texts of each screen it
 * reaches. open builds an activity from an explicit intent, runs the main looper once and prints
 * the window's text tree. next pumps the main looper until that activity finishes and hands back
 * the intent it started. start chains the two: splash, then the routed screen, and after the
 * guide's button, one more screen.
 */
package com.talrolio.owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrolio.owner.common.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's example (not one of the tests): starts the manifest's launcher activity against the
 * server that owner.api.url names, lets the splash run out and prints the screens that open with
 * their texts, tapping the guide's button on a first launch.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        // The secure id is written before any activity is built, so the launched screens read this
        // value from Settings.Secure.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.talrolio.owner");
        // The splash is opened, run until it finishes, and the screen it routed to is opened and
        // printed.
        Activity screen = open(next(open(intent)));
        // Only the guide gets one more hop; any other routed screen is the last one printed.
        if (screen instanceof GuideActivity) {
            screen.findViewById(R.id.common_guide_start).performClick();
            open(next(screen));
        }
    }

    /**
     * Runs the main looper until the activity finishes and answers what it started.
     */
    private static Intent next(Activity activity) throws Exception {
        // The deadline is 10 s of wall time. If the activity never finishes, the loop ends anyway
        // and answers whatever it started so far, which may be null.
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Between looper passes the thread sleeps 20 ms, so work running off the main thread
            // can complete and post back.
            Thread.sleep(20);
        }
        // getNextStartedActivity removes the intent it answers, so each started screen is handed
        // out once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // The intent must name a component; the class is loaded by that name, and the cast is
        // unchecked.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what the create-to-resume steps posted, so the printed tree shows the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree, even where children are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so an empty input prints its hint; if both are
            // empty, nothing is printed.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
