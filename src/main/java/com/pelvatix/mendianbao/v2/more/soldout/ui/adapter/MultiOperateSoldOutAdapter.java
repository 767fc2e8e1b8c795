/*
 * Supplies sold-out list rows that can be multi-selected. Each row's check box state is kept in
 * one adapter-wide set of foods, so it survives row recycling. The row's buttons are shown or
 * hidden by whether the food is in the inherited mSoldOuts collection. Button clicks go through
 * the holder, which looks up the food at its current adapter position and passes it to the single
 * listener. A check change updates the set first and then notifies the listener.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;

import java.util.HashSet;
import java.util.Set;

/**
 * 可多选的沽清列表：勾选框用于批量操作；已沽清的行可修改或取消，未沽清的行可设置沽清
 */
public class MultiOperateSoldOutAdapter extends BaseSoldOutAdapter<MultiOperateSoldOutAdapter.ViewHolder> {

    /**
     * Optional; every callback is skipped while it is null.
     */
    private OnItemOperateListener mListener;

    /**
     * 已勾选的菜品，行复用时据此恢复勾选状态
     */
    private final Set<FoodModel> mSelected = new HashSet<>();

    public void setListener(OnItemOperateListener listener) {
        mListener = listener;
    }

    /**
     * notifyDataSetChanged makes visible rows bind again; without it, check boxes on screen would
     * stay ticked while the set is empty.
     */
    public void clearSelectedCache() {
        mSelected.clear();
        notifyDataSetChanged();
    }

    @Override
    public void renderOtherSettings(FoodModel foodModel, ViewHolder holder) {
        // The listener is detached before setChecked because a recycled holder still carries the
        // previous food's listener. Calling setChecked with it attached would add or remove that
        // other food in mSelected and send a false onCheckedChange.
        holder.mChkSelect.setOnCheckedChangeListener(null);
        holder.mChkSelect.setChecked(mSelected.contains(foodModel));
        holder.mChkSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mSelected.add(foodModel);
            } else {
                mSelected.remove(foodModel);
            }
            if (mListener != null) {
                mListener.onCheckedChange(isChecked, foodModel);
            }
        });

        // A null mSoldOuts counts as not sold out, so only Set is shown. Example: a food found in
        // mSoldOuts shows Modify and Cancel and hides Set.
        boolean soldOut = mSoldOuts != null && mSoldOuts.contains(foodModel);
        holder.mBtnSetSoldOut.setVisibility(soldOut ? View.GONE : View.VISIBLE);
        holder.mBtnModifySoldOut.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        holder.mBtnCancelSoldOut.setVisibility(soldOut ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder getViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    public int getResID() {
        return R.layout.item_more_sold_out_multi;
    }

    public interface OnItemOperateListener {
        void onCheckedChange(boolean isChecked, FoodModel foodModel);

        void onSetSoldOut(FoodModel foodModel);

        void onModifySoldOut(FoodModel foodModel, SoldOutModel soldOutModel);

        void onCancelSoldOut(FoodModel foodModel);
    }

    class ViewHolder extends BaseSoldOutAdapter.SoldOutViewHolder {

        @BindView(R.id.chk_select)
        CheckBox mChkSelect;

        @BindView(R.id.btn_set_sold_out)
        Button mBtnSetSoldOut;

        @BindView(R.id.btn_modify_sold_out)
        Button mBtnModifySoldOut;

        @BindView(R.id.btn_cancel_sold_out)
        Button mBtnCancelSoldOut;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.btn_set_sold_out)
        void onSetSoldOutClick() {
            // The position is read at click time rather than captured at bind, so it follows moved
            // items; a holder with no position gives no food and the click is dropped.
            FoodModel food = getCurrentFood();
            if (mListener != null && food != null) {
                mListener.onSetSoldOut(food);
            }
        }

        @OnClick(R.id.btn_modify_sold_out)
        void onModifySoldOutClick() {
            FoodModel food = getCurrentFood();
            // Modify also needs the food's sold-out record, so it is skipped when mSoldOuts is
            // null or no longer holds the food, for example after the data changed under a visible
            // button.
            if (mListener != null && food != null && mSoldOuts != null && mSoldOuts.contains(food)) {
                mListener.onModifySoldOut(food, mSoldOuts.getSoldOut(food));
            }
        }

        @OnClick(R.id.btn_cancel_sold_out)
        void onCancelSoldOutClick() {
            FoodModel food = getCurrentFood();
            if (mListener != null && food != null) {
                mListener.onCancelSoldOut(food);
            }
        }

        private FoodModel getCurrentFood() {
            // getAdapterPosition returns a negative value while the holder has no current item, so
            // such clicks yield null.
            int position = getAdapterPosition();
            return position >= 0 ? getItem(position) : null;
        }
    }
}
