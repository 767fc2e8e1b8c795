/*
 * Fills a paged grid of tables from a list of TableStatusModel and turns touches on a cell into
 * select, click and double-click callbacks. The PagedAdapter base asks for real or dummy holders.
 * bindRealViewHolder styles a cell from its table's status, group name and order fields, and dummy
 * positions get an invisible cell. Each holder's touch listener stores the touched index and view
 * in shared fields, then passes the event to a single GestureDetector. The detector's tap
 * callbacks read those fields to move the selection and notify the listener. Selection lives in
 * mSelectedIndex plus mLastSelectedView and is reset whenever a new collection is set.
 */
package com.pelvatix.mendianbao.v2.placeorder.table.tablegrid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.TimeUtil;
import com.pelvatix.mendianbao.v2.placeorder.misc.pagedlist.PagedAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class PagedTableAdapter extends PagedAdapter<PagedTableAdapter.ViewHolder> {

    private static final String LOG_TAG = "PagedTableAdapter";

    /**
     * Parses order creation times written as fourteen digits: year, month, day, hour, minute,
     * second. The instance is static, so every adapter uses the same one.
     */
    private static final @SuppressLint("SimpleDateFormat") SimpleDateFormat sDateFormat =
            new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * These smaller sizes apply when a union group name adds a third line to the cell. The default
     * pair below applies otherwise.
     */
    private static final int MULTI_LINE_MAIN_TEXT_SIZE_SP = 12;
    private static final int MULTI_LINE_SUB_TEXT_SIZE_SP = 10;

    private static final int DEFAULT_MAIN_TEXT_SIZE_SP = 15;
    private static final int DEFAULT_SUB_TEXT_SIZE_SP = 12;

    /**
     * Taken from the parent in createHolder. Binding therefore relies on a holder having been
     * created first.
     */
    private Context mContext;
    /**
     * Assigned by setTableCollection. It is null until then, and getRealItemCount reports that as
     * zero items.
     */
    private List<TableStatusModel> mTables;
    /**
     * Real-item index of the selected table, or -1 for none. mLastSelectedView is the container
     * currently drawn as selected, kept so it can be unselected when the selection moves or is
     * cleared.
     */
    private int mSelectedIndex = -1;
    private View mLastSelectedView = null;
    /**
     * Index and container of the last touched cell, written by the holder's touch listener just
     * before the event reaches gestureDetector.
     */
    private int onTonchIndex = -1;
    private View onTonchView = null;
    /**
     * Single taps arrive through onItemClick and double taps through onDoubleItemClick, both with
     * the selected index.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);

        void onDoubleItemClick(int index);
    }

    private OnItemClickListener mListener;

    public PagedTableAdapter(int pageSize, int prefetchSize) {
        super(pageSize, prefetchSize);
    }

    @Override
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View root = LayoutInflater.from(mContext)
                .inflate(R.layout.item_table, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public int getRealItemCount() {
        return mTables == null ? 0 : mTables.size();
    }

    @Override
    public void bindRealViewHolder(ViewHolder holder, int position) {
        // position indexes mTables directly.
        TableStatusModel model = mTables.get(position);
        holder.mRlContainer.setVisibility(View.VISIBLE);

        // Without a group name the cell has two lines at 15 and 12 sp. With one, the group line is
        // shown and all three lines drop to 12, 10 and 10 sp. Sizes are set in both branches
        // because holders are reused.
        if (TextUtils.isEmpty(model.getUnionTableGroupName())) {
            holder.mTvTableGroup.setVisibility(View.GONE);
            holder.mTvTableName.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MAIN_TEXT_SIZE_SP);
            holder.mTvSeat.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_SUB_TEXT_SIZE_SP);
        } else {
            holder.mTvTableGroup.setVisibility(View.VISIBLE);
            holder.mTvTableGroup.setText(model.getUnionTableGroupName());
            holder.mTvTableGroup.setTextSize(TypedValue.COMPLEX_UNIT_SP, MULTI_LINE_SUB_TEXT_SIZE_SP);
            holder.mTvTableName.setTextSize(TypedValue.COMPLEX_UNIT_SP, MULTI_LINE_MAIN_TEXT_SIZE_SP);
            holder.mTvSeat.setTextSize(TypedValue.COMPLEX_UNIT_SP, MULTI_LINE_SUB_TEXT_SIZE_SP);
        }

        // The table name is chosen by the configured language index.
        holder.mTvTableName.setText(model.getTableName(App.getMdbConfig().getLangIndex()));

        // Status 0 shows seats and the clean and reservation markers, with no price or time.
        // Status 1 shows seats, amount, elapsed time and the checkout marker. Status 4 uses the
        // taken background and shows seats only. Any other status sets none of these fields.
        if (model.getTableStatus() == 0) {
            //空闲
            holder.mTvPrepareCheckout.setVisibility(View.GONE);
            holder.mRlContainer.setBackgroundResource(R.drawable.selector_bg_table_grid_free);

            holder.mTvSeat.setText(String.format(mContext.getString(R.string.caption_table_grid_seat),
                    String.valueOf(model.getDefaultPerson())));

            holder.mTvPrice.setText("");
            holder.mTvTime.setText("");

            // The clean marker appears for any flag other than empty or "0".
            if (TextUtils.isEmpty(model.getClearFlag())
                    || model.getClearFlag().equals("0")) {
                holder.mTvClear.setVisibility(View.GONE);
            } else {
                holder.mTvClear.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(model.getBookOrderNo())) {
                holder.mTvReserve.setVisibility(View.GONE);
            } else {
                holder.mTvReserve.setVisibility(View.VISIBLE);
            }
        } else if (model.getTableStatus() == 1) {
            //就餐中
            holder.mRlContainer.setBackgroundResource(R.drawable.selector_bg_table_grid_taken);

            holder.mTvSeat.setText(String.format(mContext.getString(R.string.caption_table_grid_seat),
                    String.valueOf(model.getDefaultPerson())));

            // Only the exact string "0" hides the amount. For example, "0.00" is still shown
            // through caption_price.
            if (!model.getOrderTotalAmount()
                    .equals("0")) {
                holder.mTvPrice.setText(String.format(mContext.getString(R.string.caption_price),
                        model.getOrderTotalAmount()));
            } else {
                holder.mTvPrice.setText("");
            }


            // An empty or "0" create time clears the label. Otherwise the parsed time is shown as
            // elapsed time, and a parse failure also leaves the label empty.
            if (TextUtils.isEmpty(model.getOrderCreateTime()) ||
                    model.getOrderCreateTime().equals("0")) {
                holder.mTvTime.setText("");
            } else {
                try {
                    Date date = sDateFormat.parse(model.getOrderCreateTime());
                    holder.mTvTime.setText(TimeUtil.getElapseTime(mContext, date));
                } catch (ParseException e) {
                    e.printStackTrace();
                    holder.mTvTime.setText("");
                }
            }

            holder.mTvClear.setVisibility(View.GONE);

            if (model.isPrepareCheckout()) {
                holder.mTvPrepareCheckout.setVisibility(View.VISIBLE);
            } else {
                holder.mTvPrepareCheckout.setVisibility(View.GONE);
            }
        } else if (model.getTableStatus() == 4) {
            holder.mRlContainer.setBackgroundResource(R.drawable.selector_bg_table_grid_taken);
            holder.mTvSeat.setText(String.format(mContext.getString(R.string.caption_table_grid_seat),
                    String.valueOf(model.getDefaultPerson())));
            holder.mTvPrice.setText("");
            holder.mTvTime.setText("");
            holder.mTvClear.setVisibility(View.GONE);
            holder.mTvPrepareCheckout.setVisibility(View.GONE);
        }

        // The selected look follows the data when holders are rebound. The holder bound to
        // mSelectedIndex becomes mLastSelectedView. A holder reused for another position loses
        // that role, so a later selection change never unselects a cell that now shows a different
        // table.
        if (position == mSelectedIndex) {
            if (mLastSelectedView != null) mLastSelectedView.setSelected(false);
            holder.mRlContainer.setSelected(true);
            mLastSelectedView = holder.mRlContainer;
        } else {
            holder.mRlContainer.setSelected(false);
            if (mLastSelectedView == holder.mRlContainer) mLastSelectedView = null;
        }

        if (!TextUtils.isEmpty(model.getLockedBy())) {
            holder.mTvLock.setVisibility(View.VISIBLE);
        } else {
            holder.mTvLock.setVisibility(View.INVISIBLE);
        }

        // For every status, the reservation marker is decided here and replaces what the branch
        // above set. A reservation also hides the lock marker.
        if (!TextUtils.isEmpty(model.getBookOrderNo())) {
            holder.mTvReserve.setVisibility(View.VISIBLE);
            holder.mTvLock.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvReserve.setVisibility(View.INVISIBLE);
        }
        // The lock indicator is always hidden
        holder.mTvLock.setVisibility(View.GONE);

    }

    @Override
    public void bindDummyViewHolder(ViewHolder holder, int position) {
        // Dummy cells fill positions past the real items. They keep their layout space but stay
        // invisible and unselected.
        holder.mTvTableName.setText("Dummy");
        holder.mRlContainer.setSelected(false);
        holder.mRlContainer.setVisibility(View.INVISIBLE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Throws IllegalArgumentException on null. The collection must be a List and is kept as the
     * same reference, not copied. Any selection is dropped because old indexes may no longer match
     * the new data.
     */
    public void setTableCollection(Collection<TableStatusModel> collection) {
        validateTableCollection(collection);

        Log.v(LOG_TAG, "setTableCollection(): collection.size() = " + collection.size());
        mTables = (List<TableStatusModel>) collection;

        mSelectedIndex = -1;
        if (mLastSelectedView != null) {
            mLastSelectedView.setSelected(false);
            mLastSelectedView = null;
        }

        notifyDataSetChanged();
    }

    /**
     * Unlike setTableCollection, this does not rebind, so only the tracked view loses its selected
     * state.
     */
    public void clearSelection() {
        mSelectedIndex = -1;
        if (mLastSelectedView != null) {
            mLastSelectedView.setSelected(false);
            mLastSelectedView = null;
        }
    }

    private void validateTableCollection(Collection<TableStatusModel> collection) {
        if (collection == null)
            throw new IllegalArgumentException("The collection cannot be null");
    }

    /**
     * Built during construction with the application context and used by every holder. It reads
     * onTonchIndex and onTonchView, so it acts on whichever cell's listener forwarded the current
     * event.
     */
    GestureDetector gestureDetector = new GestureDetector(App.getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }


        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The touched cell is selected only if it is a real item. A touch past the real items
            // leaves the selection as it was. The listener then gets the previous index, or
            // nothing when no cell is selected.
            if (mListener != null) {
                if (onTonchIndex < getRealItemCount()) {
                    if (onTonchView != mLastSelectedView) {
                        if (mLastSelectedView != null) mLastSelectedView.setSelected(false);
                        onTonchView.setSelected(true);
                        mLastSelectedView = onTonchView;
                    }
                    mSelectedIndex = onTonchIndex;
                    Log.v(LOG_TAG, "onDoubleTap(): mSelectedIndex = " + mSelectedIndex);
                }

                if (mSelectedIndex != -1) mListener.onDoubleItemClick(mSelectedIndex);
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mListener != null) {

                if (onTonchIndex < getRealItemCount()) {
                    if (onTonchView != mLastSelectedView) {
                        if (mLastSelectedView != null) mLastSelectedView.setSelected(false);
                        onTonchView.setSelected(true);
                        mLastSelectedView = onTonchView;
                    }
                    mSelectedIndex = onTonchIndex;
                    Log.v(LOG_TAG, "onSingleTapConfirmed(): mSelectedIndex = " + mSelectedIndex);
                }

                if (mSelectedIndex != -1) mListener.onItemClick(mSelectedIndex);
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    });

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_table_container) RelativeLayout mRlContainer;

        @BindView(R.id.tv_table_lock) TextView mTvLock;
        @BindView(R.id.tv_table_reserve) TextView mTvReserve;
        @BindView(R.id.tv_table_paid) TextView mTvPaid;
        @BindView(R.id.tv_table_clear) TextView mTvClear;
        @BindView(R.id.tv_table_group) TextView mTvTableGroup;
        @BindView(R.id.tv_table_name) TextView mTvTableName;
        @BindView(R.id.tv_table_seat) TextView mTvSeat;
        @BindView(R.id.tv_table_time) TextView mTvTime;
        @BindView(R.id.tv_table_price) TextView mTvPrice;
        @BindView(R.id.tv_table_prepareCheckout) TextView mTvPrepareCheckout;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener records where the touch landed before forwarding it, because the shared
            // detector's callbacks receive only the MotionEvent. The layout position is converted
            // through PagedAdapter's getIndexOfPosition to the index used for selection.
            mRlContainer.setOnTouchListener((View v, MotionEvent event) -> {
                onTonchIndex = getIndexOfPosition(getLayoutPosition());
                onTonchView = v;
                return gestureDetector.onTouchEvent(event);
            });
        }
    }
}
