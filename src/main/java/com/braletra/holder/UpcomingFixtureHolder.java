/*
 * Binds one upcoming fixture, held as DatewiseFixtureModel, into a recycled list row. The
 * constructor finds the views once, and onBind fills in the series name, teams, date-time and
 * flags on every bind, then attaches a click handler that reports the row with click id 3.
 */
package com.braletra.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletra.R;
import com.braletra.model.BaseRecyclerModel;
import com.braletra.model.DatewiseFixtureModel;
import com.squareup.picasso.Picasso;

public class UpcomingFixtureHolder extends BaseRecyclerHolder {
    TextView tvTitle;
    TextView tvStatus;
    TextView tvComment;
    TextView tvTeamOne;
    TextView tvTeamTwo;
    ImageView ivTeamOne;
    ImageView ivTeamTwo;
    /**
     * Holds the model from the latest onBind; each bind replaces it.
     */
    private DatewiseFixtureModel datewiseFixtureModel;

    public UpcomingFixtureHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvComment = itemView.findViewById(R.id.tv_coment);
        tvTeamOne = itemView.findViewById(R.id.tv_team_one);
        tvTeamTwo = itemView.findViewById(R.id.tv_team_two);
        ivTeamOne = itemView.findViewById(R.id.iv_team_one);
        ivTeamTwo = itemView.findViewById(R.id.iv_team_two);
    }

    @Override
    public void onBind(final BaseRecyclerModel baseRecyclerModel, final int position) {
        // Only a DatewiseFixtureModel may reach this holder, since any other model type makes the
        // cast throw ClassCastException.
        datewiseFixtureModel = (DatewiseFixtureModel) baseRecyclerModel;
        // Empty or null fields write an empty string so the recycled row drops the previous
        // fixture's text; for example, a fixture with no series name shows a blank title instead
        // of another series' name.
        if (!TextUtils.isEmpty(datewiseFixtureModel.getSeries_name())) {
            tvTitle.setText(datewiseFixtureModel.getSeries_name());
        } else {
            tvTitle.setText("");
        }
        // Any non-empty status becomes the fixed label Upcoming; the model's own status text is
        // not shown.
        if (!TextUtils.isEmpty(datewiseFixtureModel.getStatus())) {
            tvStatus.setText("Upcoming");
        } else {
            tvStatus.setText("");
        }
        if (!TextUtils.isEmpty(datewiseFixtureModel.getTeam1())) {
            tvTeamOne.setText(datewiseFixtureModel.getTeam1());
        } else {
            tvTeamOne.setText("");
        }
        if (!TextUtils.isEmpty(datewiseFixtureModel.getTeam2())) {
            tvTeamTwo.setText(datewiseFixtureModel.getTeam2());
        } else {
            tvTeamTwo.setText("");
        }
        // The date_time string goes into the comment view as given, without any parsing or
        // formatting.
        if (!TextUtils.isEmpty(datewiseFixtureModel.getDate_time())) {
            tvComment.setText(datewiseFixtureModel.getDate_time());
        } else {
            tvComment.setText("");
        }
        // With no flag URL the row shows the placeholder flag, not a recycled row's earlier one.
        if (!TextUtils.isEmpty(datewiseFixtureModel.getTeam1_flag())) {
            Picasso.get().load(datewiseFixtureModel.getTeam1_flag()).into(ivTeamOne);
        } else {
            // Cancelling a pending load here keeps an earlier bind's image from landing on top of
            // the placeholder.
            Picasso.get().cancelRequest(ivTeamOne);
            ivTeamOne.setImageResource(R.drawable.ic_flag_placeholder);
        }
        if (!TextUtils.isEmpty(datewiseFixtureModel.getTeam2_flag())) {
            Picasso.get().load(datewiseFixtureModel.getTeam2_flag()).into(ivTeamTwo);
        } else {
            Picasso.get().cancelRequest(ivTeamTwo);
            ivTeamTwo.setImageResource(R.drawable.ic_flag_placeholder);
        }

        // A fresh listener on every bind keeps the captured position and model in step with the
        // data now shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerclick(position, baseRecyclerModel, 3);
            }
        });
    }
}
