/*
 * Runs the open-table flow for one table: the user picks a customer count from a grid of buttons
 * or types one, and confirming calls OpenTableUseCase. When that call succeeds,
 * GetOrderOnTableUseCase fetches the order now on the table, using the same table and area names.
 * The order then goes to the registered OnTableOpenListener, either directly or after an
 * EmberInfoDialog when a menu setting is on, and the dialog closes. Both observers show and hide
 * the one shared LoadingDialog. dismiss() disposes both use cases, so every way of closing stops
 * the network chain.
 */
package com.pelvatix.mendianbao.v2.emenu.table;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetOrderOnTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.OpenTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableOperationModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;

/**
 * 开台 Dialog
 */

public class OpenTableDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in onCreate, so these stay null until the dialog is first shown.
     */
    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;
    @BindView(R.id.et_emenu_open_table_number)
    EditText mEtNumber;
    @BindView(R.id.gl_emenu_open_table_number)
    GridLayout mGlNumbers;

    private final String mTableName;
    private final String mAreaName;

    private final LoadingDialog mLoadingDialog;
    private final OpenTableUseCase mOpenTableUseCase;
    private final GetOrderOnTableUseCase mGetOrderOnTableUseCase;
    /**
     * One instance is shared by every number button, which lets it remember the last checked
     * button across all of them.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener = new OnCheckedChangeListener();

    /**
     * Optional; when it is null the flow still completes and closes without delivering the order.
     */
    private OnTableOpenListener mListener;

    public OpenTableDialog(Context context, String tableName, String areaName) {
        super(context, R.style.common_dialog);
        // A stray touch outside cannot close the dialog while a count is being chosen or a request
        // is in flight.
        setCanceledOnTouchOutside(false);

        mTableName = tableName;
        mAreaName = areaName;

        mLoadingDialog = new LoadingDialog(context);
        mOpenTableUseCase = App.getMdbService().create(OpenTableUseCase.class);
        mGetOrderOnTableUseCase = App.getMdbService().create(GetOrderOnTableUseCase.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_emenu_open_table);
        // Binding must follow setContentView because views are looked up in the inflated layout,
        // and init() needs the bound views.
        ButterKnife.bind(this);

        init();
    }

    /**
     * Disposing both use cases first means a response that arrives after the dialog closes is not
     * handled.
     */
    @Override
    public void dismiss() {
        mOpenTableUseCase.dispose();
        mGetOrderOnTableUseCase.dispose();
        super.dismiss();
    }

    @OnClick(R.id.btn_emenu_open_table_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_emenu_open_table_confirm)
    void onConfirmClick() {
        // The text comes from typing or from a grid button, which copies its label here;
        // whitespace-only input counts as empty and only shows a toast.
        String noOfCustomerStr = mEtNumber.getText().toString().trim();
        if (TextUtils.isEmpty(noOfCustomerStr)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_emenu_empty_customer_number);
            return;
        }
        // For example, entering "4" on table "A1" builds a header with tableName "A1" and person
        // 4.
        OrderHeaderInfoModel model = new OrderHeaderInfoModel.Builder()
            .tableName(mTableName)
            .person(Integer.parseInt(noOfCustomerStr))
            .build();
        // Success continues in OpenTableObserver, which starts the order lookup.
        mOpenTableUseCase.execute(new OpenTableObserver(), OpenTableUseCase.Params.forInfo(model));
    }

    public void setOnTableOpenListener(OnTableOpenListener listener) {
        mListener = listener;
    }

    private void init() {
        mTvTitle.setText(mTableName);

        // Adds buttons labelled 1 to 20 to the grid, in that order.
        int noOfCustomers = 20;
        for (int i = 1; i <= noOfCustomers; i++) {
            RadioButton btnNumber = buildNumberButton(i);
            mGlNumbers.addView(btnNumber);
        }
    }

    /**
     * Each button is a 64dp square with 8dp margins; the empty StateListDrawable removes the radio
     * circle so the checked state shows only through the text and background selectors.
     */
    private RadioButton buildNumberButton(int number) {
        RadioButton btnNumber = new RadioButton(getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) ViewUtil.dpToPx(64), (int) ViewUtil.dpToPx(64));
        int margin = (int) ViewUtil.dpToPx(8);
        params.setMargins(margin, margin, margin, margin);
        btnNumber.setLayoutParams(params);
        btnNumber.setText(String.valueOf(number));
        btnNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnNumber.setGravity(Gravity.CENTER);
        btnNumber.setButtonDrawable(new StateListDrawable());
        btnNumber.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_text_common_border_button_accent));
        btnNumber.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_bg_emenu_checkable_border_accent));
        btnNumber.setOnCheckedChangeListener(mOnCheckedChangeListener);

        return btnNumber;
    }

    /**
     * The buttons sit in a GridLayout rather than a RadioGroup, so this listener keeps single
     * selection itself.
     */
    private class OnCheckedChangeListener implements RadioButton.OnCheckedChangeListener {
        private CompoundButton mSelected;

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored. If 3 is checked and then 5, this unchecks 3, whose
            // callback does nothing, and sets the number field to "5".
            if (isChecked) {
                if (mSelected != null) {
                    mSelected.setChecked(false);
                }

                mSelected = buttonView;
                mEtNumber.setText(buttonView.getText());
            }
        }
    }

    /**
     * First step: show loading on start, then on success hide it and request the order on this
     * table.
     */
    private class OpenTableObserver extends DefaultObserver<TableOperationModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mLoadingDialog.show();
        }

        @Override
        public void onNext(TableOperationModel model) {
            super.onNext(model);
            mLoadingDialog.dismiss();

            mGetOrderOnTableUseCase.execute(new GetOrderOnTableObserver()
                , GetOrderOnTableUseCase.Params.forTable(mTableName, mAreaName));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoadingDialog.dismiss();
            ErrorUtil.handle(getContext(), e);
        }
    }

    /**
     * Second step: delivers the fetched order and then closes the dialog.
     */
    private class GetOrderOnTableObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();

            mLoadingDialog.show();
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            mLoadingDialog.dismiss();

            // The listener runs only when one is registered and the order is non-null.
            if (mListener != null&&orderModel!=null) {

                // With the setting on, the order is flagged to show and the listener runs from the
                // info dialog's callback; otherwise it is flagged not to show and delivered at
                // once.
                if (EMenuSettingsUtil.getMenberEm()){

                    EmberInfoDialog emberInfoDialog = new EmberInfoDialog(getContext());
                    orderModel.setShow(true);
                    emberInfoDialog.setOnEmberInfoListener(orderModel, () -> mListener.onTableOpen(orderModel));
                    emberInfoDialog.show();
                }else{
                    orderModel.setShow(false);
                    mListener.onTableOpen(orderModel);
                }

            }

            // Runs even when nothing was delivered, which also disposes both use cases.
            dismiss();
        }

        /**
         * On failure the dialog stays open so the user can retry.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoadingDialog.dismiss();
            ErrorUtil.handle(getContext(), e);
        }
    }

    public interface OnTableOpenListener {
        void onTableOpen(OrderModel order);
    }
}
