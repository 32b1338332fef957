/*
 * Main screen with a bottom navigation bar. Each of its five items puts a new fragment instance
 * into the con_fragment container through addFragment, and none of these swaps is added to the
 * back stack. The home fragment is shown as soon as the activity is created.
 */
package com.braletra.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.braletra.R;
import com.braletra.fragment.FixturesFragment;
import com.braletra.fragment.HomeFragment;
import com.braletra.fragment.MoreFragment;
import com.braletra.fragment.MyRankingFragment;
import com.braletra.fragment.NewsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeActivity extends AppBaseActivity {

    /**
     * Returns true for the five known menu ids, which makes the bar mark the tapped item as
     * selected. Any other id returns false and leaves the selection as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {

                case R.id.navigation_home:
                    addFragment(new HomeFragment().getInstance(), false, R.id.con_fragment);
                    return true;
                case R.id.navigation_more:
                    addFragment(new MoreFragment().getInstance(), false, R.id.con_fragment);
                    return true;
                case R.id.navigation_fixtures:
                    addFragment(new FixturesFragment().getInstance(), false, R.id.con_fragment);
                    return true;
                case R.id.navigation_my_ranking:
                    addFragment(new MyRankingFragment().getInstance(), false, R.id.con_fragment);
                    return true;
                case R.id.navigation_news:
                    addFragment(new NewsFragment().getInstance(), false, R.id.con_fragment);
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        BottomNavigationView navView = findViewById(R.id.bottom_nav);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Puts the home fragment in place at start, without waiting for a tap.
        addFragment(new HomeFragment().getInstance(), false, R.id.con_fragment);

    }
}
