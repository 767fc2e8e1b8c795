/*
 * Shows each OrderFoodModel of a bill as one RecyclerView row. A row lists the category, name,
 * quantities, prices, yes/no flags, the time, staff and reason for cancel, send and modify, the
 * income subject, the remark and the make status. setFoods stores the list and calls
 * notifyDataSetChanged. RecyclerView then asks getItemCount for the size and creates holders
 * through onCreateViewHolder, whose constructor has ButterKnife fill the fields. onBindViewHolder
 * then copies the model at each position into those fields. The list is kept by reference, so
 * changes made to it elsewhere appear only after another setFoods call or notify call.
 */
package com.pelvatix.mendianbao.v2.billv2.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.common.ui.util.MdbUiOrderUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.util.List;

public class BillFoodAdapter extends RecyclerView.Adapter<BillFoodAdapter.ViewHolder> {
    /**
     * Stays null until setFoods is called. getItemCount reports 0 in that case, so
     * onBindViewHolder is never asked for a position while this is null.
     */
    private List<OrderFoodModel> mFoods;

    /**
     * The row is inflated with attachToRoot false. RecyclerView attaches the view itself, and
     * parent is passed only to supply layout params.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bill_detail_food, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Every field is overwritten on each bind. This means a recycled holder keeps no text from the
     * row it showed before.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderFoodModel model = mFoods.get(position);
        // MdbUiOrderUtil receives the application context for its text lookups, not the row's own
        // context.
        Context context = App.getContext();
        holder.mTvCategory.setText(model.getFoodCategoryName());
        holder.mTvName.setText(model.getFoodName());
        // The ordered, cancelled ("reject") and sent ("free") quantities all go through
        // ValueUtil.stripTrailingZeros. The two money columns use ValueUtil.formatPrice instead.
        holder.mTvNumber.setText(ValueUtil.stripTrailingZeros(model.getFoodNumber()));
        holder.mTvUnit.setText(model.getUnit());
        holder.mTvRejectNumber.setText(ValueUtil.stripTrailingZeros(model.getFoodCancelNumber()));
        holder.mTvFreeNumber.setText(ValueUtil.stripTrailingZeros(model.getFoodSendNumber()));
        holder.mTvFoodPrice.setText(ValueUtil.formatPrice(model.getFoodPayPriceReal()));
        holder.mTvPaidAmount.setText(ValueUtil.formatPrice(model.getFoodRealAmount()));
        // Boolean flags are turned into display text by MdbUiOrderUtil.getBooleanName instead of
        // being printed as true or false.
        holder.mTvIsSetFood.setText(MdbUiOrderUtil.getBooleanName(context, model.isSetFood()));
        holder.mTvIsSetFoodDetail.setText(MdbUiOrderUtil.getBooleanName(context, model.isSfDetail()));
        holder.mTvIsTempFood.setText(MdbUiOrderUtil.getBooleanName(context, model.isTempFood()));
        // All four timestamps (create, cancel, send, modify) use the same formatDateShort call,
        // each paired with the staff name and, except create, a reason.
        holder.mTvCreateTime.setText(MdbUiOrderUtil.formatDateShort(context, model.getCreateTime()));
        holder.mTvCreateEmp.setText(model.getOrderBy());
        holder.mTvRejectTime.setText(MdbUiOrderUtil.formatDateShort(context, model.getCancelTime()));
        holder.mTvRejectEmp.setText(model.getCancelBy());
        holder.mTvRejectReason.setText(model.getCancelReason());
        holder.mTvFreeTime.setText(MdbUiOrderUtil.formatDateShort(context, model.getSendTime()));
        holder.mTvFreeEmp.setText(model.getSendBy());
        holder.mTvFreeReason.setText(model.getSendReason());
        holder.mTvModifyTime.setText(MdbUiOrderUtil.formatDateShort(context, model.getModifyTime()));
        holder.mTvModifyEmp.setText(model.getModifyBy());
        holder.mTvModifyReason.setText(model.getModifyReason());
        holder.mTvIncomeSubject.setText(model.getFoodSubjectName());
        holder.mTvIsDiscount.setText(MdbUiOrderUtil.getBooleanName(context, model.isDiscount()));
        holder.mTvRemark.setText(model.getFoodRemark());
        holder.mTvMakeStatus.setText(MdbUiOrderUtil.getMakeStatusName(context, model.getMakeStatus()));
        // Serve time is always written as empty. Because it is still set rather than skipped, a
        // recycled row never keeps an older value.
        holder.mTvServeTime.setText("");
    }

    /**
     * Handles a null list as empty, so the adapter is safe to attach before setFoods runs.
     */
    @Override
    public int getItemCount() {
        return mFoods == null ? 0 : mFoods.size();
    }

    /**
     * Replaces the whole list and redraws every row, since notifyDataSetChanged reports no finer
     * changes. Passing null empties the list.
     */
    public void setFoods(List<OrderFoodModel> foods) {
        mFoods = foods;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_bill_food_category)
        TextView mTvCategory;
        @BindView(R.id.tv_item_bill_food_name)
        TextView mTvName;
        @BindView(R.id.tv_item_bill_food_number)
        TextView mTvNumber;
        @BindView(R.id.tv_item_bill_food_unit)
        TextView mTvUnit;
        @BindView(R.id.tv_item_bill_food_reject_number)
        TextView mTvRejectNumber;
        @BindView(R.id.tv_item_bill_food_free_number)
        TextView mTvFreeNumber;
        @BindView(R.id.tv_item_bill_food_price)
        TextView mTvFoodPrice;
        @BindView(R.id.tv_item_bill_food_paid_amount)
        TextView mTvPaidAmount;
        @BindView(R.id.tv_item_bill_food_is_set_food)
        TextView mTvIsSetFood;
        @BindView(R.id.tv_item_bill_food_is_set_food_detail)
        TextView mTvIsSetFoodDetail;
        @BindView(R.id.tv_item_bill_food_is_set_food_is_temp_food)
        TextView mTvIsTempFood;
        @BindView(R.id.tv_item_bill_food_is_set_food_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.tv_item_bill_food_is_set_food_create_emp)
        TextView mTvCreateEmp;
        @BindView(R.id.tv_item_bill_food_is_set_food_reject_time)
        TextView mTvRejectTime;
        @BindView(R.id.tv_item_bill_food_is_set_food_reject_emp)
        TextView mTvRejectEmp;
        @BindView(R.id.tv_item_bill_food_is_set_food_reject_reason)
        TextView mTvRejectReason;
        @BindView(R.id.tv_item_bill_food_is_set_food_free_time)
        TextView mTvFreeTime;
        @BindView(R.id.tv_item_bill_food_is_set_food_free_emp)
        TextView mTvFreeEmp;
        @BindView(R.id.tv_item_bill_food_is_set_food_free_reason)
        TextView mTvFreeReason;
        @BindView(R.id.tv_item_bill_food_is_set_food_modify_time)
        TextView mTvModifyTime;
        @BindView(R.id.tv_item_bill_food_is_set_food_modify_emp)
        TextView mTvModifyEmp;
        @BindView(R.id.tv_item_bill_food_is_set_food_modify_reason)
        TextView mTvModifyReason;
        @BindView(R.id.tv_item_bill_food_is_set_food_income_subject)
        TextView mTvIncomeSubject;
        @BindView(R.id.tv_item_bill_food_is_set_food_is_discount)
        TextView mTvIsDiscount;
        @BindView(R.id.tv_item_bill_food_is_set_food_remark)
        TextView mTvRemark;
        @BindView(R.id.tv_item_bill_food_is_set_food_make_status)
        TextView mTvMakeStatus;
        @BindView(R.id.tv_item_bill_food_is_set_food_serve_time)
        TextView mTvServeTime;

        /**
         * ButterKnife.bind must run here in the constructor, because onBindViewHolder reads these
         * fields on the first bind. A missing id makes construction throw.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
