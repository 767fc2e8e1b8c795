/*
 * Lets a user enter or scan a voucher code and submit it for verification through
 * CrmVoucherPayUseCase, together with the channel picked in the radio group. A code can arrive in
 * three ways: typed and confirmed with the button, fed key by key from a hardware scanner through
 * ScanGun, or written into the field by the camera popup, whose dismissal starts verification when
 * the field holds text. Every path ends in verification(), which reads the field and
 * voucherChannel at that moment. VoucherVerifyObserver shows the loading dialog while the request
 * runs, then hides it and puts focus back on the field, clearing the field only on success.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.CrmVoucherPayUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CrmVoucherModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.misc.ScreenUtil;
import com.pelvatix.mendianbao.v2.more.testcoupons.ui.MemberVoucherCardCodePopup;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;

public class CoupnsVoucherFragment extends BaseFragment {

    @BindView(R.id.rg_voucher_channle_group)
    RadioGroup rgVoucherChannleGroup;
    @BindView(R.id.btn_verification)
    Button btnVerification;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et_coupons_id)
    EditText etCouponsId;
    @BindView(R.id.ll_voucher_view)
    LinearLayout llVoucherView;
    @BindView(R.id.rb_coupons_filter_hll)
    RadioButton rbCouponsHll;
    /**
     * Sent as the channel with each verification. It starts at 1, the same value the listener sets
     * for rb_coupons_filter_hll, and changes only through that listener.
     */
    private int voucherChannel = 1;
    private MemberVoucherCardCodePopup mMemberVoucherCardCodePopup;
    private ScanGun mScanGun = new ScanGun();
    private CrmVoucherPayUseCase mCrmVoucherPayUseCase =
        App.getMdbService().create(CrmVoucherPayUseCase.class);
    private LoadingDialog mLoadingDialog;

    public static CoupnsVoucherFragment newInstance() {
        return new CoupnsVoucherFragment();
    }

    /**
     * Resets the form so it can be reused by emptying the code and checking the first channel
     * button, whose listener then sets voucherChannel back to 1. The null checks let callers use
     * this while the views are not bound.
     */
    public void clean() {
        if (etCouponsId != null) etCouponsId.setText("");
        if (rbCouponsHll != null) rbCouponsHll.setChecked(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupons_voucher_layout, container, false);
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        etCouponsId.setFocusableInTouchMode(true);
        etCouponsId.requestFocus();
        // ScanGun sees every key event, and returning false leaves the EditText to handle the key
        // as usual, so scanner input also shows up as typed text.
        etCouponsId.setOnKeyListener((v, keyCode, event) -> {
            mScanGun.dispatchKeyEvent(event);
            return false;
        });
        init();
    }

    private void initFilter() {
        rgVoucherChannleGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other checked id leaves voucherChannel unchanged.
            switch (checkedId) {
                case R.id.rb_coupons_filter_hll:
                    voucherChannel = 1;
                    break;
                case R.id.rb_coupons_filter_5i:
                    voucherChannel = 5;
                    break;
            }
        });
    }

    private void init() {

        mLoadingDialog = new LoadingDialog(getContext());
        initScanGun();
        initFilter();
    }

    private void initScanGun() {
        mScanGun.setOnScanSuccessListener(this::onScanSuccess);
    }

    /**
     * Called by ScanGun with a complete code. The field is emptied first so the code replaces
     * earlier text, and verification then reads the field rather than the argument.
     */
    private void onScanSuccess(String code) {
        etCouponsId.setText("");
        etCouponsId.setText(code);
        verification();
    }

    /**
     * Only emptiness is rejected, so a field holding only spaces passes and is sent as it is.
     */
    private boolean validate() {

        if (TextUtils.isEmpty(getEditText())) {
            showMessage(R.string.caption_common_error, R.string.msg_voucher_please_input_coupons);
            return false;
        }
        return true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the use case along with the view. It is created once per fragment instance in
        // the field initializer.
        mCrmVoucherPayUseCase.dispose();
    }

    @OnClick(R.id.btn_verification)
    public void verificationonClick() {
        verification();
    }

    @OnClick(R.id.iv_scan)
    public void onScanClicked() {
        showCodePopup();
    }

    /**
     * Also switches touch focusability, so after a false call the field can't be focused by
     * tapping until this runs again with true.
     */
    public void requestFo(boolean focus) {
        if (focus) {
            etCouponsId.setFocusableInTouchMode(true);
            etCouponsId.requestFocus();
        } else {
            etCouponsId.setFocusableInTouchMode(false);
            etCouponsId.clearFocus();
        }
    }

    /**
     * A new observer is made for each request. An invalid field shows the error message and sends
     * nothing.
     */
    private void verification() {
        if (validate()) {
            mCrmVoucherPayUseCase.execute(new VoucherVerifyObserver()
                , CrmVoucherPayUseCase.Params.forVoucherCoupns(
                    getEditText(),
                    voucherChannel)
            );
        }
    }

    private void showCodePopup() {
        // Without camera permission the popup is never built, and only an error is shown.
        if (!ViewUtil.checkCameraPermission(getContext())) {
            ViewUtil.showError(getContext(), R.string.msg_camera_permission_not_granted);
            return;
        }

        // The popup gets the EditText and the panel width. It is shown against the right edge,
        // moved down by the status bar height.
        mMemberVoucherCardCodePopup = new MemberVoucherCardCodePopup(getContext(), etCouponsId, llVoucherView.getWidth());
        mMemberVoucherCardCodePopup.setPopupTitle(getString(R.string.caption_scaner_voucher));
        mMemberVoucherCardCodePopup.showAtLocation(llVoucherView, Gravity.RIGHT, 0, ScreenUtil.getStatusBarHeight(getContext()));
        mMemberVoucherCardCodePopup.setClippingEnabled(false);
        // Dismissing the popup drops the reference. Verification runs only if the field now has
        // text, for example a code the popup wrote into it.
        mMemberVoucherCardCodePopup.setOnDismissListener(() -> {
            mMemberVoucherCardCodePopup = null;
            if (!TextUtils.isEmpty(etCouponsId.getText().toString())) {
                verification();
            }
        });
    }

    public String getEditText() {
        return etCouponsId.getText().toString();
    }

    private class VoucherVerifyObserver extends DefaultObserver<CrmVoucherModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mLoadingDialog.show();
        }

        @Override
        public void onNext(CrmVoucherModel crmVoucherModel) {
            super.onNext(crmVoucherModel);

            mLoadingDialog.dismiss();
            // The field is emptied on success only. On error it keeps the code so the user can
            // retry.
            etCouponsId.setText("");
            requestFo(true);
            ToastUtil.showPositiveIconToast(getActivity(),
                getString(R.string.caption_more_verificaty_success));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoadingDialog.dismiss();
            requestFo(true);
            ErrorUtil.handle(getContext(), e);

        }
    }
}
