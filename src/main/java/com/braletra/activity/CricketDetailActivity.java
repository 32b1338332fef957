/*
 * Shows one cricket match as four swipeable tabs (info, live, scorecard and odds history) in a
 * ViewPager linked to a TabLayout. The match key and type come from the launch bundle in
 * loadBundle. The tab fragments receive key and type as they stand when onCreate builds them. The
 * activity also answers the pager adapter's callbacks, returning the fragment and the title at the
 * same index of two parallel lists.
 */
package com.braletra.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.braletra.R;
import com.braletra.fragment.InfoCricketAllFragment;
import com.braletra.fragment.LiveCricketAllFragment;
import com.braletra.fragment.OddsHistoryCricketAllFragment;
import com.braletra.fragment.ScorecardCricketAllFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import galbeza.framework.ListAdapters.CustomPagerAdapter;

public class CricketDetailActivity extends AppBaseActivity implements CustomPagerAdapter.PagerAdapterInterface {

    private TabLayout tabLayout;
    private String key;
    private String type;
    ViewPager viewPager;
    CustomPagerAdapter customPagerAdapter;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> tabs = new ArrayList<>();

    @Override
    protected void loadBundle(Bundle bundle) {
        super.loadBundle(bundle);
        if (bundle != null) {
            key = bundle.getString("key");
            type = bundle.getString("type");
            showToast(key + " " + type);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricket_detail);
        tabLayout = findViewById(R.id.tb_layout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.setupWithViewPager(viewPager);
        // Both lists are cleared before they are filled so that index i of tabs always titles
        // index i of fragmentList.
        tabs.clear();
        fragmentList.clear();
        tabs.add("INFO");
        tabs.add("LIVE");
        tabs.add("SCORECARD");
        tabs.add("ODDS HISTORY");
        fragmentList.add(new InfoCricketAllFragment().getInstance(key));
        fragmentList.add(new LiveCricketAllFragment().getInstance(key, type));
        fragmentList.add(new ScorecardCricketAllFragment().getInstance(key));
        fragmentList.add(new OddsHistoryCricketAllFragment().getInstance());
        customPagerAdapter = new CustomPagerAdapter<>(getSupportFragmentManager(), fragmentList, this);
        viewPager.setAdapter(customPagerAdapter);
        // Opens on index 1, the LIVE tab, instead of INFO.
        viewPager.setCurrentItem(1);
    }

    @Override
    public Fragment getFragmentItem(int position, Object item) {
        // The item argument is ignored; position alone indexes the list filled in onCreate.
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position, Object item) {
        // Works only while tabs and fragmentList have the same length.
        return tabs.get(position);
    }
}
