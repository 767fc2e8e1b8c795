/*
 * Lets the user enter an amount and a remark for a shift, with a button to open the cash drawer.
 * On confirm, a non-empty amount starts an exit check request. Its result text is shown in a
 * message dialog. Unless that text equals one fixed string resource, accepting the dialog opens
 * ShiftTableDialog with the current amount and remark. A text watcher holds the amount field to
 * digits with at most two decimals. The use case is created in onViewCreated, and the latest
 * observer is disposed in onDestroyView.
 */
package com.pelvatix.mendianbao.v2.more.shiftv2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.ExitCheckUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.ExitCheckModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.misc.PosUtil;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class ShiftFragment extends BaseFragment {

    @BindView(R.id.et_more_shift_remark)
    EditText mEtRemark;
    @BindView(R.id.et_more_shift_amount)
    EditText mEtAmount;

    private BigDecimal mAmount, amount;

    private ExitCheckUseCase mExitCheckUseCase;

    /**
     * Replaced on each confirm click. The instance held here is the one disposed in onDestroyView.
     */
    private ExitCheckObserver mExitCheckObserver;

    public static ShiftFragment newInstance() {
        return new ShiftFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_shift_v2, container, false);
        // Binds the annotated fields and click handlers to the inflated view. The fields are null
        // before this line.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init needs mEtAmount, which is bound only in onCreateView, so it runs after the view
        // exists.
        init();
    }

    @OnClick(R.id.btn_more_shift_open_cash_drawer)
    void onOpenCashDrawerClick() {
        PosUtil.openCashDrawer();
    }

    @OnClick(R.id.btn_more_shift_confirm)
    void onConfirmClick() {
        if (validateInput()) {
            mExitCheckObserver = new ExitCheckObserver();
            // Each click builds a fresh observer and a request with only the action type set. The
            // amount and remark are not sent at this step.
            mExitCheckUseCase.execute(mExitCheckObserver, new ExitCheckUseCase.Params.Builder()
                    .actionType()
                    .build());
        }
    }

    @Override
    public void onDestroyView() {
        if (mExitCheckObserver != null) {
            // Disposing before super keeps a late response from building a dialog or reading the
            // fields after the view is gone.
            mExitCheckObserver.dispose();
        }
        super.onDestroyView();
    }

    private void init() {
        initEditTextWatcher();
        mExitCheckUseCase = App.getMdbService().create(ExitCheckUseCase.class);
    }

    private void initEditTextWatcher() {
        // Asks for a numeric keyboard with a decimal point. The regex check below still rejects
        // input the keyboard allows, such as a third decimal digit.
        mEtAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEtAmount.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                temp = s;
                String actualString = mEtAmount.getText().toString().trim();

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = mEtAmount.getSelectionStart();
                selectionEnd = mEtAmount.getSelectionEnd();
                // The whole text is tested after each edit. Example: "12.34" plus a typed "5"
                // gives "12.345", which fails; the cursor is at 6, so the character before it is
                // removed and "12.34" is restored. An empty field also fails the pattern, but with
                // cursor 0 and length 0 neither branch runs.
                if (!isOnlyPointNumber(mEtAmount.getText().toString())) {
                    // 删除多余输入的字（不会显示出来）
                    if (selectionStart > 0) {
                        // Removes the character before the cursor together with any selected text.
                        // setText then feeds the result back, which runs this watcher again until
                        // the text matches.
                        s.delete(selectionStart - 1, selectionEnd);
                        mEtAmount.setText(s);
                    } else if (s.length() > 0) {
                        // With the cursor at the start and text present, e.g. ".5" with the cursor
                        // at 0, a leading zero gives "0.5". That triggers this watcher again and
                        // now matches.
                        s.insert(0, "0");
                    }

                    mEtAmount.requestFocus();
                    mEtAmount.setSelection(mEtAmount.getText().length());//强制光标在最后
                }
            }
        });
    }

    /* 限定输入类型为只接收两位小数或整数 */
    public static boolean isOnlyPointNumber(String number) {
        // 两位小数或整数正则表达式
        String regex = "^\\d+\\.?\\d{0,2}$";
        // Needs at least one leading digit, an optional point, then up to two digits. "0", "7."
        // and "3.25" match; "", ".5", "1.234" and "1.2.3" do not.
        return Pattern.compile(regex).matcher(number).matches();
    }

    private boolean validateInput() {
        // Only emptiness is checked, so "7." passes because the pattern allows it.
        if (TextUtils.isEmpty(mEtAmount.getText())) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_more_staff_shift_empty_amount);
            return false;
        }
        return true;
    }

    private class ExitCheckObserver extends DefaultObserver<ExitCheckModel> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(ExitCheckModel exitCheckModel) {
            super.onNext(exitCheckModel);
            hideLoading();
            // The result text is shown with its "<br>" markers removed. The comparison below uses
            // the unmodified text.
            new MessageDialog.Builder(getContext())
                    .setTitle(R.string.caption_more_shift)
                    .setMessage(exitCheckModel.getResult().replace("<br>", ""))
                    .setPositiveButton(dialog -> {
                        // When the result equals that resource string, the dialog only closes. Any
                        // other result opens the shift table with the field contents as they are
                        // at this moment, not as they were at confirm time.
                        if (!exitCheckModel.getResult().equals(getString(R.string.caption_shift_equals_info))) {
                            ShiftTableDialog dialog1 = new ShiftTableDialog(getContext(),
                                    mEtAmount.getText().toString(),
                                    mEtRemark.getText().toString());
                            dialog1.show();
                        }
                        dialog.dismiss();
                    })
                    .show();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            // Loading is hidden before the error is reported, so the screen can take another
            // confirm.
            ErrorUtil.handle(getContext(), e);
        }
    }

}
