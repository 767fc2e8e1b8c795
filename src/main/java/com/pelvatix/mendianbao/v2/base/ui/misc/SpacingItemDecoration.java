/*
 * Adds even spacing around RecyclerView items.
 */
package com.pelvatix.mendianbao.v2.base.ui.misc;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;

    public SpacingItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = mSpace;
        outRect.right = mSpace;
        outRect.bottom = mSpace;

        // Only the first item gets a top gap, and every other item relies on the bottom gap of the
        // item above. With space 8 there are 8 px above the first item and 8 px between items, not
        // 16.
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        if (childLayoutPosition == 0) {
            outRect.top = mSpace;
        } else {
            outRect.top = 0;
        }
    }
}
