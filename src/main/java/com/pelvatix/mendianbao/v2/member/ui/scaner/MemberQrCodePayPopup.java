/*
 * Hosts a MemberScanner in a white popup for member payment, presets its payment channel and
 * starts the camera as soon as it is built. Scan results, QR code requests and payment checks go
 * from the scanner straight to the Context, which must implement MemberScanner.ScanResultListener.
 * A header button toggles between the scanner page and the QR code page. Dismiss pauses the camera
 * before closing.
 */
package com.pelvatix.mendianbao.v2.member.ui.scaner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;

public class MemberQrCodePayPopup extends PopupWindow{

    private final int mChannel;
    public MemberScanner mScanner;
    private TextView mTvTitle;
    private Button mBtnShowQrCode;
    private Button mBtnCancel;

    public MemberQrCodePayPopup(Context context, int channel) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_member_qrcode_pay, null);
        setContentView(view);

        mTvTitle = (TextView) view.findViewById(R.id.tv_header_title);
        mScanner = (MemberScanner) view.findViewById(R.id.member_scanner);
        mBtnShowQrCode = (Button) view.findViewById(R.id.btn_header_right);
        mBtnCancel = (Button) view.findViewById(R.id.btn_header_left);

        //1.隐藏部分控件
        mBtnShowQrCode.setVisibility(View.GONE);

        //1.设置点击外部隐藏自己
        setOutsideTouchable(true);
        //2.让自己获取焦点
        setFocusable(true);
        //3.设置背景(必须设置背景)
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        // Stored before init because initView passes it to the scanner's setChannel.
        mChannel = channel;
        init(context);
    }


    @Override
    public void dismiss() {
        // Pauses the camera before the window itself is closed.
        mScanner.stopScan();
        super.dismiss();
    }

    private void init(Context context) {
        initView(context);
    }

    private void initView(Context context) {

        mTvTitle.setText(R.string.caption_pelvatix_pay_title);
        mBtnCancel.setOnClickListener(v -> dismiss());

        // The cast throws ClassCastException unless the Context given to the constructor
        // implements ScanResultListener.
        mScanner.setScanResultListener((MemberScanner.ScanResultListener) context);
        mScanner.setChannel(mChannel);

        mScanner.showScannerPage();
        mScanner.startScan();
        mBtnShowQrCode.setText(R.string.caption_pelvatix_scanner_query_qr_code);



        // The label always names the page a tap will switch to: on the QR code page it offers the
        // scanner, otherwise it offers the QR code query.
        mBtnShowQrCode.setOnClickListener(v -> {
            if (mScanner.isQrCodePageVisible()) {
                mScanner.showScannerPage();
                mBtnShowQrCode.setText(R.string.caption_pelvatix_scanner_query_qr_code);
            } else {
                mScanner.showQrCodePage();
                mBtnShowQrCode.setText(R.string.caption_pelvatix_scanner_show_scanner);
            }
        });
    }

    public void showScannerPage() {
        mScanner.showScannerPage();
    }
}
