/*
 * Shows one key and value pair from a CricketInfoModel in two text views; this row has no click
 * handling.
 */
package com.braletra.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.braletra.R;
import com.braletra.model.BaseRecyclerModel;
import com.braletra.model.CricketInfoModel;

public class CricketInfoHolder extends BaseRecyclerHolder {
    TextView tvKey, tvKeyValue;
    CricketInfoModel cricketInfoModel;

    public CricketInfoHolder(View view) {
        super(view);
        tvKey = view.findViewById(R.id.tv_key);
        tvKeyValue = view.findViewById(R.id.tv_value);
    }

    @Override
    public void onBind(BaseRecyclerModel baseRecyclerModel, final int position) {
        // The cast throws ClassCastException if the adapter hands this holder any other model
        // type.
        cricketInfoModel = (CricketInfoModel) baseRecyclerModel;
        // Empty or null values clear the text, so a recycled row does not keep the previous item's
        // key or value.
        if (!TextUtils.isEmpty(cricketInfoModel.getTitle())) {
            tvKey.setText(cricketInfoModel.getTitle());
        } else {
            tvKey.setText("");
        }
        if (!TextUtils.isEmpty(cricketInfoModel.getTitleValue())) {
            tvKeyValue.setText(cricketInfoModel.getTitleValue());
        } else {
            tvKeyValue.setText("");
        }
    }
}
