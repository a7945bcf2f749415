// Stand-in for AndroidX AppCompat's ActionBar, drawn by the activity's Toolbar.
package androidx.appcompat.app;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    private final Toolbar toolbar;

    ActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** Shows or hides the title. */
    public void s(boolean showTitle) {
        toolbar.titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    /** Shows the bar. */
    public void x() {
        toolbar.setVisibility(View.VISIBLE);
    }

    /** Hides the bar. */
    public void k() {
        toolbar.setVisibility(View.GONE);
    }
}
