/*
 * Supplies the news layout to the base fragment with no view setup; getInstance is an instance
 * method.
 */
package com.braletra.fragment;

import com.braletra.R;

public class NewsFragment extends AppBaseFragment {

    public NewsFragment getInstance(){
        return new NewsFragment();
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_news;
    }

    @Override
    public void initViews() {

    }

}
