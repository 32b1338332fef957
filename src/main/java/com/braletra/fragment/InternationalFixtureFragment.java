/*
 * Switches one child container between three lists of international fixtures by means of three
 * toggle-style buttons. initViews highlights the date-wise button, registers the three button ids
 * for clicks and loads the date-wise list. onClick then swaps in the list for the pressed button
 * and restyles all three buttons: the pressed one gets the solid white background with black text,
 * and the other two get the white border with white text.
 */
package com.braletra.fragment;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braletra.R;

public class InternationalFixtureFragment extends AppBaseFragment {

    /**
     * Bound in order to btn_cricket, btn_soccer and btn_tenis, which are the ids that onClick
     * switches on.
     */
    TextView tvDatewise, tvSerieswise, tvSoccer;

    public InternationalFixtureFragment getInstance() {
        return new InternationalFixtureFragment();
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_international_fixture;
    }


    @Override
    public void initViews() {
        tvDatewise = (TextView) findView(R.id.btn_cricket);
        tvSerieswise = (TextView) findView(R.id.btn_soccer);
        tvSoccer = (TextView) findView(R.id.btn_tenis);
        // setBackground(Drawable) exists only from API 16, JELLY_BEAN, hence the API-level checks
        // around these calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tvDatewise.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
            tvDatewise.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            // The same three ids reach onClick below, and any id other than these three falls
            // through the switch unchanged.
            setOnClickListener(new int[]{R.id.btn_cricket, R.id.btn_soccer, R.id.btn_tenis});
          // Date-wise content is shown first, matching the date-wise button highlighted above.
          addFragment(new DatewiseInternationalFixtureFragment().getInstance(), false, R.id.con_fragment_international);
        }
    }

    @Override
    public void onClick(View view) {
        // Base handling runs first, before the child fragment is swapped.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_cricket:
                // Each press creates a fresh child fragment in the same container, even when the
                // pressed button is already the selected one.
                addFragment(new DatewiseInternationalFixtureFragment().getInstance(), false, R.id.con_fragment_international);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Selected style: solid white fill with black text; the two calls that follow
                    // reset the other buttons to the border style with white text.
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
                // The series-wise list replaces the date-wise or third list in the same container.
                addFragment(new SerieswiseInternationalFixtureFragment().getInstance(), false, R.id.con_fragment_international);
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
                // The third button loads SoccerAllFragment through its static factory rather than
                // an instance getInstance call.
                addFragment(SoccerAllFragment.getInstance(), false, R.id.con_fragment_international);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Same restyling pattern, with tvSoccer as the selected button this time.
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
