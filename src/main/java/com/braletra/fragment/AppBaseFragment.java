/*
 * Template base for fragments. onCreateView inflates getViewID() into a detached root, keeps it in
 * view, and then calls initViews so subclasses can look up children through findView. Clicks
 * registered with setOnClickListener all arrive at this fragment's onClick, and navigation calls
 * go to the host activity.
 */
package com.braletra.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.braletra.activity.AppBaseActivity;

/**
 * Base of every fragment: inflates getViewID(), then lets the subclass find its views in
 * initViews(). Fragments are added through the hosting activity's fragment manager.
 */
public abstract class AppBaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Simple name of the runtime subclass, so each fragment logs under its own tag.
     */
    protected String TAG = getClass().getSimpleName();
    private View view;

    public abstract int getViewID();

    public abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(getViewID(), container, false);
        initViews();
        return view;
    }

    /**
     * Works only after onCreateView has stored the root; before that, view is null.
     */
    public View findView(int id) {
        return view.findViewById(id);
    }

    public void setOnClickListener(int[] ids) {
        for (int id : ids) {
            findView(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    public void startNextActivity(Bundle bundle, Class<?> activityClass) {
        ((AppBaseActivity) getActivity()).startNextActivity(bundle, activityClass);
    }

    public void addFragment(Fragment fragment, boolean addtoBackStack, int containerId) {
        ((AppBaseActivity) getActivity()).addFragment(fragment, addtoBackStack, containerId);
    }
}
