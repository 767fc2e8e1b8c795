/*
 * Shows the payments already applied to the current checkout as RecyclerView rows. Each row shows
 * the subject name, the formatted amount, the member card number when present, a category label
 * and a flag icon. setPayList supplies the rows. For six listed subject keys, onBindViewHolder
 * scans the whole list for refund rows to decide whether the delete button is shown; every other
 * row always shows it. A delete tap is passed to OnModifyListener as the row's layout position,
 * and the adapter itself removes nothing.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.style.PaySubjectStyleUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * Description:收银页支付列表
 */
public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {
    /**
     * Held by reference from setPayList; null counts as empty.
     */
    private List<OrderPayModel> mPayList;
    private OnModifyListener    mListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_checkout_page_pay_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderPayModel itemModel = mPayList.get(position);

        // For these six subject keys the delete button depends on refunds; any other key always
        // gets a visible button.
        if (itemModel.getPaySubjectKey().equals("ps_11311000") || itemModel.getPaySubjectKey()
                .equals("ps_11311001") || itemModel.getPaySubjectKey()
                .equals("ps_11311002") || itemModel.getPaySubjectKey()
                .equals("ps_11311010") || itemModel.getPaySubjectKey()
                .equals("ps_11311020") || itemModel.getPaySubjectKey().equals("ps_11311059")) {

            // The net amount is this payment plus every row whose refundBy contains this payment's
            // ID. Example: a 50.00 payment and a -50.00 row whose refundBy holds its ID give 0, so
            // the button is hidden. A -20.00 refund instead gives 30.00, and the decision falls to
            // the refundBy check below.
            BigDecimal netAmount = itemModel.getDebitAmount();
            boolean isGiven = false;
            for (int i = 0; i < mPayList.size(); i++) {
                // An empty paymentID makes every row skip this test, which leaves isGiven false.
                if (!itemModel.getPaymentID().isEmpty()) {
                    if (mPayList.get(i).getRefundBy().contains(itemModel.getPaymentID())) {
                        isGiven = true;
                        netAmount = netAmount.add(mPayList.get(i).getDebitAmount());
                    }
                }
            }
            // compareTo is used instead of equals so that 0 and 0.00 both count as zero.
            if (isGiven && netAmount.compareTo(new BigDecimal(0)) == 0) {

                holder.mDelButton.setVisibility(View.GONE);
            } else if (!itemModel.getRefundBy().isEmpty()) {
                // Reached when the net is nonzero or no refund row exists. A row that is itself a
                // refund of another payment (non-empty refundBy) is not deletable either.
                holder.mDelButton.setVisibility(View.GONE);
            } else {
                holder.mDelButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mDelButton.setVisibility(View.VISIBLE);
        }

        String         title            = itemModel.getPaySubjectName();
        holder.mTvTitle.setText(title);

        String rawPrice         = ValueUtil.formatPrice(itemModel.getDebitAmount());
        holder.mTvPrice.setText(rawPrice);

        //展示会员卡号
        if (!TextUtils.isEmpty(itemModel.getMemberCardNO())) {
            holder.mCardNo.setText(new StringBuffer(App.getContext().getString(R.string.caption_member_card_id))
                    .append(itemModel.getMemberCardNO()));
        } else {
            // Rows without a member card number are cleared explicitly, so a recycled row does not
            // keep an earlier number.
            holder.mCardNo.setText("");
        }


        // The group name is mapped to an index and then to a label, and a string switch throws
        // NullPointerException on a null group name. An unknown group gets the promotion label
        // when promotionId is set, otherwise an empty label, which again clears any recycled text.
        int             type            = -1;
        String          groupName         = itemModel.getPaySubjectGroupName();
        switch (groupName) {
            case "现金":
                type = 0;
                break;
            case "银行卡":
                type = 1;
                break;
            case "账单优惠":
                type = 2;
                break;
            case "外卖":
                type = 3;
                break;
            case "扫码支付":
                type = 4;
                break;
            case "会员卡":
                type = 5;
                break;
            case "团购":
                type = 6;
                break;
            default:
                break;
        }
        switch (type) {
            case 0:
                holder.mTvCategory.setText(R.string.caption_checkout_pay_category_cash);
                break;
            case 1:
                holder.mTvCategory.setText(R.string.caption_checkout_pay_category_bank_card);
                break;
            case 2:
                holder.mTvCategory.setText(R.string.caption_checkout_pay_category_discount);
                break;
            case 3:
                holder.mTvCategory.setText(R.string.caption_checkout_pay_category_takeaway);
                break;
            case 4:
                holder.mTvCategory.setText(R.string.caption_checkout_pay_category_scan);
                break;
            case 5:
                holder.mTvCategory.setText(R.string.caption_checkout_pay_category_member);
                break;
            case 6:
                holder.mTvCategory.setText(R.string.caption_checkout_pay_category_tuan);
                break;
            default:
                if (!TextUtils.isEmpty(itemModel.getPromotionId())) {
                    holder.mTvCategory.setText(R.string.caption_checkout_pay_category_promotion);
                } else {
                    holder.mTvCategory.setText("");
                }
                break;
        }
        // The flag icon is taken from the group name and subject key, independently of the label
        // above.
        Drawable flag = PaySubjectStyleUtil.getPaySubjectFlag(holder.itemView.getContext(), itemModel.getPaySubjectGroupName(), itemModel.getPaySubjectKey());
        holder.mIvCategory.setImageDrawable(flag);
    }

    @Override
    public int getItemCount() {
        return mPayList == null ? 0 : mPayList.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, which also refreshes delete buttons whose state
     * depends on other rows.
     */
    public void setPayList(List<OrderPayModel> payList) {
        mPayList = payList;
        notifyDataSetChanged();
    }

    public void setOnModifyListener(OnModifyListener listener) {
        mListener = listener;
    }

    /**
     * An inner, non-static class, so onDeleteClick can read the adapter's mListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_checkout_page_pay_list_title)
        TextView      mTvTitle;
        @BindView(R.id.tv_item_checkout_page_pay_list_price)
        TextView      mTvPrice;
        @BindView(R.id.tv_item_checkout_page_pay_list_card_no)
        TextView      mCardNo;
        @BindView(R.id.tv_item_checkout_page_pay_list_category)
        TextView      mTvCategory;
        @BindView(R.id.iv_item_checkout_page_pay_list_category)
        ImageView     mIvCategory;
        @BindView(R.id.btn_item_checkout_page_pay_list_delete)
        ImageButton   mDelButton;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reports getLayoutPosition(), the index as of the last layout pass, which can differ from
         * the adapter index while updates are pending.
         */
        @OnClick(R.id.btn_item_checkout_page_pay_list_delete)
        void onDeleteClick() {
            if (mListener != null) {
                mListener.onDelete(getLayoutPosition());
            }
        }
    }

    public interface OnModifyListener {
        void onDelete(int position);
    }
}
