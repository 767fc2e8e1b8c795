/*
 * Runs the member-card checkout page: it shows a looked-up member's details, discount, points,
 * card balance and selectable vouchers, and keeps the unpaid amount in step with the shared order.
 * A member reaches the page through GetMemberCardObserver, whose onNext stores it in mMember,
 * calls renderMember to fill the views, then passes it to the OrderCenter. Order changes arrive as
 * OcOrderChangedEvent on the event bus and trigger renderOrder. Voucher selection lives in the
 * VoucherModel objects themselves: the adapter's check listener sets the flag and
 * renderVoucherTotal sums the selected values again. The scan button opens a popup whose barcode
 * result fills the card number field.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.membercard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.placeorder.BaseEventFragment;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderChangedEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckOutPageMemberCardFragment extends BaseEventFragment {

    private static final String LOG_TAG = CheckOutPageMemberCardFragment.class.getSimpleName();

    /**
     * Turns the member's fractional discount rate into a percentage for display, e.g. 0.85 × 100 =
     * 85.00, shown as "85".
     */
    private static final BigDecimal BIG_DECIMAL_100 = new BigDecimal(100);

    /**
     * Shown when a member lookup starts and dismissed on both success and error in
     * GetMemberCardObserver.
     */
    private LoadingDialog mLoadingDialog;

    @BindView(R.id.view_check_out_page_member_scanner_anchor)
    View mAnchor;

    @BindView(R.id.rl_check_out_page_member_container)
    RelativeLayout mRlContainer;

    @BindView(R.id.ll_check_out_member_detail_container)
    LinearLayout mLlDetailContainer;

    @BindView(R.id.ll_check_out_page_voucher_container)
    LinearLayout mLlVoucnerContainer;

    @BindView(R.id.et_check_out_page_member_keyword)
    EditText mEtCardNumber;

    @BindView(R.id.sv_check_out_page_member_container)
    ScrollView mSvMemberContainer;

    @BindView(R.id.tv_check_out_member_name)
    TextView mTvMemberName;

    @BindView(R.id.tv_check_out_member_card_number)
    TextView mTvMemberNumber;

    @BindView(R.id.tv_check_out_member_phone)
    TextView mTvMemberPhone;

    @BindView(R.id.tv_check_out_member_rate)
    TextView mTvMemberDiscountRate;

    @BindView(R.id.tv_check_out_member_discount_type)
    TextView mTvMemberDiscountType;

    @BindView(R.id.tv_check_out_member_vip_price)
    TextView mTvMemberVipPrice;

    @BindView(R.id.tv_check_out_member_point_rate)
    TextView mTvMemberPointRate;

    @BindView(R.id.tv_check_out_member_unpaid_amount)
    TextView mTvUnpaidAmount;

    @BindView(R.id.tv_check_out_page_member_available_point)
    TextView mTvAvailablePoint;

    @BindView(R.id.et_check_out_page_member_point)
    EditText mEtPoint;

    @BindView(R.id.tv_check_out_page_member_available_card_value)
    TextView mTvAvailableValue;

    @BindView(R.id.et_check_out_page_member_card_value)
    EditText mEtCardValue;

    @BindView(R.id.tv_check_out_page_member_voucher_amount)
    TextView mTvVoucherAmount;

    @BindView(R.id.rv_check_out_page_member_voucher)
    RecyclerView mRvVoucher;

    /**
     * Created in initView and given the member's voucher list by renderMember; its positions index
     * that same list.
     */
    private VoucherAdapter mAdapter;

    /**
     * Created in initView; its barcode result is written into the card number field.
     */
    private ScannerPopup mScannerPopup;

    /**
     * Null until GetMemberCardObserver.onNext runs; renderMember, renderVoucherTotal and the
     * voucher check listener read it without a null check, so they rely on a member having been
     * loaded first.
     */
    private MemberModel mMember;

    private OrderCenter mOrderCenter = OrderCenter.getInstance();

    public static CheckOutPageMemberCardFragment newInstance() {
        return new CheckOutPageMemberCardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_out_page_member_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Delivered on the main thread, so renderOrder can update views directly; any
     * BasePlaceOrderEvent other than OcOrderChangedEvent is ignored.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        if (event instanceof OcOrderChangedEvent) {
            renderOrder();
        }
    }

    /**
     * Trims before checking, so input made only of spaces counts as empty and shows the toast.
     */
    @OnClick(R.id.btn_check_out_page_member_search)
    void onSearchClick() {
        if (TextUtils.isEmpty(mEtCardNumber.getText().toString().trim())) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_need_no_member_card_number);
            return;
        }
    }

    @OnClick(R.id.btn_check_out_page_member_card_confirm)
    void onConfirmClick() {
        // Does nothing until a member has been loaded. A null voucher list gives an empty selection.
        if (null == mMember) {
            return;
        }
        List<VoucherModel> vouchers = getSelectedVouchers(mMember.getCashVoucherLst());
        Log.v(LOG_TAG, "onConfirmClick: selectedVouchers = " + vouchers);
    }

    /**
     * Measures the container when clicked, so the popup covers its laid-out size, and drops it
     * directly below the anchor with zero offsets.
     */
    @OnClick(R.id.btn_check_out_page_member_scan)
    void onScanClick() {
        Log.v(LOG_TAG, "onScanClick(): " + mRlContainer.getWidth() + ", " + mRlContainer.getHeight());
        mScannerPopup.setWidth(mRlContainer.getWidth());
        mScannerPopup.setHeight(mRlContainer.getHeight());
        mScannerPopup.showAsDropDown(mAnchor, 0, 0);
    }

    private void init() {
        initView();
    }

    /**
     * The dialog, popup and adapter must exist before the handlers that use them run; the adapter
     * is set up and given listeners before it is attached to the RecyclerView.
     */
    private void initView() {
        mLoadingDialog = new LoadingDialog(getContext());
        mScannerPopup = new ScannerPopup(getContext());
        mScannerPopup.setOnBarcodeResultListener(result -> mEtCardNumber.setText(result));
        mAdapter = new VoucherAdapter();
        mAdapter.setOnCheckedChangeListener((position, isChecked) -> {
            // Writes the check state back by adapter position, which matches the list index
            // because renderMember gives the adapter mMember's own voucher list.
            mMember.getCashVoucherLst().get(position).setSelected(isChecked);
            renderVoucherTotal();
        });
        mRvVoucher.setAdapter(mAdapter);
        mRvVoucher.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        // Vertical dividers between voucher rows, drawn with the shared split-line shape instead
        // of the default divider.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.shape_common_split_line));
        mRvVoucher.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Shows the detail container and fills every member field; mMember, its discount rate,
     * discount range and balances must be non-null or the calls below throw.
     */
    private void renderMember() {
        mLlDetailContainer.setVisibility(View.VISIBLE);
        mTvMemberName.setText(mMember.getUserName());
        mTvMemberNumber.setText(mMember.getCardNo());
        mTvMemberPhone.setText(mMember.getUserMobile());

        BigDecimal discountRate = mMember.getDiscountRate().multiply(BIG_DECIMAL_100);
        mTvMemberDiscountRate.setText(String.format(getString(R.string.caption_checkout_cash_member_discount),
                                                    ValueUtil.stripTrailingZeros(discountRate)));
        // A discount range of exactly "0" selects both the partial-discount and no-VIP-price
        // captions; any other value selects full discount and VIP price.
        mTvMemberDiscountType.setText(mMember.getDiscountRange().equals("0")
                                      ? R.string.caption_checkout_cash_member_partial_discount
                                      : R.string.caption_checkout_cash_member_full_discount);
        mTvMemberVipPrice.setText(mMember.getDiscountRange().equals("0")
                                  ? R.string.caption_checkout_cash_member_no_vip_price
                                  : R.string.caption_checkout_cash_member_vip_price);
        mTvMemberPointRate.setText(String.format(getString(R.string.caption_checkout_cash_member_point_rate),
                                                 mMember.getPointRate()));
        // Shows the point balance and its money value, e.g. a balance of 200 at a rate of 0.01
        // gives "200" and "2".
        mTvAvailablePoint.setText(String.format(getString(R.string.caption_checkout_cash_member_available_point),
                                                ValueUtil.stripTrailingZeros(mMember.getCardPointBalance()),
                                                ValueUtil.stripTrailingZeros(mMember.getCardPointBalance().multiply(
                                                        mMember.getPointAsMoneyRate()))));
        mTvAvailableValue.setText(ValueUtil.stripTrailingZeros(mMember.getCardBalance()));

        List<VoucherModel> vouchers = mMember.getCashVoucherLst();
        // The adapter gets the list even when it is null or empty; the container is then hidden
        // and no total is shown.
        mAdapter.setVouchers(vouchers);
        if (null != vouchers && !vouchers.isEmpty()) {
            mLlVoucnerContainer.setVisibility(View.VISIBLE);
            // Counts vouchers already marked selected on the loaded model, so a member with
            // preselected vouchers shows their total straight away.
            BigDecimal selectedAmount = getSelectedVouchersAmount(mMember.getCashVoucherLst());
            mTvVoucherAmount.setText(ValueUtil.formatPrice(selectedAmount));
        } else {
            mLlVoucnerContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Sums the whole list again after each toggle instead of adjusting the old total.
     */
    private void renderVoucherTotal() {
        BigDecimal selectedAmount = getSelectedVouchersAmount(mMember.getCashVoucherLst());
        mTvVoucherAmount.setText(ValueUtil.formatPrice(selectedAmount));
    }

    /**
     * Unpaid amount is the food amount minus what has already been debited, e.g. 120 − 20 = 100.
     */
    private void renderOrder() {
        OrderModel order = OrderCenter.getInstance().getOrder();
        BigDecimal unpaid = order.getFoodAmount().subtract(order.getTotalDebitAmount());
        mTvUnpaidAmount.setText(ValueUtil.formatPrice(unpaid));
        // Every order change resets points to 0 and fills the card-value field with the full
        // unpaid amount, replacing anything the user typed.
        mEtPoint.setText("0");
        mEtCardValue.setText(ValueUtil.stripTrailingZeros(unpaid));
    }

    /**
     * Keeps the list order and returns a new list, empty when the input is null or nothing is
     * selected.
     */
    private List<VoucherModel> getSelectedVouchers(List<VoucherModel> allVouchers) {
        List<VoucherModel> vouchers = new ArrayList<>();
        if (null != allVouchers) {
            for (VoucherModel voucher : allVouchers) {
                if (voucher.isSelected()) {
                    vouchers.add(voucher);
                }
            }
        }
        return vouchers;
    }

    /**
     * Adds up voucherValue of selected vouchers, e.g. selected values 10 and 5 give 15; returns
     * zero for a null list or when nothing is selected.
     */
    private BigDecimal getSelectedVouchersAmount(List<VoucherModel> allVouchers) {
        BigDecimal result = BigDecimal.ZERO;
        if (null != allVouchers) {
            for (VoucherModel voucher : allVouchers) {
                if (voucher.isSelected()) {
                    result = result.add(voucher.getVoucherValue());
                }
            }
        }
        return result;
    }

    /**
     * Observer for a member lookup: onStart hides old details while loading, and onNext shows the
     * new member.
     */
    private class GetMemberCardObserver extends DefaultObserver<MemberModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mLoadingDialog.show();
            mLlDetailContainer.setVisibility(View.GONE);
        }

        @Override
        public void onNext(MemberModel member) {
            super.onNext(member);
            mMember = member;
            renderMember();
            mLoadingDialog.dismiss();
            // Runs after renderMember, so the order is updated with the member whose details are
            // already on screen.
            mOrderCenter.updateMemberCardDiscountSet(mMember);
        }

        @Override
        public void onError(Throwable e) {
            // The detail container stays hidden after an error, because onStart hid it and only
            // renderMember shows it again.
            super.onError(e);
            mLoadingDialog.dismiss();
            ErrorUtil.handle(getContext(), e);
        }
    }
}
