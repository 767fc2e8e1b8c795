/*
 * Supplies a one-item vlayout card that shows a label and a place-order button, with both texts
 * taken from a ConfirmationOrderModel. Instances come only from the nested Builder. The Builder
 * takes the context and click listener up front and the model optionally, then copies all three
 * into the adapter before returning it. Binding reads the model and listener set at build time and
 * nothing changes them later, so showing other text or handling clicks differently needs a new
 * adapter.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.confirmationorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.pelvatix.mendianbao.v2.R;

public class ConfirmationOrderAdapter extends DelegateAdapter.Adapter<ConfirmationOrderAdapter.ViewHolder> {

    /**
     * Holds the two display strings. Either may be null or empty; binding then leaves the matching
     * view's layout text untouched.
     */
    public static class ConfirmationOrderModel {
        private String mLable;
        private String mPlaceOrder;

        public ConfirmationOrderModel(String lable, String placeOrder) {
            mLable = lable;
            mPlaceOrder = placeOrder;
        }

        public String getLable() {
            return mLable;
        }

        public void setLable(String lable) {
            mLable = lable;
        }

        public String getPlaceOrder() {
            return mPlaceOrder;
        }

        public void setPlaceOrder(String placeOrder) {
            mPlaceOrder = placeOrder;
        }

        @Override
        public String toString() {
            return "ConfirmationOrderAdapter.ConfirmationOrderModel(mLable=" + getLable() + ", mPlaceOrder="
                    + getPlaceOrder() + ")";
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mLabelTextView;
        private Button mPlaceOrderButton;

        public ViewHolder(View view) {
            super(view);

            // Each holder looks up both views once by id. Binding then only sets text and the
            // listener.
            mLabelTextView = ButterKnife.findById(view, R.id.label);
            mPlaceOrderButton = ButterKnife.findById(view, R.id.place_order);
        }
    }

    private static final String TAG = "ConfirmationOrderAdapter";

    private final Context mContext;
    private final int mLayoutResId;
    private View.OnClickListener mOnClickListener;
    private ConfirmationOrderModel mConfirmationOrderModel;

    /**
     * Private so that only Builder can create the adapter; Builder.build fills in the listener and
     * model fields right after this runs.
     */
    private ConfirmationOrderAdapter(Context context) {
        mContext = context;
        mLayoutResId = R.layout.adapter_confirmation_order;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Pins the card in a fixed-position layout with zero x and y offsets, so it does not
        // scroll with the other adapters.
        FixLayoutHelper layoutHelper = new FixLayoutHelper(2, 0, 0);
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With no model, the views keep whatever text the layout defines. Each string is checked
        // on its own, so an empty label still lets a non-empty button text through.
        if (mConfirmationOrderModel != null) {
            if (!TextUtils.isEmpty(mConfirmationOrderModel.getLable())) {
                holder.mLabelTextView.setText(mConfirmationOrderModel.getLable());
            }
            if (!TextUtils.isEmpty(mConfirmationOrderModel.getPlaceOrder())) {
                holder.mPlaceOrderButton.setText(mConfirmationOrderModel.getPlaceOrder());
            }
        }
        // When no listener was given, this step is skipped and the adapter attaches no click
        // handler to the button.
        if (mOnClickListener != null) {
            holder.mPlaceOrderButton.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class Builder {
        private Context context;
        private View.OnClickListener onClickListener;
        private ConfirmationOrderModel model;

        public Builder(Context context, View.OnClickListener onClickListener) {
            this.context = context;
            this.onClickListener = onClickListener;
        }

        public Builder confirmationOrderModel(ConfirmationOrderModel model) {
            this.model = model;
            return this;
        }

        public ConfirmationOrderAdapter build() {
            ConfirmationOrderAdapter adapter = new ConfirmationOrderAdapter(context);
            adapter.mOnClickListener = onClickListener;
            adapter.mConfirmationOrderModel = model;

            return adapter;
        }
    }
}
