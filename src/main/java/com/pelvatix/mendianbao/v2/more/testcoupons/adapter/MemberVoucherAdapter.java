/*
 * Lists member vouchers in a RecyclerView. Each row shows the voucher name, a usable-count
 * caption, usage notes, a validity date and a picker for how many to use. The list comes from
 * setmVouchers and is read and written in place. Picker changes store the chosen count back into
 * the voucher object. Tapping a row's verify text sends that voucher's use number and coupon item
 * IDs to the registered listener, but only after setVouchOnClick(true).
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.base.ui.view.numberpicker.NumberPickerView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MemberVoucherAdapter extends RecyclerView.Adapter<MemberVoucherAdapter.ViewHolder> {

    private List<VoucherModel> mVouchers;
    private Context context;
    /**
     * This gate is off by default, so verify taps are ignored until it is enabled.
     */
    private boolean isVouchOnClick = false;

    public void setVouchOnClick(boolean isVouchOnClick) {
        this.isVouchOnClick = isVouchOnClick;
    }

    public MemberVoucherAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaced with the parent's context, so later string lookups in showVoucher use this
        // context rather than the constructor's.
        context = parent.getContext();
        View memberVoucherView = LayoutInflater.from(context).inflate(R.layout.item_member_voucher_list, parent, false);
        return new ViewHolder(memberVoucherView);
    }

    private onVerifyOperationListener listener;

    public void setOnVerifyListener(onVerifyOperationListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       showVoucher(holder, position);
    }

    private void showVoucher(ViewHolder holder, final int position){
        VoucherModel voucher = mVouchers.get(position);

        holder.tvName.setText(voucher.getVoucherName());
        // The caption uses the application context, and the gift count is truncated by intValue,
        // so 3.7 shows as 3.
        String canUseNumberMark = String.format(App.getContext().getString(R.string.caption_voucher_max_number), voucher.getGiftCount().intValue());
        ViewUtil.renderHtml(holder.tvCanUse, canUseNumberMark);

        // The picker cannot be typed into. It ranges from 1 to the gift count and starts at the
        // voucher's stored use number.
        holder.npvModifyVoucherNumber.setCanNotInput();
        holder.npvModifyVoucherNumber.setRange(BigDecimal.ONE, voucher.getGiftCount());
        holder.npvModifyVoucherNumber.setValue(voucher.getUseNumber());
        // Holders are reused, so each bind replaces the listener, and the position captured here
        // receives the change. The whole list is then redrawn.
        holder.npvModifyVoucherNumber.setOnNumberChangeListener(newValue -> {
            notifyDataSetChanged();
            mVouchers.get(position).setUseNumber(newValue);
        });
        // An empty or unparseable date yields an empty string, which leaves the date part of the
        // caption blank.
        String dateFormat = dateFormat(voucher.getVoucherValidDate());
        holder.tvUseNote.setText(String.format(context.getString(R.string.caption_voucher_use_note), voucher.getVoucherUsingNotes()));
        holder.tvCouponsTime.setText(String.format(context.getString(R.string.caption_coupons_time), dateFormat));
    }

    public void setmVouchers(List<VoucherModel> mVouchers) {
        this.mVouchers = mVouchers;
        notifyDataSetChanged();
    }

    public interface onVerifyOperationListener {
        void onVerify(BigDecimal useNumber, String couponItemIDs);
    }

    /**
     * Reads a 14-digit year-month-day-hour-minute-second string and returns only the
     * year-month-day part, joined by dashes. Empty input, or input that fails to parse, returns
     * "".
     */
    public String dateFormat(String strdate){
        String dstr = "";
        if (TextUtils.isEmpty(strdate)) {
            return dstr;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
            Date date = sdf.parse(strdate);
            SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd");
            dstr = myFmt2.format(date);
        } catch (ParseException e) {
        }
        return dstr;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setmVouchers is
        // called.
        return mVouchers != null ? mVouchers.size() : 0;
    }

    /**
     * Non-static, so its click handler can read the adapter's listener, gate and list.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_voucher_name)
        TextView tvName;

        @BindView(R.id.tv_use_note)
        TextView tvUseNote;

        @BindView(R.id.tv_coupons_time)
        TextView tvCouponsTime;


        @BindView(R.id.npv_modify_voucher_number)
        NumberPickerView npvModifyVoucherNumber;

        @BindView(R.id.tv_can_use)
        TextView tvCanUse;

        @BindView(R.id.tv_verify)
        TextView tvVerify;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.tv_verify)
        void onVerifyClick() {
            // Reads the voucher at the holder's current adapter position, not the position
            // captured at bind time.
            if (listener != null && isVouchOnClick) {
                String ids = mVouchers.get(getAdapterPosition()).getCouponItemIDs();
                BigDecimal useNumber = mVouchers.get(getAdapterPosition()).getUseNumber();
                listener.onVerify(useNumber, ids);
            }
        }
    }
}
