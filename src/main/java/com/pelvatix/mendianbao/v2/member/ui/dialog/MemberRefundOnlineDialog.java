/*
 * Shows a full-screen summary before an online member-card refund: the amounts of the transaction
 * being refunded, the card's account balances, and any gifts obtained. The data comes from a
 * transaction-detail response and a card-detail model. onCreate sets the layout, then initView
 * finds and fills the views, then initListener wires the buttons. That order matters, since views
 * exist only after setContentView and the listeners need the buttons already found. Cancel closes
 * the dialog, while refund opens a confirmation MessageDialog whose positive button calls the
 * registered OnClickListener, leaving the refund action to the caller.
 */
package com.pelvatix.mendianbao.v2.member.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberQueryTransDetailByTransIDRespEntity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.member.ui.adapter.MemberRefundOnLineGiftAdapter;

import java.util.List;

public class MemberRefundOnlineDialog extends Dialog {
    private TextView tv_trans_price, tv_cash_price, tv_give_balance, tv_give_point,
            tv_account_member_card, tv_account_freeze_cash, tv_account_cash, tv_account_freeze_give,  tv_account_give_balance, tv_account_hold,
            tv_account_member_point, tv_gift_message;
    private Button btn_refund, btn_cancel;
    private RecyclerView view_gift;
    private LinearLayout ll_gift_message;
    /**
     * Read only in initView, so the response and card detail must be supplied through the
     * constructor before the dialog is shown.
     */
    private MemberQueryTransDetailByTransIDRespEntity entity;
    private MemberCardDetailModel cardDetailModel;
    private MessageDialog messageDialog;
    private MemberRefundOnLineGiftAdapter adapter;
    private Context context;
    /**
     * Read when the confirmation is tapped, so setOnClickListener may be called before or after
     * show, as long as it happens before the user confirms.
     */
    private OnClickListener mListener;

    public MemberRefundOnlineDialog(@NonNull Context context,
                                    MemberQueryTransDetailByTransIDRespEntity entity,
                                    MemberCardDetailModel cardDetailModel) {
        super(context, R.style.common_dialog);
        this.entity = entity;
        this.cardDetailModel = cardDetailModel;
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_member_online_refund);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A touch outside the dialog does not close it; the back key still can, since the dialog
        // stays cancelable.
        setCanceledOnTouchOutside(false);
        this.initView();
        this.initListener();
    }

    private void initListener() {
        btn_cancel.setOnClickListener(view -> {
            this.dismiss();
        });
        btn_refund.setOnClickListener(view -> {
            // A new confirmation dialog is built on each tap, and the field keeps only the latest
            // one.
            messageDialog = new MessageDialog.Builder(context)
                    .setTitle(context.getResources().getString(R.string.caption_member_operation_refund_comfirm))
                    .setMessage(context.getResources().getString(R.string.caption_member_operation_refund_comfirm_message))
                    .setCancelButton(Dialog::dismiss)
                    .setPositiveButton(context.getString(R.string.caption_member_operation_refund_comfirm_sure), (Dialog) -> {
                        // This dismisses only the confirmation dialog; the refund dialog stays
                        // open for the listener to handle. With no listener registered, confirming
                        // just closes the confirmation.
                        Dialog.dismiss();
                        if (mListener != null)
                            mListener.onConfirm();
                    })
                    .show();
        });
    }


    private void initView() {

        tv_trans_price = (TextView) findViewById(R.id.tv_trans_price);
        tv_cash_price = (TextView) findViewById(R.id.tv_cash_price);

        tv_give_point = (TextView) findViewById(R.id.tv_give_point);
        tv_give_balance = (TextView) findViewById(R.id.tv_give_balance);
        view_gift = (RecyclerView) findViewById(R.id.view_gift);

        tv_account_member_card = (TextView) findViewById(R.id.tv_account_member_card);
        tv_account_freeze_cash = (TextView) findViewById(R.id.tv_account_freeze_cash);
        tv_account_cash = (TextView) findViewById(R.id.tv_account_cash);
        tv_account_freeze_give = (TextView) findViewById(R.id.tv_account_freeze_give);
        tv_account_give_balance = (TextView) findViewById(R.id.tv_account_give_balance);
        tv_account_hold = (TextView) findViewById(R.id.tv_account_hold);
        tv_account_member_point = (TextView) findViewById(R.id.tv_account_member_point);

        btn_refund = (Button) findViewById(R.id.btn_refund);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        ll_gift_message = (LinearLayout) findViewById(R.id.ll_gift_message);
        tv_gift_message= (TextView) findViewById(R.id.tv_gift_message);

        // The adapter is attached empty and receives its gift records only later, once the
        // response data is known.
        adapter = new MemberRefundOnLineGiftAdapter();
        view_gift.setAdapter(adapter);
        // Vertical scrolling of the gift list itself is turned off.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        view_gift.setLayoutManager(linearLayoutManager);
        // When the response or its data is null, every text keeps its layout default, the gift
        // section keeps its layout visibility, and the adapter gets no records.
        if (entity != null) {
            MemberQueryTransDetailByTransIDRespEntity.Data data = entity.getData();
            if (data != null) {
                // Each string resource here is a format string with one placeholder, which
                // getString fills with the value passed after it.
                tv_trans_price.setText(context.getString(R.string.caption_member_operation_refund_order_trans_price, data.getTransMoneyBalance()));
                tv_cash_price.setText(context.getString(R.string.caption_member_operation_refund_order_cash_price, data.getOrderRefundAmount()));
                tv_account_give_balance.setText(context.getString(R.string.caption_member_operation_refund_account_cash_give_balance, data.getGiveBalance()));
                tv_account_member_point.setText(context.getString(R.string.caption_member_operation_refund_account_point, data.getPointBalance()));
                tv_account_cash.setText(context.getString(R.string.caption_member_operation_refund_account_cash_balance, data.getMoneyBalance()));
                // cardDetailModel is dereferenced without a check, so it must be non-null whenever
                // the response carries data.
                tv_account_member_card.setText(context.getString(R.string.caption_member_operation_refund_account_card_number, cardDetailModel.getCardNO()));
                tv_account_freeze_cash.setText(context.getString(R.string.caption_member_operation_refund_account_freeze_cash_balance, data.getFrozedMoneyBalance()));
                tv_account_freeze_give.setText(context.getString(R.string.caption_member_operation_refund_account_cash_freeze_give_balance, data.getFrozedGiveBalance()));
                tv_account_hold.setText(context.getString(R.string.caption_member_operation_refund_account_hold, data.getCreditAmount()));
                tv_give_balance.setText(context.getString(R.string.caption_member_operation_refund_order_give_balance, data.getTransGiveBalance()));
                tv_give_point.setText(context.getString(R.string.caption_member_operation_refund_order_give_point_price, data.getTransPointBalance()));

                List<MemberQueryTransDetailByTransIDRespEntity.AllGetGiftRecord> allGetGift = entity.getData().getAllGetGift();
                // A null or empty gift list hides both the gift title and its container.
                if (allGetGift == null || allGetGift.isEmpty()) {
                    tv_gift_message.setVisibility(View.GONE);
                    ll_gift_message.setVisibility(View.GONE);
                } else {
                    tv_gift_message.setVisibility(View.VISIBLE);
                    ll_gift_message.setVisibility(View.VISIBLE);
                }
                // The list is passed on even when it is null or empty.
                adapter.setCards(entity.getData().getAllGetGift());


            }
        }

    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }


    /**
     * Declared inside a Dialog subclass, this hides the OnClickListener inherited from
     * DialogInterface, so the name here means this one-method callback.
     */
    public interface OnClickListener {
        void onConfirm();
    }
}
