/*
 * Switches one child container between three lists of league fixtures by means of three
 * toggle-style buttons. initViews highlights the date-wise button, registers the three ids for
 * clicks and loads the date-wise list into con_fragment_league. Each click replaces the child list
 * with the one for the pressed button and restyles all three buttons, so that only the pressed one
 * has the solid white background and black text while the other two show the white border with
 * white text.
 */
package com.braletra.fragment;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braletra.R;

public class LeagueFixtureFragment extends AppBaseFragment {

    /**
     * Bound in order to btn_cricket, btn_soccer and btn_tenis, which are the ids that onClick
     * dispatches on.
     */
    TextView tvDatewise, tvSerieswise, tvSoccer;

    public LeagueFixtureFragment getInstance() {
        return new LeagueFixtureFragment();
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_league_fixture;
    }


    @Override
    public void initViews() {
        tvDatewise = (TextView) findView(R.id.btn_cricket);
        tvSerieswise = (TextView) findView(R.id.btn_soccer);
        tvSoccer = (TextView) findView(R.id.btn_tenis);
        // setBackground(Drawable) needs API 16, JELLY_BEAN, which is why each call is wrapped in a
        // level check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tvDatewise.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
        tvDatewise.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            // Registers the three button ids; presses arrive in onClick below, keyed by the same
            // ids.
            setOnClickListener(new int[]{R.id.btn_cricket, R.id.btn_soccer, R.id.btn_tenis});
        // Date-wise content is loaded first, matching the highlighted date-wise button.
        addFragment(new DatewiseLeagueFixtureFragment().getInstance(), false, R.id.con_fragment_league);
        }
    }

    @Override
    public void onClick(View view) {
        // Base handling runs before the child list is swapped.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_cricket:
                // A new child fragment is created on every press, including a press on the button
                // that is already selected.
                addFragment(new DatewiseLeagueFixtureFragment().getInstance(), false, R.id.con_fragment_league);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The pressed button takes the solid white fill and black text, and the two
                    // calls that follow reset the others to the border style.
                    tvDatewise.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
                }
                tvDatewise.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvSerieswise.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
                    }
                tvSerieswise.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvSoccer.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
                }
                tvSoccer.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                break;

            case R.id.btn_soccer:
                // The series-wise league list goes into the same container, replacing whichever
                // list was shown before.
                addFragment(new SerieswiseLeagueFixtureFragment().getInstance(), false, R.id.con_fragment_league);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvSerieswise.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
                }
                tvSerieswise.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvDatewise.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
                    }
                tvDatewise.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvSoccer.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
                }
                tvSoccer.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                break;

            case R.id.btn_tenis:
                // The third button uses SoccerAllFragment's static factory, unlike the instance
                // getInstance calls used by the other two buttons.
                addFragment(SoccerAllFragment.getInstance(), false, R.id.con_fragment_league);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The same restyling pattern follows, with tvSoccer as the selected button.
                    tvSoccer.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
                }
                tvSoccer.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvSerieswise.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
                }
                tvSerieswise.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvDatewise.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
                }
                tvDatewise.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                break;
        }


    }
}
