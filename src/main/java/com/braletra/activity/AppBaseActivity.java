/*
 * Base activity for the app's screens, with a helper that swaps a fragment into a container view.
 */
package com.braletra.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import galbeza.framework.activity.BaseActivity;

public class AppBaseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void addFragment(Fragment fragment, boolean addtoBackStack, int containerId) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // When the back stack holds more than one entry, one entry is popped before this replace
        // is committed.
        if (getSupportFragmentManager().getBackStackEntryCount()>1){
            getSupportFragmentManager().popBackStack();
        }
        if (addtoBackStack)
            ft.addToBackStack(null);
        ft.replace(containerId, fragment).commit();


    }
}
