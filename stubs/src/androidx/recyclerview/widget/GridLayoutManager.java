// Stand-in for AndroidX's GridLayoutManager: the number of columns a RecyclerView lays its items in.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // AndroidX throws for a spanCount below 1; this stub accepts any value.
        this.spanCount = spanCount;
    }
}
