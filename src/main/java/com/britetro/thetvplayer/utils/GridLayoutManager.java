/*
 * Subclass of RecyclerView's GridLayoutManager under the same simple name that adds nothing; its
 * one constructor passes all four arguments straight through.
 */
package com.britetro.thetvplayer.utils;

import android.content.Context;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
