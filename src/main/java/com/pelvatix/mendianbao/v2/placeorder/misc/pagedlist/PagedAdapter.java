/*
 * Base RecyclerView adapter for a paged grid. It pads the real item count up to whole pages and
 * turns each adapter position into a data index with the same page arithmetic as PageHelper. It
 * then binds either a real holder or a dummy one. Subclasses supply the count, holder creation and
 * both bind methods, and every holder is sized to one grid cell of the parent.
 */
package com.pelvatix.mendianbao.v2.placeorder.misc.pagedlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final String LOG_TAG = PagedAdapter.class.getSimpleName();

    private int mRowCount;
    private int mColumnCount;
    private int mItemCountPerPage;

    /**
     * A value of -1 marks the cell size as not yet computed.
     */
    private int mParentHeight = -1;
    private int mParentWidth = -1;
    private int mChildHeight = -1;
    private int mChildWidth = -1;

    public PagedAdapter(int rowCount, int columnCount) {
        this.mRowCount = rowCount;
        this.mColumnCount = columnCount;
        this.mItemCountPerPage = mRowCount * mColumnCount;
    }

    public abstract int getRealItemCount();

    public abstract VH createHolder(ViewGroup parent, int viewType);

    public abstract void bindRealViewHolder(VH holder, int index);

    public abstract void bindDummyViewHolder(VH holder, int index);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder = createHolder(parent, viewType);

        View view = holder.itemView;

        // The cell size comes from the first parent seen and is reused for every later holder, so
        // it reflects the parent's size at that first call; a parent 1080 px wide with 3 columns
        // gives cells 360 px wide.
        if (mChildHeight < 0 || mChildWidth < 0) {
            mChildHeight = parent.getHeight() / mRowCount;
            mChildWidth = parent.getWidth() / mColumnCount;
        }

        view.setLayoutParams(new RecyclerView.LayoutParams(mChildWidth, mChildHeight));
        return holder;
    }

    @Override
    public int getItemCount() {
        return getFilledItemCount(getRealItemCount());
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int index = getIndexOfPosition(position);
        // Indices at or past the real count belong to the padding that getItemCount adds, so they
        // get a dummy binding.
        if (index < getRealItemCount()) {
            bindRealViewHolder(holder, index);
        } else {
            bindDummyViewHolder(holder, index);
        }
    }

    protected int getIndexOfPosition(int position) {
        int index = position;

        int currentPage = index / mItemCountPerPage;
        index = index % mItemCountPerPage;
        int x = index % mRowCount;
        int y = index / mRowCount;
        int viewPos = currentPage * mItemCountPerPage;
        viewPos += x * mColumnCount + y;
        return viewPos;
    }

    protected int getFilledItemCount(int count) {
        int remainder = count % mItemCountPerPage;
        if (remainder != 0) {
            return count + (mItemCountPerPage - remainder);
        }
        return count;
    }

    public int getTotalPage() {
        // Ceiling division over the real items only: 7 items at six per page gives 1 + 1 = 2
        // pages.
        int totalPage = (getRealItemCount() / mItemCountPerPage) + (getRealItemCount() % mItemCountPerPage == 0 ? 0 : 1);
        return totalPage;
    }
}
