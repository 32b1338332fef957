package com.braletra.listioner;

import com.braletra.model.BaseRecyclerModel;

/**
 * Receives row clicks; clickId tells apart click sources, such as 0 for upcoming matches and 3 for
 * fixtures.
 */
public interface OnRecyclerClickListener<T extends BaseRecyclerModel> {

    void onRecyclerClick(int position, T recyclerModel, int clickId);
}
