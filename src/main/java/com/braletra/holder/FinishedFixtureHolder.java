/*
 * Fills a finished-fixture row from a DatewiseFixtureModel: series name, a fixed status label,
 * both team names, the result text and both flags. Of the views looked up in the constructor,
 * onBind writes only the title, status, team, comment and flag views. Missing values give empty
 * text so a reused row keeps no stale data. A tap reports clickId 5.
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

public class FinishedFixtureHolder extends BaseRecyclerHolder {
    /**
     * Uses the same layout ids as the cricket match holders.
     */
    TextView tvTitle, tvStatus, tvRunWicketTeamOne, tvOverTeamOne, tvComment, tvRunWicketTeamTwo, tvOversTeamTwo, tvTeamOne, tvTeamTwo;
    ImageView ivTeamOne, ivTeamTwo;
    /**
     * Model from the latest bind, assigned before any field is read.
     */
    private DatewiseFixtureModel datewiseFixtureModel;

    public FinishedFixtureHolder(View view) {
        super(view);
        tvTitle = view.findViewById(R.id.tv_title);
        tvStatus = view.findViewById(R.id.tv_status);
        tvRunWicketTeamOne = view.findViewById(R.id.tv_runs_wicket);
        tvOverTeamOne = view.findViewById(R.id.tv_overs);
        tvComment = view.findViewById(R.id.tv_comment);

        tvRunWicketTeamTwo = view.findViewById(R.id.tv_run_wicket_team_two);
        tvOversTeamTwo = view.findViewById(R.id.tv_overs_team_two);

        tvTeamOne = view.findViewById(R.id.tv_team_one);
        tvTeamTwo = view.findViewById(R.id.tv_team_two);

        ivTeamOne = view.findViewById(R.id.iv_team_one);
        ivTeamTwo = view.findViewById(R.id.iv_team_two);

    }

    @Override
    public void onBind(BaseRecyclerModel baseRecyclerModel, final int position) {
        // Throws ClassCastException if the adapter passes a model other than DatewiseFixtureModel.
        datewiseFixtureModel = (DatewiseFixtureModel) baseRecyclerModel;

        if (!TextUtils.isEmpty(datewiseFixtureModel.getSeries_name())) {
            tvTitle.setText(datewiseFixtureModel.getSeries_name());
        } else {
            tvTitle.setText("");
        }

        // A non-empty status of any value shows the fixed label Finished.
        if (!TextUtils.isEmpty(datewiseFixtureModel.getStatus())) {
            tvStatus.setText("Finished");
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

        // The result string fills the comment view, as the match comment does in the finished
        // cricket row.
        if (!TextUtils.isEmpty(datewiseFixtureModel.getResult())) {
            tvComment.setText(datewiseFixtureModel.getResult());
        } else {
            tvComment.setText("");
        }

        // With no flag URL the row shows the placeholder flag, not a recycled row's earlier one.
        if (!TextUtils.isEmpty(datewiseFixtureModel.getTeam1_flag())) {
            Picasso.get().load(datewiseFixtureModel.getTeam1_flag()).into(ivTeamOne);
        } else {
            Picasso.get().cancelRequest(ivTeamOne);
            ivTeamOne.setImageResource(R.drawable.ic_flag_placeholder);
        }

        if (!TextUtils.isEmpty(datewiseFixtureModel.getTeam2_flag())) {
            Picasso.get().load(datewiseFixtureModel.getTeam2_flag()).into(ivTeamTwo);
        } else {
            Picasso.get().cancelRequest(ivTeamTwo);
            ivTeamTwo.setImageResource(R.drawable.ic_flag_placeholder);
        }


        // The listener is replaced on every bind, so the captured position and model belong to the
        // current item. clickId 5 is this holder's value; the live fixture row uses 4.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerclick(position, baseRecyclerModel, 5);
            }
        });
    }
}
