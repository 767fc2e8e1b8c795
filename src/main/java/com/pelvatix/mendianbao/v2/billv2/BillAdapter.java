/*
 * RecyclerView adapter that shows LocalOrderModel orders as bill rows. onBindViewHolder fills a
 * row in four passes: the sub type icon and caption, the payment status with an optional status
 * badge, the plain order fields and amounts, and the marker labels. Rows are recycled, so each
 * pass sets the content or visibility of the views it touches on every path. setOrders swaps in a
 * new list and redraws everything, and a row click reports the adapter position to the single
 * registered listener.
 */
package com.pelvatix.mendianbao.v2.billv2;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.LocalOrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {

    public interface OnOrderClickListener {
        void onOrderClick(int position);
    }

    /**
     * Null until setOrders runs. The adapter keeps the caller's list reference, so later edits to
     * that list appear only after the adapter is notified.
     */
    private List<LocalOrderModel> mOrders;
    /**
     * Read at click time by every holder, so replacing it also affects rows already on screen.
     */
    private OnOrderClickListener mListener;

    @NonNull
    @Override
    public BillAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params are resolved against it.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_bill_v2, parent, false);
        return new BillAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BillAdapter.ViewHolder holder, int position) {
        LocalOrderModel order = mOrders.get(position);
        renderOrderSubType(holder, order);
        renderPayStatus(holder, order);
        renderOrderInfo(holder, order);
        renderLabels(holder, order);
    }

    private void renderOrderSubType(BillAdapter.ViewHolder holder, LocalOrderModel order) {
        int iconRes;
        int labelRes;

        // Any sub type other than pick up and take out, unknown values included, falls back to the
        // hall icon and caption.
        switch (order.getOrderSubType()) {
            case Const.Order.OrderSubType.PICK_UP:
                iconRes = R.drawable.mdbui_ic_order_subtype_pick_up;
                labelRes = R.string.caption_bill_item_type_pick;
                break;
            case Const.Order.OrderSubType.TAKE_OUT:
                iconRes = R.drawable.mdbui_ic_order_subtype_takeout;
                labelRes = R.string.caption_bill_item_type_takeout;
                break;
            default:
                iconRes = R.drawable.mdbui_ic_order_subtype_hall;
                labelRes = R.string.caption_bill_item_type_hall;
                break;
        }
        holder.mIvIcon.setImageResource(iconRes);
        holder.mTvType.setText(labelRes);
    }

    private void renderPayStatus(BillAdapter.ViewHolder holder, LocalOrderModel order) {
        int labelRes;
        // Only completed orders can show the badge. Every other branch hides it, so a recycled row
        // does not keep a badge from an earlier order.
        switch (order.getOrderStatus()) {
            case Const.Order.OrderStatus.SAVED:
                labelRes = R.string.caption_bill_pay_status_saved;
                holder.mIvBillStatus.setVisibility(View.GONE);
                break;
            case Const.Order.OrderStatus.PENDING:
                labelRes = R.string.caption_bill_pay_status_unpaid;
                holder.mIvBillStatus.setVisibility(View.GONE);
                break;
            case Const.Order.OrderStatus.DISPOSED:
                labelRes = R.string.caption_bill_pay_status_disposed;
                holder.mIvBillStatus.setVisibility(View.GONE);
                break;
            case Const.Order.OrderStatus.COMPLETED:
                labelRes = R.string.caption_bill_pay_status_paid;
                try {
                    // A null flag makes equals throw, and the catch then hides the badge. Any flag
                    // other than the two known values also hides it.
                    String flag = order.getChargeBackFlag();
                    if (flag.equals(Const.Order.ChargeBackFlag.CHARGE_BACK)) {
                        holder.mIvBillStatus.setVisibility(View.VISIBLE);
                        holder.mIvBillStatus.setBackgroundResource(R.drawable.ic_bill_td);
                    } else if (flag.equals(Const.Order.ChargeBackFlag.CHARGE_AGAINST)) {
                        holder.mIvBillStatus.setVisibility(View.VISIBLE);
                        holder.mIvBillStatus.setBackgroundResource(R.drawable.ic_bill_cx);
                    } else { holder.mIvBillStatus.setVisibility(View.GONE); }
                } catch (Exception e) {
                    holder.mIvBillStatus.setVisibility(View.GONE);
                }
                break;
            default:
                // Zero marks an unknown status. The text is cleared with an empty string below,
                // because setText with id 0 would look up a resource that does not exist.
                labelRes = 0;
                holder.mIvBillStatus.setVisibility(View.GONE);
                break;
        }
        if (labelRes == 0) {
            holder.mTvPayStatus.setText("");
        } else {
            holder.mTvPayStatus.setText(labelRes);
        }
    }

    private void renderLabels(BillAdapter.ViewHolder holder, LocalOrderModel order) {

        // The same view shows a cancel caption for pending orders and the fjz caption for
        // completed ones. It is visible only when the FJZ count is non-empty and is not the text
        // 0; other statuses hide it and leave its text unchanged.
        if (order.getOrderStatus() == Const.Order.OrderStatus.PENDING) {
            holder.mTvLabelFjz.setText(R.string.caption_bill_detail_cancel);
            if (TextUtils.isEmpty(order.getFJZCount()) || order.getFJZCount().equals("0")) {
                holder.mTvLabelFjz.setVisibility(View.GONE);
            } else {
                holder.mTvLabelFjz.setVisibility(View.VISIBLE);
            }
        } else if (order.getOrderStatus() == Const.Order.OrderStatus.COMPLETED) {
            holder.mTvLabelFjz.setText(R.string.caption_bill_item_label_fjz);
            if (TextUtils.isEmpty(order.getFJZCount()) || order.getFJZCount().equals("0")) {
                holder.mTvLabelFjz.setVisibility(View.GONE);
            } else {
                holder.mTvLabelFjz.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mTvLabelFjz.setVisibility(View.GONE);
        }
        String foodAlert = order.getFoodAlert();
        // Each of the four labels is shown when its code appears anywhere in the alert text, so
        // one alert can turn on several labels. A null or empty alert hides all four.
        if (TextUtils.isEmpty(foodAlert)) {
            holder.mTvLabelFreeFood.setVisibility(View.GONE);
            holder.mTvLabelRejectFood.setVisibility(View.GONE);
            holder.mTvLabelTempFood.setVisibility(View.GONE);
            holder.mTvLabelModifyFood.setVisibility(View.GONE);
        } else {
            holder.mTvLabelFreeFood.setVisibility(foodAlert.contains("ZC") ? View.VISIBLE : View.GONE);
            holder.mTvLabelRejectFood.setVisibility(foodAlert.contains("TC") ? View.VISIBLE : View.GONE);
            holder.mTvLabelTempFood.setVisibility(foodAlert.contains("LSC") ? View.VISIBLE : View.GONE);
            holder.mTvLabelModifyFood.setVisibility(foodAlert.contains("GJ") ? View.VISIBLE : View.GONE);
        }
    }

    private void renderOrderInfo(BillAdapter.ViewHolder holder, LocalOrderModel order) {
        holder.mTvOrderNumber.setText(order.getSaasOrderNo());
        holder.mTvChannel.setText(order.getChannelName());
        holder.mTvTable.setText(order.getTableName());
        // String.valueOf is needed here because setText with an int would treat the count as a
        // string resource id.
        holder.mTvPerson.setText(String.valueOf(order.getPerson()));
        holder.mTvTotalAmount.setText(ValueUtil.stripTrailingZeros(order.getFoodAmount()));
        holder.mTvDiscountAmount.setText(
                ValueUtil.stripTrailingZeros(order.getPromotionAmount()));
        holder.mTvPaidAmount.setText(ValueUtil.stripTrailingZeros(order.getPaidAmount()));
        holder.mTvCashier.setText(order.getCheckoutBy());

        holder.mTvOrderTime.setText(formatDate(order.getCreateTime()));

        String checkoutTime = order.getCheckoutTime();
        String displayCheckoutTime;
        // A missing checkout time, or the text 0, shows the none caption; any other value goes
        // through formatDate.
        if (TextUtils.isEmpty(checkoutTime) || checkoutTime.equals("0")) {
            displayCheckoutTime = App.getContext().getString(R.string.caption_common_none);
        } else {
            displayCheckoutTime = formatDate(order.getCheckoutTime());
        }

        holder.mTvCheckoutTime.setText(displayCheckoutTime);

        // The member column shows yes whenever a card number is present, and no when it is null or
        // empty.
        holder.mTvMember.setText(TextUtils.isEmpty(order.getCardNo())
                ? R.string.caption_common_no
                : R.string.caption_common_yes);
        holder.mTvPayList.setText(order.getPayAlert());
    }

    /**
     * @param originFormat yyyyMMddHHmmss
     */
    private String formatDate(String originFormat) {
        String result;
        if (originFormat.length() >= 14) {
            result = String.format(
                    App.getContext().getString(R.string.caption_bill_item_time_format),
                    originFormat.substring(4, 6),
                    originFormat.substring(6, 8),
                    originFormat.substring(8, 10),
                    originFormat.substring(10, 12),
                    originFormat.substring(12, 14));
        } else {
            result = originFormat;
        }

        return result;
    }

    @Override
    public int getItemCount() {
        // With no list set yet, the adapter reports zero rows instead of failing.
        return mOrders == null ? 0 : mOrders.size();
    }


    /**
     * Redraws every row, since no finer change information is kept.
     */
    public void setOrders(List<LocalOrderModel> orders) {
        mOrders = orders;
        notifyDataSetChanged();
    }

    public void setOnOrderClickListener(OnOrderClickListener l) {
        mListener = l;
    }

    /**
     * Inner rather than static, so the click handler can read the adapter's current listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_bill_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_item_bill_type)
        TextView mTvType;
        @BindView(R.id.tv_item_bill_order_number)
        TextView mTvOrderNumber;
        @BindView(R.id.tv_item_bill_channel)
        TextView mTvChannel;
        @BindView(R.id.tv_item_bill_table)
        TextView mTvTable;
        @BindView(R.id.tv_item_bill_person)
        TextView mTvPerson;
        @BindView(R.id.tv_item_bill_total_amount)
        TextView mTvTotalAmount;
        @BindView(R.id.tv_item_bill_discount_amount)
        TextView mTvDiscountAmount;
        @BindView(R.id.tv_item_bill_paid_amount)
        TextView mTvPaidAmount;
        @BindView(R.id.tv_item_bill_pay_status)
        TextView mTvPayStatus;
        @BindView(R.id.tv_item_bill_cashier)
        TextView mTvCashier;
        @BindView(R.id.tv_item_bill_order_time)
        TextView mTvOrderTime;
        @BindView(R.id.tv_item_bill_checkout_time)
        TextView mTvCheckoutTime;
        @BindView(R.id.tv_item_bill_member)
        TextView mTvMember;
        @BindView(R.id.tv_bill_item_free_food)
        TextView mTvLabelFreeFood;
        @BindView(R.id.tv_bill_item_reject_food)
        TextView mTvLabelRejectFood;
        @BindView(R.id.tv_bill_item_temp_food)
        TextView mTvLabelTempFood;
        @BindView(R.id.tv_bill_item_modify_price)
        TextView mTvLabelModifyFood;
        @BindView(R.id.tv_bill_item_fjz)
        TextView mTvLabelFjz;
        @BindView(R.id.tv_item_bill_pay)
        TextView mTvPayList;
        @BindView(R.id.iv_bill_status)
        ImageView mIvBillStatus;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; this must run before any render method
            // touches them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    // The position is read at click time, so it follows moves. It can be
                    // RecyclerView.NO_POSITION while the row is being removed, and it is passed on
                    // as is.
                    mListener.onOrderClick(getAdapterPosition());
                }
            });
        }
    }
}
