/*
 * Binds one upcoming cricket match, held as LiveMatchDetails, into a recycled list row. The
 * constructor looks up the row's views once, and onBind fills them on every bind, loads team flags
 * through Picasso and attaches a click handler that reports the row with click id 0.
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

public class UpcomingCricketHolder extends BaseRecyclerHolder {
    TextView tvTitle;
    TextView tvStatus;
    TextView tvComment;
    TextView tvTeamOne;
    TextView tvTeamTwo;
    ImageView ivTeamOne;
    ImageView ivTeamTwo;
    /**
     * Holds the last model bound to this holder; each onBind overwrites it.
     */
    private LiveMatchDetails liveMatchDetails;

    public UpcomingCricketHolder(View itemView) {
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
        // The adapter must hand this holder a LiveMatchDetails, since any other BaseRecyclerModel
        // subtype makes this cast throw ClassCastException.
        liveMatchDetails = (LiveMatchDetails) baseRecyclerModel;
        // A null or empty field sets an empty string instead of being skipped, so a recycled row
        // never keeps text from the match it showed before.
        if (!TextUtils.isEmpty(liveMatchDetails.getTitle())) {
            tvTitle.setText(liveMatchDetails.getTitle());
        } else {
            tvTitle.setText("");
        }
        // The status text itself is never displayed: any non-empty status shows the fixed label
        // Upcoming, and an empty one leaves the label blank.
        if (!TextUtils.isEmpty(liveMatchDetails.getStatus())) {
            tvStatus.setText("Upcoming");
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
        if (!TextUtils.isEmpty(liveMatchDetails.getDate())) {
            tvComment.setText(liveMatchDetails.getDate());
        } else {
            tvComment.setText("");
        }
        // With no flag URL the row shows the placeholder flag, not a recycled row's earlier one.
        if (!TextUtils.isEmpty(liveMatchDetails.getFlag1())) {
            Picasso.get().load(liveMatchDetails.getFlag1()).into(ivTeamOne);
        } else {
            // Cancelling first stops a load started by an earlier bind from finishing later and
            // replacing the placeholder.
            Picasso.get().cancelRequest(ivTeamOne);
            ivTeamOne.setImageResource(R.drawable.ic_flag_placeholder);
        }
        if (!TextUtils.isEmpty(liveMatchDetails.getFlag2())) {
            Picasso.get().load(liveMatchDetails.getFlag2()).into(ivTeamTwo);
        } else {
            Picasso.get().cancelRequest(ivTeamTwo);
            ivTeamTwo.setImageResource(R.drawable.ic_flag_placeholder);
        }

        // Each bind replaces the previous listener, so a click reports this bind's position and
        // model rather than an earlier row's.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerclick(position, baseRecyclerModel, 0);
            }
        });
    }
}
