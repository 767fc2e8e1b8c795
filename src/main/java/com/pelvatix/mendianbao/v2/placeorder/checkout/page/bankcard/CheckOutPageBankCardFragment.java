/*
 * Lets the cashier enter a bank card payment amount and records it in the shared OrderCenter. The
 * layout is inflated in onCreateView, and the input filter is attached once the view exists. The
 * save button then checks the typed amount against the order's unpaid amount before passing it on.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.bankcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.misc.DecimalDigitsInputFilter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.math.BigDecimal;

public class CheckOutPageBankCardFragment extends BaseFragment {
    private static final String LOG_TAG = CheckOutPageBankCardFragment.class.getSimpleName();

    @BindView(R.id.et_check_out_page_bank_card_amount)
    EditText mEtInput;

    public CheckOutPageBankCardFragment() {

    }

    public static CheckOutPageBankCardFragment newInstance() {
        return new CheckOutPageBankCardFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_out_page_bank_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    /**
     * Parses the field text as a BigDecimal; empty or unparseable text throws
     * NumberFormatException and only shows a toast. An amount above the unpaid amount is refused:
     * with 80 unpaid, 100 shows a toast while 60 is passed to updateBankCardPaySet with false. An
     * amount equal to the unpaid amount is accepted.
     */
    @OnClick(R.id.btn_check_out_page_bank_card_save)
    void onSaveClick() {
        try {
            OrderCenter orderCenter = OrderCenter.getInstance();
            BigDecimal input = new BigDecimal(mEtInput.getText().toString());
            if (input.compareTo(orderCenter.getOrder().getUnpaidAmount()) > 0) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_input_amount_above_unpaid);
            } else {
                OrderCenter.getInstance().updateBankCardPaySet(input, false);
            }
        } catch (NumberFormatException ex) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_invalid_amount_input);
        }
    }

    /**
     * Runs after super.onViewCreated and relies on mEtInput having been bound by then; setFilters
     * replaces any filters already on the field with the single DecimalDigitsInputFilter.
     */
    private void init() {
        mEtInput.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
    }
}
