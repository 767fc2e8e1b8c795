/*
 * Lets staff add points to or subtract points from a member card. init shows the current balance,
 * and a radio group sets mCustomerSex to choose between adding and subtracting. The confirm button
 * checks the amount and the remark, then shows a confirmation dialog. On confirmation the inner
 * ViewModel sends a signed amount through MemberDedctPointUseCase. When that request completes,
 * complete() hands the card number back to the activity and finishes it. memberModel must be
 * loaded in onCreate before init or either click path runs.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.MemberDedctPointUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.member.utils.ValueFilter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class MemberOpsJFBGFragment extends BaseFragment {

    /**
     * Key under which newInstance stores the member model and onCreate reads it back.
     */
    private static final String ARG_PARAM2 = "param2";

    private MemberCardDetailModel memberModel;

    @BindView(R.id.tv_name_d)
    TextView jfLabel;

    @BindView(R.id.et_name)
    EditText jfEdit;

    @BindView(R.id.et_remark_reason)
    EditText remarkEdit;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;

    /**
     * Direction of the change: 1, the default and set by rb_male, adds points; 0, set by
     * rb_female, subtracts them. Only the radio listener in init writes it, and both the click
     * handler and deductPoint read it.
     */
    private int mCustomerSex = 1;


    public MemberOpsJFBGFragment() {
        // Required empty public constructor
    }

    /**
     * The model travels in the arguments bundle as a Serializable, so it is restored with the
     * fragment; onCreate reads it before any view exists.
     */
    public static MemberOpsJFBGFragment newInstance(MemberCardDetailModel model) {
        MemberOpsJFBGFragment mFragment = new MemberOpsJFBGFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM2, model);
        mFragment.setArguments(args);
        return mFragment;
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View v) {
        String point = jfEdit.getText().toString();
        // An empty, zero or negative entry becomes "0". For example "-5" turns into "0" and then
        // passes the balance check below.
        if (TextUtils.isEmpty(point) || new BigDecimal(point).compareTo(BigDecimal.ZERO) <= 0) {
            point = "0";
        }
        // Only subtraction is capped by the balance. With a balance of 100, subtracting 150 shows
        // the limit toast and stops, while adding 150 goes on.
        if (mCustomerSex == 0 && new BigDecimal(point).compareTo(memberModel.getPointBalance()) > 0) {
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_member_integral_transform_limit_error);
            return;
        }
        // A remark is required; the hint string doubles as the error toast.
        if (TextUtils.isEmpty(remarkEdit.getText().toString())) {
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.hint_table_info_remark);
            return;
        }


        // sb and hint are the same buffer, because append returns it. The message reads card
        // number, separator caption, mobile, a space, the add or subtract caption, a space and the
        // amount, e.g. "... add 20".
        StringBuffer sb = new StringBuffer(memberModel.getCardNO());
        StringBuffer hint = sb.append(getResources().getString(R.string.caption_back_slant))
                .append(memberModel.getCustomerMobile()).append(" ");
        if (mCustomerSex == 1) {
            hint.append(getString(R.string.caption_member_integral_change_jf_add));
        } else if (mCustomerSex == 0) {
            hint.append(getString(R.string.caption_member_integral_change_jf_sub));
        }
        hint.append(" ").append(point);
        new MessageDialog.Builder(getContext())
                .setTitle(R.string.caption_member_integral_change)
                .setMessage(hint)
                .setPositiveButton(dialog -> {
                    dialog.dismiss();
                    // deductPoint reads both fields again at this moment, so it sends whatever
                    // they hold when the positive button is pressed.
                    new ViewModel().deductPoint();
                })
                .show();
    }

    /**
     * Returns the card number to the calling activity with RESULT_OK and closes it. memberModel is
     * read before the null check, so it must already be set. A detached fragment gets a null
     * activity and returns without a result.
     */
    public void complete() {
        Intent mIntent = new Intent();
        mIntent.putExtra("cardNO", memberModel.getCardNO());
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, mIntent);
        activity.finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            memberModel = (MemberCardDetailModel) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_member_ops_jfbg, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Runs from onViewCreated after the views are bound, and needs memberModel from onCreate.
     * Amount input is passed through ValueFilter.
     */
    private void init() {
        jfEdit.setFilters(new InputFilter[]{new ValueFilter()});

        jfLabel.setText(ValueUtil.stripTrailingZeros(memberModel.getPointBalance()));

        // A checked id other than the two buttons leaves mCustomerSex unchanged.
        rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_male:
                    mCustomerSex = 1;
                    break;
                case R.id.rb_female:
                    mCustomerSex = 0;
                    break;
            }
        });
    }

    /**
     * This is a non-static inner class, so it reads the fragment's fields and calls its loading
     * and complete methods. A new instance, with its own use case from App.getMdbService, is built
     * for each confirmation.
     */
    public class ViewModel {

        MemberDedctPointUseCase useCase;

        ViewModel() {
            useCase = App.getMdbService().create(MemberDedctPointUseCase.class);
        }

        public void deductPoint() {
            String param = jfEdit.getText().toString();
            // Same normalisation as in onViewClicked, repeated because the field is read again
            // after the dialog; a zero amount is still sent.
            if (TextUtils.isEmpty(param) || new BigDecimal(param).compareTo(BigDecimal.ZERO) <= 0) {
                param = "0";
            }

            String remark = remarkEdit.getText().toString();
            // An empty remark returns here with no request and no message.
            if (TextUtils.isEmpty(remark)) {
                return;
            }

            BigDecimal point = new BigDecimal(param);
            // Subtraction is sent as a negative number: entering 20 in subtract mode sends "-20".
            // toPlainString keeps the value out of exponent form, e.g. an entry "1E+2" is sent as
            // "100".
            if (mCustomerSex == 0) {
                point = point.negate();
            }

            Map<String, String> requestData = new HashMap<>();
            requestData.put("cardID", memberModel.getCardID());
            requestData.put("transReturnPointAmount", point.toPlainString());
            // posOrderNo is the current time in milliseconds written as a decimal string.
            requestData.put("posOrderNo", String.valueOf(System.currentTimeMillis()));
            requestData.put("cardNO", memberModel.getCardNO());
            requestData.put("transRemark", remark);

            // Each observer callback below calls hideLoading to undo this.
            showLoading();
            useCase.execute(new Observable(), requestData);
        }

        /**
         * onNext and onError hide the loading indicator, and onError also reports the failure
         * through ErrorUtil. Only onComplete calls complete(), so a failed request leaves the
         * screen open for another try.
         */
        private final class Observable extends DefaultObserver<Boolean> {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorUtil.handle(getContext(), e);
                hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoading();
                complete();
            }
        }
    }
}
