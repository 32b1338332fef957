/*
 * Shows one series as three tabs (matches, squads and point table) in a ViewPager linked to a
 * TabLayout, and puts the series name in the toolbar. The series model arrives serialized in the
 * launch bundle, and only the matches fragment receives it. The activity answers the pager
 * adapter's callbacks from two parallel lists indexed by position.
 */
package com.braletra.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.braletra.R;
import com.braletra.fragment.SerieswiseDetailMatchFragment;
import com.braletra.fragment.SerieswiseDetailPointFragment;
import com.braletra.fragment.SerieswiseDetailSquadsFragment;
import com.braletra.model.SerieswiseFixtureModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import galbeza.framework.ListAdapters.CustomPagerAdapter;

public class SerieswiseFixtureDetailActivity extends AppBaseActivity implements CustomPagerAdapter.PagerAdapterInterface {
    private TabLayout tabLayout;
    private SerieswiseFixtureModel serieswiseFixtureModel;
    ViewPager viewPager;
    CustomPagerAdapter customPagerAdapter;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> tabs = new ArrayList<>();

    @Override
    protected void loadBundle(Bundle bundle) {
        super.loadBundle(bundle);
        if (bundle != null) {
            // Read under the key "SerieswiseFixtureModel". Without that entry the model stays null
            // and the toolbar call in onCreate throws.
            serieswiseFixtureModel = (SerieswiseFixtureModel) bundle.getSerializable("SerieswiseFixtureModel");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serieswise_fixture_detail);
        initToolBar(serieswiseFixtureModel.getSeries_name());
        tabLayout = findViewById(R.id.tb_layout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.setupWithViewPager(viewPager);
        // The lists are cleared before they are filled so that tab titles and fragments keep
        // matching indexes.
        tabs.clear();
        fragmentList.clear();
        tabs.add("MATCHES");
        tabs.add("SQUADS");
        tabs.add("POINT TABLE");
        fragmentList.add(new SerieswiseDetailMatchFragment().getInstance(serieswiseFixtureModel));
        fragmentList.add(new SerieswiseDetailSquadsFragment().getInstance());
        fragmentList.add(new SerieswiseDetailPointFragment().getInstance());
        customPagerAdapter = new CustomPagerAdapter<>(getSupportFragmentManager(), fragmentList, this);
        viewPager.setAdapter(customPagerAdapter);
        // With three pages, any tab has at most two others beside it, so a limit of 3 keeps all
        // three tabs alive while swiping.
        viewPager.setOffscreenPageLimit(3);
    }


    @Override
    public Fragment getFragmentItem(int position, Object item) {
        // The item argument is ignored; the position indexes fragmentList directly.
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position, Object item) {
        return tabs.get(position);
    }


}
