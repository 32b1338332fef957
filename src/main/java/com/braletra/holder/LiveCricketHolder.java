/*
 * Fills a live-match row from a LiveMatchDetails with the series title, a fixed status label, team
 * names, runs and wickets, overs and flags; unlike the finished row, it has no comment view. Each
 * bind rewrites every view and uses empty text for missing values, since rows are reused for other
 * items. Flags load through Picasso. A tap on the row reports clickId 1 to the listener from the
 * base holder.
 */
package com.braletra.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletra.R;
import com.braletra.model.BaseRecyclerModel;
import com.braletra.model.LiveMatchDetails;
import com.squareup.picasso.Picasso;

public class LiveCricketHolder extends BaseRecyclerHolder {
    /**
     * These views are looked up once in the constructor. If an id is missing from the layout, that
     * field is null and the matching setText in onBind throws.
     */
    TextView tvTitle, tvStatus, tvRunWicketTeamOne, tvOverTeamOne, tvRunWicketTeamTwo, tvOversTeamTwo, tvTeamOne, tvTeamTwo;
    ImageView ivTeamOne, ivTeamTwo;
    /**
     * Model of the latest bind, set at the start of onBind.
     */
    private LiveMatchDetails liveMatchDetails;

    public LiveCricketHolder(View view) {
        super(view);
        tvTitle = view.findViewById(R.id.tv_title);
        tvStatus = view.findViewById(R.id.tv_status);
        tvRunWicketTeamOne = view.findViewById(R.id.tv_runs_wicket);
        tvOverTeamOne = view.findViewById(R.id.tv_overs);

        tvRunWicketTeamTwo = view.findViewById(R.id.tv_run_wicket_team_two);
        tvOversTeamTwo = view.findViewById(R.id.tv_overs_team_two);

        tvTeamOne = view.findViewById(R.id.tv_team_one);
        tvTeamTwo = view.findViewById(R.id.tv_team_two);

        ivTeamOne = view.findViewById(R.id.iv_team_one);
        ivTeamTwo = view.findViewById(R.id.iv_team_two);

    }

    @Override
    public void onBind(BaseRecyclerModel baseRecyclerModel, final int position) {
        // Throws ClassCastException if the row receives another model type.
        liveMatchDetails = (LiveMatchDetails) baseRecyclerModel;

        if (!TextUtils.isEmpty(liveMatchDetails.getTitle())) {
            tvTitle.setText(liveMatchDetails.getTitle());
        } else {
            tvTitle.setText("");
        }

        // Any non-empty status value shows the fixed label Live.
        if (!TextUtils.isEmpty(liveMatchDetails.getStatus())) {
            tvStatus.setText("Live");
        } else {
            tvStatus.setText("");
        }

        if (!TextUtils.isEmpty(liveMatchDetails.getT1())) {
            tvTeamOne.setText(liveMatchDetails.getT1());
        } else {
            tvTeamOne.setText("");
        }

        if (!TextUtils.isEmpty(liveMatchDetails.getT2())) {
            tvTeamTwo.setText(liveMatchDetails.getT2());
        } else {
            tvTeamTwo.setText("");
        }

        // Either value being present is enough: score 87 and wicket 2 show 87-2.
        if (!TextUtils.isEmpty(liveMatchDetails.getScore()) || !TextUtils.isEmpty(liveMatchDetails.getWicket())) {
            tvRunWicketTeamOne.setText(liveMatchDetails.getScore() + "-" + liveMatchDetails.getWicket());
        } else {
            tvRunWicketTeamOne.setText("");
        }

        // The second team's runs and wickets follow the same rule.
        if (!TextUtils.isEmpty(liveMatchDetails.getScore2()) || !TextUtils.isEmpty(liveMatchDetails.getWicket2())) {
            tvRunWicketTeamTwo.setText(liveMatchDetails.getScore2() + "-" + liveMatchDetails.getWicket2());
        } else {
            tvRunWicketTeamTwo.setText("");
        }

        // Balls become overs in cricket notation: 45 balls shows 7.3. Non-numeric input throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(liveMatchDetails.getBallsdone())) {
            int balls = Integer.parseInt(liveMatchDetails.getBallsdone());
            tvOverTeamOne.setText(balls / 6 + "." + balls % 6);
        } else {
            tvOverTeamOne.setText("");
        }


        // The second team's balls are converted as above: 120 balls shows 20.0.
        if (!TextUtils.isEmpty(liveMatchDetails.getBallsdone2())) {
            int balls = Integer.parseInt(liveMatchDetails.getBallsdone2());
            tvOversTeamTwo.setText(balls / 6 + "." + balls % 6);
        } else {
            tvOversTeamTwo.setText("");
        }

        // With no flag URL the row shows the placeholder flag, not a recycled row's earlier one.
        if (!TextUtils.isEmpty(liveMatchDetails.getFlag1())) {
            Picasso.get().load(liveMatchDetails.getFlag1()).into(ivTeamOne);
        } else {
            Picasso.get().cancelRequest(ivTeamOne);
            ivTeamOne.setImageResource(R.drawable.ic_flag_placeholder);
        }

        if (!TextUtils.isEmpty(liveMatchDetails.getFlag2())) {
            Picasso.get().load(liveMatchDetails.getFlag2()).into(ivTeamTwo);
        } else {
            Picasso.get().cancelRequest(ivTeamTwo);
            ivTeamTwo.setImageResource(R.drawable.ic_flag_placeholder);
        }


        // The listener is set again on every bind, so the captured position and model match the
        // current item. clickId 1 marks this holder; the finished cricket row uses 2.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerclick(position, baseRecyclerModel, 1);
            }
        });
    }
}
