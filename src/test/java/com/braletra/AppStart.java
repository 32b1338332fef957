/*
 * Drives a whole app start under Robolectric with native graphics on a fixed 411 by 820 dp xhdpi
 * screen. It builds SplashActivity, polls until that activity starts another, and builds
 * HomeActivity from that same intent. It then advances the main looper for six seconds before
 * printing and drawing the screen. Real sleeps run beside the virtual clock, so work on other
 * threads has wall time to finish and post back.
 */
package com.braletra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braletra.activity.HomeActivity;
import com.braletra.activity.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches SplashActivity as Android would, follows it to HomeActivity, lets
 * the feeds answer, prints the texts on screen and saves target/home.png. Not run by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Picasso's provider must exist under this authority before any activity asks Picasso for
        // an image.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.braletra.com.squareup.picasso");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // There is no time limit: if the splash never starts an activity, this loop never ends.
        while (next == null) {
            run(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        run(6000);
        View root = home.getWindow().getDecorView();
        print(root);
        // Sized from the decor view, which setup() has already measured and laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void run(long millis) throws InterruptedException {
        // Runs in steps of 50 ms: run(100) makes two steps and run(120) makes three, because the
        // last partial step is rounded up.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void print(View view) {
        // A hidden view skips its whole subtree, so only text a user could see is printed.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
