// Stand-in for AndroidX Core's ContextCompat.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    /** The drawable of that id. */
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
