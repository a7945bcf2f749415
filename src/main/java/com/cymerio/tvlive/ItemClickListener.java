/*
 * Callback for reporting a click on a list item, with its view and its position.
 */
package com.cymerio.tvlive;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view,int position);
}
