/*
 * Maps positions within pages of rows by columns and pads item counts to whole pages, using only
 * the fixed page shape.
 */
package com.pelvatix.mendianbao.v2.placeorder.misc.pagedlist;

public class PageHelper {
    private static final String LOG_TAG = PageHelper.class.getSimpleName();

    private int mRowCount;
    private int mColumnCount;
    private int mItemCountPerPage;

    public PageHelper(int rowCount, int columnCount) {
        this.mRowCount = rowCount;
        this.mColumnCount = columnCount;
        this.mItemCountPerPage = mRowCount * mColumnCount;
    }

    /**
     * With 2 rows and 3 columns, pos 7 gives page 1, index 1, x 1 and y 0, so the result is 6 + 3
     * = 9.
     */
    public int getIndexOfPosition(int pos) {
        int index = pos;

        int currentPage = index / mItemCountPerPage;
        index = index % mItemCountPerPage;
        int x = index % mRowCount;
        int y = index / mRowCount;
        int viewPos = currentPage * mItemCountPerPage;
        viewPos += x * mColumnCount + y;
        return viewPos;
    }

    /**
     * Rounds up to whole pages: 7 becomes 12 at six per page, and 0 stays 0.
     */
    public int getItemCount(int count) {
        int remainder = count % mItemCountPerPage;
        if (remainder != 0) {
            return count + (mItemCountPerPage - remainder);
        }
        return count;
    }
}
