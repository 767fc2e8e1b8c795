/*
 * Runs the member lookup dialog. A search first queries by card number or mobile, and if that
 * fails it retries once with the input rewritten as a 30-character card serial number. A
 * successful query swaps the input area for a card list. Tapping a card updates the order head
 * with that card, then calls the listener. The lookup and the order update each go through a use
 * case created in the constructor and disposed in dismiss, with mLoadingDialog shown around each
 * call. setOnEmberInfoListener must supply the order and listener before the user acts, since both
 * are used without null checks.
 */
package com.pelvatix.mendianbao.v2.emenu.table;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UpdateOrderHeadUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.emenu.menu.EMemberCardListAdapter;
import com.pelvatix.mendianbao.v2.emenu.menu.EMenuActivity;

/**
 * Member lookup for an e-menu order. The user searches by card number or mobile, then picks a
 * card, which is written into the order head before onTableOpen fires. "Back" either leaves the
 * result list or opens the table without a member.
 */
public class EmberInfoDialog extends Dialog {

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;

    @BindView(R.id.et_memberID)
    EditText etMemberID;

    @BindView(R.id.btn_search)
    Button btnSearch;

    @BindView(R.id.btn_dialog_header_negative)
    Button btnBack;

    @BindView(R.id.rcv_member)
    RecyclerView rcvMember;

    @BindView(R.id.rl_menu_search_container)
    RelativeLayout rlMenuSearchInputContainer;
    /**
     * True while the card list is visible instead of the search input; OnBackClicked branches on
     * it and dismiss clears it.
     */
    private boolean isMemberCardList = false;
    /**
     * True means the next search sends the input as cardNoOrMobile, false means it sends it as
     * cardSerialNumber. It is false only between a first failure and its retry.
     */
    private boolean isFirstgetMember = true;

    private EMemberCardListAdapter mEMemberCardListAdapter;

    /**
     * Shared by both use cases' observers, so a show from one call can be dismissed by another.
     */
    private final LoadingDialog mLoadingDialog;

    private GetMemberCardUseCase mGetMemberCardUseCase;
    private UpdateOrderHeadUseCase mUpdateOrderHeadUseCase;

    private OrderModel mOrder;

    private OnTableOpenListener mListener;

    public interface OnTableOpenListener {
        void onTableOpen();
    }

    private MemberCardDetailModel mMemberCardDetailModel;
    private MemberCardListModel mMemberCardListModel;

    public EmberInfoDialog(Context context) {
        super(context, R.style.common_dialog);
        setCanceledOnTouchOutside(false);
        mLoadingDialog = new LoadingDialog(context);
        mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class);
        mUpdateOrderHeadUseCase = App.getMdbService().create(UpdateOrderHeadUseCase.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_emenu_ember_info);
        // Binding has to follow setContentView so the views exist, and it has to precede init,
        // which uses etMemberID.
        ButterKnife.bind(this);
        init();
        initCardList();
    }

    public void setOnEmberInfoListener(OrderModel order, OnTableOpenListener listener) {
        mOrder = order;
        mListener = listener;
    }

    private void init() {
        etMemberID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same search as btnSearch and consumes the
                // event; other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    searchMenberList();
                    return true;
                }
                return false;
            }
        });
    }

    private void initCardList() {
        rcvMember.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created only once, so a repeated onCreate reuses it along with its click
        // listener.
        if (mEMemberCardListAdapter == null) {
            mEMemberCardListAdapter = new EMemberCardListAdapter();
            mEMemberCardListAdapter.showPoint(false);
            mEMemberCardListAdapter
                    .setMemberOperationListener(position -> {
                        // position indexes the same record list that showMemberList handed to the
                        // adapter, so the tapped row and the chosen card match.
                        mMemberCardDetailModel = mMemberCardListModel.getRecords().get(position);
                        mUpdateOrderHeadUseCase
                                .execute(new updataOrderObserver(),
                                        UpdateOrderHeadUseCase.Params
                                                .forEMenuOrder(mOrder, mMemberCardDetailModel.getCardNO(), mMemberCardDetailModel.getCardID(), false));
                    });
        }
        rcvMember.setAdapter(mEMemberCardListAdapter);
    }

    public void showMemberList(MemberCardListModel memberCardListModel) {
        mMemberCardListModel = memberCardListModel;
        // The adapter must already exist, so this method only works after onCreate has run
        // initCardList.
        mEMemberCardListAdapter.setCards(mMemberCardListModel.getRecords());
        isMemberCardList = true;
        rlMenuSearchInputContainer.setVisibility(View.GONE);
        rcvMember.setVisibility(View.VISIBLE);
        btnBack.setText(R.string.caption_common_back);
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With nothing focused, a new unattached view is used so there is still a view whose token
        // can be passed.
        if (view == null) {
            view = new View(getContext());
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private boolean validate() {
        // Only an empty field is rejected; whitespace-only input passes and is sent as typed.
        if (TextUtils.isEmpty(String.valueOf(etMemberID.getText()))) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_member_please_input_card_number_or_moblie);
            // Closes any loading dialog still showing, so a rejected input never leaves the
            // spinner up.
            mLoadingDialog.dismiss();
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked(View view) {
        searchMenberList();
    }

    private void searchMenberList() {
        if (validate()) {
            GetMemberCardUseCase.Params params = new GetMemberCardUseCase.Params.Builder()
                    .cardNoOrMobile(isFirstgetMember ? etMemberID.getText().toString() : "")
                    .cardSerialNumber(!isFirstgetMember ? etMemberID.getText().toString() : "")
                    .needCardDiscountParam("1")
                    .needCardAdditional("1")
                    .needCustomerDetailInfo("1")
                    .needSaveMoneySetIDs("1")
                    .needCardTypeCrmParams("1")
                    .needVoucherList("1")
                    .needCardInterest("0")
                    .sourceType("20")
                    .sourceWay("0")
                    .source("PC")
                    .build();
            // Shown before execute; it is dismissed in onComplete or onError.
            mLoadingDialog.show();
            mGetMemberCardUseCase
                    .execute(new GetCardObservable(),
                            params);
        }
    }

    @OnClick(R.id.btn_dialog_header_negative)
    public void OnBackClicked(View view) {

        // In list mode, back returns to the search input. Otherwise the table opens with no
        // member attached, as a picked card would open it.
        if (isMemberCardList) {
            isMemberCardList = false;
            rlMenuSearchInputContainer.setVisibility(View.VISIBLE);
            rcvMember.setVisibility(View.GONE);
            btnBack.setText(R.string.caption_emenu_no_ember);
        } else {
            // mListener must already be set; opening with no member skips the order-head update a
            // picked card would trigger.
            mListener.onTableOpen();
            dismiss();
        }
    }

    /**
     * Observes one lookup: onNext keeps the result, onComplete shows it, and onError may start the
     * single serial-number retry.
     */
    private final class GetCardObservable extends DefaultObserver<MemberCardListModel> {

        @Override
        public void onNext(MemberCardListModel memberCardListModel) {
            super.onNext(memberCardListModel);
            mMemberCardListModel = memberCardListModel;
            // A success resets the mode, so the next search starts again with card number or
            // mobile.
            isFirstgetMember = true;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoadingDialog.dismiss();
            // The error is reported even on a first failure, before the retry begins.
            ErrorUtil.handle(getContext(), e);

            // First failure: retry the search treating the input as a card serial number
            if (isFirstgetMember) {
                isFirstgetMember = false;
                // The rewritten value also replaces the visible text; for example "00123" loses
                // its leading zeros to "123", then gets 27 trailing "0"s to reach 30 characters.
                etMemberID.setText(transformCardSerialNumber(etMemberID.getText().toString()));
                // The retry goes through validate again and shows the loading dialog again. "000"
                // strips to "" but pads to 30 zeros, so it still passes.
                searchMenberList();
            } else {
                // A second failure only resets the mode for the user's next search; there is no
                // further retry.
                isFirstgetMember = true;
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mLoadingDialog.dismiss();
            // The list appears only when the stream completes, using the model stored in onNext.
            showMemberList(mMemberCardListModel);
        }

        private String transformCardSerialNumber(String cardNo) {
            // The anchored regex removes only leading zeros and leaves inner and trailing ones in
            // place.
            cardNo = cardNo.replaceAll("^(0+)", "");
            cardNo = addSymbol(cardNo, 30, "0");
            return cardNo;
        }

        private String addSymbol(String str, int strLength, String symbol) {
            int len = str.length();

            // Adds one symbol per pass until the length reaches strLength; input already that long
            // or longer comes back unchanged.
            while (len < strLength) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(str).append(symbol);
                str = buffer.toString();
                len = str.length();
            }
            return str;
        }

    }

    public void showMessage(int title, int message) {
        new MessageDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Besides disposing both use cases, it clears list mode, but isFirstgetMember and the
        // views' visibility are left as they are.
        isMemberCardList = false;
        mGetMemberCardUseCase.dispose();
        mUpdateOrderHeadUseCase.dispose();
    }

    @OnClick(R.id.btn_emenu_open_table_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_emenu_open_table_confirm)
    void onConfirmClick() {
        // Calls the listener directly, without updating the order head and without dismissing the
        // dialog.
        mListener.onTableOpen();
    }

    /**
     * Runs the order-head update for a picked card, showing the loading dialog from onStart until
     * a result or an error arrives.
     */
    private class updataOrderObserver extends DefaultObserver<Boolean> {

        @Override
        protected void onStart() {
            super.onStart();
            mLoadingDialog.show();
        }

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            mLoadingDialog.dismiss();
            // The listener is called whatever the Boolean value is, and the dialog stays open.
            mListener.onTableOpen();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoadingDialog.dismiss();
            // After a failure the list remains, so another card can be picked.
            ErrorUtil.handle(getContext(), e);
        }

    }

}
