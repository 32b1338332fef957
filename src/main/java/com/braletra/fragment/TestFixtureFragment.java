/*
 * Runs a three-tab fixture screen in which the tabs are the three TextViews bound in initViews and
 * the content area is the con_fragment_test container. On setup, the date-wise tab is styled as
 * selected, the three buttons get click handling and a date-wise child fragment is added to the
 * container. On each click, onClick adds a new child for the tapped tab to that container. It then
 * resets the styles of all three tabs so that exactly one appears selected. The TextView fields
 * carry state from initViews to onClick, so clicks rely on initViews having run first.
 */
package com.braletra.fragment;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braletra.R;

public class TestFixtureFragment extends AppBaseFragment {

    /**
     * Filled in initViews, with tvDatewise on btn_cricket, tvSerieswise on btn_soccer and tvSoccer
     * on btn_tenis; onClick reads them to restyle the tabs.
     */
    TextView tvDatewise, tvSerieswise, tvSoccer;

    /**
     * Each call creates a separate new fragment instead of returning the current one.
     */
    public TestFixtureFragment getInstance() {
        return new TestFixtureFragment();
    }


    @Override
    public int getViewID() {
        return R.layout.fragment_test_fixture;
    }

    @Override
    public void initViews() {
        tvDatewise = (TextView) findView(R.id.btn_cricket);
        tvSerieswise = (TextView) findView(R.id.btn_soccer);
        tvSoccer = (TextView) findView(R.id.btn_tenis);

        // View.setBackground was added in API 16 (JELLY_BEAN), so the background change is placed
        // behind this SDK check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            tvDatewise.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
            tvDatewise.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

            // The click handling covers exactly the three ids that the switch below tests.
            setOnClickListener(new int[]{R.id.btn_cricket, R.id.btn_soccer, R.id.btn_tenis});

            DatewiseTestFixtureFragment fragment = new DatewiseTestFixtureFragment().getInstance();
            addFragment(fragment, false, R.id.con_fragment_test);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // All three cases do the same steps: add the tapped tab's child fragment to
        // con_fragment_test, set the tapped tab to the solid white background with black text, and
        // set the other two to the white border background with white text. For example, a tap on
        // btn_tenis makes tvSoccer solid with black text, while tvSerieswise and tvDatewise turn
        // bordered with white text.
        switch (view.getId()) {

            case R.id.btn_cricket:
                DatewiseTestFixtureFragment datewiseTestFixtureFragment = new DatewiseTestFixtureFragment().getInstance();
                addFragment(datewiseTestFixtureFragment, false, R.id.con_fragment_test);

                // The guard wraps only setBackground; setTextColor is available on all versions,
                // so it is called without a check.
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
                SerieswiseTestFixtureFragment serieswiseTestFixtureFragment = new SerieswiseTestFixtureFragment().getInstance();
                addFragment(serieswiseTestFixtureFragment, false, R.id.con_fragment_test);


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
                // This child is obtained through a static factory on SoccerAllFragment rather than
                // by constructing a new object as the other cases do.
                SoccerAllFragment soccerAllFragment = SoccerAllFragment.getInstance();
                addFragment(soccerAllFragment, false, R.id.con_fragment_test);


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
