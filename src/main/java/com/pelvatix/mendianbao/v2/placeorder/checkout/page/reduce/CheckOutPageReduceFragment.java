/*
 * Lets the user enter a reduction amount and a reason for the current order, checks both, and
 * passes them to OrderCenter's reduce pay set. When the view is created, init builds a
 * GetOrderNoteListUseCase, wires the reason toggle group so that picking a preset copies its label
 * into the reason field, and starts an asynchronous fetch of preset reasons. OrderNoteObserver
 * turns the fetched notes into radio buttons in that group. The use case lives from onViewCreated
 * until onDestroy disposes it.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.reduce;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.misc.DecimalDigitsInputFilter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

import java.math.BigDecimal;
import java.util.List;

public class CheckOutPageReduceFragment extends BaseFragment {

    private static final String LOG_TAG = CheckOutPageReduceFragment.class.getSimpleName();

    @BindView(R.id.et_check_out_page_reduce_amount)
    EditText mEtAmount;
    @BindView(R.id.et_check_out_page_reduce_reason)
    EditText mEtReason;
    @BindView(R.id.single_check_out_page_reduce_reason)
    SingleSelectToggleGroup mSingleReasons;

    private GetOrderNoteListUseCase mGetOrderNoteUseCase;
    /**
     * Last note list delivered by OrderNoteObserver; it is only read to render the buttons.
     */
    private List<OrderNoteModel> mReasons;

    public CheckOutPageReduceFragment() {
    }


    /**
     * Nothing is put in an arguments Bundle, because the screen reads the order from the
     * OrderCenter singleton.
     */
    public static CheckOutPageReduceFragment newInstance() {
        CheckOutPageReduceFragment fragment = new CheckOutPageReduceFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_out_page_reduce, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the use case that fetchReason started with execute.
        mGetOrderNoteUseCase.dispose();
    }

    @OnClick(R.id.btn_check_out_page_reduce_save)
    void onSaveClick() {
        // Checks run in a fixed order: parse the amount, cap it at the unpaid amount, then require
        // a reason. The first failure shows a toast and returns, so the order is left unchanged.
        BigDecimal reduceAmount;
        try {
            // Text that is not a number, including an empty field, makes BigDecimal throw
            // NumberFormatException, which becomes the invalid-amount toast.
            reduceAmount = new BigDecimal(mEtAmount.getText().toString());
        } catch (NumberFormatException nfe) {
            ToastUtil.showNegativeIconToast(
                    getContext(), R.string.msg_checkout_page_invalid_amount_input);
            return;
        }
        // compareTo ignores scale and rejects only amounts strictly above the unpaid amount. With
        // 30.00 unpaid, an input of "30" gives 0 and passes, while "30.01" gives 1 and is
        // rejected.
        if (reduceAmount.compareTo(OrderCenter.getInstance().getOrder().getUnpaidAmount()) > 0) {
            ToastUtil.showNegativeIconToast(
                    getContext(), R.string.msg_checkout_page_reduce_amount_above_unpaid);
            return;
        }
        if (TextUtils.isEmpty(mEtReason.getText())) {
            ToastUtil.showNegativeIconToast(
                    getContext(), R.string.msg_checkout_page_reduce_no_reason);
            return;
        }
        // Reached only when all three checks pass. The reason is trimmed before it is stored.
        OrderCenter.getInstance().updateReducePaySet(reduceAmount,
                mEtReason.getText().toString().trim());
        // Clears both inputs so the next reduction starts empty.
        mEtAmount.setText("");
        mEtReason.setText("");
        // getCheckedId returns -1 when no preset is selected, and in that case there is nothing to
        // uncheck.
        int checkedId = mSingleReasons.getCheckedId();
        if (checkedId != -1) {
            ((RadioButton) mSingleReasons.findViewById(checkedId)).setChecked(false);
        }

    }

    private void init(){

        // The use case must exist before fetchReason runs, so it is created first, then the views
        // are set up, then the fetch starts.
        mGetOrderNoteUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
        initView();
        fetchReason();
    }

    private void initView() {
        // The listener fires on both check and uncheck. The isChecked test means only a newly
        // checked preset overwrites the reason text, and the user can still edit the text
        // afterwards.
        mSingleReasons.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radio = (RadioButton) mSingleReasons.findViewById(checkedId);
            if(radio.isChecked()){
                mEtReason.setText(radio.getText());
            }

        });
        // setFilters replaces any filters already on the amount field with this single filter.
        mEtAmount
                .setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
    }


    /**
     * Buttons are appended without clearing the group, so each call adds to whatever is already
     * there. Each label is chosen with the language index from the app config.
     */
    private void renderReasonList(List<OrderNoteModel> reasons){
        Log.v(LOG_TAG, "renderReasonList(): reasons = " + reasons);
        for (OrderNoteModel model : reasons) {
            RadioButton radio = ViewUtil.buildRectRadioButton(getContext(), model.getNotesName(App.getMdbConfig().getLangIndex()));
            mSingleReasons.addView(radio);
        }
    }


    private void fetchReason(){
        // Results arrive in OrderNoteObserver, either through onNext or onError.
        mGetOrderNoteUseCase.execute(new OrderNoteObserver(), GetOrderNoteListUseCase.Params.forNoteType("50", true));
    }


    /**
     * Each callback calls super first. onNext stores the list and renders it, and onError passes
     * the throwable to ErrorUtil with the fragment's context.
     */
    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {
        @Override
        public void onNext(List<OrderNoteModel> item) {
            super.onNext(item);
            mReasons = item;
            renderReasonList(mReasons);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(getContext(), e);
        }
    }

}
