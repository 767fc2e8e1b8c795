/*
 * Shows checkout vouchers in a RecyclerView. Each row has a name, a max-count caption, a number
 * picker limited to 0..giftCount, and a verify button. A picker change first zeroes every
 * voucher's use number and focus flag, then gives only the changed voucher its new count. It then
 * reports the whole list to VoucherChangeListener, so after any change at most one voucher has a
 * nonzero use number. When voucherCanUse is false, rows are greyed, pickers are disabled, and
 * verify taps show a mutual-exclusion toast instead of reaching onVerifyOperationListener.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.member;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.base.ui.view.numberpicker.NumberPickerView;

import java.math.BigDecimal;
import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.ViewHolder> {
    private List<ExecuteV2Model.Voucher> mVouchers;
    private VoucherChangeListener mListener;
    private Context context;
    private onVerifyOperationListener listener;
    /**
     * Gates the onVerify callback. It starts false, so verify taps do nothing until
     * setVouchOnClick(true) is called.
     */
    private boolean isVouchOnClick = false;
    private boolean voucherCanUse = true;//会员积分和券不能同时使用

    public VoucherAdapter(Context context) {
        this.context = context;
    }

    /**
     * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
     * The full refresh rebinds every row so that background, picker and button states follow the
     * new flag.
     */
    public void setVoucherCanUse(Boolean voucherCanUse) {
        this.voucherCanUse = voucherCanUse;
        notifyDataSetChanged();
    }

    public void setVouchOnClick(boolean vouchOnClick) {
        isVouchOnClick = vouchOnClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_list, parent, false);
        return new ViewHolder(view);
    }

    void setVoucherChangeListener(VoucherChangeListener listener) {
        this.mListener = listener;
    }

    public void setOnVerifyListener(onVerifyOperationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        showVoucher(holder, position);
    }

    private void showVoucher(ViewHolder holder, final int position) {
        holder.npvModifyVoucherNumber.renderButtonCanClick(voucherCanUse);
        if (voucherCanUse) {
            holder.itemView.setBackgroundResource(R.color.white);
        } else {
            holder.itemView.setBackgroundResource(R.color.member_card_enable);//背景设置灰色
        }
        ExecuteV2Model.Voucher voucher = mVouchers.get(position);
        holder.tvName.setText(voucher.getGiftName());
        // giftCount is truncated to an int for the caption; for example, 2.5 shows as 2.
        String format = String.format(App.getContext().getString(R.string.caption_checkout_page_voucher_max_number), Integer.valueOf(voucher.getGiftCount().intValue()));
        ViewUtil.renderHtml(holder.tvCanUse, format);
        holder.npvModifyVoucherNumber.setCanNotInput();
        holder.npvModifyVoucherNumber.setRange(BigDecimal.ZERO, voucher.getGiftCount());
        holder.setButtonFoucable(voucher.isFouceAble());
        // The final button state depends only on the use number and voucherCanUse. With useNumber
        // 0 the button is always off; with 3 it is on only while vouchers are usable.
        if (voucher.getUseNumber().compareTo(BigDecimal.ZERO) == 0) {
            holder.setButtonFoucable(false);
        } else {
            if (voucherCanUse) {
                holder.setButtonFoucable(true);
            } else {
                holder.setButtonFoucable(false);
            }
        }
        holder.npvModifyVoucherNumber.setValue(voucher.getUseNumber());
        // Worked case: with three vouchers, setting row 1 to 2 zeroes and unfocuses all three,
        // then marks row 1 with 2 and focused before reporting the list. mListener must be set
        // before the first change.
        holder.npvModifyVoucherNumber.setOnNumberChangeListener(useNumber -> {
            for (ExecuteV2Model.Voucher voucher1 : mVouchers) {
                voucher1.setUseNumber(BigDecimal.ZERO);
                voucher1.setFouceAble(false);
            }
            notifyDataSetChanged();
            // Uses the position captured at bind time to pick which voucher receives the new
            // count.
            mVouchers.get(position).setUseNumber(useNumber);
            mVouchers.get(position).setFouceAble(true);
            mListener.voucherchange(mVouchers);
        });
    }

    void setmVouchers(List<ExecuteV2Model.Voucher> mVouchers) {
        this.mVouchers = mVouchers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so showVoucher never indexes into a missing list before
        // setmVouchers is called.
        return mVouchers != null ? mVouchers.size() : 0;
    }

    public interface VoucherChangeListener {
        void voucherchange(List<ExecuteV2Model.Voucher> vouchers);
    }

    /**
     * Non-static, so it reads the adapter's voucherCanUse, context, listener and mVouchers
     * directly.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_can_use)
        TextView tvCanUse;
        @BindView(R.id.tv_verify)
        TextView tvVerify;
        @BindView(R.id.npv_modify_voucher_number)
        NumberPickerView npvModifyVoucherNumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tv_verify)
        void onVerifyClick() {
            // When vouchers are blocked, the tap only explains why; the toast is skipped if no
            // context was given.
            if (!voucherCanUse) {
                if (context != null)
                    ToastUtil.showNegativeIconToast(context, context.getResources().getString(R.string.caption_member_mutual_exclusion_point_and_voucher_point));
                return;
            } else {
                if (null != listener && isVouchOnClick) {
                    // Reads the voucher at the holder's current adapter position, so the reported
                    // count matches the row as it is now.
                    BigDecimal useNumber = mVouchers.get(getAdapterPosition()).getUseNumber();
                    listener.onVerify(getAdapterPosition(), useNumber);
                }
            }
        }

        void setButtonFoucable(boolean foucable) {
            if (foucable) {
                tvVerify.setClickable(foucable);
                tvVerify.setBackgroundResource(R.drawable.bg_selector_verify);
                tvVerify.setTextColor(context.getResources().getColor(R.color.bg_round_text_color));
            } else {
                // Blocked rows stay clickable so that a tap still reaches onVerifyClick and shows
                // the toast. Usable but unfocused rows ignore taps.
                if (!voucherCanUse) {
                    tvVerify.setClickable(true);
                } else {
                    tvVerify.setClickable(false);
                }
                tvVerify.setBackgroundResource(R.drawable.bg_round_corner_no_select_bound);
                tvVerify.setTextColor(context.getResources().getColor(R.color.bg_round_no_select_text_color));
            }
        }
    }

}
