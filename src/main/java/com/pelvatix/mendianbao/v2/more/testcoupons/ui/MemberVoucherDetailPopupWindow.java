/*
 * A popup that shows a member card's details and its vouchers, acting as the view for a
 * MemberVoucherVerifyPresenter. After construction binds the views, the caller must call
 * setMemberVoucherDetailModel before showing it. That call stores the model, the card number or
 * mobile, and a position, then rebuilds the presenter, the voucher list, the title, the card
 * fields and the adapter in that order. The voucher list is built from cash vouchers followed by
 * exchange vouchers, and showMemberInfo rebuilds it the same way when the presenter delivers fresh
 * data. The presenter reads the card number and position back through getCardNO and getPosition
 * and drives the loading dialog.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.more.testcoupons.adapter.MemberVoucherAdapter;
import com.pelvatix.mendianbao.v2.more.testcoupons.presenter.MemberVoucherVerifyPresenter;
import com.pelvatix.mendianbao.v2.more.testcoupons.view.MemberVoucherOperationView;

import java.util.ArrayList;
import java.util.List;

//会员券详情

public class MemberVoucherDetailPopupWindow extends PopupWindow implements MemberVoucherOperationView, HasPresenter<MemberVoucherVerifyPresenter> {


    /**
     * These fields are filled by ButterKnife.bind in the constructor; btnLeft is also wired to
     * onViewClicked.
     */
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv_voucher)
    RecyclerView rcvVoucher;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_card_introduce)
    TextView tvCardIntroduce;
    @BindView(R.id.tv_card_type_name)
    TextView tvCardTypeName;
    @BindView(R.id.tv_card_level)
    TextView tvCardLevel;
    @BindView(R.id.tv_card_balance)
    TextView tvCardBalance;
    @BindView(R.id.tv_card_point)
    TextView tvCardPoint;
    @BindView(R.id.tv_card_balance_can_use)
    TextView tvCardBalanceCanUse;

    /**
     * A new presenter is created on every setMemberVoucherDetailModel call through init.
     */
    private MemberVoucherVerifyPresenter mMemberVoucherPresenter;
    private MemberCardDetailModel mMemberModel;
    private LoadingDialog mLoadingDialog;
    /**
     * Created once and then reused; its verify listener stays the presenter that existed when it
     * was built.
     */
    private MemberVoucherAdapter mVoucherAdapter;
    /**
     * Must be set before any dismiss, because dismiss calls it without a null check.
     */
    private onMemberVoucherDismissListener mListener;
    private String cardNoOrMobile;

    /**
     * One list instance is shared with the adapter; it is cleared and refilled in place instead of
     * being replaced.
     */
    private List<VoucherModel> voucherList = new ArrayList<>(); //会员券列表

    /**
     * Supplied by the caller and handed back to the presenter through getPosition.
     */
    private int positon = 0;


    //弹窗关闭监听
    public interface onMemberVoucherDismissListener {
        void onMemberVoucherDismiss();
    }

    public void setMonMemberVoucherDismissListener(onMemberVoucherDismissListener onMemberVoucherDismissListener) {
        mListener = onMemberVoucherDismissListener;
    }


    /**
     * The fields stay empty until setMemberVoucherDetailModel runs; the background is a
     * half-transparent black.
     */
    public MemberVoucherDetailPopupWindow(Context context, int width) {
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_member_voucher_detail, null);
        ButterKnife.bind(this, root);
        setContentView(root);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(App.getContext().getResources().getColor(R.color.transparent_black_50)));
    }


    //弹窗初始化
    private void init() {
        // The presenter must exist before initVoucherList registers it with a new adapter, and
        // initData must fill the list before the adapter receives it.
        iniPresenter();
        initData();
        initTitle();
        initView();
        initVoucherList();
    }


    private void iniPresenter() {
        mMemberVoucherPresenter = new MemberVoucherVerifyPresenter();
        mMemberVoucherPresenter.setView(this);
    }


    private void initView(){
        // A new dialog is made on every init; getContext reads from the content view, so this
        // depends on the constructor having set it.
        mLoadingDialog = new LoadingDialog(getContext()); //加载框

        //会员卡信息
        tvCardName.setText(mMemberModel.getCustomerName());
        tvCardNumber.setText(mMemberModel.getCardNO());
        // The not-usable notes are wrapped in brackets, for example "expired" becomes "[expired]".
        tvCardIntroduce.setText("[" + mMemberModel.getCardNotCanUsingNotes() + "]");
        tvCardTypeName.setText(mMemberModel.getCardTypeName());
        tvCardLevel.setText(mMemberModel.getCardLevelName());
        // toPlainString avoids exponent notation, so a balance of 1E+2 shows as "100".
        tvCardBalance.setText(mMemberModel.getCardBalance().toPlainString());
        tvCardPoint.setText(mMemberModel.getPointBalance().toPlainString());
        // The usable balance shown is the card points valued as money, taken from the card
        // discount parameter.
        tvCardBalanceCanUse.setText(mMemberModel.getCardDiscountParam().getCardPointAsMoney().toPlainString());
    }

    //刷新会员卡信息,cardNoOrMobile: 卡号或手机号
    public void setMemberVoucherDetailModel(MemberCardDetailModel model,String cardNoOrMobile,int apositon) {
        // Every call fully reinitialises the popup, and mMemberModel must be non-null because
        // initView reads it without a check.
        mMemberModel = model;
        this.cardNoOrMobile = cardNoOrMobile;
        positon = apositon;
        init();//重新初始化
    }



    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        dismiss();
    }


    //设置会员券列表
    private void initData() {
        // With a null model the list is left as it was, not cleared.
        if (mMemberModel != null) {
            voucherList.clear();
            if (mMemberModel.getCashVoucherLst() != null && mMemberModel.getCashVoucherLst().size() > 0) {
                // Cash vouchers come first, then exchange vouchers; for example 2 cash and 1
                // exchange give 3 items, with cash at indexes 0 and 1.
                voucherList.addAll(mMemberModel.getCashVoucherLst());
            }
            if (mMemberModel.getExchangeVoucherLst() != null && mMemberModel.getExchangeVoucherLst().size() > 0) {
                voucherList.addAll(mMemberModel.getExchangeVoucherLst());
            }
        }

    }


    //title
    private void initTitle() {
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        btnLeft.setText(getContext().getResources().getString(R.string.caption_member_back));
        tvTitle.setText(getContext().getResources().getString(R.string.caption_menber_verification_coupons));
    }

    private void initVoucherList() {
        rcvVoucher.setLayoutManager( new LinearLayoutManager(getContext()));
        if (mVoucherAdapter == null) {
            mVoucherAdapter = new MemberVoucherAdapter(getContext());
            //确认按钮监听
            mVoucherAdapter.setOnVerifyListener(mMemberVoucherPresenter);
        }
        // The adapter is reattached below, so the RecyclerView rebinds every row from the refilled
        // list.
        rcvVoucher.removeAllViews();
        mVoucherAdapter.setmVouchers(voucherList);
        mVoucherAdapter.setVouchOnClick(true);
        rcvVoucher.setAdapter(mVoucherAdapter);
        mVoucherAdapter.notifyDataSetChanged();
    }


    @Override
    public MemberVoucherVerifyPresenter getPresenter() {
        return mMemberVoucherPresenter;
    }

    @Override
    public String getCardNO() {  //卡号或电话号
        // Returns whichever value was last stored, which may be a card number or a mobile number.
        return cardNoOrMobile;
    }

    @Override
    public void showMemberInfo(MemberCardDetailModel info) { //设置会员券
        // Unlike initData, this does not null-check info and does not update mMemberModel, so the
        // card fields keep their earlier values.
        voucherList.clear();
        if (info.getCashVoucherLst() != null && info.getCashVoucherLst().size() > 0) {
            voucherList.addAll(info.getCashVoucherLst());
        }
        if (info.getExchangeVoucherLst() != null && info.getExchangeVoucherLst().size() > 0) {
            voucherList.addAll(info.getExchangeVoucherLst());
        }
        initVoucherList();
    }

    @Override
    public Context getContext() {
        // Valid only after the constructor has set the content view.
        return getContentView().getContext();
    }

    @Override
    public int getPosition() {
        return positon;
    }

    @Override
    public void showLoading() {
        // init must have run first, since the dialog is created there.
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }


    @Override
    public void setCardNoOrMobile(String cardNoOrMobile) {
        // Lets the presenter replace the lookup key used by getCardNO.
        this.cardNoOrMobile = cardNoOrMobile;
    }


    //在关闭的事件监听
    @Override
    public void dismiss() {
        // The listener is told before the window closes; the back button reaches this method
        // through onViewClicked.
        mListener.onMemberVoucherDismiss();
        super.dismiss();
    }
}
