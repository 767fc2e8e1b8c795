/*
 * Shows one order's details in a side popup and offers the actions that can be taken on it:
 * refund, reprint, invoice change, order change, checkout cancel and dispose. The constructor
 * inflates and binds the layout, then init creates the use cases, sets up the views and starts
 * loading the order. One of the two load observers stores the result in mOrder, enables buttons
 * and renders every section. Right-guarded actions open dialogs or run use cases whose observers
 * report through OnModifyOrderListener and often close the popup. dismiss disposes every use case,
 * unbinds the views and writes the QR-print flag back to the app config.
 */
package com.pelvatix.mendianbao.v2.billv2.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.ui.util.MdbUiOrderUtil;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.exception.NullCloudEntityDataException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetOrderOnTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetPrePrintcontentUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetPrintContentUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.SubmitOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.LocalOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.PrintContentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.TimeUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.recvorder.dialog.CheckoutCancelDialog;
import com.pelvatix.mendianbao.v2.recvorder.dialog.RefundReasonInBillDialog;
import com.pelvatix.mendianbao.v2.right.RightRequestManger;
import com.pelvatix.mendianbao.v2.right.RightType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * The popup also acts as the refund dialog's listener, so that a finished refund reloads the order
 * shown here.
 */
public class BillOrderDetailPopup extends PopupWindow implements RefundReasonInBillDialog.OnRefundReasonInBillListener{
    private static final String LOG_TAG = BillOrderDetailPopup.class.getSimpleName();

    /**
     * The order handed in by the caller. Its key, table name and area name decide how the full
     * order is fetched, and its key is also used for printing and order changes.
     */
    private final LocalOrderModel mLocalOrderModel;

    private final Context mContext;
    private final LoadingDialog mLoadingDialog;
    /**
     * Set in the constructor. dismiss releases it only after the use cases are disposed, so no
     * pending callback writes into views that have been released.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.btn_bill_detail_modify_order) Button mBtnModifyOrder;
    @BindView(R.id.btn_bill_detail_cancel) Button mBtnCancelCheckout;
    @BindView(R.id.btn_bill_detail_dispose) Button mBtnDispose;
    @BindView(R.id.btn_bill_detail_modify_invoice) Button mBtnModifyInvoice;
    @BindView(R.id.btn_bill_detail_print) Button mBtnPrint;
    @BindView(R.id.btn_bill_detail_refund) Button mBtnRefund;

    @BindView(R.id.tv_bill_detail_order_number) TextView mTvOrderNumber;
    @BindView(R.id.tv_bill_detail_create_time) TextView mTvCreateTime;
    @BindView(R.id.tv_bill_detail_person) TextView mTvPerson;
    @BindView(R.id.tv_bill_detail_channel) TextView mTvChannel;
    @BindView(R.id.tv_bill_detail_table) TextView mTvTable;
    @BindView(R.id.tv_bill_detail_order_sub_type) TextView mTvSubType;
    @BindView(R.id.tv_bill_detail_order_customer_info) TextView mTvCustomerInfo;
    @BindView(R.id.tv_bill_detail_paid_amount) TextView mTvPaid;

    @BindView(R.id.tv_bill_detail_order_key) TextView mTvOrderKey;
    @BindView(R.id.tv_bill_detail_order_remark) TextView mTvOrderRemark;
    @BindView(R.id.tv_bill_detail_order_status) TextView mTvOrderStatus;
    @BindView(R.id.tv_bill_detail_paid_amount_2) TextView mTvPaidAmount;
    @BindView(R.id.tv_bill_detail_serial_number) TextView mTvSerialNumber;
    @BindView(R.id.tv_bill_detail_order_sub_type_2) TextView mTvSubType2;
    @BindView(R.id.tv_bill_detail_channel_name) TextView mTvChannelName;
    @BindView(R.id.tv_bill_detail_table_area) TextView mTvTableArea;
    @BindView(R.id.tv_bill_detail_table_name) TextView mTvTableName;
    @BindView(R.id.tv_bill_detail_food_item_number) TextView mTvFoodItemNumber;
    @BindView(R.id.tv_bill_detail_food_total_number) TextView mTvFoodTotalNumber;
    @BindView(R.id.tv_bill_detail_order_create_time) TextView mTvCreateTime2;
    @BindView(R.id.tv_bill_detail_order_create_emp) TextView mTvCreateEmp;

    @BindView(R.id.tv_bill_detail_checkout_time) TextView mTvCheckoutTime;
    @BindView(R.id.tv_bill_detail_checkout_period) TextView mTvCheckoutPeriod;
    @BindView(R.id.tv_bill_detail_checkout_emp) TextView mTvCheckoutEmp;
    @BindView(R.id.tv_bill_detail_total_amount) TextView mTvTotalAmount;
    @BindView(R.id.tv_bill_detail_discount_amount) TextView mTvDiscountAmount;
    @BindView(R.id.tv_bill_detail_discount_range) TextView mTvDiscountRange;
    @BindView(R.id.tv_bill_detail_discount_rate) TextView mTvDiscountRate;
    @BindView(R.id.tv_bill_detail_food_free_total) TextView mTvFoodFreeTotal;
    @BindView(R.id.tv_bill_detail_member_card_number) TextView mTvMemberCardId;
    @BindView(R.id.tv_bill_detail_member_transaction_id) TextView mTvMemberTransId;
    @BindView(R.id.tv_bill_detail_member_price) TextView mTvMemberPriceRange;
    @BindView(R.id.tv_bill_detail_invoice_title) TextView mTvInvoiceTitle;
    @BindView(R.id.tv_bill_detail_invoiced_amount) TextView mTvInvoicedAmount;
    @BindView(R.id.tv_bill_detail_invoice_amount) TextView mTvInvoiceAmount;
    @BindView(R.id.tv_bill_detail_invoice_code) TextView mTvInvoiceCode;
    @BindView(R.id.tv_bill_detail_invoice_tax_rate) TextView mTvInvoiceTaxRate;
    @BindView(R.id.tv_bill_detail_invoice_tax_amount) TextView mTvInvoiceTaxAmount;

    @BindView(R.id.tv_mdbui_partial_page_header_back_title) TextView mTvTitle;
    @BindView(R.id.hsv_bill_detail_food_list) HorizontalScrollView mHsvFoodList;
    @BindView(R.id.rv_bill_detail_food_list) RecyclerView mRvFoodList;

    @BindView(R.id.tv_bill_detail_order_customer_name) TextView mTvCustomerName;
    @BindView(R.id.tv_bill_detail_order_customer_gender) TextView mTvCustomerGender;
    @BindView(R.id.tv_bill_detail_order_customer_phone) TextView mTvCustomerPhone;
    @BindView(R.id.tv_bill_detail_order_customer_address) TextView mTvCustomerAddress;
    @BindView(R.id.tv_bill_detail_device_code) TextView mTvDeviceCode;
    @BindView(R.id.tv_bill_detail_device_name) TextView mTvDeviceName;
    @BindView(R.id.tv_bill_detail_yjz_count) TextView mTvYjzCount;
    @BindView(R.id.tv_bill_detail_fjz_count) TextView mTvFjzCount;
    @BindView(R.id.tv_bill_detail_order_alert) TextView mTvOrderAlert;
    @BindView(R.id.tv_bill_detail_modify_time) TextView mTvModifyTime;
    @BindView(R.id.tv_bill_detail_modify_log) TextView mTvModifyLog;

    /**
     * Toggles whether tax QR codes are printed. It is made visible only in SaaS mode, and any
     * change is written straight into the app config.
     */
    @BindView(R.id.sw_checkout_page_enable_polymer_qr_code)
    Switch qrCodeSwitch;
    /**
     * Holds the shop parameter value read in initView. The switch listener never changes it, so
     * dismiss restores the config to this value and a toggle made on the switch lasts only while
     * the popup is open.
     */
    private Boolean isPrintQrCode = false;

    private final BillFoodAdapter mAdapter = new BillFoodAdapter();

    private GetOrderByKeyUseCase mGetOrderByKeyUseCase;
    private GetOrderOnTableUseCase mGetOrderOnTableUseCase;
    private SubmitOrderUseCase mSubmitOrderUseCase;
    /**
     * Parses the compact 14-digit create and checkout time strings, in the form year, month, day,
     * hour, minute, second. It is used by renderBasicInfo and allowCheckoutOrderModify.
     */
    private SimpleDateFormat mCreateTimeFormatter = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Supplies reprint content when the app is not in SaaS mode.
     */
    private GetPrintContentUseCase mPrinterContentUseCase;

    /**
     * Supplies reprint content when the app is in SaaS mode.
     */
    private GetPrePrintcontentUseCase mGetPrintContentUseCase;

    /**
     * Null until a load observer's onNext runs. The refund, invoice, checkout cancel, dispose and
     * order change paths all read it.
     */
    private OrderModel mOrder;
    private OnModifyOrderListener mListener;

    /**
     * onEdit receives the order fetched for modification, and onDisposed fires after a dispose
     * succeeds. The same listener is passed on to the refund and checkout cancel dialogs.
     */
    public interface OnModifyOrderListener {
        void onEdit(OrderModel order);

        void onDisposed();
    }

    /**
     * The caller supplies the width, and the height always fills the parent. Binding has to come
     * before init, because initView and the observers write into the bound views.
     */
    public BillOrderDetailPopup(final Context context, int width, final LocalOrderModel localOrderModel) {
        super(context);

        this.mContext = context;
        this.mLocalOrderModel = localOrderModel;

        mLoadingDialog = new LoadingDialog(context);

        View view = LayoutInflater.from(context).inflate(R.layout.popup_bill_order_detail, null);
        setContentView(view);
        mUnbinder = ButterKnife.bind(this, view);

        setWidth(width);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background is what lets touches outside the popup dismiss it on older Android
        // platforms. The transparent drawable gives one without any visible fill.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        init();
    }

    @Override
    public void dismiss() {
        // All five use cases are created in init during construction, so they are non-null here.
        // Disposing them stops any pending result from touching the views after unbind.
        mGetOrderByKeyUseCase.dispose();
        mGetPrintContentUseCase.dispose();
        mPrinterContentUseCase.dispose();
        mGetOrderOnTableUseCase.dispose();
        mSubmitOrderUseCase.dispose();
        mUnbinder.unbind();
        // Writes the value captured at init, not the switch's current state.
        App.getMdbConfig().setQrCodePrint(isPrintQrCode);
        super.dismiss();
    }

    @OnClick(R.id.btn_mdbui_partial_page_header_back)
    void onBackClick() {
        dismiss();
    }

    /**
     * Needs the PLACEORDER_CANCEL_ORDER right. Only a granted request opens the refund reason
     * dialog for the loaded order, and a denied request does nothing.
     */
    @OnClick(R.id.btn_bill_detail_refund)
    void onRefundClick() {
        List<RightType> rightTypes = new LinkedList<>();
        rightTypes.add(RightType.PLACEORDER_CANCEL_ORDER);
        RightRequestManger.requestRight(mContext, rightTypes,
                result -> {
                    if (result){
                        //退款 弹框
                        RefundReasonInBillDialog refundReasonInBillDialog = new RefundReasonInBillDialog(mContext, mOrder);
                        refundReasonInBillDialog.setModifyOrderListener(mListener);
                        refundReasonInBillDialog.setRefundReasonInBillListener(this);
                        refundReasonInBillDialog.show();
                    }
                });
    }

    /**
     * When no front printer is enabled, the user gets a toast and no request is made.
     */
    @OnClick(R.id.btn_bill_detail_print)
    void onPrintClick() {
        if (!PrintManager.getInstance().isFrontPrinterEnabled()) {
            ToastUtil.showNegativeIconToast(mContext, R.string.msg_order_detail_printer_not_enabled);
        } else {
            fetchSupplementOrder();
        }
    }

    @OnClick(R.id.btn_bill_detail_modify_invoice)
    void onModifyInvoiceClick() {
        ModifyInvoiceDialog modifyInvoiceDialog = new ModifyInvoiceDialog(mContext, mOrder);
        // Reloads the order after the invoice changes so the invoice fields show the new values.
        modifyInvoiceDialog.setOnInvoiceModifyListener(() -> fetchOrder());
        modifyInvoiceDialog.show();
    }

    /**
     * Needs the PLACEORDER_CHANGE_ORDER right. It fetches the order again by the local key with
     * the modification flag set, asks for print content sized for the selected front printer, and
     * hands the result to FjzOrderObserver instead of rendering it here.
     */
    @OnClick(R.id.btn_bill_detail_modify_order)
    void onModifyOrderClick() {
        List<RightType> rightTypes = new LinkedList<>();
        rightTypes.add(RightType.PLACEORDER_CHANGE_ORDER);
        RightRequestManger.requestRight(mContext, rightTypes,
                result -> {
                    if (result) {
                        mGetOrderByKeyUseCase.execute(new FjzOrderObserver(),
                                new GetOrderByKeyUseCase.Params.Builder()
                                        .saasOrderKey(mLocalOrderModel.getSaasOrderKey())
                                        .printerPageSize(PrintManager.getInstance().getSelectedFrontPrinterPageSize())
                                        .returnPrintContentType("JZQD")
                                        .isReturnPrintContent(true)
                                        .localPrint(PrintManager.getInstance().getPrintWay())
                                        .fjzFlag(true)
                                        .build());
                    }
                });
    }

    /**
     * Needs the PLACEORDER_CANCEL_PAY right. The button is shown only in SaaS mode, and this popup
     * closes only when the cancel dialog reports success as it is dismissed.
     */
    @OnClick(R.id.btn_bill_detail_cancel)
    void onCheckOutCancel(){
        List<RightType> rightTypes = new LinkedList<>();
        rightTypes.add(RightType.PLACEORDER_CANCEL_PAY);
        RightRequestManger.requestRight(mContext, rightTypes,
                result -> {
                    if (result) {
                        CheckoutCancelDialog checkoutCancelDialog = new CheckoutCancelDialog(mContext, mOrder);
                        checkoutCancelDialog.setModifyOrderListener(mListener);
                        // The dismiss listener fires whether or not the cancel went through, which
                        // is why the success flag is checked before the popup is closed.
                        checkoutCancelDialog.setOnDismissListener(dialog -> {
                            if (checkoutCancelDialog.isOperationSuccess()) {
                                dismiss();
                            }
                        });
                        checkoutCancelDialog.show();
                    }
                });
    }

    /**
     * Needs the PLACEORDER_VOID_ORDER right, then a confirmation. Only the positive button submits
     * the dispose request.
     */
    @OnClick(R.id.btn_bill_detail_dispose)
    void onDisposeClick() {
        List<RightType> rightTypes = new LinkedList<>();
        rightTypes.add(RightType.PLACEORDER_VOID_ORDER);
        RightRequestManger.requestRight(mContext, rightTypes,
                result -> {
                    if (result) {
                        new MessageDialog.Builder(mContext)
                                .setTitle(R.string.caption_bill_detail_dispose)
                                .setMessage(R.string.msg_bill_detail_dispose_order_confirm)
                                .setPositiveButton(dialog -> {
                                    mSubmitOrderUseCase.execute(new DisposeOrderObserver(),
                                            SubmitOrderUseCase.Params.forDisposeOrder(mOrder.getSaasOrderKey(), ""));

                                    // The confirmation closes right after the request starts. The
                                    // observer's loading dialog covers the wait, and the observer
                                    // handles both the result and any error.
                                    dialog.dismiss();
                                })
                                .show();
                    }
                });
    }

    /**
     * May be left unset. The dispose and order change observers check for null before calling it,
     * but the refund and checkout cancel dialogs receive it as it is.
     */
    public void setOnModifyOrderListener(OnModifyOrderListener listener) {
        this.mListener = listener;
    }

    /**
     * The order matters here: the use cases have to exist before fetchOrder runs, and initView has
     * to wire the list and the switch before any result is rendered.
     */
    private void init() {
        mGetOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class);
        mSubmitOrderUseCase = App.getMdbService().create(SubmitOrderUseCase.class);
        mPrinterContentUseCase = App.getMdbService().create(GetPrintContentUseCase.class);
        mGetPrintContentUseCase = App.getMdbService().create(GetPrePrintcontentUseCase.class);

        mGetOrderOnTableUseCase = App.getMdbService().create(GetOrderOnTableUseCase.class);
        initView();
        fetchOrder();
    }

    private void initView() {
        mTvTitle.setText(R.string.caption_bill_detail_title);

        mRvFoodList.setAdapter(mAdapter);

        // Outside SaaS mode the switch keeps whatever visibility the layout gives it.
        if(App.getMdbConfig().isSaas()){
            qrCodeSwitch.setVisibility(View.VISIBLE);
        }
        // When there are no shop parameters, the flag stays false.
        if(App.getMdbConfig()!=null && App.getMdbConfig().getShopParam()!=null){
            isPrintQrCode = App.getMdbConfig().getShopParam().getIsPrintTaxQRCode();
        }
        qrCodeSwitch.setChecked(isPrintQrCode);
        // Brings the config into line with the switch before the user touches it.
        App.getMdbConfig().setQrCodePrint(isPrintQrCode);
        qrCodeSwitch.setOnCheckedChangeListener((group, isChecked) -> {
            App.getMdbConfig().setQrCodePrint(isChecked);
        });

        mRvFoodList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Checkout cancel is offered only in SaaS mode.
        if (App.getMdbConfig().isSaas()){
            mBtnCancelCheckout.setVisibility(View.VISIBLE);
        }else {
            mBtnCancelCheckout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads by table only when both the table name and the area name are non-empty, and otherwise
     * by order key. A failed table lookup falls back to the key lookup in
     * OrderOnTableObserver.onError. This method runs at start, after an invoice change and after a
     * refund.
     */
    private void fetchOrder() {
        if (!TextUtils.isEmpty(mLocalOrderModel.getTableName()) && !TextUtils.isEmpty(mLocalOrderModel.getAreaName())) {
            mGetOrderOnTableUseCase.execute(new OrderOnTableObserver(),
                    GetOrderOnTableUseCase.Params.forTable(mLocalOrderModel.getTableName(), mLocalOrderModel.getAreaName(), mLocalOrderModel.getSaasOrderKey()));
        } else {
            mGetOrderByKeyUseCase.execute(new OrderObserver(),
                    GetOrderByKeyUseCase.Params.forOrder(mLocalOrderModel.getSaasOrderKey()));
        }
    }

    /**
     * Both branches send the same order key, page size and print way, and the same observer prints
     * the result. Only the use case chosen by SaaS mode differs.
     */
    private void fetchSupplementOrder() {
        if (App.getMdbConfig().isSaas()) {
            mGetPrintContentUseCase.execute(new GetPrintContentObserver(),
                    GetPrePrintcontentUseCase.Params.forSupplementPrint(
                            mLocalOrderModel.getSaasOrderKey(),
                            PrintManager.getInstance().getSelectedFrontPrinterPageSize(),
                            PrintManager.getInstance().getPrintWay()));
        } else {
            mPrinterContentUseCase.execute(new GetPrintContentObserver(),
                    GetPrintContentUseCase.Params.forSupplementPrint(
                            mLocalOrderModel.getSaasOrderKey(),
                            PrintManager.getInstance().getSelectedFrontPrinterPageSize(),
                            PrintManager.getInstance().getPrintWay()));
        }
    }

    /**
     * Every render step reads mOrder, so this must run only after an observer has assigned it.
     */
    private void renderOrder() {
        renderBasicInfo();
        renderFoodList();
        renderDetailOrderInfo();
        renderCheckoutInfo();
        renderMiscInfo();
    }

    /**
     * Runs after the observers have enabled buttons, so it can override them. A completed order
     * that was charged back or charged against keeps only the print button. Any exception, for
     * example from a null charge-back flag, is swallowed, and the buttons stay as the observer
     * left them.
     */
    private void renderBtnStatus(OrderModel order) {
        try {
            int orderStatus = order.getOrderStatus();
            // Checked-out orders that were charged back can only be printed
            if (orderStatus == Const.Order.OrderStatus.COMPLETED) {
                if (order.getChargeBackFlag().equals(Const.Order.ChargeBackFlag.CHARGE_BACK) || order.getChargeBackFlag().equals(Const.Order.ChargeBackFlag.CHARGE_AGAINST)) {
                    mBtnRefund.setEnabled(false);
                    mBtnModifyInvoice.setEnabled(false);
                    mBtnModifyOrder.setEnabled(false);
                    mBtnCancelCheckout.setEnabled(false);
                    mBtnDispose.setEnabled(false);
                    mBtnPrint.setEnabled(true);

                }
            }
        } catch (Exception e) {

        }
    }


    private void renderBasicInfo() {
        mTvOrderNumber.setText(mOrder.getSaasOrderNo());

        try {
            // Shows the create time as an elapsed duration. A time that does not parse is only
            // logged, and the view keeps its earlier text.
            mTvCreateTime.setText(TimeUtil.getElapseTime(mContext, mCreateTimeFormatter.parse(mOrder.getCreateTime())));
        } catch (ParseException e) {
            Log.e(LOG_TAG, "renderOrder(): Error parsing create time.", e);
        }

        mTvChannel.setText(mOrder.getChannelName());
        mTvPerson.setText(String.valueOf(mOrder.getPerson()));
        mTvTable.setText(mOrder.getTableName());
        mTvSubType.setText(MdbUiOrderUtil.getOrderSubTypeName(mContext, mOrder.getOrderSubType()));
        // Name and mobile are joined with a single space into one line.
        mTvCustomerInfo.setText(mOrder.getUserName() + " " + mOrder.getUserMobile());
        mTvPaid.setText(ValueUtil.formatPrice(mOrder.getPaidAmount()));
    }

    private void renderFoodList() {
        // With more than three food lines, the scroll container is fixed at 200 dp high so the
        // list scrolls inside it. With three or fewer, the layout height stays as it was, and a
        // cap set earlier is not reset.
        if (mOrder.getFoodList().size() > 3) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewUtil.dpToPxInt(200));
            mHsvFoodList.setLayoutParams(params);
        }

        mAdapter.setFoods(mOrder.getFoodList());
    }

    private void renderDetailOrderInfo() {
        mTvOrderKey.setText(mOrder.getSaasOrderKey());
        mTvOrderRemark.setText(mOrder.getSaasOrderRemark());
        mTvOrderStatus.setText(MdbUiOrderUtil.getOrderStatusName(mContext, mOrder.getOrderStatus()));
        mTvSerialNumber.setText(mOrder.getSaasOrderNo());
        mTvSubType2.setText(MdbUiOrderUtil.getOrderSubTypeName(mContext, mOrder.getOrderSubType()));
        mTvChannelName.setText(mOrder.getChannelName());
        mTvTableArea.setText(mOrder.getAreaName());
        mTvTableName.setText(mOrder.getTableName());
        // Counts distinct food lines. The next line shows the total food quantity, with trailing
        // zeros removed.
        mTvFoodItemNumber.setText(String.valueOf(mOrder.getFoodList().size()));
        mTvFoodTotalNumber.setText(ValueUtil.stripTrailingZeros(mOrder.getFoodCount()));
        mTvCreateTime2.setText(MdbUiOrderUtil.formatDate(mContext, mOrder.getCreateTime()));
        mTvCreateEmp.setText(mOrder.getCreateBy());
    }

    private void renderCheckoutInfo() {
        mTvCheckoutTime.setText(MdbUiOrderUtil.formatDate(mContext, mOrder.getCheckoutTime()));
        mTvCheckoutPeriod.setText(mOrder.getTimeNameCheckout());
        mTvCheckoutEmp.setText(mOrder.getCheckoutBy());
        mTvTotalAmount.setText(ValueUtil.formatPrice(mOrder.getTotalAmount()));
        mTvPaidAmount.setText(ValueUtil.formatPrice(mOrder.getPaidAmount()));
        mTvDiscountAmount.setText(ValueUtil.formatPrice(mOrder.getPromotionAmount()));
        mTvDiscountRange.setText(MdbUiOrderUtil.getDiscountRangeName(mContext, mOrder.getDiscountRange()));
        mTvDiscountRate.setText(ValueUtil.stripTrailingZeros(mOrder.getDiscountRate()));
        mTvFoodFreeTotal.setText(ValueUtil.formatPrice(mOrder.getSendFoodAmount()));
        mTvMemberCardId.setText(mOrder.getCardNo());
        mTvMemberTransId.setText(mOrder.getCardTransId());
        // Maps the member-price flag to a yes or no string resource.
        mTvMemberPriceRange.setText(mOrder.isVipPrice() ? R.string.caption_common_yes : R.string.caption_common_no);
        mTvInvoiceTitle.setText(mOrder.getInvoiceTitle());
        mTvInvoiceAmount.setText(ValueUtil.formatPrice(mOrder.getInvoiceAmount()));
        mTvInvoicedAmount.setText(ValueUtil.formatPrice(mOrder.getInvoicedAmount()));
        mTvInvoiceCode.setText(mOrder.getInvoiceTaxpayerIdentCode());
        mTvInvoiceTaxRate.setText(ValueUtil.stripTrailingZeros(mOrder.getInvoiceTaxRate()));
        mTvInvoiceTaxAmount.setText(ValueUtil.stripTrailingZeros(mOrder.getInvoiceTaxAmount()));
    }

    private void renderMiscInfo() {
        mTvCustomerName.setText(mOrder.getUserName());
        mTvCustomerGender.setText(MdbUiOrderUtil.getGenderName(mContext, mOrder.getUserSex()));
        mTvCustomerPhone.setText(mOrder.getUserMobile());
        mTvCustomerAddress.setText(mOrder.getUserAddress());
        mTvDeviceCode.setText(mOrder.getDeviceCode());
        mTvDeviceName.setText(mOrder.getDeviceName());
        mTvYjzCount.setText(String.valueOf(mOrder.getYjzCount()));
        mTvFjzCount.setText(String.valueOf(mOrder.getFjzCount()));
        mTvOrderAlert.setText(mOrder.getAlertFlagLst());
        mTvModifyTime.setText(MdbUiOrderUtil.formatDate(mContext, mOrder.getActionTime()));
        mTvModifyLog.setText(mOrder.getModifyOrderLog());
    }

    /**
     * Called by the refund reason dialog. It reloads the order so the status and amounts reflect
     * the refund.
     */
    @Override
    public void onRefundReasonInBill() {
        fetchOrder();
    }

    // Checked-out orders may only be modified within the configured number of hours (0 means no limit)
    private boolean allowCheckoutOrderModify() {
        // The shop parameters are read here without a null check. For example, with a limit of 2
        // hours and a checkout 3 hours ago, the gap is 10,800,000 ms, which is not below 7,200,000
        // ms, so the method returns false.
        int enableRecentTime = App.getMdbConfig().getShopParam().getCheckoutedOrderModifyRecentTime();
        if (enableRecentTime == 0) {
            return true;
        }

        try {
            // Using a 60L factor keeps the product in long. In int arithmetic, a 600-hour limit
            // would be 2,160,000,000 ms, which is above the int maximum of 2,147,483,647 and would
            // overflow.
            long now = new Date().getTime();
            long checkoutTime = mCreateTimeFormatter.parse(mOrder.getCheckoutTime()).getTime();
            // The window is computed in long milliseconds. For example, 24 hours gives
            // 24*60*60*1000 = 86,400,000 ms.
            return (now - checkoutTime) < enableRecentTime * 60L * 60 * 1000;
        } catch (ParseException e) {
            Log.e(LOG_TAG, "allowCheckoutOrderModify(): Error parsing time.", e);
        }

        // A checkout time that cannot be parsed denies modification.
        return false;
    }

    /**
     * Handles the load by order key. It is also used as the fallback when the table lookup fails.
     */
    private class OrderObserver extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mLoadingDialog.show();
        }

        @Override
        public void onNext(OrderModel order) {
            super.onNext(order);
            mLoadingDialog.dismiss();

            // Assigned before any button logic or rendering, both of which read it.
            mOrder = order;

            // Printing is always allowed once the order loads. Disposed orders get nothing else.
            // Other orders can change their invoice, and modify, dispose and refund open up only
            // within the checkout window.
            mBtnPrint.setEnabled(true);
            if (mOrder.getOrderStatus() != Const.Order.OrderStatus.DISPOSED) {
                mBtnModifyInvoice.setEnabled(true);
                if (allowCheckoutOrderModify()) {
                    mBtnModifyOrder.setEnabled(true);
                    mBtnDispose.setEnabled(true);
                    mBtnRefund.setEnabled(true);
                }
            }

            // Goes after the enabling above so that charge-back orders end up print-only.
            renderBtnStatus(order);
            renderOrder();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // An exception raised while reporting the error is logged at info level instead of
            // being thrown.
            try {
                mLoadingDialog.dismiss();
                ErrorUtil.handle(mContext, e);
            }catch (Exception ex){
                Log.i(LOG_TAG,ex.getMessage());
            }

        }
    }

    /**
     * onNext matches OrderObserver. onError does not report the failure and instead retries by
     * order key.
     */
    private class OrderOnTableObserver extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mLoadingDialog.show();
        }

        @Override
        public void onNext(OrderModel order) {
            super.onNext(order);
            mLoadingDialog.dismiss();

            mOrder = order;

            mBtnPrint.setEnabled(true);
            if (mOrder.getOrderStatus() != Const.Order.OrderStatus.DISPOSED) {
                mBtnModifyInvoice.setEnabled(true);
                if (allowCheckoutOrderModify()) {
                    mBtnModifyOrder.setEnabled(true);
                    mBtnDispose.setEnabled(true);
                    mBtnRefund.setEnabled(true);
                }
            }

            renderBtnStatus(order);
            renderOrder();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            try {
                mLoadingDialog.dismiss();
                // The new OrderObserver shows its own loading dialog and reports its own errors,
                // so a failed table lookup never reaches the user directly.
                mGetOrderByKeyUseCase.execute(new OrderObserver(),
                        GetOrderByKeyUseCase.Params.forOrder(mLocalOrderModel.getSaasOrderKey()));
            }catch (Exception ex){
                Log.i(LOG_TAG,ex.getMessage());
            }

        }
    }

    /**
     * A successful dispose notifies the listener and then closes the popup.
     */
    private class DisposeOrderObserver extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mLoadingDialog.show();
        }

        @Override
        public void onNext(OrderModel order) {
            super.onNext(order);
            mLoadingDialog.dismiss();

            if (mListener != null) {
                mListener.onDisposed();
            }
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoadingDialog.dismiss();

            // An error of this type that reports success is handled the same way as onNext. Any
            // other error goes to ErrorUtil, and the popup stays open.
            if(e instanceof NullCloudEntityDataException){
                if (((NullCloudEntityDataException)e).isSuccess()){
                    if (mListener != null) {
                        mListener.onDisposed();
                    }
                    dismiss();
                }else {
                    ErrorUtil.handle(mContext,e);
                }
            }else {
                ErrorUtil.handle(mContext,e);
            }
        }
    }

    /**
     * Receives the order fetched for modification and passes it to the listener instead of
     * rendering it.
     */
    private class FjzOrderObserver extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mLoadingDialog.show();
        }

        @Override
        public void onNext(OrderModel order) {
            super.onNext(order);
            // The freshly fetched order takes the food sale price from the displayed order, and
            // takes its table status only when the displayed order has one. This relies on mOrder
            // having been loaded before the modify button was pressed.
            order.setFoodSalePrice(mOrder.getFoodSalePrice());
            if (mOrder.getTableStatusModel() != null) {
                order.setTableStatusModel(mOrder.getTableStatusModel());
            }
            mLoadingDialog.dismiss();

            if (mListener != null) {
                mListener.onEdit(order);
            }
            // The popup closes after handing off the order, even when no listener is set.
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoadingDialog.dismiss();
            ErrorUtil.handle(mContext, e);
        }
    }

    private class GetPrintContentObserver extends DefaultObserver<PrintContentModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mLoadingDialog.show();
        }

        @Override
        public void onNext(PrintContentModel model) {
            super.onNext(model);
            mLoadingDialog.dismiss();

            // Only the first print content entry is printed. A null or empty list prints nothing
            // and shows no message.
            if (model.getPrintContent() != null && !model.getPrintContent().isEmpty()) {
                PrintManager.getInstance().print(model.getPrintContent().get(0));
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoadingDialog.dismiss();
            ErrorUtil.handle(mContext, e);
        }
    }
}
