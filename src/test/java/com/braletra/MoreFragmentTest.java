/*
 * Opens the More screen from the bottom navigation in setUp, then checks its speech settings and
 * the intents its rows start. Speech choices are read back from the "speech" shared preferences,
 * and from the switch and button state after leaving and reopening the screen. Rows are tapped
 * through click, which returns the intent the tap started.
 */
package com.braletra;

import static com.braletra.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.braletra.activity.HomeActivity;
import com.braletra.activity.WebviewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    private HomeActivity home;
    private BottomNavigationView nav;

    @Before
    public void setUp() {
        TestSupport.startProviders();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        nav = home.findViewById(R.id.bottom_nav);
        // Navigates to More and settles, so its views exist before findViewById.
        nav.setSelectedItemId(R.id.navigation_more);
        settle(100);
    }

    private Intent click(int id) {
        home.findViewById(id).performClick();
        // Returns null if the tap started nothing, and the caller's next call on the intent then
        // throws.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void speechChoicesAreStoredAndShownAgain() {
        SharedPreferences speech = home.getSharedPreferences("speech", Context.MODE_PRIVATE);
        SwitchCompat ballSpeech = home.findViewById(R.id.ballUpdateSpeechSwitch);
        // With no stored choice, ball speech starts checked.
        assertTrue(ballSpeech.isChecked());
        ballSpeech.setChecked(false);
        assertFalse(speech.getBoolean("ballUpdateSpeechOn", true));
        // The English button stores lang as false; the Hindi button later sets it back to true.
        home.findViewById(R.id.btn_english).performClick();
        assertFalse(speech.getBoolean("lang", true));

        // Leaving and reopening More means the switch and button colours below must reflect what
        // was stored.
        nav.setSelectedItemId(R.id.navigation_home);
        settle(100);
        nav.setSelectedItemId(R.id.navigation_more);
        settle(100);
        assertFalse(((SwitchCompat) home.findViewById(R.id.ballUpdateSpeechSwitch)).isChecked());
        // The chosen language button has white text and the other black, the opposite of the sport
        // buttons on the home screen.
        assertEquals(Color.WHITE, ((TextView) home.findViewById(R.id.btn_english)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) home.findViewById(R.id.btn_hindi)).getCurrentTextColor());
        home.findViewById(R.id.btn_hindi).performClick();
        assertTrue(speech.getBoolean("lang", false));
    }

    @Test
    public void rowsOpenTheBrowserTheShareChooserAndPages() {
        // social and urls are parallel arrays: each tap must start a view intent for the matching
        // address.
        int[] social = {R.id.tv_facebook, R.id.tv_instagram, R.id.tv_youtube};
        String[] urls = {"https://social-one.example/page", "https://social-two.example/page/",
                "https://video-channel.example/channel/about"};
        for (int i = 0; i < social.length; i++) {
            Intent browser = click(social[i]);
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(urls[i], browser.getDataString());
        }
        Intent chooser = click(R.id.tv_shareapp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels nested in the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://app-site.example/", share.getStringExtra(Intent.EXTRA_TEXT));

        int[] pages = {R.id.tv_about_us, R.id.tv_contact_us, R.id.tv_privacy_policy, R.id.tv_term_and_condition};
        String[] pageUrls = {"http://app-site.example/mobile_aboutus.php",
                "http://app-site.example/contact_us_for_branding.php", "http://app-site.example/mobile_privacy.php",
                "http://app-site.example/mobile_tnc.php"};
        // Each info row must open WebviewActivity with its address in "url". Building that
        // activity from the same intent checks that the web view loads the address.
        for (int i = 0; i < pages.length; i++) {
            Intent page = click(pages[i]);
            assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pageUrls[i], page.getStringExtra("url"));
            WebviewActivity webview = Robolectric.buildActivity(WebviewActivity.class, page).setup().get();
            assertEquals(pageUrls[i], shadowOf((WebView) webview.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }
}
