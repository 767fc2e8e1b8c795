/*
 * Lets the user pick one pay subject from a filtered list, enter an amount, and record that pair
 * in the shared OrderCenter. After the view is created, init replaces any earlier use case, sets
 * up the list and fetches pay subjects. PaySubjectObserver keeps only subjects whose code starts
 * with one of four prefixes and gives them to the adapter. On save, the adapter's selected
 * position indexes into that same filtered list, and the amount text must parse as a BigDecimal
 * before updatePaySet is called.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.more;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.placeorder.BaseEventFragment;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckOutPageMoreFragment extends BaseEventFragment {

    private static final String LOG_TAG = "CheckOutPageMoreFragment";

    @BindView(R.id.rv_check_out_page_more_subject)
    RecyclerView mRvSubject;

    @BindView(R.id.et_check_out_page_more_used_amount)
    EditText mEtInput;

    private GetPaySubjectListUseCase mGetPaySubjectUseCase;

    private CheckOutPageMorePresenter mPresenter;
    private CheckOutPagePaySubjectAdapter mAdapter;

    /**
     * Holds the filtered subjects in the same order as the adapter rows, so a row position indexes
     * straight into this list; it is null until the first fetch returns.
     */
    private List<PaySubjectModel> mSubjects;

    public static CheckOutPageMoreFragment newInstance() {
        return new CheckOutPageMoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_out_page_more, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the use case created in init.
        mGetPaySubjectUseCase.dispose();
    }

    @OnClick(R.id.btn_check_out_page_more_save)
    void onSaveClick() {
        int selectedPosition = mAdapter.getSelectedPosition();
        // The adapter reports -1 when nothing is selected, which includes the moment right after a
        // new list resets its selection.
        if (0 > selectedPosition) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_need_select_pay_type);
            return;
        }

        PaySubjectModel subject = mSubjects.get(selectedPosition);
        String input = mEtInput.getText().toString();
        if (TextUtils.isEmpty(input)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_no_amount_input);
            return;
        }

        // Text such as "12.5" parses to 12.5, while "abc" or " 5" throws and shows the
        // invalid-amount toast; no sign or range check is made, so "-3" or "1E2" is passed on.
        BigDecimal amount;
        try {
            amount = new BigDecimal(input);
        } catch (NumberFormatException e) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_invalid_amount_input);
            return;
        }

        // 处理添加 支付方式 操作
        OrderCenter.getInstance().updatePaySet(subject, amount);
    }

    private void init() {
        // If the view is created again while this fragment instance lives on, the earlier use case
        // is disposed, so only one fetch stays tied to this fragment.
        if (mGetPaySubjectUseCase != null) {
            mGetPaySubjectUseCase.dispose();
        }
        mGetPaySubjectUseCase = App.getMdbService().create(GetPaySubjectListUseCase.class);
        initList();
        fetchPaySubject();
    }

    private void initList() {
        mAdapter = new CheckOutPagePaySubjectAdapter();
        mRvSubject.setAdapter(mAdapter);
        mRvSubject.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void fetchPaySubject() {
        mGetPaySubjectUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
    }

    private class PaySubjectObserver extends DefaultObserver<List<PaySubjectModel>> {

        @Override
        public void onNext(List<PaySubjectModel> payTypes) {
            super.onNext(payTypes);
            // A fresh list replaces the old one, and setPaySubjects resets the selection to -1, so
            // a stale position never indexes the new list.
            mSubjects = new ArrayList<>();
            // A subject is kept if its code starts with any of the four prefixes, for example a
            // code "113105" matches "11310"; the source order is kept.
            for (PaySubjectModel paySubject : payTypes) {
                // 过滤支付方式
                if (paySubject.getSubjectCode().startsWith("11310")
                        || paySubject.getSubjectCode().startsWith("51010507")
                        || paySubject.getSubjectCode().startsWith("51011")
                        || paySubject.getSubjectCode().startsWith("11318")) {
                    mSubjects.add(paySubject);
                }
            }
            mAdapter.setPaySubjects(mSubjects);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // ErrorUtil handles the error with this fragment's context; the list and the adapter
            // stay as they were.
            ErrorUtil.handle(getContext(), t);
        }
    }
}
