package galbeza.framework.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default shared preferences; init runs when the process starts.
 */
public class Preferences {
    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void saveData(String key, String value) {
        // Throws NullPointerException if init has not run; apply writes in the background.
        sharedPreferences.edit().putString(key, value).apply();
    }
}
