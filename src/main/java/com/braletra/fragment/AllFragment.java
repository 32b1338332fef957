/*
 * Hosts a three-tab sports screen. Tab clicks swap a child list fragment into con_fragment_inner
 * and restyle the tabs: the chosen tab gets a solid white background with black text, and the
 * others get a white border with white text. initViews binds the tabs, styles the cricket tab as
 * chosen, loads the cricket list and then registers clicks for all three ids. onClick repeats the
 * same pattern of swapping the child and restyling the tabs for whichever tab is pressed, and each
 * case sets the style of all three tabs.
 */
package com.braletra.fragment;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braletra.R;

public class AllFragment extends AppBaseFragment {
    /**
     * Static factory. Each call builds a new fragment with no arguments.
     */
    public static AllFragment getInstance() {
        return new AllFragment();
    }
    /**
     * Tabs are bound in initViews in the order btn_cricket, btn_soccer, btn_tenis. onClick assumes
     * initViews has already run.
     */
    TextView tvCricket, tvSoccer, tvTenis;
    @Override
    public int getViewID() {
        return R.layout.fragment_all;
    }

    @Override
    public void initViews() {
        tvCricket = (TextView) findView(R.id.btn_cricket);
        tvSoccer = (TextView) findView(R.id.btn_soccer);
        tvTenis = (TextView) findView(R.id.btn_tenis);
        // Only the cricket tab's first styling is version-gated. The first child load and click
        // registration below run on every release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tvCricket.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
            tvCricket.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
        // Loads the same child that a cricket tab click loads, so the starting screen matches the
        // highlighted tab.
        addFragment(CricketAllFragment.getInstance(), false, R.id.con_fragment_inner);
        setOnClickListener(new int[]{R.id.btn_cricket, R.id.btn_soccer, R.id.btn_tenis});
    }

    @Override
    public void onClick(View view) {
        // Base-class click handling runs before the tab switch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_cricket:
                // addFragment is always passed false together with the inner container id, the
                // same as at start-up.
                addFragment(CricketAllFragment.getInstance(), false, R.id.con_fragment_inner);
                // setBackground needs Jelly Bean, so only the background calls are gated. The text
                // colour is changed on every release.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvCricket.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
                }
                tvCricket.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvSoccer.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
                }
                tvSoccer.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvTenis.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
                }
                tvTenis.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                break;
            case R.id.btn_soccer:
                addFragment(SoccerAllFragment.getInstance(), false, R.id.con_fragment_inner);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvSoccer.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
                }
                tvSoccer.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvCricket.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
                }
                tvCricket.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvTenis.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
                }
                tvTenis.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                break;
            // Restyles the tabs with tvTenis as the chosen tab and the other two bordered.
            case R.id.btn_tenis:
                addFragment(SoccerAllFragment.getInstance(), false, R.id.con_fragment_inner);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvTenis.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
                }
                tvTenis.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvSoccer.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
                }
                tvSoccer.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvCricket.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
                }
                tvCricket.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                break;
        }
    }
}
