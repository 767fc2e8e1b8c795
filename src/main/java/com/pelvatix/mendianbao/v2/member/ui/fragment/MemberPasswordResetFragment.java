/*
 * Resets a member card's password in one tap, with no password fields. It shows fixed captions,
 * and on submit it sends a RESET_PWD request built from the card model's type id, card id and
 * number. The use case is created in onViewCreated. The nested observer either closes the host
 * activity with the card number as the result or shows a message. The card model must be set
 * through newInstance or setMemberCardDetailModel before submit runs.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.MemberCardPasswordModifyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCardPasswordModifyResponse;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public class MemberPasswordResetFragment extends BaseFragment {
    private static final String LOG_TAG = MemberPasswordResetFragment.class.getSimpleName();

    @BindView(R.id.tv_reset_name)
    TextView mTextViewTitle;

    @BindView(R.id.tv_reset_introduce)
    TextView mTextViewSubTitle;

    @BindView(R.id.btn_reset_ok)
    Button mButtonSubmit;

    private MemberCardDetailModel mMemberCardDetailModel;

    private MemberCardPasswordModifyUseCase mMemberCardPasswordModifyUseCase;

    public MemberPasswordResetFragment() {
    }

 /**
  * Another way to supply the card besides newInstance; whichever call runs last decides the model.
  */
 public void setMemberCardDetailModel(MemberCardDetailModel memberCardDetailModel) {
        mMemberCardDetailModel = memberCardDetailModel;
    }


    public static MemberPasswordResetFragment newInstance(MemberCardDetailModel memberCardDetailModel) {
        MemberPasswordResetFragment fragment = new MemberPasswordResetFragment();
        fragment.mMemberCardDetailModel = memberCardDetailModel;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_password_reset, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTextViewTitle.setText(getString(R.string.caption_member_password_reset));
        mTextViewSubTitle.setText(getString(R.string.caption_member_password_reset_notice));
        // Built once the view exists, which is when the submit button becomes clickable.
        mMemberCardPasswordModifyUseCase = App.getMdbService().create(MemberCardPasswordModifyUseCase
                .class);
    }

    @OnClick(R.id.btn_reset_ok)
    public void submit(View view) {
        // There is no input to validate, so loading shows and the request goes out straight away.
        showLoading();
        Map<String, String> request = new HashMap<>();
        request.put("cardTypeID", mMemberCardDetailModel.getCardTypeID());
        request.put("cardID", mMemberCardDetailModel.getCardID());
        request.put("cardNO", mMemberCardDetailModel.getCardNO());
        // Uses the same use case and keys as the change-password screen, but with this type and no
        // cardPWD or oldCardPWD entries.
        request.put("updateCardInfoType", "RESET_PWD");
        mMemberCardPasswordModifyUseCase.execute(new MemberCardPasswordModifyObserver(), request);
    }

    /**
     * Sets RESULT_OK with the card number and finishes the activity, so the caller can reload that
     * card.
     */
    private void jumpAndReload() {
        Intent intent = new Intent();
        intent.putExtra("cardNO", mMemberCardDetailModel.getCardNO());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    public final class MemberCardPasswordModifyObserver extends DefaultObserver<MemberCardPasswordModifyResponse> {
        @Override
        public void onNext(MemberCardPasswordModifyResponse memberCardPasswordModifyResponse) {
            super.onNext(memberCardPasswordModifyResponse);
            hideLoading();
            // A null reply keeps the screen open and reports empty data.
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
            // The throwable's message is shown as-is; an error without a message only hides
            // loading and shows nothing.
            if (e.getMessage() != null) {
                showError(R.string.caption_common_notice, e.getMessage());
            }


        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Loading is also hidden here in case the stream completes without emitting.
            hideLoading();
        }
    }
}
