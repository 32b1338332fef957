/*
 * Supplies only a layout id through getViewID; initViews is empty, so this fragment loads and
 * binds no data.
 */
package com.braletra.fragment;

import com.braletra.R;

public class SerieswiseDetailSquadsFragment extends AppBaseFragment {


    @Override
    public int getViewID() {
        return R.layout.fragment_serieswise_detail_squads;
    }

    @Override
    public void initViews() {

    }

    public SerieswiseDetailSquadsFragment getInstance() {
        return new SerieswiseDetailSquadsFragment();
    }
}
