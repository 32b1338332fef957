/*
 * Runs a three-tab fixture screen whose tab buttons are the three TextViews bound in initViews and
 * whose content slot is the con_fragment_women container. Setup styles the date-wise tab as
 * selected, hooks up clicks for the three buttons and adds a date-wise child fragment. Each click
 * in onClick adds a new child for the chosen tab to that same container. It then repaints all
 * three tabs so only the chosen one looks selected. The TextView fields are set in initViews and
 * read in onClick, so initViews has to run before any click is handled.
 */
package com.braletra.fragment;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braletra.R;

public class WomenFixtureFragment extends AppBaseFragment {

    /**
     * Assigned in initViews, where tvDatewise is btn_cricket, tvSerieswise is btn_soccer and
     * tvSoccer is btn_tenis; these fields are the only way onClick reaches the tabs to restyle
     * them.
     */
    TextView tvDatewise, tvSerieswise, tvSoccer;

    /**
     * Makes and returns a new fragment each time it is called; the receiver itself is never
     * returned.
     */
    public WomenFixtureFragment getInstance() {
        return new WomenFixtureFragment();
    }


    @Override
    public int getViewID() {
        return R.layout.fragment_women_fixture;
    }

    @Override
    public void initViews() {
        tvDatewise = (TextView) findView(R.id.btn_cricket);
        tvSerieswise = (TextView) findView(R.id.btn_soccer);
        tvSoccer = (TextView) findView(R.id.btn_tenis);

        // View.setBackground only exists from API 16 (JELLY_BEAN), which is why the background
        // styling is kept behind this version test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            // The date-wise tab starts selected to match the date-wise child added next.
            tvDatewise.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
            tvDatewise.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

            // These ids are the ones the switch in onClick handles.
            setOnClickListener(new int[]{R.id.btn_cricket, R.id.btn_soccer, R.id.btn_tenis});

            DatewiseWomenFixtureFragment fragment = new DatewiseWomenFixtureFragment().getInstance();
            addFragment(fragment, false, R.id.con_fragment_women);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Every case repeats one sequence: add the chosen tab's child to con_fragment_women, give
        // the chosen tab the solid white background with black text, and give the remaining two
        // the white border background with white text. For example, choosing btn_cricket makes
        // tvDatewise solid with black text, while tvSerieswise and tvSoccer become bordered with
        // white text.
        switch (view.getId()) {

            case R.id.btn_cricket:
                DatewiseWomenFixtureFragment datewiseWomenFixtureFragment = new DatewiseWomenFixtureFragment().getInstance();
                addFragment(datewiseWomenFixtureFragment, false, R.id.con_fragment_women);

                // Only the setBackground call is version-gated; setTextColor is present on every
                // API level, so it runs unconditionally.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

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
                SerieswiseWomenFixtureFragment serieswiseWomenFixtureFragment = new SerieswiseWomenFixtureFragment().getInstance();
                addFragment(serieswiseWomenFixtureFragment, false, R.id.con_fragment_women);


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
                // Here the child comes from a static factory on SoccerAllFragment instead of a new
                // object, but it goes into the same container as in the other cases.
                SoccerAllFragment soccerAllFragment = SoccerAllFragment.getInstance();
                addFragment(soccerAllFragment, false, R.id.con_fragment_women);


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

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
