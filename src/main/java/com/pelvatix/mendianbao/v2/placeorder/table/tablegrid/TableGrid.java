/*
 * Shows restaurant tables as a horizontally paged grid of five rows by five columns, filtered by
 * table status and by dining area, with a page-button bar kept in step with the grid's scroll
 * position. setTables stores the data, rebuilds the area buttons and renders, and nothing renders
 * before it has been called. Each filter change refills the shared mDisplayedTables list in place,
 * clears the selection and jumps back to the first page. Taps on a table and refresh requests go
 * out through TableListener, while LoadDataView shows the loading overlay and error dialogs.
 */
package com.pelvatix.mendianbao.v2.placeorder.table.tablegrid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.LoadDataView;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScrollablePageButtonGroup;
import com.pelvatix.mendianbao.v2.placeorder.misc.pagedlist.PagedRecyclerView;
import com.pelvatix.mendianbao.v2.placeorder.misc.pagedlist.PagedScrollLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TableGrid extends FrameLayout implements LoadDataView {

    private static final String LOG_TAG = TableGrid.class.getSimpleName();

    /**
     * Both constants go to the adapter and to the recycler view, so the page size in the data and
     * the page size in the layout stay the same.
     */
    private static final int ROW_COUNT = 5;
    private static final int COLUMN_COUNT = 5;

    private RadioGroup mRgStatusFilter;
    private RadioButton mRbStatusAll;
    private RadioButton mRbStatusTaken;
    private RadioButton mRbStatusFree;
    private RadioGroup mRgAreaFilter;
    private PagedRecyclerView mRvTable;
    private ScrollablePageButtonGroup mPbgPage;
    private ProgressBar mPbLoading;
    private View mViewTableMask;

    private TableStatusBundleModel mTables;
    /**
     * This is the same list instance that is handed to the adapter, and click callbacks index into
     * it by position. renderTables must therefore refill it rather than replace it.
     */
    private final List<TableStatusModel> mDisplayedTables = new ArrayList<>();
    private PagedTableAdapter mAdapter;
    /**
     * 0 shows all tables, 1 taken and 2 free, matching the status radio buttons in initFilter. The
     * value is passed straight to getTables.
     */
    private int mStatusFilter = 0;
    /**
     * "key_all" is the area key for every area. fillAreas gives that button a localized caption,
     * and it is the selection until the user picks another area.
     */
    private String mSelectedArea = "key_all";
    /**
     * Set only while fillAreas checks a button from code, so the area listener does not treat it
     * as a user choice and reset the page.
     */
    private boolean mProtectTriggerCheckStateChange;
    /**
     * Zero-based page index, written by the scroll listener and by page-button clicks.
     * renderTables clamps it to the page count.
     */
    private int mCurrentPage = 0;
    private TableListener mListener;

    public TableGrid(Context context) {
        this(context, null);
    }

    public TableGrid(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout is added under this FrameLayout, and every child
        // lookup below searches that inflated tree.
        View tableGridView = inflater.inflate(R.layout.view_table_grid, this, true);

        mRgStatusFilter = (RadioGroup) tableGridView.findViewById(R.id.rg_table_status_filter);
        mRbStatusAll = (RadioButton) tableGridView.findViewById(R.id.rb_table_status_all);
        mRbStatusTaken = (RadioButton) tableGridView.findViewById(R.id.rb_table_status_taken);
        mRbStatusFree = (RadioButton) tableGridView.findViewById(R.id.rb_table_status_free);
        mRgAreaFilter= (RadioGroup) tableGridView.findViewById(R.id.rg_table_area_filter);
        mRvTable = (PagedRecyclerView) tableGridView.findViewById(R.id.rv_table);
        mPbgPage = (ScrollablePageButtonGroup) tableGridView.findViewById(R.id.pbg_table_page);
        mPbLoading = (ProgressBar) tableGridView.findViewById(R.id.pb_table_loading);
        mViewTableMask = tableGridView.findViewById(R.id.view_table_mask);

        // Runs after every view lookup, because the listeners and the adapter set up in init touch
        // these fields.
        init();
    }

    @Override
    public void showLoading() {
        // The mask is shown and hidden together with the progress bar. hideLoading uses GONE for
        // both, so neither takes up layout space afterwards.
        mPbLoading.setVisibility(VISIBLE);
        mViewTableMask.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        mPbLoading.setVisibility(GONE);
        mViewTableMask.setVisibility(GONE);
    }

    @Override
    public void showError(String title, String errorMsg) {
        ViewUtil.showError(getContext(), title, errorMsg);
    }

    @Override
    public void showError(int titleResId, String errorMsg) {
        ViewUtil.showError(getContext(), titleResId, errorMsg);
    }

    @Override
    public void showError(int titleResId, int messageResId) {
        ViewUtil.showError(getContext(), titleResId, messageResId);
    }

    public void setTables(@NonNull TableStatusBundleModel tables) {
        Log.v(LOG_TAG, "setTables(): tables = " + tables);

        // Keeps the current page and selection (isReset and clearSelection are both false), so a
        // data refresh leaves the user where they were unless the page count shrank.
        mTables = tables;
        fillAreas(mTables.getAreas());
        renderTables(false, false);
    }

    public void clearSelection() {
        // mAdapter is created in the constructor, so this can be called at any time after
        // construction.
        mAdapter.clearSelection();
    }

    // status: 1 = taken, 2 = free, anything else unlocks all filters
    @SuppressLint("SwitchIntDef")
    public void lockTableStatus(int status) {
        // Checking a status button here fires the status listener, which sets mStatusFilter and
        // re-renders from page 0. For example, status 2 checks "free", sets the filter to 2 and
        // disables the other two buttons so the user cannot switch. The default case only
        // re-enables the buttons and leaves the current check as it is.
        switch (status) {
            case 1:
                mRgStatusFilter.check(R.id.rb_table_status_taken);
                mRbStatusAll.setEnabled(false);
                mRbStatusFree.setEnabled(false);
                break;
            case 2:
                mRgStatusFilter.check(R.id.rb_table_status_free);
                mRbStatusAll.setEnabled(false);
                mRbStatusTaken.setEnabled(false);
                break;
            default:
                mRbStatusAll.setEnabled(true);
                mRbStatusTaken.setEnabled(true);
                mRbStatusFree.setEnabled(true);
                break;
        }
    }

    private void fillAreas(List<String> areas) {
        // Rebuilds the buttons from scratch on each call. If mSelectedArea is no longer in the
        // list, no button gets checked and mSelectedArea keeps its old key.
        mRgAreaFilter.removeAllViews();

        RadioButton checkedRb = null;
        for (String area : areas) {
            RadioButton rb = ViewUtil.buildUnderlineRadioButton(getContext(), area);
            // The area key is stored as the tag, and the area listener reads the key back from it,
            // so labels can differ from keys.
            rb.setTag(area);

            if (area.equals("key_all")) {
                rb.setText(R.string.caption_table_grid_filter_all);
            }

            if (mSelectedArea.equals(area)) {
                checkedRb = rb;
            }

            mRgAreaFilter.addView(rb);
        }

        if (checkedRb != null) {
            // The guard surrounds the programmatic check so the area listener returns early, which
            // keeps the current page and selection.
            mProtectTriggerCheckStateChange = true;
            checkedRb.setChecked(true);
            mProtectTriggerCheckStateChange = false;
        }
    }

    /**
     * isReset sends the grid to page 0, and clearSelection drops the adapter's selected table.
     * Both are used on filter changes, and neither on setTables.
     */
    private void renderTables(boolean isReset, boolean clearSelection) {
        if (mTables == null) {
            Log.w(LOG_TAG, "mTables is null, call setTables() first.");
            return;
        }

        mDisplayedTables.clear();
        mDisplayedTables.addAll(mTables.getTables(mSelectedArea, mStatusFilter));

        if (clearSelection) {
            mAdapter.clearSelection();
        }

        // The adapter is notified before getTotalPage is read, so the page count reflects the list
        // just refilled.
        mAdapter.notifyDataSetChanged();

        int totalPageCount = mAdapter.getTotalPage();
        mPbgPage.setTotalPage(totalPageCount);

        if (isReset) {
            mCurrentPage = 0;
        } else if (mCurrentPage >= totalPageCount) {
            mCurrentPage = Math.max(0, totalPageCount - 1);
        }

        Log.v(LOG_TAG, "renderTables(): mSelectedArea = " + mSelectedArea + ", mStatusFilter = " + mStatusFilter + ", totalPage = " + totalPageCount + ", mCurrentPage = " + mCurrentPage);

        // Moves both the button bar and the grid to the chosen page so they agree.
        mPbgPage.setSelectedPosition(mCurrentPage);
        mRvTable.scrollToPage(mCurrentPage);
    }

    private void init() {
        initTableGrid();
        initFilter();
    }

    private void initTableGrid() {
        mAdapter = new PagedTableAdapter(ROW_COUNT, COLUMN_COUNT);
        mAdapter.setTableCollection(mDisplayedTables);
        mAdapter.setOnItemClickListener(new PagedTableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The listener is optional, and taps are dropped while it is null. The position
                // refers to mDisplayedTables as last rendered.
                if (mListener != null) {
                    mListener.onTableSelect(mDisplayedTables.get(position));
                }
            }

            @Override
            public void onDoubleItemClick(int position) {
                if (mListener != null) {
                    mListener.onTableDoubleSelect(mDisplayedTables.get(position));
                }
            }
        });
        mRvTable.setPageSize(ROW_COUNT, COLUMN_COUNT);
        mRvTable.setAdapter(mAdapter);
        // The layout manager takes the column count and scrolls horizontally, which gives the
        // page-by-page sideways movement.
        mRvTable.setLayoutManager(new PagedScrollLayoutManager(getContext(), COLUMN_COUNT, LinearLayoutManager
                .HORIZONTAL, false));
        mRvTable.setOnPageScrollListener(position -> {
            // Records the page the user swiped to, so a later non-reset render keeps it, and
            // highlights the matching button.
            mCurrentPage = position;
            mPbgPage.setSelectedPosition(position);
        });
        mPbgPage.setOnButtonClickListener(new ScrollablePageButtonGroup.OnButtonClickListener() {
            @Override
            public void onPageClick(int page) {
                // The page is stored first, so a render during the scroll still uses the tapped
                // page.
                mCurrentPage = page;
                mRvTable.scrollToPage(page);
            }

            @Override
            public void onSearchClick() {

            }

            @Override
            public void onRefreshClick() {
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
        });
    }

    /**
     * An id outside the three buttons leaves mStatusFilter unchanged, but the grid is still
     * re-rendered.
     */
    private void initFilter() {
        mRgStatusFilter.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_table_status_all:
                    mStatusFilter = 0;
                    break;
                case R.id.rb_table_status_free:
                    mStatusFilter = 2;
                    break;
                case R.id.rb_table_status_taken:
                    mStatusFilter = 1;
                    break;
                default:
                    break;
            }

            renderTables(true, true);
        });

        mRgAreaFilter.setOnCheckedChangeListener((group, checkedId) -> {
            if (mProtectTriggerCheckStateChange) {
                return;
            }

            RadioButton rb = (RadioButton) group.findViewById(checkedId);
            // The null check covers a checkedId that matches no child, such as when the check is
            // cleared. In that case nothing is rendered.
            if (rb != null) {
                mSelectedArea = (String) rb.getTag();
                renderTables(true, true);
            }
        });
    }

    /**
     * Passing null is allowed, because every callback checks for it before firing.
     */
    public void setTableListener(TableListener listener) {
        mListener = listener;
    }

    public interface TableListener {
        void onTableSelect(TableStatusModel table);

        void onTableDoubleSelect(TableStatusModel table);

        void onRefresh();
    }
}
