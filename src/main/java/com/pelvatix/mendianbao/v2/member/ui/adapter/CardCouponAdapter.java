/*
 * Supplies a ListView with one row per voucher, each row showing the voucher's name, valid date,
 * value with currency symbol and usage notes. Rows are built by an inner holder that inflates the
 * item layout once and is stored as the row view's tag. Recycled rows therefore reuse their
 * looked-up text views and only receive new text.
 */
package com.pelvatix.mendianbao.v2.member.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.util.List;

public class CardCouponAdapter extends BaseAdapter {
    private Context mContext;
    private List<VoucherModel> data;

    public CardCouponAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only stores the list; the list view shows the new data after the caller invokes
     * notifyDataSetChanged. A null list gives zero rows.
     */
    public void setData(List<VoucherModel> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the VoucherModel, so callers of getItem receive
        // an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardCouponViewHolder holder;
        View view;
        // A new row creates its holder and tags the view with it; a recycled row recovers the
        // holder from that tag, which holds because every row view passed back was first built in
        // this branch.
        if (convertView == null) {
            holder = new CardCouponViewHolder(mContext);
            view = holder.getWholeView();
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (CardCouponViewHolder) view.getTag();
        }
        VoucherModel coupon = data.get(position);
        holder.setCoupon(coupon);

        return view;
    }

    public class CardCouponViewHolder {
        private View mWholeView;
        private Context mContext;

        private TextView mCouponName, mCouponTime, mCouponValue, mCouponTips;

        public CardCouponViewHolder(Context context) {
            mContext = context;
            initView();
        }

        private void initView() {
            // Inflated with no parent, so the row root's layout parameters from the XML are not
            // resolved against the list.
            mWholeView = LayoutInflater.from(mContext).inflate(R.layout.item_member_coupon, null);
            mCouponName = mWholeView.findViewById(R.id.tv_coupon_name);
            mCouponTime = mWholeView.findViewById(R.id.tv_coupon_time);
            mCouponValue = mWholeView.findViewById(R.id.tv_coupon_value);
            mCouponTips = mWholeView.findViewById(R.id.tv_coupon_tips);
        }

        public View getWholeView() {
            return mWholeView;
        }


        public void setCoupon(VoucherModel coupon) {
            mCouponName.setText(coupon.getVoucherName());
            mCouponTime.setText(coupon.getVoucherValidDate());
            // The currency symbol is placed directly before the value, with no space.
            mCouponValue.setText(ValueUtil.getCurrencySymbol() + coupon.getVoucherValue());
            // The localized use-tips caption and the voucher's notes are joined with a single
            // space.
            mCouponTips.setText(mContext.getString(R.string.caption_member_use_tips) + " " + coupon.getVoucherUsingNotes());
        }
    }

}
