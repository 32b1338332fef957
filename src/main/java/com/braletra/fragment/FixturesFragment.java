/*
 * Hosts seven fixture tabs in a ViewPager. initViews fills two parallel lists, one of tab titles
 * and one of child fragments, and CustomPagerAdapter calls back into getFragmentItem and
 * getPageTitle, which index both lists by the same position. The two lists must therefore keep the
 * same length and the same order, so that the third title, ODI, sits over the third fragment.
 */
package com.braletra.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.braletra.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import galbeza.framework.ListAdapters.CustomPagerAdapter;

public class FixturesFragment extends AppBaseFragment implements CustomPagerAdapter.PagerAdapterInterface {

    ViewPager viewPager ;
    private TabLayout tabLayout;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> tabs = new ArrayList<>();
    CustomPagerAdapter customPagerAdapter ;

    @Override
    public void initViews() {

        tabLayout = (TabLayout) findView(R.id.tb_layout);
        viewPager = (ViewPager) findView(R.id.view_pager);

        tabLayout.setupWithViewPager(viewPager);
        // Both lists are cleared before refilling, so running initViews again for a recreated view
        // does not double the tabs.
        tabs.clear();
        fragmentList.clear();

        tabs.add("ALL");
        tabs.add("INTERNATIONAL");
        tabs.add("ODI");
        tabs.add("T20");
        tabs.add("LEAGUE");
        tabs.add("WOMEN");
        tabs.add("TEST");

        fragmentList.add(new AllFixtureFragment().getInstance());
        fragmentList.add(new InternationalFixtureFragment().getInstance());
        fragmentList.add(new ODIFixtureFragment().getInstance());
        fragmentList.add(new T20FixtureFragment().getInstance());
        fragmentList.add(new LeagueFixtureFragment().getInstance());
        fragmentList.add(new WomenFixtureFragment().getInstance());
        fragmentList.add(new TestFixtureFragment().getInstance());
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        customPagerAdapter = new CustomPagerAdapter(getChildFragmentManager(), fragmentList, this);
        viewPager.setAdapter(customPagerAdapter);
        // With seven pages, a limit of seven keeps every page loaded, so swiping between them does
        // not rebuild their views.
        viewPager.setOffscreenPageLimit(7);

    }

    public FixturesFragment getInstance() {
        return new FixturesFragment();
    }

    @Override
    public Fragment getFragmentItem(int position, Object object) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position, Object object) {
        return tabs.get(position);
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_fixtures;
    }
}
