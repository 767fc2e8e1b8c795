/*
 * Drives a screen for gifting a voucher to a member card. The user types or scans a member ID, the
 * fragment looks the member up through a CouponsSendManger instance, lets the user pick a card
 * when several match, and then shows card details and existing vouchers. Choosing a voucher loads
 * usable gift cards, opens VoucherSelectedActivity, and on an OK result fetches the gift rule and
 * reveals the days and quantity inputs. Submitting sends the gift and, one second after success,
 * reloads the current member so the voucher list refreshes. The selected voucher is read from the
 * static CouponsSendManger.manger, so clean() resets both the instance and the static fields.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.GiftruleEntity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.member.ui.scaner.MemberCardCodePopup;
import com.pelvatix.mendianbao.v2.member.utils.KeyBoardUtils;
import com.pelvatix.mendianbao.v2.more.lipinka.LiPinKaMemberDisplayDialog;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;

import java.util.ArrayList;
import java.util.List;

public class CoupnsSendFragment extends BaseFragment {
    @BindView(R.id.card_no) TextView card_no;
    @BindView(R.id.phone_no) TextView phone_no;
    @BindView(R.id.card_type) TextView card_type;
    @BindView(R.id.card_keyong_kazhi) TextView card_keyong_kazhi;
    @BindView(R.id.card_jifen_dikou_jin_e) TextView card_jifen_dikou_jin_e;

    @BindView(R.id.et_memberID) EditText etMemberID;
    @BindView(R.id.btn_search) Button btn_search;

    @BindView(R.id.card_info_view) View card_info_view;
    @BindView(R.id.coupons_select_container) View coupons_select_container;
    @BindView(R.id.voucher_info_container) View voucher_info_container;
    @BindView(R.id.voucher_submit_container) View voucher_submit_container;
    @BindView(R.id.coupons_recycler_view) RecyclerView coupons_recycler_view;

    @BindView(R.id.voucher_info_name) TextView voucher_info_name;
    @BindView(R.id.voucher_info_price) TextView voucher_info_price;
    @BindView(R.id.voucher_info_shiyongguize_text) TextView voucher_info_shiyongguize_text;
    @BindView(R.id.quan_select) TextView quan_select;

    @BindView(R.id.voucher_submit_container_tianshu_edit_shuru) EditText voucher_submit_container_tianshu_edit_shuru;
    @BindView(R.id.voucher_submit_container_shuliang_edit_shuru) EditText voucher_submit_container_shuliang_edit_shuru;
    @BindView(R.id.submit_btn) TextView submit_btn;

    /**
     * Non-null only while the scan popup is open: the dismiss listener sets it back to null, and
     * onScanSuccess uses it to choose between dismissing the popup and looking up directly.
     */
    private MemberCardCodePopup mMemberCardCodePopup;
    private View mViewPopupAnchor;

    /**
     * Scanner input source; initScanGun routes each scanned code to onScanSuccess.
     */
    private ScanGun mScanGun = new ScanGun();
    /**
     * Request code for VoucherSelectedActivity; onActivityResult reacts only to this code.
     */
    private static final int INTENT_SELECT_VOUCHER_BACK = 11;

    /**
     * Holds the current cardDetailModel, memberCardListModel and couponsAdapter; clean() replaces
     * it with a fresh instance instead of clearing its fields.
     */
    private CouponsSendManger manger = new CouponsSendManger();


    public static CoupnsSendFragment newInstance() {
        return new CoupnsSendFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupons_voucher_send_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initScanGun();
        initView();
        renderMemberInfoData();
    }


    /**
     * Resets the screen to its empty state. The new manager brings a new adapter, so it is
     * reattached to the list. The null checks let this run while the views are unbound, before
     * onViewCreated or after unbind.
     */
    public void clean() {
        manger = new CouponsSendManger();
        if (coupons_recycler_view != null) {
            coupons_recycler_view.setAdapter(manger.couponsAdapter);
        }
        // These static fields outlive the instance, so they are cleared separately;
        // renderMemberInfoData then sees a null cardDetailModel and hides every section.
        CouponsSendManger.mCanusegiftcardEntity = null;
        CouponsSendManger.manger = null;

        renderMemberInfoData();
        if (etMemberID != null) {
            etMemberID.setText("");
        }
    }



    private void initView() {
        // The anchor is the activity's header, not a view in this fragment's layout; showCodePopup
        // positions the scan popup against it.
        mViewPopupAnchor = getActivity().findViewById(R.id.header);
        etMemberID.setOnEditorActionListener((v, actionId, event) -> {
            // && binds tighter than ||, so this fires for an Enter key event, or for
            // IME_ACTION_NEXT whatever the event is.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_NEXT) {
                // Only key-down runs the lookup; consuming the key-up as well keeps one Enter
                // press from triggering two lookups.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Everything from the first '$' on is dropped, e.g. "12345$abc" becomes "12345";
                // onScanSuccess applies the same rule.
                if (etMemberID.getText().toString().contains("$")){
                    etMemberID.setText(etMemberID.getText().toString().split("\\$")[0].toString());
                }
                getMemberInformation();
                return true;
            }
            return false;
        });

        btn_search.setOnClickListener(v -> {
            getMemberInformation();
        });

        coupons_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        coupons_recycler_view.setHasFixedSize(true);

        coupons_recycler_view.setAdapter(manger.couponsAdapter);
    }




    /**
     * One handler serves three views; the binding class attaches debouncing listeners that forward
     * here, and the view id picks the action.
     */
    @OnClick({R.id.quan_select, R.id.submit_btn, R.id.iv_scan})
    public void onClicked(View view) {

        switch (view.getId()) {
            case R.id.quan_select://选择券
                getQuanData();
                break;

            case R.id.submit_btn://赠送
                submit();
                break;

            case R.id.iv_scan://扫码
                showCodePopup();
                break;

        }

    }

    /**
     * Without camera permission only an error is shown and no popup is created.
     */
    private void showCodePopup() {
        if (!ViewUtil.checkCameraPermission(getContext())) {
            ViewUtil.showError(getContext(), R.string.msg_camera_permission_not_granted);
            return;
        }
        // The popup receives etMemberID; when it is dismissed, the lookup runs only if the field
        // holds text.
        mMemberCardCodePopup = new MemberCardCodePopup(getActivity(), etMemberID);
        mMemberCardCodePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mMemberCardCodePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The y offset is -(bottom - 1). For an anchor with top 0 and bottom 120, the popup starts
        // at 120 - 119 = 1 px, so it covers the header and not just the area below it.
        mMemberCardCodePopup.showAsDropDown(mViewPopupAnchor, 0, (mViewPopupAnchor.getBottom() - 1) * -1);
        mMemberCardCodePopup.setOnDismissListener(() -> {
            mMemberCardCodePopup = null;
            if (!TextUtils.isEmpty(etMemberID.getText().toString())) {
                getMemberInformation();
            }
        });
    }

    /**
     * Quantity is checked before days, so with both empty only the quantity message appears. Both
     * values go to the manager as raw strings, unparsed.
     */
    private void submit() {
        String days = voucher_submit_container_tianshu_edit_shuru.getText().toString();
        String quantity = voucher_submit_container_shuliang_edit_shuru.getText().toString();
        if (TextUtils.isEmpty(quantity)) {
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_test_coupons_and_send_qingshuruzengsongshuliang);
            return;
        }
        if (TextUtils.isEmpty(days)) {
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_more_test_coupons_and_send_qingshuruyouxiaotianshu);
            return;
        }

        // Disabled to block repeated sends; an error re-enables it, and after success
        // getCurrentVipInfo re-enables it on every path.
        submit_btn.setEnabled(false);

        // The callback treats loading=true as the start of the request; otherwise it hides the
        // spinner and branches on error.
        manger.sendgiftcard(quantity, days, (data, loading, error) -> {
            if (loading) {
                showLoading();
            } else {
                hideLoading();
                if (error != null) {
                    ErrorUtil.handle(getContext(), error);
                    submit_btn.setEnabled(true);
                } else {
                    //触发vipinfo 刷新会员优惠券列表

                    new Handler().postDelayed(() -> {
                        if (submit_btn != null) {
                            getCurrentVipInfo();
                        }
                    }, 1000);

                }
            }
        });
    }


    /**
     * 重新拉取列表
     */
    private void getCurrentVipInfo() {

        // With no current card there is nothing to reload, so the button is simply re-enabled.
        if (manger.cardDetailModel == null) {
            submit_btn.setEnabled(true);
            return;
        }

        // Re-queries by the current card number. Success goes through showMemberSelectDialog,
        // which re-renders the member and hides the voucher sections; if several cards match, the
        // picker dialog appears again.
        manger.getMemberInformation(manger.cardDetailModel.getCardNO(), (data, loading, error) -> {
            if (loading) {
                showLoading();
            } else {
                hideLoading();
                if (error != null) {
                    submit_btn.setEnabled(true);
                    ErrorUtil.handle(getContext(), error);

                } else {
                    submit_btn.setEnabled(true);

                    showMemberSelectDialog();

                }
            }
        });
    }

    /**
     * Usable gift cards are loaded before the selection activity opens; on error the activity is
     * not started.
     */
    private void getQuanData() {
        manger.getCanusegiftcard((data, loading, error) -> {
            if (loading) {
                showLoading();
            } else {
                hideLoading();
                if (error != null) {
                    ErrorUtil.handle(getContext(), error);
                } else {
                    startActivityForResult(new Intent(getActivity(), VoucherSelectedActivity.class), INTENT_SELECT_VOUCHER_BACK);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and RESULT_OK must match; a cancelled selection leaves the voucher
        // section as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == INTENT_SELECT_VOUCHER_BACK) {
            renderVoucherInfo();
        }
    }

    /**
     * The gift rule is fetched for each selection; the untyped data is cast to GiftruleEntity
     * before its rule text is read.
     */
    private void renderVoucherInfo() {
        manger.getGiftrule((data, loading, error) -> {
            if (loading) {
                showLoading();
            } else {
                hideLoading();
                if (error != null) {
                    ErrorUtil.handle(getContext(), error);
                } else {
                    GiftruleEntity giftruleEntity = (GiftruleEntity) data;
                    String giftRule = giftruleEntity.getData().getGiftRule();
                    _renderVoucherInfo(giftRule);
                }
            }
        });
    }

    /**
     * Reads the selection from the static CouponsSendManger.manger with no null check, so it
     * relies on that field being set when the selection activity returns OK.
     */
    private void _renderVoucherInfo(String giftRule) {

        quan_select.setText(CouponsSendManger.manger.getSelectedItem().getGiftData().getGiftName());

        voucher_info_container.setVisibility(View.VISIBLE);
        voucher_info_name.setText(CouponsSendManger.manger.getSelectedItem().getGiftData().getGiftName());

        //优惠券
        String giftValue = CouponsSendManger.manger.getSelectedItem().getGiftData().getGiftValue();
        // The currency symbol is prefixed to the raw gift value string, e.g. symbol "¥" and value
        // "20" give "¥20".
        String rightText = ValueUtil.getCurrencySymbol() + giftValue;
        voucher_info_price.setText(rightText);
        voucher_info_shiyongguize_text.setText(giftRule);

        voucher_submit_container.setVisibility(View.VISIBLE);
        // Both inputs are cleared so values typed for a previous voucher do not carry over to the
        // new one.
        voucher_submit_container_tianshu_edit_shuru.setText("");//有效天数
        voucher_submit_container_shuliang_edit_shuru.setText("");//赠送数量
    }

    private void initScanGun() {
        mScanGun.setOnScanSuccessListener(code -> onScanSuccess(code));
    }

    /**
     * The '$' trimming matches the editor action handler. If the popup is open, dismissing it lets
     * its dismiss listener run the lookup, so the lookup is not called twice; otherwise it runs
     * directly.
     */
    private void onScanSuccess(String barcode) {
        if (barcode.contains("$")){
            etMemberID.setText(barcode.split("\\$")[0].toString());
        }else {
            etMemberID.setText(barcode);
        }

        if (mMemberCardCodePopup != null) {
            mMemberCardCodePopup.dismiss();
        } else {
            getMemberInformation();
        }
    }

    /**
     * 获取会员卡信息
     */
    private void getMemberInformation() {
        // Focus and keyboard are dropped before any outcome, including the empty-input case.
        etMemberID.clearFocus();
        KeyBoardUtils.hideSoftKeyboard(etMemberID);

        // Empty input clears both member models so that the render below hides every section
        // before the warning toast.
        if (TextUtils.isEmpty(etMemberID.getText().toString())) {
            manger.setCardDetailModel(null);
            manger.setMemberCardListModel(null);
            renderMemberInfoData();
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_checkout_need_no_member_card_number);
            return;
        }

        manger.getMemberInformation(etMemberID.getText().toString(),(data, loading, error) -> {
            if (loading) {
                showLoading();
            } else {
                hideLoading();
                // On error the screen is re-rendered from whatever cardDetailModel already holds,
                // so the previous member stays visible, or everything stays hidden.
                if (error != null) {
                    ErrorUtil.handle(getContext(), error);
                    renderMemberInfoData();
                } else {

                    showMemberSelectDialog();

                }
            }
        });
    }

    /**
     * A null cardDetailModel blanks and hides every section, with null checks so clean() can call
     * it while the views are unbound. The non-null branch has no checks and needs bound views.
     */
    private void renderMemberInfoData() {
        if (manger.cardDetailModel == null) {

            if (card_no != null) {
                card_no.setText("");
            }
            if (phone_no != null) {
                phone_no.setText("");
            }
            if (card_type != null) {
                card_type.setText("");
            }
            if (card_keyong_kazhi != null) {
                card_keyong_kazhi.setText("");
            }
            if (card_jifen_dikou_jin_e != null) {
                card_jifen_dikou_jin_e.setText("");
            }
            if (quan_select != null) {
                quan_select.setText("");
            }
            if (card_info_view != null) {
                card_info_view.setVisibility(View.GONE);
            }
            if (coupons_select_container != null) {
                coupons_select_container.setVisibility(View.GONE);
            }
            if (voucher_submit_container != null) {
                voucher_submit_container.setVisibility(View.GONE);
            }
            if (voucher_info_container != null) {
                voucher_info_container.setVisibility(View.GONE);
            }

        } else {
            // Showing a member hides the voucher detail and submit sections and clears the
            // selection text, so after any re-render the user must pick a voucher again.
            card_info_view.setVisibility(View.VISIBLE);
            coupons_select_container.setVisibility(View.VISIBLE);

            voucher_info_container.setVisibility(View.GONE);
            voucher_submit_container.setVisibility(View.GONE);
            quan_select.setText("");

            card_no.setText(manger.cardDetailModel.getCardNO());
            phone_no.setText(manger.cardDetailModel.getCustomerMobile());
            String cardTypeName = manger.cardDetailModel.getCardTypeName();
            String cardLevelName = manger.cardDetailModel.getCardLevelName();
            // The type name is followed by the level name in parentheses, e.g. type "A" and level
            // "B" give "A(B)".
            card_type.setText(cardTypeName + "(" + cardLevelName + ")");
            String keyongkazhi = manger.cardDetailModel.getCardBalance() + "";
            String rightText = ValueUtil.getCurrencySymbol() + keyongkazhi;
            card_keyong_kazhi.setText(rightText);
            // The points caption and balance go in parentheses and are appended after the points
            // amount, e.g. "¥5" followed by "(<caption>120)".
            String memberPoint= "("+App.getContext().getString(R.string.caption_membe_point) +manger.cardDetailModel.getPointBalance() + ")";
            String jifendikoujine = manger.cardDetailModel.getCardDiscountParam().getCardPointAsMoney() + "";
            String jifenrightText = ValueUtil.getCurrencySymbol() + jifendikoujine;
            card_jifen_dikou_jin_e.setText(jifenrightText + memberPoint);

            // Cash vouchers are listed before exchange vouchers.
            List<VoucherModel> list = new ArrayList<>();
            list.addAll(manger.cardDetailModel.getCashVoucherLst());
            list.addAll(manger.cardDetailModel.getExchangeVoucherLst());

            manger.couponsAdapter.renderData(list);
        }
    }

    /**
     * 显示 多张会员卡的情况下选择会员卡
     */
    private void showMemberSelectDialog() {
        // More than one match opens the card picker, which sets the model and re-renders when a
        // card is chosen. Exactly one match is applied directly. Zero matches change nothing and
        // show no message.
        int i = manger.countOfMember();
        if (i > 1){
            LiPinKaMemberDisplayDialog dialog = new LiPinKaMemberDisplayDialog(getContext(),manger.memberCardListModel);
            dialog.setMListener(memberInfo -> {
                manger.setCardDetailModel(memberInfo);
                renderMemberInfoData();
            });
            dialog.show();
        }else if (i == 1){
            MemberCardDetailModel firstMemberCardDetailModel = manger.firstMemberInfo();
            manger.setCardDetailModel(firstMemberCardDetailModel);
            renderMemberInfoData();
        }
    }
}
