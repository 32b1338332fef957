/*
 * A row holder that binds nothing and sets no click listener, so its layout stays as inflated.
 */
package com.braletra.holder;

import android.view.View;

import com.braletra.model.BaseRecyclerModel;

public class PlceHolder extends BaseRecyclerHolder {


    public PlceHolder(View view) {
        super(view);

    }

    @Override
    public void onBind(BaseRecyclerModel baseRecyclerModel, final int position) {

    }
}
