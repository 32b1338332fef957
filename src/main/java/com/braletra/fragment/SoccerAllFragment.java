/*
 * Supplies the fragment_soccer_all layout and a static factory; its initViews performs no setup.
 */
package com.braletra.fragment;

import com.braletra.R;

public class SoccerAllFragment extends AppBaseFragment{

    @Override
    public void initViews() {
    }

    public static SoccerAllFragment getInstance(){
        return new SoccerAllFragment();
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_soccer_all;
    }
}
