/*
 * Hosts a three-tab fixture screen. Each tab click puts a different child fragment into
 * con_fragment_inner and restyles all three TextView tabs: the chosen one gets a solid white
 * background with black text, and the other two get a white border with white text. initViews
 * binds the tabs, marks the date-wise tab as chosen, registers clicks for the three ids and loads
 * the date-wise child. onClick handles every later switch. Each case sets the style of all three
 * tabs, so the look never depends on which tab was chosen before.
 */
package com.braletra.fragment;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braletra.R;

/**
 * Screen with three tabs that swap one child fragment into con_fragment_inner. The date-wise tab
 * starts out selected.
 */
public class AllFixtureFragment extends AppBaseFragment {
    /**
     * Returns a new, separate fragment rather than this one. Because the method is not static, a
     * caller needs an existing instance to call it.
     */
    public AllFixtureFragment getInstance() {
        return new AllFixtureFragment();
    }
    /**
     * The field names do not follow the view ids: tvDatewise is btn_cricket, tvSerieswise is
     * btn_soccer and tvSoccer is btn_tenis. The cases in onClick depend on this pairing.
     */
    TextView tvDatewise, tvSerieswise, tvSoccer;
    @Override
    public int getViewID() {
        return R.layout.fragment_all_fixture;
    }

    @Override
    public void initViews() {
        tvDatewise = (TextView) findView(R.id.btn_cricket);
        tvSerieswise = (TextView) findView(R.id.btn_soccer);
        tvSoccer = (TextView) findView(R.id.btn_tenis);
        // Everything after the binding runs only at Jelly Bean or later, including registering
        // clicks and loading the first child.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tvDatewise.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
            tvDatewise.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            // One listener call covers all three ids, and each click is routed to onClick below.
            setOnClickListener(new int[]{R.id.btn_cricket, R.id.btn_soccer, R.id.btn_tenis});
            // Same child as the date-wise tab click, so the first screen matches what the date-wise
            // tab shows.
            addFragment(new DatewiseAllFixtureFragment().getInstance(), false, R.id.con_fragment_inner);
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, and the tab switch follows.
        super.onClick(view);
        // Each case replaces the child and then restyles all three tabs. setBackground is gated
        // because that method needs Jelly Bean, while the text colour is set on every release.
        switch (view.getId()) {
            case R.id.btn_cricket:
                addFragment(new DatewiseAllFixtureFragment().getInstance(), false, R.id.con_fragment_inner);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvDatewise.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
                }
                // Text colour goes through ContextCompat, so it works on every release. It
                // resolves against getActivity(), so the fragment must be attached when a click
                // arrives.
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
                // The series-wise tab shows the series-wise fixture list.
                addFragment(new SerieswiseAllFixtureFragment().getInstance(), false, R.id.con_fragment_inner);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvSerieswise.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
                }
                // In this case the series-wise tab is the chosen one, and the date-wise and soccer
                // tabs revert to the bordered style.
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
                // The soccer tab reuses SoccerAllFragment through its static factory.
                addFragment(SoccerAllFragment.getInstance(), false, R.id.con_fragment_inner);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The soccer tab is highlighted here, and the other two are reset to bordered
                    // white text.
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
