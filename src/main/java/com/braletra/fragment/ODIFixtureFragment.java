/*
 * Hosts three tab buttons that swap a child fragment into the con_fragment_odi container:
 * date-wise ODI fixtures, series-wise ODI fixtures, and SoccerAllFragment. initViews marks the
 * date-wise tab and loads its fragment, and each tap loads the matching fragment and restyles all
 * three buttons. The selected tab gets the solid white fill with black text, and the others get
 * the white border with white text. All of initViews' setup sits inside the API 16 check, so on
 * older devices no tab listeners are registered and no child fragment is loaded.
 */
package com.braletra.fragment;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braletra.R;

public class ODIFixtureFragment extends AppBaseFragment {

    /**
     * Field names do not follow the ids: tvDatewise is btn_cricket, tvSerieswise is btn_soccer and
     * tvSoccer is btn_tenis.
     */
    TextView tvDatewise,tvSerieswise,tvSoccer;

    /**
     * An instance method, so callers need an existing fragment to get a new one.
     */
    public ODIFixtureFragment getInstance(){
        return new ODIFixtureFragment();
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_odifixture;
    }

    @Override
    public void initViews() {

        tvDatewise = (TextView) findView(R.id.btn_cricket);
        tvSerieswise = (TextView) findView(R.id.btn_soccer);
        tvSoccer = (TextView) findView(R.id.btn_tenis);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Only the date-wise tab is restyled here; the other two keep their layout styling
            // until a tap.
            tvDatewise.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
            tvDatewise.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));


            // Routes the three tab ids to onClick below through the base class helper.
            setOnClickListener(new int[]{R.id.btn_cricket,R.id.btn_soccer,R.id.btn_tenis});

            // The date-wise fixtures are shown by default, matching the date-wise tab drawn as
            // selected.
            DatewiseOdiFixtureFragment fragment = new DatewiseOdiFixtureFragment().getInstance();
            addFragment(fragment,false,R.id.con_fragment_odi);
        }
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first, before the tab is switched.
        super.onClick(view);
        switch (view.getId()){
            // Loads the date-wise list, then draws it as selected and the other two as unselected.
            case R.id.btn_cricket:
                DatewiseOdiFixtureFragment datewiseOdiFixtureFragment = new DatewiseOdiFixtureFragment().getInstance();
                addFragment(datewiseOdiFixtureFragment,false,R.id.con_fragment_odi);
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
            // Loads the series-wise list and makes it the only selected tab.
            case R.id.btn_soccer:
                SerieswiseOdiFixtureFragment serieswiseOdiFixtureFragment = new SerieswiseOdiFixtureFragment().getInstance();
                addFragment(serieswiseOdiFixtureFragment,false,R.id.con_fragment_odi);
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
                // Unlike the other two tabs, this fragment comes from a static getInstance on its
                // class.
                addFragment(SoccerAllFragment.getInstance(),false,R.id.con_fragment_odi);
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
