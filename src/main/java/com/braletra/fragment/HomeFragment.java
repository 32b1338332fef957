/*
 * Builds a two-tab pager of All and Live pages. Titles and fragments go into parallel lists that
 * getPageTitle and getFragmentItem index by the same position, so both lists must grow together in
 * matching order.
 */
package com.braletra.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.braletra.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import galbeza.framework.ListAdapters.CustomPagerAdapter;

public class HomeFragment extends AppBaseFragment implements CustomPagerAdapter.PagerAdapterInterface {

    CustomPagerAdapter customPagerAdapter ;
    private TabLayout tabLayout;


    List<Fragment> fragmentList = new ArrayList<>();
    List<String> tabs = new ArrayList<>();
    ViewPager viewPager ;

    @Override
    public void initViews() {

        tabLayout = (TabLayout) findView(R.id.tb_layout);
        viewPager = (ViewPager) findView(R.id.view_pager);

        tabLayout.setupWithViewPager(viewPager);

        // Cleared before refilling, so a second initViews on a recreated view still yields exactly
        // two tabs.
        tabs.clear();
        fragmentList.clear();

        tabs.add("All");
        tabs.add("Live");

        // These pages come from static getInstance factories, unlike the instance-method factories
        // used by the fixtures pager.
        fragmentList.add(AllFragment.getInstance());
        fragmentList.add(LiveFragment.getInstance());

        customPagerAdapter = new CustomPagerAdapter(getChildFragmentManager(), fragmentList, this);

        viewPager.setAdapter(customPagerAdapter);
    }


    public HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public Fragment getFragmentItem(int position, Object object) {
        // Position comes from the pager and ranges over 0 and 1, the two fragments added in
        // initViews.
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position, Object object) {
        return tabs.get(position);
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_home;
    }

}
