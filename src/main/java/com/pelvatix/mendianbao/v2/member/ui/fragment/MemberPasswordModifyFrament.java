/*
 * Lets a user change a member card's password by entering the old password and the new one twice.
 * submit checks the three fields locally and then sends a CHANGE_PWD request through a use case
 * created in onViewCreated. The nested observer handles the reply: on success it closes the host
 * activity with the card number as the result, otherwise it shows an error. The card model must be
 * supplied through newInstance before the button is pressed, because every id in the request comes
 * from it.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.MemberCardPasswordModifyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCardPasswordModifyResponse;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码修改页面
 */
public class MemberPasswordModifyFrament extends BaseFragment {

    @BindView(R.id.tv_modify_title)
    TextView mTextViewTitle;

    @BindView(R.id.tv_modify_subTitle)
    TextView mTextViewSubTitle;

    @BindView(R.id.tv_phone_old_value)
    EditText mPasswordOld;

    @BindView(R.id.tv_pwd_new_value)
    EditText mPasswordNew;

    @BindView(R.id.tv_pwd_new_confirm_value)
    EditText mPasswordConfirm;

    /**
     * Set only by newInstance; submit and jumpAndReload read the card type id, card id and card
     * number from it.
     */
    private MemberCardDetailModel mMemberCardDetailModel;

    private MemberCardPasswordModifyUseCase mMemberCardPasswordModifyUseCase;

    public MemberPasswordModifyFrament() {
    }


    public static MemberPasswordModifyFrament newInstance(MemberCardDetailModel memberCardDetailModel) {
        MemberPasswordModifyFrament fragment = new MemberPasswordModifyFrament();
        fragment.mMemberCardDetailModel = memberCardDetailModel;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_password_modify, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTextViewTitle.setText(getString(R.string.caption_member_password_change));
        mTextViewSubTitle.setText(getString(R.string.caption_member_password_change_notice));
        // Created once the view exists, which is also when the submit button becomes clickable.
        mMemberCardPasswordModifyUseCase = App.getMdbService().create(MemberCardPasswordModifyUseCase
                .class);
    }

    @OnClick(R.id.btn_reset_ok)
    public void submit(View view) {
        // Checks run in field order and stop at the first failure, so only one message shows; for
        // example, an empty old password is reported even when both new fields are also empty.
        if (mPasswordOld.getText().toString().length() == 0) {
            showMessage(R.string.caption_common_notice, this.getString(R.string
                    .caption_member_password_old_hint));
            return;
        }
        if (mPasswordNew.getText().toString().length() == 0) {
            showMessage(R.string.caption_common_notice, this.getString(R.string
                    .caption_member_password_new_hint));
            return;
        }
        if (mPasswordConfirm.getText().toString().length() == 0) {
            showMessage(R.string.caption_common_notice, this.getString(R.string
                    .caption_member_password_new_repeat_hint));
            return;
        }

        // Reached only when all three fields are non-empty; typing "abc" and then "abd" stops here
        // and no request is sent.
        if (!mPasswordNew.getText().toString().equals(mPasswordConfirm.getText().toString())) {
            showMessage(R.string.caption_common_notice, this.getString(R.string
                    .msg_member_pwd_new_error));
            return;
        }
        // Loading is shown before the request, and each observer callback hides it again.
        showLoading();
        Map<String, String> request = new HashMap<>();
        request.put("cardTypeID", mMemberCardDetailModel.getCardTypeID());
        request.put("cardID", mMemberCardDetailModel.getCardID());
        request.put("cardNO", mMemberCardDetailModel.getCardNO());
        request.put("updateCardInfoType", "CHANGE_PWD");
        // The confirmation text goes out as the new password; the equality check above makes it
        // identical to mPasswordNew.
        request.put("cardPWD", mPasswordConfirm.getText().toString());
        request.put("oldCardPWD", mPasswordOld.getText().toString());
        // The result arrives later on the observer; nothing after this line depends on it.
        mMemberCardPasswordModifyUseCase.execute(new MemberCardPasswordModifyObserver(), request);
    }

    /**
     * Returns the card number to the host activity with RESULT_OK and closes it, so the caller can
     * reload that card.
     */
    private void jumpAndReload() {
        Intent intent = new Intent();
        intent.putExtra("cardNO", mMemberCardDetailModel.getCardNO());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * An inner class, so the callbacks can call the fragment's loading, message and navigation
     * helpers directly.
     */
    public final class MemberCardPasswordModifyObserver extends DefaultObserver<MemberCardPasswordModifyResponse> {
        @Override
        public void onNext(MemberCardPasswordModifyResponse memberCardPasswordModifyResponse) {
            super.onNext(memberCardPasswordModifyResponse);
            hideLoading();
            // A null body counts as a failure and the screen stays open.
            if (memberCardPasswordModifyResponse != null) {
                showMessage(R.string.caption_common_notice, R.string
                        .msg_table_operation_success);
                jumpAndReload();
            } else {
                showError(R.string.caption_common_notice, R.string
                        .msg_null_response_data);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            // The error is passed to ErrorUtil with the fragment's context instead of being shown
            // here.
            ErrorUtil.handle(getContext(), e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Loading is also hidden on completion, which covers a stream that ends without
            // calling onNext.
            hideLoading();
        }
    }
}
