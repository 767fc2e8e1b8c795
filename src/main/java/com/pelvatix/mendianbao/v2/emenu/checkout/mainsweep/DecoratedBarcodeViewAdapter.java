/*
 * Supplies a single scanner row holding a DecoratedBarcodeView and acts as its barcode callback.
 * Each bind checks camera permission; if it is granted, the bind resumes the camera and asks for
 * one decode. The decoded text and its derived channel are posted on the event bus as a
 * QrResultEvent, which MainSweepFragment consumes. Detaching the row pauses the camera.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.mainsweep;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.google.zxing.ResultPoint;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.QrCodeUtil;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.misc.DpiUtil;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DecoratedBarcodeViewAdapter extends DelegateAdapter.Adapter<DecoratedBarcodeViewAdapter.ViewHolder> implements BarcodeCallback {

    static class ViewHolder extends RecyclerView.ViewHolder {
        private DecoratedBarcodeView mDecoratedBarcodeView;

        public ViewHolder(View view) {
            super(view);

            mDecoratedBarcodeView = ButterKnife.findById(view, R.id.scanner);
        }
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public DecoratedBarcodeViewAdapter build() {
            return new DecoratedBarcodeViewAdapter(context);
        }
    }

    private static final String TAG = "DecoratedBarcodeViewAdapter";
    private final Context mContext;
    private final int mLayoutResId;
    /**
     * Set on every bind from the current permission check; only the latest result is kept.
     */
    private boolean mCameraPermissionGranted;

    public DecoratedBarcodeViewAdapter(Context context) {
        mContext = context;
        mLayoutResId = R.layout.adapter_main_sweep_decorate;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A sticky layout helper built with false as its only argument, the same setup the tips
        // row uses.
        StickyLayoutHelper layoutHelper = new StickyLayoutHelper(false);
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Fills the screen height minus 130 dp. For example, on a 1920-pixel-high screen where
        // DpiUtil.dip2px returns 260, the row is 1660 pixels high. The params exist because
        // inflate was given the parent.
        params.height = mContext.getResources().getDisplayMetrics().heightPixels - DpiUtil.dip2px(mContext, 130.0F);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        initScanner(holder.mDecoratedBarcodeView);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        String qrResult = result.getText();
        // The success toast appears before the text is checked, so an empty decode still shows it
        // but posts nothing.
        ToastUtil.showPositiveIconToast(mContext, R.string.msg_checkout_page_scan_success);

        if (!TextUtils.isEmpty(qrResult)) {
            // QrCodeUtil derives the channel from the raw text. Both values travel in the event,
            // and MainSweepFragment passes them to applyPelvatixPay.
            String channel = QrCodeUtil.getChannel(qrResult);
            QrResultEvent event = new QrResultEvent(channel, qrResult);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        DecoratedBarcodeView barcodeView = holder.mDecoratedBarcodeView;
        // Stops the camera preview when the row leaves the window. The only resume call is in
        // initScanner, which runs through binding.
        barcodeView.pause();
    }

    private void initScanner(DecoratedBarcodeView barcodeView) {
        mCameraPermissionGranted = ViewUtil.checkCameraPermission(mContext);
        barcodeView.setStatusText("");

        // decodeSingle stops after one result, so a further scan needs initScanner to run again on
        // a later bind. Without permission the camera is not resumed and no decode is requested.
        if (mCameraPermissionGranted) {
            barcodeView.resume();
            barcodeView.decodeSingle(this);
        }
    }
}
