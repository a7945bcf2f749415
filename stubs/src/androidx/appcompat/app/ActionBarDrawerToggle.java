// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle: keeps the Toolbar's navigation button in step with a drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDescription, closeDescription;

    /**
     * Unlike AppCompat's toggle, which makes the toolbar's navigation button open and close the
     * drawer, this constructor attaches no click listener.
     */
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    /** Shows or hides the drawer indicator, the toolbar's navigation button. */
    public void setDrawerIndicatorEnabled(boolean enabled) {
        toolbar.navigationButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** Describes the navigation button by what a press does in the drawer's present state. */
    public void syncState() {
        boolean open = drawerLayout.isDrawerOpen(Gravity.START);
        toolbar.navigationButton.setContentDescription(activity.getString(open ? closeDescription : openDescription));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawer) {
        syncState();
    }
}
