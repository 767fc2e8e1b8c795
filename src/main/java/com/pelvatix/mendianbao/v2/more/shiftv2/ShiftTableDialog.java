/*
 * Shows the shift report for a given amount and remark. Two self-checkout switches let the user
 * change the report, and confirm saves the shift, prints the returned text and logs out. Showing
 * the dialog fetches the report once, and each switch toggle fetches it again with the new switch
 * values. Each successful fetch replaces the stored report and enables confirm. Dismissing
 * disposes both use cases.
 */
package com.pelvatix.mendianbao.v2.more.shiftv2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetShiftReportDataUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.SaveShiftDataUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.ShiftReportDataModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.LoginUtil;
import com.pelvatix.mendianbao.v2.misc.PosUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

public class ShiftTableDialog extends Dialog {

    @BindView(R.id.btn_dialog_header_negative)
    Button mBtnNegative;
    @BindView(R.id.btn_dialog_header_positive)
    Button mBtnPositive;
    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;

    @BindView(R.id.pb_dialog_more_shift_table_loading)
    ProgressBar mProgress;
    @BindView(R.id.tv_dialog_more_shift_table)
    TextView mTvTable;
    @BindView(R.id.sw_have_self_checkout_switch)
    Switch swHaveSelfCheckoutSwitch;
    @BindView(R.id.sw_notional_pooling_self_checkout_switch)
    Switch swNotionalPoolingSelfCheckoutSwitch;
    @BindView(R.id.btn_dialog_more_shift_confirm)
    TextView mBtnConfirm;

    /**
     * Created once per dialog and shared by every fetch or save it makes.
     */
    private GetShiftReportDataUseCase mGetShiftReportDataUseCase = App.getMdbService().create(GetShiftReportDataUseCase.class);
    private SaveShiftDataUseCase mSaveShiftDataUseCase = App.getMdbService().create(SaveShiftDataUseCase.class);

    private ShiftReportDataModel mShiftReport;
    /**
     * Fixed at construction. The same amount and remark go into every report fetch and into the
     * save.
     */
    private final String mAmount;
    private final String mRemark;

    public ShiftTableDialog(Context context, String amount, String remark) {
        super(context, R.style.common_dialog);
        mAmount = amount;
        mRemark = remark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_shift_table);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void dismiss() {
        // Both use cases are disposed before the dialog itself is dismissed, whether by cancel or
        // any other dismiss call.
        mGetShiftReportDataUseCase.dispose();
        mSaveShiftDataUseCase.dispose();
        super.dismiss();
    }

    @OnClick(R.id.btn_dialog_more_shift_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_more_shift_confirm)
    void onConfirmClick() {
        // mShiftReport is set only in GetShiftReportDataObserver.onNext, which is also where the
        // confirm button is first enabled. The shift key comes from the last report loaded.
        mBtnConfirm.setEnabled(false);
        // Confirm was just disabled, so a second tap cannot start another save; only
        // SaveShiftObserver.onError enables it again. A null or empty remark is sent as "". The
        // switch states and page size are read again at this point.
        mSaveShiftDataUseCase.execute(new SaveShiftObserver(), new SaveShiftDataUseCase.Params.Builder()
                .setInSpareCashAmount(mAmount)
                .setShiftRemark(TextUtils.isEmpty(mRemark) ? "" : mRemark)
                .setShiftKey(mShiftReport.getShiftKey())
                .includeSelf(includeSelf())
                .collectSelf(collectSelf())
                .printerPaperSize(pagerSize())
                .build());
    }

    @OnClick(R.id.btn_dialog_more_shift_open_cash_drawer)
    void onDrawerClick() {
        PosUtil.openCashDrawer();
    }

    private void init() {
        mTvTitle.setText(R.string.caption_more_shift_shift_table);
        // The header's own buttons are hidden, and this dialog uses its separate cancel and
        // confirm buttons instead.
        mBtnNegative.setVisibility(View.INVISIBLE);
        mBtnPositive.setVisibility(View.INVISIBLE);

        // Each toggle starts a new fetch with a new observer, built from the current states of
        // both switches.
        swNotionalPoolingSelfCheckoutSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> getShiftReportData());
        swHaveSelfCheckoutSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> getShiftReportData());

        getShiftReportData();
    }

    private void getShiftReportData() {
        // Checkout user and device are read from the app config on every call, as are both switch
        // states and the page size.
        mGetShiftReportDataUseCase.execute(new GetShiftReportDataObserver(), GetShiftReportDataUseCase.Params.forGetData(
                App.getMdbConfig().getUser().getCheckoutBy(),
                App.getMdbConfig().getDeviceHeader().getDevice(),
                this.includeSelf(),
                this.collectSelf(),
                this.pagerSize(),
                mAmount,
                mRemark
        ));
    }

    private void showLoading(boolean isShow) {
        // INVISIBLE rather than GONE keeps the bar's space reserved, so the layout does not move
        // while loading.
        mProgress.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    private boolean includeSelf() {
        return swHaveSelfCheckoutSwitch.isChecked();
    }

    private boolean collectSelf() {
        return swNotionalPoolingSelfCheckoutSwitch.isChecked();
    }

    private int pagerSize() {
        // Page size of the selected front printer, passed to both the report fetch and the save.
        return PrintManager.getInstance().getSelectedFrontPrinterPageSize();
    }

    private class GetShiftReportDataObserver extends DefaultObserver<ShiftReportDataModel> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading(true);
        }

        @Override
        public void onNext(ShiftReportDataModel model) {
            super.onNext(model);
            showLoading(false);
            mShiftReport = model;
            // The regex removes everything from the first "<" to the last ">" on each line,
            // because .* is greedy and does not cross line breaks. For example, "ab<b>cd</b>ef"
            // becomes "abef".
            mTvTable.setText(model.getPrintTxt().replaceAll("\\<.*\\>", ""));
            mBtnConfirm.setEnabled(true);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showLoading(false);
            // A failed fetch leaves the previous report, its text and the confirm state as they
            // were.
            ErrorUtil.handle(getContext(), e);
        }
    }

    private class SaveShiftObserver extends DefaultObserver<ShiftReportDataModel> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading(true);
        }

        @Override
        public void onNext(ShiftReportDataModel model) {
            super.onNext(model);
            showLoading(false);
            // 打印
            PrintManager.getInstance().print(model.getPrintTxt());
            // 成功后清理当前账号的重新登录
            LoginUtil.logout(getContext());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showLoading(false);
            // Re-enabling lets the user retry the save, using the same stored report.
            mBtnConfirm.setEnabled(true);
            ErrorUtil.handle(getContext(), e);
        }
    }

}
