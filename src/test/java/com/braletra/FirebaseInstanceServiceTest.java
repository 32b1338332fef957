/*
 * Starts FirebaseInstanceService with the instance-ID event intent. It then checks that the token
 * the service gets is written to the default shared preferences under "prefFcm".
 */
package com.braletra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseInstanceServiceTest {

    @Test
    public void storesTheRefreshedToken() {
        // Calling create and then startCommand with flags 0 and start ID 1 runs the service for
        // that event.
        Robolectric.buildService(FirebaseInstanceService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        String stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("prefFcm", null);
        assertNotNull(stored);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), stored);
    }
}
