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
    public void setDisplayShowTitleEnabled(boolean showTitle) {
        toolbar.titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    /** Shows the bar. */
    public void show() {
        toolbar.setVisibility(View.VISIBLE);
    }

    /** Hides the bar. */
    public void hide() {
        toolbar.setVisibility(View.GONE);
    }
}
