/*
 * Builds the splash screen and checks four things: the logo runs an alpha animation, a log line
 * mentions topic_cricket, HomeActivity starts no sooner than 2.7 s after the build, and the splash
 * screen then finishes itself.
 */
package com.braletra;

import static com.braletra.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.animation.AlphaAnimation;

import com.braletra.activity.HomeActivity;
import com.braletra.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsTheLogoSubscribesAndHandsOverToHome() {
        // Wall-clock start, taken before the build, because waitFor both idles the looper and
        // really sleeps.
        long started = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(shadowOf((android.view.View) splash.findViewById(R.id.iv_logo_splash)).getAnimations().get(0) instanceof AlphaAnimation);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("topic_cricket")));

        // A one-element array lets the lambda keep the intent it polls for.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // The handover must take at least 2700 ms of real time.
        assertTrue(System.currentTimeMillis() - started >= 2700);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
