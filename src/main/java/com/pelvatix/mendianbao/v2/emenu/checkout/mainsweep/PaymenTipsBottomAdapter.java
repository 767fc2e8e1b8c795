/*
 * Supplies one sticky row that shows the payment_tips string. It holds no data, so every bind sets
 * the same text. The constructor is private, so creation goes through the Builder;
 * MainSweepFragment adds this row after the scanner row.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.mainsweep;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.pelvatix.mendianbao.v2.R;

public class PaymenTipsBottomAdapter extends DelegateAdapter.Adapter<PaymenTipsBottomAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTipsTextView;

        public ViewHolder(View view) {
            super(view);

            mTipsTextView = ButterKnife.findById(view, R.id.tips);
        }
    }

    private static final String TAG = "PaymenTipsBottomAdapter";
    private final Context mContext;
    private final int mLayoutResId;

    private PaymenTipsBottomAdapter(Context context) {
        mContext = context;
        mLayoutResId = R.layout.adapter_bottom_payment_tips;
    }

    // Overrides super
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Built with false, like the scanner row's sticky helper, so both rows share the same
        // sticky setting.
        StickyLayoutHelper layoutHelper = new StickyLayoutHelper(false);
        return layoutHelper;
    }

    // Overrides super
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        return new ViewHolder(view);
    }

    // Overrides super
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The text is resolved from resources at bind time, so it follows the current resource
        // configuration rather than any state held by the adapter.
        holder.mTipsTextView.setText(R.string.payment_tips);
    }

    // Overrides super
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Needs only a context. Each build call returns a new adapter, so one Builder can produce
     * several independent adapters.
     */
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public PaymenTipsBottomAdapter build() {
            return new PaymenTipsBottomAdapter(context);
        }
    }
}
