/*
 * Supplies only a layout id through getViewID; initViews is empty, so this fragment loads and
 * binds no data.
 */
package com.braletra.fragment;

import com.braletra.R;

public class SerieswiseDetailPointFragment extends AppBaseFragment {
    @Override
    public int getViewID() {
        return R.layout.fragment_serieswise_detail_point;
    }

    @Override
    public void initViews() {

    }

    public SerieswiseDetailPointFragment getInstance() {
        return new SerieswiseDetailPointFragment();
    }
}
