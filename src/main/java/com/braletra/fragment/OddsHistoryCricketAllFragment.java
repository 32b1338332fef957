/*
 * Supplies the cricket odds history layout to the base fragment and sets up nothing; getInstance
 * needs an existing instance.
 */
package com.braletra.fragment;

import com.braletra.R;

public class OddsHistoryCricketAllFragment extends AppBaseFragment {

    public OddsHistoryCricketAllFragment getInstance(){
        return new OddsHistoryCricketAllFragment();
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_odds_history_cricket_all;
    }

    @Override
    public void initViews() {

    }
}
