// Stand-in for AndroidX AppCompat's AppCompatActivity: a plain Activity whose Toolbar is its action bar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        toolbar.titleView.setText(getTitle());
        supportActionBar = new ActionBar(toolbar);
    }

    /** The bar set by setSupportActionBar, or null before. */
    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
