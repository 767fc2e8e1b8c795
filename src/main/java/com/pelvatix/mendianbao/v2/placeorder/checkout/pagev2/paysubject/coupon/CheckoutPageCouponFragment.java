/*
 * Coupon payment page for checkout. The coupon number comes from the on-screen pad, from key
 * events read through the root view, or from the camera scanner, and is shown in a field whose
 * soft keyboard is disabled. A successful confirm or search, or any scan, sets isQueryCoupen and
 * calls notifyOrderChanged; getCouponNumber returns the number only while that flag is set.
 * fetchPromotionSuccess executes the first programType 30 or 40 promotion that has a voucher,
 * using the entered number, and on success clears the input and notifies again. Focus is kept on
 * the root view so key events keep reaching the scanner.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.ResultPoint;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.misc.KeyboardUtil;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.BasePaySubjectFragment;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.math.BigDecimal;
import java.util.List;

public class CheckoutPageCouponFragment extends BasePaySubjectFragment {
    private static final String LOG_TAG = CheckoutPageCouponFragment.class.getSimpleName();

    public static CheckoutPageCouponFragment newInstance(PaySubjectModel paySubject) {
        CheckoutPageCouponFragment fragment = new CheckoutPageCouponFragment();
        fragment.putPaySubject(paySubject);
        return fragment;
    }

    /**
     * Collects key events forwarded by the root view's key listener and reports a complete scan
     * through its success listener.
     */
    private ScanGun mScanGun = new ScanGun();

    @BindView(R.id.tv_search_scan)
    TextView tvSearchScan;
    @BindView(R.id.dbv_checkout_page_coupon_scanner)
    DecoratedBarcodeView mDbvScanner;
    @BindView(R.id.lin_scan)
    LinearLayout linScan;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.np_checkout_page_coupon_pad)
    NumberPad mNpPad;
    @BindView(R.id.et_checkout_page_coupon_number)
    EditText etCheckoutPageCouponNumber;

    /**
     * One callback instance reused for every camera decode.
     */
    private DecodeSuccessListener mDecodeSuccessListener = new DecodeSuccessListener();

    /**
     * Read once when the scanner is set up; it gates camera resume and pause and the scan button.
     */
    private boolean mCameraPermissionGranted;
    /**
     * Set by confirm, search and scan, and cleared only when fetchPromotionSuccess finds no usable
     * promotion. It decides whether getCouponNumber returns the number and whether the can-not-use
     * toast appears.
     */
    private boolean isQueryCoupen;//是否查询过了优惠券
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkout_page_coupon, container, false);
        // The binding is kept so onDestroyView can release the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Init views
        init();

        // The root view must be focusable and focused for its key listener to receive events;
        // returning false also leaves each event to other handlers.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            Log.v(LOG_TAG, "setOnKeyListener(): keyCode = " + keyCode);
            mScanGun.dispatchKeyEvent(event);
            return false;
        });

        init();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(LOG_TAG, "onResume()");
        // Without permission the scanner view is never resumed or paused.
        if (mCameraPermissionGranted) {
            mDbvScanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v(LOG_TAG, "onPause()");
        if (mCameraPermissionGranted) {
            mDbvScanner.pause();
        }
    }

    @Override
    public void onOrderChanged() {
    }
    private void init() {
        initScanGun();
        initPad();
        initEditText();
    }

    /**
     * 优惠券文本框
     */
    private void initEditText(){
        // The system keyboard is suppressed; text arrives from the pad or a scan.
        KeyboardUtil.disableShowSoftInput(etCheckoutPageCouponNumber);
        etCheckoutPageCouponNumber.addTextChangedListener(textWatcher);
        etCheckoutPageCouponNumber.setText("");
        // When the field gains focus, focus is sent back to the root view so the field does not
        // swallow scanner key events.
        etCheckoutPageCouponNumber.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus){
                getView().requestFocus();
            }
        });
    }

    /**
     * 初始化扫描
     */
    private void initScanGun() {
        mCameraPermissionGranted = ViewUtil.checkCameraPermission(getContext());

        mDbvScanner.setStatusText("");

        if (!mCameraPermissionGranted) {
            // Without permission the scan entry is hidden, and the click handler still checks the
            // flag.
            tvSearchScan.setVisibility(View.GONE);
        }

        mScanGun.setOnScanSuccessListener(result -> {
            Log.v(LOG_TAG, "onSuccess(): result = " + result);
            onScanSuccess(result);
        });
    }

    /**
     * 初始化键盘数字
     */
    private void initPad() {
        // Raw mode makes the pad report strings through the raw listener rather than numbers;
        // input is capped at 30 characters.
        mNpPad.setRaw(true);
        mNpPad.setValue("");
        mNpPad.setMaxLength(30);
        mNpPad.setmOnRawInputListener(new NumberPad.OnRawInputListener() {
            // Same checks as the search button: when the order has no unpaid amount or the field
            // is empty, only a toast is shown.
            @Override
            public void onConfirmed(String value) {
                //未支付是否为0
                if (mOrderSession.getOrder().getUnpaidAmount().compareTo(BigDecimal.ZERO) <= 0) {
                    ToastUtil.showNegativeIconToast(getActivity(), R.string.msg_checkout_unpaid_is_zero);
                } else {
                    //判断此优惠券能否使用
                    if (!TextUtils.isEmpty(etCheckoutPageCouponNumber.getText().toString())) {
                        isQueryCoupen = true;
                        // The flag is raised before notifying, so getCouponNumber already returns
                        // the number to anything reacting to the change.
                        notifyOrderChanged();
                    } else {
                        ToastUtil.showNegativeIconToast(getActivity(), R.string.msg_checkout_coupon_number_not_null);
                    }
                }
            }

            @Override
            public void onChanged(String value) {
                // Mirrors the pad into the field; the text watcher then moves the caret to the
                // end.
                etCheckoutPageCouponNumber.setText(value);
            }
        });
    }

    /**
     * 扫码成功
     */
    private void onScanSuccess(String result) {
        // The flag is set before the text changes and before notifying; the camera panel is hidden
        // after a result.
        isQueryCoupen = true;
        etCheckoutPageCouponNumber.setText(result);
        linScan.setVisibility(View.GONE);
        notifyOrderChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so nothing here may touch views once the view is
        // destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_search_coupon, R.id.tv_reset, R.id.tv_search_scan, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Only hides the camera panel.
                linScan.setVisibility(View.GONE);
                break;
            case R.id.tv_reset:
                resetCouponInput();
                break;
            case R.id.tv_search_coupon:
                //未支付是否为0
                if (mOrderSession.getOrder().getUnpaidAmount().compareTo(BigDecimal.ZERO) <= 0) {
                    ToastUtil.showNegativeIconToast(getActivity(), R.string.msg_checkout_unpaid_is_zero);
                } else {
                    //判断此优惠券能否使用
                    if (!TextUtils.isEmpty(etCheckoutPageCouponNumber.getText().toString())) {
                        isQueryCoupen = true;
                        notifyOrderChanged();
                    } else {
                        ToastUtil.showNegativeIconToast(getActivity(), R.string.msg_checkout_coupon_number_not_null);
                    }
                }
                break;
            case R.id.tv_search_scan:
                if (mCameraPermissionGranted) {
                    linScan.setVisibility(View.VISIBLE);
                    // decodeSingle delivers one result and then stops decoding, so each scan needs
                    // another tap.
                    mDbvScanner.decodeSingle(mDecodeSuccessListener);
                } else {
                    ToastUtil.showNegativeIconToast(getActivity(), R.string.msg_camera_permission_not_granted);
                }
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the caret at the end after every change, including programmatic setText calls.
            etCheckoutPageCouponNumber.setSelection(etCheckoutPageCouponNumber.getText().length());
        }
    };

    /**
     * 获取已查询的优惠券号，未查询时返回空串
     */
    public String getCouponNumber() {
        // Returns the field text only after a query; otherwise it returns an empty string, even if
        // a number is typed.
        if (isQueryCoupen) {
            return etCheckoutPageCouponNumber.getText().toString();
        }
        return "";
    }

    /**
     * 重置输入
     */
    public void resetCouponInput() {
        // Clears the pad and the field but leaves isQueryCoupen unchanged.
        mNpPad.setValue("");
        etCheckoutPageCouponNumber.setText("");
    }

    /**
     * 按输入的券号在优惠列表中找出可用的券类优惠并执行，判programType
     */
    public void fetchPromotionSuccess(List<ExecuteV2Model> v1PromotionModels) {
        // With an empty field nothing is executed and only focus is restored.
        if (!TextUtils.isEmpty(etCheckoutPageCouponNumber.getText().toString())) {
            // The first promotion with programType 30 or 40 and a voucher wins; both branches
            // stamp the voucher number, mark it checked and execute it the same way.
            for (ExecuteV2Model executeV2Model : v1PromotionModels) {
                if (executeV2Model.getProgramType() ==30 &&
                        executeV2Model.getVoucher()!=null) {
                    executeV2Model.setVoucherNO(etCheckoutPageCouponNumber.getText().toString());
                    executeV2Model.setChecked(true);
                    executePromotionV2s(executeV2Model);
                    return;
                }else if (executeV2Model.getProgramType()==40 &&
                        executeV2Model.getVoucher()!=null){
                    executeV2Model.setVoucherNO(etCheckoutPageCouponNumber.getText().toString());
                    executeV2Model.setChecked(true);
                    executePromotionV2s(executeV2Model);
                    return;
                }
            }
            // On no match, if a query was made, the page shows one toast, clears the flag and
            // notifies again so getCouponNumber returns empty. Example: number "123" with a list
            // holding only other program types gives the toast and one extra notification.
            if (isQueryCoupen){
                ToastUtil.showNegativeIconToast(getActivity(), R.string.msg_checkout_coupon_can_not_use);
                isQueryCoupen = false;
                notifyOrderChanged();
            }
        }
        //重新获取焦点
        getView().requestFocus();
    }

    /**
     * orderType  支付主体类型
     */
    private void executePromotionV2s(ExecuteV2Model executeV2Model) {
        showLoading();
        // orderType is 1 unless the pay subject key equals that exact constant, in which case it
        // is 5.
        int orderType = 1;
        if (mPaySubject.getSubjectKey().equals("ps_11310090")) {
            orderType = 5;
        }
        mOrderSession.executePromotionV2(executeV2Model, orderType, etCheckoutPageCouponNumber.getText().toString(), new ExecutePromotionObserver());
    }

    private void executePromotionV2(ExecuteV2Model executeV2Model) {
        showLoading();
        mOrderSession.executePromotionV2(executeV2Model, etCheckoutPageCouponNumber.getText().toString(), new ExecutePromotionObserver());
    }

    /**
     * The loading indicator shown by the execute call is hidden on either outcome.
     */
    private class ExecutePromotionObserver implements OnResultListener<OrderModel> {

        @Override
        public void onSuccess(OrderModel data) {
            hideLoading();
            // Clearing before notifying means the refreshed page starts with an empty field.
            resetCouponInput();
            notifyOrderChanged();
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            ErrorUtil.handle(getActivity(), e, dialog -> {
                // Once the error dialog closes, focus returns to the root view so scanner key
                // events reach it again.
                getView().requestFocus();
            });
        }
    }


    private class DecodeSuccessListener implements BarcodeCallback {

        @Override
        public void barcodeResult(BarcodeResult result) {
            // Camera results take the same path as scanner results.
            onScanSuccess(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    }


    /**
     * Returns mPaySubject in both branches, so the result is null when it is null.
     */
    public PaySubjectModel getPaySubject() {
        if (mPaySubject != null) {
            return mPaySubject;
        }
        return null;
    }

}
