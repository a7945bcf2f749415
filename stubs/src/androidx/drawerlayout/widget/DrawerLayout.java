// Stand-in for AndroidX's DrawerLayout: its child laid out with a gravity is a drawer, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();

    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (((LayoutParams) child.getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) {
            child.setVisibility(GONE);
        }
    }

    private View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
        return null;
    }

    /** Opens the drawer of that gravity. */
    public void openDrawer(int gravity) {
        // If no child has that gravity, this throws NullPointerException, while AndroidX's
        // DrawerLayout throws IllegalArgumentException. The drawer also shows at once, without the
        // slide animation, and listeners are called right away.
        View drawer = findDrawer(gravity);
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        for (DrawerListener listener : listeners) {
            listener.onDrawerOpened(drawer);
        }
    }

    /** Closes the drawer of that gravity. */
    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        drawer.setVisibility(GONE);
        for (DrawerListener listener : listeners) {
            listener.onDrawerClosed(drawer);
        }
    }

    /** Whether the drawer of that gravity is open. */
    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }
}
