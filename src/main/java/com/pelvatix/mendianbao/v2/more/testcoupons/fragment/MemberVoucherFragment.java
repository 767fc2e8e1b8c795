/*
 * Lets a user look up a member's vouchers by a card number or mobile that is typed in, read by a
 * scan gun, or captured in a camera popup. It then lists the member's cards and opens a detail
 * popup for a chosen one. The fragment serves as the MemberVoucherView for a
 * MemberVoucherListPresenter that it creates in init. The presenter reads the query through
 * getCardNoOrMobile and sends results back through showMemberList and showMemberInfo. Closing the
 * detail popup always repeats the search, and closing the scan popup repeats it when the field
 * holds text.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.member.ui.adapter.MemberVoucherCardListAdapter;
import com.pelvatix.mendianbao.v2.member.utils.KeyBoardUtils;
import com.pelvatix.mendianbao.v2.misc.ScreenUtil;
import com.pelvatix.mendianbao.v2.more.testcoupons.presenter.MemberVoucherListPresenter;
import com.pelvatix.mendianbao.v2.more.testcoupons.ui.MemberVoucherCardCodePopup;
import com.pelvatix.mendianbao.v2.more.testcoupons.ui.MemberVoucherDetailPopupWindow;
import com.pelvatix.mendianbao.v2.more.testcoupons.view.MemberVoucherView;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;

import java.util.ArrayList;
import java.util.List;

public class MemberVoucherFragment extends BaseFragment implements MemberVoucherDetailPopupWindow.onMemberVoucherDismissListener, MemberVoucherView, HasPresenter<MemberVoucherListPresenter> {
    @BindView(R.id.rcv_member)
    RecyclerView rcvMember;
    @BindView(R.id.et_memberID)
    EditText etMemberID;
    @BindView(R.id.ll_voucher_view)
    LinearLayout llVoucherView;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Kept across view recreations: initCardRcv builds it only while this field is null.
     */
    private MemberVoucherCardListAdapter mMemberVoucherCardListAdapter;
    private MemberCardListModel mMemberModel;
    /**
     * Shared empty list that clean hands to the adapter to blank the card list.
     */
    private List<MemberCardDetailModel> emptyList = new ArrayList<>();
    private MemberVoucherCardCodePopup mMemberVoucherCardCodePopup;
    private MemberVoucherListPresenter mMemberVoucherListPresenter;

    /**
     * Receives every key event from the member-ID field, and calls onScanSuccess when it reports a
     * completed scan.
     */
    private ScanGun mScanGun = new ScanGun();
    public static MemberVoucherFragment newInstance() {

        return new MemberVoucherFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_voucher_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focusing the field at creation lets a hardware scanner's keystrokes land in it and reach
        // the key listener below.
        etMemberID.setFocusableInTouchMode(true);
        etMemberID.requestFocus();
        // Every key event is also passed to the scan gun. Returning false leaves the event
        // unconsumed, so the EditText still receives the characters as normal typing.
        etMemberID.setOnKeyListener((v, keyCode, event) -> {
            mScanGun.dispatchKeyEvent(event);
            return false;
        });
        init();
    }

    private void init() {
        // The order matters: the presenter must exist before initCardRcv, which hands it to the
        // adapter as its listener. On the first view, reversing the order would give the adapter a
        // null listener.
        initScanGun();
        initPresenter();
        initCardRcv();
    }


    private void initScanGun() {
        mScanGun.setOnScanSuccessListener(this::onScanSuccess);
    }

    /**
     * Clears the field and writes the scanned value into it, then searches straight away.
     */
    private void onScanSuccess(String mobile) {
        etMemberID.setText("");
        etMemberID.setText(mobile);
        searchMemberVoucher();

    }


    /**
     * The adapter is built only when the field is null, so it is created once per fragment
     * instance; each new view gets it, with the current presenter as its listener.
     */
    private void initCardRcv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        rcvMember.setLayoutManager(mLinearLayoutManager);
        if (mMemberVoucherCardListAdapter == null) {
            mMemberVoucherCardListAdapter = new MemberVoucherCardListAdapter();
        }
        mMemberVoucherCardListAdapter.setMemberOperationListener(mMemberVoucherListPresenter);
        rcvMember.setAdapter(mMemberVoucherCardListAdapter);
        mMemberVoucherCardListAdapter.notifyDataSetChanged();

    }

    /**
     * Empties the query and the card list; TestCouponsFragment calls it when the user switches
     * tabs. It touches the bound views and the adapter, so the view must already have been
     * created.
     */
    public void clean() {
        etMemberID.setText("");
        rcvMember.removeAllViews();
        mMemberVoucherCardListAdapter.setCards(emptyList);
    }

    private void initPresenter() {
        // Each new view gets a fresh presenter, and onDestroyView destroys it, so presenters never
        // outlive their view.
        mMemberVoucherListPresenter = new MemberVoucherListPresenter();
        mMemberVoucherListPresenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMemberVoucherListPresenter.destroy();
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked() {
        searchMemberVoucher();
    }


    @OnClick(R.id.iv_scan)
    public void onScanClicked() {
        showCodePopup();
    }

    /**
     * Drops focus and hides the keyboard before the load; the presenter reads the query back
     * through getCardNoOrMobile.
     */
    private void searchMemberVoucher() {
        etMemberID.clearFocus();
        KeyBoardUtils.hideSoftKeyboard(etMemberID);
        mMemberVoucherListPresenter.getMemberVoucherList();
    }

    @Override
    public MemberVoucherListPresenter getPresenter() {
        return mMemberVoucherListPresenter;
    }

    @Override
    public String getCardNoOrMobile() {
        // Trimmed, so spaces around typed or scanned input never reach the query; an empty field
        // gives an empty string.
        return etMemberID.getText().toString().trim();
    }


    /**
     * true makes the field focusable by touch and focuses it. false removes touch focus and clears
     * focus, so scanner keystrokes stop reaching its key listener.
     */
    public void requestFo(boolean requestFocus) {
        if (requestFocus) {
            etMemberID.setFocusableInTouchMode(true);
            etMemberID.requestFocus();
        } else {
            etMemberID.setFocusableInTouchMode(false);
            etMemberID.clearFocus();
        }
    }

    @Override
    public void showMemberInfo(MemberCardDetailModel model, int posetion) {
        // The popup matches the voucher panel's width and sits at its right edge. It receives the
        // current query and the card's list position, and this fragment as its dismiss listener.
        MemberVoucherDetailPopupWindow memberVoucherDetailPopupWindow = new MemberVoucherDetailPopupWindow(getContext(), llVoucherView.getWidth());
        memberVoucherDetailPopupWindow.setMemberVoucherDetailModel(model, getCardNoOrMobile(), posetion);
        memberVoucherDetailPopupWindow.setMonMemberVoucherDismissListener(this);
        memberVoucherDetailPopupWindow.showAtLocation(llVoucherView, Gravity.RIGHT, 0, 0);
    }

    @Override
    public void showMemberList(MemberCardListModel memberModel) {
        // Keeps the whole result model, but only its records go to the adapter.
        mMemberModel = memberModel;
        mMemberVoucherCardListAdapter.setCards(mMemberModel.getRecords());
    }

    @Override
    public void requestFo() {
        requestFo(true);
    }

    @Override
    public void setCardNoOrMobile(String s) {
        etMemberID.setText(s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showCodePopup() {

        // Without camera permission, an error is shown and the scan popup is not opened.
        if (!ViewUtil.checkCameraPermission(getContext())) {
            ViewUtil.showError(getContext(), R.string.msg_camera_permission_not_granted);
            return;
        }
        // The popup is given the member-ID field itself, then shown below the status bar, with
        // clipping turned off.
        mMemberVoucherCardCodePopup = new MemberVoucherCardCodePopup(getContext(), etMemberID, llVoucherView.getWidth());

        mMemberVoucherCardCodePopup.setPopupTitle(getString(R.string.caption_scaner_voucher_member));
        mMemberVoucherCardCodePopup.showAtLocation(llVoucherView, Gravity.RIGHT, 0, ScreenUtil.getStatusBarHeight(getContext()));
        mMemberVoucherCardCodePopup.setClippingEnabled(false);
        // On dismiss, the reference is dropped. A search runs only if the field is then non-empty.
        mMemberVoucherCardCodePopup.setOnDismissListener(() -> {
            mMemberVoucherCardCodePopup = null;
            if (!TextUtils.isEmpty(etMemberID.getText().toString()))
                searchMemberVoucher();
        });
    }

    @Override
    public void onMemberVoucherDismiss() {
        searchMemberVoucher();
    }
}
