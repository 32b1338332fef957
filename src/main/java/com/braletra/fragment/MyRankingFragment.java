/*
 * Supplies the ranking layout to the base fragment and sets up no views or listeners; getInstance
 * needs an existing instance.
 */
package com.braletra.fragment;

import com.braletra.R;

public class MyRankingFragment extends AppBaseFragment {

    public MyRankingFragment getInstance(){
        return new MyRankingFragment();
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_my_ranking;
    }

    @Override
    public void initViews() {

    }
}
