/*
 * Lets the keyboard list be reordered by a long-press drag and reports each step to a DragHelper,
 * in order: onDragStart when a drag begins, onDragPositionChange for every swap, and onDragEnd
 * when the item is released. Swiping is turned off, so onSwiped has nothing to do.
 */
package com.pelvatix.mendianbao.v2.more.customkeyboard;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 拖动排序：长按拖动网格中的按键，移动时通知 DragHelper；不支持滑动删除
 */
public class DragCallback extends ItemTouchHelper.Callback {

    private final DragHelper mDragHelper;

    public DragCallback(DragHelper dragHelper) {
        mDragHelper = dragHelper;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // In a grid, left and right are allowed as well, because neighbours sit beside the item; a
        // plain list moves only up and down. The swipe flags are 0.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        mDragHelper.onDragPositionChange(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true accepts each move; the adapter is not touched here, so moving the items
        // is left to DragHelper.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            mDragHelper.onDragStart();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView runs once the interaction is over, so every drag that called onDragStart is
        // matched by an onDragEnd.
        mDragHelper.onDragEnd();
    }
}
