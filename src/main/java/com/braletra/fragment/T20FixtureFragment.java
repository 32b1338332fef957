/*
 * Runs a three-tab fixture screen: the tabs are the three TextViews found in initViews, and the
 * content area below them is the con_fragment_t20 container. initViews marks the date-wise tab as
 * selected, registers clicks for all three buttons and puts a date-wise child fragment into the
 * container. Each click in onClick puts a fresh child for the tapped tab into that same container.
 * It then restyles all three tabs so only the tapped one looks selected. The three TextView fields
 * are shared by both methods, so initViews must run before any click is handled.
 */
package com.braletra.fragment;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braletra.R;

public class T20FixtureFragment extends AppBaseFragment {

    /**
     * These are bound in initViews, where tvDatewise maps to btn_cricket, tvSerieswise to
     * btn_soccer and tvSoccer to btn_tenis; onClick restyles the tabs only through these fields.
     */
    TextView tvDatewise, tvSerieswise, tvSoccer;

    /**
     * Builds and returns a new instance on every call rather than returning this one.
     */
    public T20FixtureFragment getInstance() {
        return new T20FixtureFragment();
    }


    @Override
    public int getViewID() {
        return R.layout.fragment_t20_fixture;
    }

    @Override
    public void initViews() {
        tvDatewise = (TextView) findView(R.id.btn_cricket);
        tvSerieswise = (TextView) findView(R.id.btn_soccer);
        tvSoccer = (TextView) findView(R.id.btn_tenis);

        // View.setBackground exists only from API 16 (JELLY_BEAN), which is why the background
        // change sits behind this version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            tvDatewise.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
            tvDatewise.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

            // These are the same three ids that the switch in onClick handles.
            setOnClickListener(new int[]{R.id.btn_cricket, R.id.btn_soccer, R.id.btn_tenis});

            DatewiseT20FixtureFragment fragment = new DatewiseT20FixtureFragment().getInstance();
            addFragment(fragment, false, R.id.con_fragment_t20);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Every case follows one pattern: add the matching child to con_fragment_t20, then give
        // the tapped tab the solid white background with black text and the other two the white
        // border background with white text. For example, tapping btn_soccer leaves tvSerieswise
        // solid with black text, while tvDatewise and tvSoccer become bordered with white text.
        switch (view.getId()) {

            case R.id.btn_cricket:
                DatewiseT20FixtureFragment datewiseT20FixtureFragment = new DatewiseT20FixtureFragment().getInstance();
                addFragment(datewiseT20FixtureFragment, false, R.id.con_fragment_t20);

                // Only the setBackground calls need the API 16 guard; setTextColor runs on every
                // version.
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
                SerieswiseT20FixtureFragment serieswiseT20FixtureFragment = new SerieswiseT20FixtureFragment().getInstance();
                addFragment(serieswiseT20FixtureFragment, false, R.id.con_fragment_t20);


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
                // Unlike the other two cases, this child comes from a static factory on
                // SoccerAllFragment instead of a new object, and it is still placed in the same
                // container.
                SoccerAllFragment soccerAllFragment = SoccerAllFragment.getInstance();
                addFragment(soccerAllFragment, false, R.id.con_fragment_t20);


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
