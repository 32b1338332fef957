/*
 * Fades the logo in and subscribes the device to the "topic_cricket" messaging topic. After about
 * 2.7 seconds it opens HomeActivity and closes itself.
 */
package com.braletra.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.braletra.R;
import com.google.firebase.messaging.FirebaseMessaging;

public class SplashActivity extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImageView iv = findViewById(R.id.iv_logo_splash);
        FirebaseMessaging.getInstance().subscribeToTopic("topic_cricket");
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fadein);
        iv.startAnimation(animation);
        // The wait runs on a separate thread so the sleep does not block the UI thread.
        Thread splash = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(2700);
                    startNextActivity(HomeActivity.class);
                    SplashActivity.this.finish();
                } catch (InterruptedException e) {
                    // If the thread is interrupted, navigation is skipped and only the stack trace
                    // is printed.
                    e.printStackTrace();
                }

            }
        };
        splash.start();


    }
}
