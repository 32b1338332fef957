package galbeza.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every activity: hands the extras that startNextActivity put into the intent to
 * loadBundle before the subclass's onCreate goes on.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs during the subclass's super.onCreate call, so loadBundle sees the extras
        // before the subclass has set its content view.
        loadBundle(getIntent().getExtras());
    }

    /**
     * Receives the intent's extras, or null when the activity was started without any.
     */
    protected void loadBundle(Bundle bundle) {
    }

    public void startNextActivity(Class<?> activityClass) {
        startNextActivity(null, activityClass);
    }

    public void startNextActivity(Bundle bundle, Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        // A null bundle leaves the intent with no extras, so the next screen's loadBundle receives
        // null.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The view must be a TextView in the current layout, or the cast throws.
     */
    public void setText(String text, int viewId) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    /**
     * Shows the title in the theme's action bar.
     */
    public void initToolBar(String title) {
        // This is null when the theme has no action bar, and the title is then dropped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
