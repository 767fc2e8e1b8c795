/*
 * Ties the Pelvatix scanner view to the fragment lifecycle: it starts scanning on resume, stops on
 * pause, and on detach clears the listener and posts a scanner-dismiss event. Key events from the
 * host go to ScanGun, which hands each complete code to mScanner.onScanSuccess. The host listener
 * is taken in onAttach, which runs before onViewCreated, so init can pass it to the scanner; it is
 * null if the host does not implement the interface. A button toggles between the scanner page and
 * the QR code page.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.pelvatix;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.page.OnKeyEventListener;
import com.pelvatix.mendianbao.v2.placeorder.checkout.scanner.PelvatixScanner;
import com.pelvatix.mendianbao.v2.placeorder.checkout.scanner.OnQrPayScannerDismissEvent;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;

import org.greenrobot.eventbus.EventBus;

/**
 * Checkout page that pairs the PelvatixScanner view with key input from a scan gun. The host
 * activity gets pay results only if it implements the listener.
 */
public class CheckOutPagePelvatixFragment extends BaseFragment implements OnKeyEventListener {

    private static final String LOG_TAG = CheckOutPagePelvatixFragment.class.getSimpleName();

    @BindView(R.id.btn_check_out_page_pelvatix_acquire_qr_code)
    Button mBtnShowQrCode;

    @BindView(R.id.hs_check_out_page_pelvatix_scanner)
    PelvatixScanner mScanner;

    private PelvatixScanner.PelvatixPayResultListener mListener;
    private ScanGun mScanGun = new ScanGun();

    public static CheckOutPagePelvatixFragment newInstance() {
        return new CheckOutPagePelvatixFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mListener null, and that null is what init passes to the scanner.
        if (context instanceof PelvatixScanner.PelvatixPayResultListener) {
            mListener = (PelvatixScanner.PelvatixPayResultListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_out_page_pelvatix, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mScanner.startScan();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScanner.stopScan();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Posted on every detach so subscribers learn the scanner is gone.
        EventBus.getDefault().post(OnQrPayScannerDismissEvent.getInstance());
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        mScanGun.dispatchKeyEvent(event);
        // Returns false so the host still handles the key after ScanGun has seen it.
        return false;
    }

    private void init() {
        mBtnShowQrCode.setText(R.string.caption_pelvatix_scanner_query_qr_code);
        // The caption always names the page the next click will show.
        mBtnShowQrCode.setOnClickListener(v -> {
            if (mScanner.isQrCodePageVisible()) {
                mScanner.showScannerPage();
                mBtnShowQrCode.setText(R.string.caption_pelvatix_scanner_query_qr_code);
            } else {
                mScanner.showQrCodePage();
                mBtnShowQrCode.setText(R.string.caption_pelvatix_scanner_show_scanner);
            }
        });
        mScanner.setPayResultListener(mListener);
        mScanGun.setOnScanSuccessListener((scannedCode) -> mScanner.onScanSuccess(scannedCode));
    }
}
