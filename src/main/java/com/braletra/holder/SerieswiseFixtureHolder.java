/*
 * Shows a series name and its time period from a SerieswiseFixtureModel, and reports a tap on the
 * row with clickId 6.
 */
package com.braletra.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.braletra.R;
import com.braletra.model.BaseRecyclerModel;
import com.braletra.model.SerieswiseFixtureModel;

public class SerieswiseFixtureHolder extends BaseRecyclerHolder {
    TextView tvSeriesName, tvTimePeriod;
    SerieswiseFixtureModel serieswiseFixtureModel;

    public SerieswiseFixtureHolder(View view) {
        super(view);
        tvSeriesName = view.findViewById(R.id.tv_series_name);
        tvTimePeriod = view.findViewById(R.id.tv_time_period);
    }

    @Override
    public void onBind(BaseRecyclerModel baseRecyclerModel, final int position) {
        // Throws ClassCastException if given another model type.
        serieswiseFixtureModel = (SerieswiseFixtureModel) baseRecyclerModel;
        // Empty or null values clear the text, so a reused row keeps nothing from its previous
        // item.
        if (!TextUtils.isEmpty(serieswiseFixtureModel.getSeries_name())) {
            tvSeriesName.setText(serieswiseFixtureModel.getSeries_name());
        } else {
            tvSeriesName.setText("");
        }
        if (!TextUtils.isEmpty(serieswiseFixtureModel.getTime_period())) {
            tvTimePeriod.setText(serieswiseFixtureModel.getTime_period());
        } else {
            tvTimePeriod.setText("");
        }

        // The listener is replaced on each bind, so the captured position and model match the item
        // now shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerclick(position, baseRecyclerModel, 6);
            }
        });

    }
}
