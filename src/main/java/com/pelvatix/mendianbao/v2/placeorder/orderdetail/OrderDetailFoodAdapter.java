/*
 * Shows an order's food lines in a RecyclerView, one row per OrderFoodModel, and uses an indented
 * layout for items that carry a parent item key. setBulkOperation switches between two modes. In
 * normal mode a tap stores mSelectedPosition, rebinds the list and reports the food to
 * OnFoodSelectListener. In bulk mode a tap flips the food's bulkChoose flag, recomputes
 * bulkCanEdit over the whole list so that only foods from the same submitted/completed group can
 * be chosen together, and then calls BulkOperationListener. The bulk flags are written straight
 * into the models of the list passed to setFoods, so the caller sees them. setFoods must run
 * before setBulkOperation or the no-argument notifyFoodChanged, because both read mFoods directly.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.view.MarqueeTextView;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * A adapter for display foods in order detail panel and allow user click foods
 *
 */

public class OrderDetailFoodAdapter
        extends RecyclerView.Adapter<OrderDetailFoodAdapter.ViewHolder>{

    private static final String LOG_TAG = OrderDetailFoodAdapter.class.getSimpleName();

    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_INDENT = 1;

    /**
     * Same list object the caller passed to setFoods; the adapter keeps no copy of it.
     */
    private List<OrderFoodModel> mFoods;
    /**
     * Last holder bound at the selected position; notifyFoodAdded clears its highlight before
     * moving the selection.
     */
    private ViewHolder mLastSelectedViewHolder;
    private OnFoodSelectListener mListener;
    private BulkOperationListener mBulkOperationListener;
    /**
     * Adapter position of the highlighted row, or -1 when nothing is selected; the notify methods
     * clamp it to the list size.
     */
    private int mSelectedPosition = -1;
    /**
     * Read by binding and by the row click handler to choose between selection and bulk choosing.
     */
    public boolean isBulkOperation = false;

    public void setBulkOperationListener(BulkOperationListener listener) {
        this.mBulkOperationListener = listener;
    }

    //外部设置批量操作
    public void setBulkOperation(boolean flag) {
        // The flags are reset first so that the full rebind draws rows with the new mode's flags.
        isBulkOperation = flag;
        //数据状态初始化
        refreshBulkOperation();
    }

    private void refreshBulkOperation() {
        initBulkOperationFoodStatus();
        notifyDataSetChanged();
    }

    //初始化数据状态
    private void initBulkOperationFoodStatus() {
        // Flags are reset only when bulk mode is turned off; turning it on keeps whatever
        // bulkChoose and bulkCanEdit values the models already hold.
        for (int i = 0; i < mFoods.size(); i++) {
            OrderFoodModel food = mFoods.get(i);
            if (!isBulkOperation) {
                //初始化退出批量操作
                food.bulkChoose = false;
                food.bulkCanEdit = true;
            }
        }
    }

    @Override
    public OrderDetailFoodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The literal 1 matches VIEW_TYPE_INDENT, so attached items get the indented layout and
        // every other type gets the normal one.
        int layoutId = 1 == viewType ? R.layout.item_order_indent_detail_food : R.layout.item_order_detail_food;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderDetailFoodAdapter.ViewHolder holder, int position) {
        // In bulk mode the highlight is turned back off, but the holder is still recorded as the
        // last selected one.
        if (position == mSelectedPosition) {
            holder.itemView.setSelected(true);

            //如果是批量则去掉选中
            if (isBulkOperation) {
                holder.itemView.setSelected(false);
            }

            mLastSelectedViewHolder = holder;
        } else {
            holder.itemView.setSelected(false);
        }
        Context context = holder.itemView.getContext();

        OrderFoodModel food = mFoods.get(position);
        // Side strip colour: blue for a saved food, transparent for a pending one, and green in
        // every other case.
        if (food.isSavedFood()) {
            holder.mViewSubmitted.setBackgroundColor(ContextCompat.getColor(context, R.color.mdbui_blue));
        } else {
            if (food.isPending()) {
                holder.mViewSubmitted.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            } else {
                holder.mViewSubmitted.setBackgroundColor(ContextCompat.getColor(context, R.color.mdbui_green));
            }
        }

        holder.mTvName.setText(food.getFoodName(App.getMdbConfig().getLangIndex()));
        // Example: a food number of 2.50 that still needs confirming shows as "2.5?"; without that
        // flag it shows "2.5".
        String quantity = ValueUtil.stripTrailingZeros(food.getFoodNumber()) + (food.isNeedConfirmFoodNumber() ? "?" : "");
        holder.mTvQuantity.setText(String.format(context.getString(R.string.caption_order_detail_food_unit),
                quantity, food.getUnit(App.getMdbConfig().getLangIndex())));

        boolean showBootmSeparator = true;
        OrderFoodModel food2 = null;
        // The last row has no next row, so its separator is always shown; any other row hides it
        // when the next row is an attached (indented) item.
        if (position < mFoods.size() - 1) {
            food2 = mFoods.get(position + 1);
        }
        if (food2 != null && !TextUtils.isEmpty(food2.getParentFoodFromItemKey())) {
            showBootmSeparator = false;
        }
        holder.mViewBottomSeparator.setVisibility(showBootmSeparator ? View.VISIBLE : View.GONE);

        // INVISIBLE instead of GONE keeps the flag's space, so rows with and without a cancellable
        // promotion line up.
        holder.mVgPromotionFlag.setVisibility(food.canCancelPromotion() ? View.VISIBLE : View.INVISIBLE);

        renderPrice(holder, food);
        renderOperation(holder, food);
        renderFoodOperations(holder, food);

        renderRequirement(holder, food);
        renderMakeStatus(holder, food);
        renderModifyPriceInfo(holder, food);
    }

    @Override
    public int getItemViewType(int position) {
        //如果是带出来的附属菜则返回VIEW_TYPE_INDENT
        if (!TextUtils.isEmpty(mFoods.get(position).getParentFoodFromItemKey())) {
            return VIEW_TYPE_INDENT;
        }
        return VIEW_TYPE_NORMAL;
    }

    /**
     * Shows the real pay price formatted by ValueUtil, not a total computed from quantity.
     */
    private void renderPrice(OrderDetailFoodAdapter.ViewHolder holder, OrderFoodModel food) {
        BigDecimal payPrice = food.getFoodPayPriceReal();
        holder.mTvTotal.setText(ValueUtil.formatPrice(payPrice));
    }

    /**
     * Returns early for a cancelled food in bulk mode, so its checkbox image and enabled state are
     * never set by the code below.
     */
    private void renderOperation(OrderDetailFoodAdapter.ViewHolder holder, OrderFoodModel food) {

        //批量操作时已退的菜不可选
        if (food.isCanceled() && isBulkOperation) {
            holder.mIvChoose.setVisibility(View.GONE);

            holder.itemView.setEnabled(false);
            return;
        }

        //展示选择框
        if ((food.isMainFood() || food.isBatching()) && isBulkOperation) {
            holder.mIvChoose.setVisibility(View.VISIBLE);
        } else {
            holder.mIvChoose.setVisibility(View.GONE);
        }

        //批量情况下，不能改的外层设置不能点击
        if ((food.isMainFood() || food.isBatching()) && food.bulkCanEdit || !isBulkOperation) {
            holder.itemView.setEnabled(true);
        } else {
            holder.itemView.setEnabled(false);
        }

        // The checkbox image is only updated in bulk mode, since the box is hidden otherwise.
        if (isBulkOperation) {
            if (food.bulkCanEdit) {
                if (food.bulkChoose) {
                    holder.mIvChoose.setImageResource(R.drawable.ic_bulk_selected_image);
                } else {
                    holder.mIvChoose.setImageResource(R.drawable.ic_bulk_unselected_image);
                }
            } else {
                holder.mIvChoose.setImageResource(R.drawable.ic_bulk_disenable_image);
            }
        }
    }

    private void renderRequirement(OrderDetailFoodAdapter.ViewHolder holder, OrderFoodModel food) {
        Context context = holder.itemView.getContext();
        String requirement = food.getFoodRemark(App.getMdbConfig().getLangIndex());

        if (TextUtils.isEmpty(requirement)) {
            holder.mLlRequirementContainer.setVisibility(View.GONE);
        } else {
            holder.mLlRequirementContainer.setVisibility(View.VISIBLE);

            // ",打包" is checked before "打包" so that no stray comma is left; for example "少辣,打包"
            // becomes "少辣" and the pack tag is shown, while "打包" alone becomes empty and the text
            // line is hidden.
            if (requirement.contains(",打包")) {
                requirement = requirement.replace(",打包", "");
                holder.mTvPack.setVisibility(View.VISIBLE);
            } else if (requirement.contains("打包")) {
                requirement = requirement.replace("打包", "");
                holder.mTvPack.setVisibility(View.VISIBLE);
            } else {
                holder.mTvPack.setVisibility(View.GONE);
            }
            // An empty taste label "口味:;" is removed so that it is not shown as a requirement.
            requirement = requirement.replace("口味:;", "");

            if (!TextUtils.isEmpty(requirement) && !requirement.equals("打包")) {
                holder.mTvRequirement.setVisibility(View.VISIBLE);
                holder.mTvRequirement.setText(requirement);
            } else {
                holder.mTvRequirement.setVisibility(View.GONE);
            }
        }
    }


    private void renderFoodOperations(OrderDetailFoodAdapter.ViewHolder holder, OrderFoodModel food) {
        Context context = holder.itemView.getContext();

        //Free operation
        if (food.getFoodSendNumber().compareTo(BigDecimal.ZERO) > 0) {
            holder.mLlFreeContainer.setVisibility(View.VISIBLE);
            holder.mTvFreeNumber.setText(String.format(context.getString(
                    R.string.caption_order_detail_free_number), stripTrailingZeros(food.getFoodSendNumber())));
            holder.mTvFreeReason.setText(food.getSendReason());
        } else {
            holder.mLlFreeContainer.setVisibility(View.GONE);
        }
        //Reject operation
        if (food.getFoodCancelNumber().compareTo(BigDecimal.ZERO) > 0) {
            holder.mLlRejectContainer.setVisibility(View.VISIBLE);
            holder.mTvRejectNumber.setText(String.format(context.getString(
                    R.string.caption_order_detail_reject_number), stripTrailingZeros(food.getFoodCancelNumber())));
            holder.mTvRejectReason.setText(food.getCancelReason());
        } else {
            holder.mLlRejectContainer.setVisibility(View.GONE);
        }
    }

    private void renderMakeStatus(OrderDetailFoodAdapter.ViewHolder holder, OrderFoodModel food) {
        // 0: waiting, 2: urgent
        if (food.getMakeStatus() == Const.Order.MakeStatus.WAIT) {
            holder.mIvStatus.setVisibility(View.VISIBLE);
            holder.mIvStatus.setImageResource(R.drawable.ic_place_order_make_status_wait);
        } else if (food.getMakeStatus() == Const.Order.MakeStatus.URGENT) {
            holder.mIvStatus.setVisibility(View.VISIBLE);
            holder.mIvStatus.setImageResource(R.drawable.ic_place_order_make_status_urgent);
        } else {
            holder.mIvStatus.setVisibility(View.INVISIBLE);
        }
    }

    private void renderModifyPriceInfo(OrderDetailFoodAdapter.ViewHolder holder, OrderFoodModel food) {
        if (TextUtils.isEmpty(food.getModifyReason())) {
            holder.mLlModifyPriceContainer.setVisibility(View.GONE);
        } else {
            holder.mLlModifyPriceContainer.setVisibility(View.VISIBLE);
            holder.mTvModifyPriceReason.setText(food.getModifyReason());
        }
    }

    private String stripTrailingZeros(BigDecimal decimal) {
        // toPlainString avoids scientific notation: 100 with trailing zeros stripped is 1E+2, and
        // this returns "100".
        return decimal.stripTrailingZeros().toPlainString();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before setFoods is
        // called.
        return mFoods == null ? 0 : mFoods.size();
    }

    public interface BulkOperationListener {
        void onChange();
    }

    public interface OnFoodSelectListener {
        void onSelectFoodChanged(OrderFoodModel food);
        void onFoodClick(OrderFoodModel food);
    }

    /**
     * Inner, non-static class, so its click handler reads and writes the adapter's selection,
     * mode, list and listeners directly.
     */
    class ViewHolder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.view_order_detail_item_placed)
        View mViewSubmitted;
        @BindView(R.id.iv_food_detail_item_status)
        ImageView mIvStatus;
        @BindView(R.id.tv_food_detail_item_name)
        TextView mTvName;
        @BindView(R.id.tv_food_detail_item_quantity)
        TextView mTvQuantity;
        @BindView(R.id.tv_food_detail_item_total)
        TextView mTvTotal;
        @BindView(R.id.ll_food_detail_free_container)
        LinearLayout mLlFreeContainer;
        @BindView(R.id.tv_food_detail_free_number)
        TextView mTvFreeNumber;
        @BindView(R.id.tv_food_detail_free_reason)
        TextView mTvFreeReason;
        @BindView(R.id.ll_food_detail_reject_container)
        LinearLayout mLlRejectContainer;
        @BindView(R.id.tv_food_detail_reject_number)
        TextView mTvRejectNumber;
        @BindView(R.id.tv_food_detail_reject_reason)
        TextView mTvRejectReason;

        @BindView(R.id.ll_food_detail_requirement_container)
        LinearLayout mLlRequirementContainer;
        @BindView(R.id.tv_food_detail_pack)
        TextView mTvPack;
        @BindView(R.id.tv_food_detail_requirement)
        MarqueeTextView mTvRequirement;

        @BindView(R.id.ll_food_detail_modify_price_container)
        LinearLayout mLlModifyPriceContainer;
        @BindView(R.id.tv_food_detail_modify_price_reason)
        TextView mTvModifyPriceReason;

        @BindView(R.id.view_food_detail_bottom_separator)
        View mViewBottomSeparator;

        @BindView(R.id.vg_food_detail_promotion_flag)
        ViewGroup mVgPromotionFlag;

        @BindView(R.id.iv_choose)
        ImageView mIvChoose;
        
        ViewHolder(View itemView) {
            super(itemView);
            // Views are bound before the click listener is set, and the listener is set once per
            // holder, not on every bind.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (!isBulkOperation) {
                    // getAdapterPosition returns -1 while the row is being removed; the range
                    // check before calling the listener covers that case.
                    int position = getAdapterPosition();
                    int lastPosition = mSelectedPosition;
                    mSelectedPosition = position;
                    // update position
                    notifyDataSetChanged();
                    if (mListener != null) {
                        if (position >= 0 && position < mFoods.size()) {
                            // Both callbacks get the same food, selection change first, then the
                            // click.
                            mListener.onSelectFoodChanged(mFoods.get(position));
                            mListener.onFoodClick(mFoods.get(position));
                        }
                    }
                } else {
                    OrderFoodModel orderFoodModel = null;
                    int position = getAdapterPosition();
                    if (position >= 0 && position < mFoods.size()) {
                        orderFoodModel = mFoods.get(position);
                    }
                    // Ignores taps whose position no longer maps to a food.
                    if (orderFoodModel == null) return;
                    //已退的菜不能选择
                    if (orderFoodModel.isCanceled()) {
                        return;
                    }
                    orderFoodModel.bulkChoose = !orderFoodModel.bulkChoose;

                    //当前选中对数据CanEdit状态
                    dealSelectFoodBulkStatus(orderFoodModel);

                    notifyDataSetChanged();
                    if (mBulkOperationListener != null) {
                        mBulkOperationListener.onChange();
                    }
                }
            });

        }

        //当前选中对数据CanEdit状态
        private void dealSelectFoodBulkStatus(OrderFoodModel orderFoodModel) {
            // The tapped food picks the group: if it is submitted or completed, only submitted or
            // completed foods stay editable; otherwise only foods that are neither stay editable.
            // For example, tapping a submitted food locks every unsubmitted one. This is decided
            // by the tapped food even when the tap just cleared its choice.
            if (orderFoodModel == null) return;

            for (OrderFoodModel model : mFoods) {
                //当前选中已提交或已完成
                if (orderFoodModel.isSubmitted() || orderFoodModel.isCompleted()) {
                    //已提交或已完成的可编辑，其余不可编辑
                    if (model.isSubmitted() || model.isCompleted()) {
                        model.bulkCanEdit = true;
                    } else {
                        model.bulkCanEdit = false;
                    }
                } else {//当前选中未提交且未完成
                    //未提交且未完成的可编辑，已提交或已完成的不可编辑
                    if (model.isSubmitted() || model.isCompleted()) {
                        model.bulkCanEdit = false;
                    } else {
                        model.bulkCanEdit = true;
                    }
                }
            }

            //是否一个都没选中，如果都没选中把数据置为可编辑
            boolean isSelected = false;
            for (OrderFoodModel model : mFoods) {
                if (model.bulkChoose ) {
                    isSelected = true;
                    break;
                }
            }
            // Once no food is chosen, every food becomes editable again, so the next tap can start
            // with either group.
            if (!isSelected) {
                for (OrderFoodModel model : mFoods) {
                    model.bulkCanEdit = true;
                }
            }
        }
    }

    /**
     * Moves the selection to the first row, clears the old highlight by hand, and reports that
     * food, or null if the list is empty.
     */
    public void notifyFoodAdded() {
        if (mLastSelectedViewHolder != null) {
            mLastSelectedViewHolder.itemView.setSelected(false);
        }
        mSelectedPosition = 0;
        notifyDataSetChanged();

        notifyFoodSelected(mSelectedPosition);
    }

    public void notifyFoodChanged(int position) {
        // Invalid positions do nothing; the listener is told again only when the changed row is
        // the selected one.
        if (validatePosition(position)) {
            notifyDataSetChanged();

            final int selectedPosition = mSelectedPosition;
            if (position == selectedPosition) {
                notifyFoodSelected(selectedPosition);
            }
        }
    }

    public void notifyFoodChanged() {
        // Picks the first row when nothing is selected; with an empty list the selection stays -1
        // and the listener gets null.
        if (mSelectedPosition == -1 && mFoods.size() > 0) {
            mSelectedPosition = 0;
        }
        notifyDataSetChanged();
        notifyFoodSelected(mSelectedPosition);
    }

    public void notifyFoodRemoved(int removedPosition) {
        // Clamps the selection into the shorter list: with 3 foods and row 2 selected, removing
        // one gives a count of 2 and the selection becomes 1; an empty list gives -1.
        if (mSelectedPosition >= getItemCount()) {
            mSelectedPosition = getItemCount() - 1;
        }
        notifyDataSetChanged();
        notifyFoodSelected(mSelectedPosition);
    }

    private void notifyFoodSelected(int selectedPosition) {
        Log.v(LOG_TAG, "notifyFoodSelected(): position = " + selectedPosition);
        if (mListener != null) {
            // Reports null whenever the position is out of range or no list is set.
            if (mFoods != null && selectedPosition >= 0 && selectedPosition < mFoods.size()) {
                mListener.onSelectFoodChanged(mFoods.get(mSelectedPosition));
            } else {
                mListener.onSelectFoodChanged(null);
            }
        }
    }

    public void setFoods(List<OrderFoodModel> foods) {
        // update foods
        mFoods = foods;
        // handle select index
        if (!mFoods.isEmpty() && mSelectedPosition >= mFoods.size()) {
            mSelectedPosition = mFoods.size() - 1;
        } else if (mFoods.isEmpty()) {
            mSelectedPosition = -1;
        }
        // update position
        notifyDataSetChanged();
        notifyFoodSelected(mSelectedPosition);
    }

    /**
     * Only stores the index: nothing is rebound and the listener is not called until one of the
     * notify methods runs.
     */
    public void setSelectedPosition(int index) {
        mSelectedPosition = index;
    }

    private boolean validatePosition(int position) {
        return mFoods != null && position >= 0 && position < mFoods.size();
    }

    /**
     * Rebinds so the highlight moves, but does not call the selection listener.
     */
    public void setAndUpdateSelectedPosition(int index) {
        int lastPosition = mSelectedPosition;
        mSelectedPosition = index;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setOnFoodSelectListener(OnFoodSelectListener listener) {
        mListener = listener;
    }
}
