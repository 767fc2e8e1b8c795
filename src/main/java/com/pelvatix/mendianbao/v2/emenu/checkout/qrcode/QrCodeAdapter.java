/*
 * Shows one cell with the payable amount, a QR image encoded from the model's text, and a header
 * that posts MainSweepBackEvent when tapped. The Builder makes an adapter with no model.
 * updateQrCode stores the model, and onBindViewHolder reads it on every bind. updateQrCode does
 * not notify the adapter, so a model set after the first bind only appears when the cell is bound
 * again.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.qrcode;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.QrCodecUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.emenu.checkout.mainsweep.MainSweepBackEvent;

import org.greenrobot.eventbus.EventBus;

public class QrCodeAdapter extends DelegateAdapter.Adapter<QrCodeAdapter.ViewHolder> {

    private static final String TAG = "QrCodeAdapter";

    private final Context mContext;
    private final int mLayoutResId;

    /**
     * Null until updateQrCode is called; onBindViewHolder copes with null by leaving the amount
     * and image untouched.
     */
    private QrCodeModel mQrCodeModel;
    private View mTitleView;

    private QrCodeAdapter(Context context) {
        mContext = context;
        mLayoutResId = R.layout.adapter_ar_code;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A fresh listener is attached on every bind and posts MainSweepBackEvent, leaving the
        // back handling to its subscriber.
        holder.mTitleView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new MainSweepBackEvent());
                    }
                }
        );
        // Both stay null when there is no model. TextUtils.isEmpty then skips both views, so a
        // recycled holder keeps whatever it showed before.
        String unpaidAmount = null, url= null;
        if (mQrCodeModel != null) {
            // The formatted payable amount is placed into the unpaid-format string through
            // String.format.
            unpaidAmount = ValueUtil.formatPrice(mQrCodeModel.getPayableAmount());
            url = mQrCodeModel.getQrCodeTxt();
        }
        if (!TextUtils.isEmpty(unpaidAmount)) {
            holder.mLableTextView.setText(String.format(mContext.getString(R.string.caption_emenu_checkout_qr_code_unpaid_format), unpaidAmount));
        }
        if (!TextUtils.isEmpty(url)) {
            // The QR bitmap is encoded again on every bind from the model's text.
            holder.mQRCoderImageView.setImageBitmap(QrCodecUtil.encode(url));
        }
    }

    /**
     * Only stores the model; the caller has to make sure a bind happens afterwards.
     */
    public void updateQrCode(@NonNull QrCodeModel qrCodeModel) {
        mQrCodeModel = qrCodeModel;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mLableTextView;
        private ImageView mQRCoderImageView;
        private View mTitleView;

        public ViewHolder(View itemView) {
            super(itemView);
            mLableTextView = ButterKnife.findById(itemView, R.id.money);
            mQRCoderImageView = ButterKnife.findById(itemView, R.id.code);
            mTitleView = ButterKnife.findById(itemView, R.id.main_sweep_title_panel);
            // Logs the two looked-up views, which shows whether the ids were found in the layout.
            Log.d(TAG, "ViewHolder: mLableTextView: " + mLableTextView + ", mQRCoderImageView: " + mQRCoderImageView);
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns an adapter with no model, so it shows neither an amount nor a QR code until
         * updateQrCode is called before binding.
         */
        public QrCodeAdapter build() {
            QrCodeAdapter qrCodeAdapter = new QrCodeAdapter(context);
            return qrCodeAdapter;
        }
    }
}
