/*
 * Saves the refreshed Firebase instance token under the "prefFcm" preference each time Firebase
 * reports that the token has changed.
 */
package com.braletra;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import galbeza.framework.utility.Preferences;

public class FirebaseInstanceService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Preferences.saveData("prefFcm", refreshedToken);
    }
}
