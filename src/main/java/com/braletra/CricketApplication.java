package com.braletra;

import android.app.Application;

import galbeza.framework.utility.Preferences;

/**
 * Initialises Preferences when the process starts, so a service can store data with no activity.
 */
public class CricketApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity or service is created, so saveData always finds a store.
        Preferences.init(this);
    }
}
