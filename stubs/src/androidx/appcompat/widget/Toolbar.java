// Stand-in for AndroidX AppCompat's Toolbar: a navigation button and a title in a row.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Toolbar extends LinearLayout {
    public final Button navigationButton;
    public final TextView titleView;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        navigationButton = new Button(context);
        // A fixed text label always shows here, unlike AppCompat, whose navigation button shows an
        // icon, not text.
        navigationButton.setText("☰ القائمة");
        titleView = new TextView(context);
        addView(navigationButton);
        addView(titleView);
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        navigationButton.setOnClickListener(listener);
    }
}
