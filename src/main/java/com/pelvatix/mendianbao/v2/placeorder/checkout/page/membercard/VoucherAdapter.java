/*
 * Lists vouchers in a RecyclerView; each row shows the voucher's name and a checkbox that reflects
 * its selected flag. Checkbox changes are reported, with the row position, to an optional
 * listener. setVouchers keeps the list by reference and redraws every row. The adapter does not
 * write the checkbox state back to the model.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.membercard;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.v2.R;

import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.ViewHolder> {

    private List<VoucherModel> mVouchers;
    private OnCheckedChangeListener mListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_out_voucher, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VoucherModel voucher = mVouchers.get(position);
        holder.mTvName.setText(voucher.getVoucherName());
        // Row state is read from the model on each bind, so a toggle survives recycling only if
        // the listener updates isSelected.
        holder.mCbSelected.setChecked(voucher.isSelected());
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setVouchers, shows no rows.
        return (null == mVouchers ? 0 : mVouchers.size());
    }

    public void setVouchers(List<VoucherModel> vouchers) {
        mVouchers = vouchers;
        notifyDataSetChanged();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int position, boolean isChecked);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_check_out_voucher_name)
        TextView mTvName;

        @BindView(R.id.cb_check_out_voucher_selected)
        CheckBox mCbSelected;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mCbSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (null != adapter().mListener) {
                    // getAdapterPosition gives the row's current position, which can be
                    // NO_POSITION (-1) while a layout is pending.
                    adapter().mListener.onCheckedChanged(getAdapterPosition(), isChecked);
                }
            });
        }

        private VoucherAdapter adapter() {
            return VoucherAdapter.this;
        }
    }
}
