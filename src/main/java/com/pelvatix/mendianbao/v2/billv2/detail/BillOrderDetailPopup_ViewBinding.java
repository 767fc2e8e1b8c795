/*
 * Binds the bill order detail popup to its layout, the way ButterKnife does. The constructor looks
 * up every required view in `source` and stores it in a field of the popup. It attaches debounced
 * click listeners that forward taps on the refund, print, modify-invoice, modify-order, dispose,
 * cancel-checkout and header back buttons to the popup's handler methods. `unbind` later reverses
 * all of this once. It clears the popup's view fields, detaches each listener and drops every
 * reference this object holds. A binding instance can therefore be unbound only once, and only
 * after its constructor has returned.
 */
package com.pelvatix.mendianbao.v2.billv2.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

/**
 * Keeps only what `unbind` needs later: the popup whose fields were filled, and every view that
 * got a click listener.
 */
public class BillOrderDetailPopup_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in `unbind`, so a null value means the bindings
   * are already gone and a second `unbind` must fail.
   */
  private BillOrderDetailPopup target;

  /**
   * These seven views are kept only so `unbind` can detach their listeners; for the back button
   * this is the sole reference, because the popup has no field for it.
   */
  private View refundClickView;
  private View printClickView;
  private View modifyInvoiceClickView;
  private View modifyOrderClickView;
  private View disposeClickView;
  private View cancelCheckoutClickView;
  private View backClickView;

  /**
   * Must run on the UI thread because it touches views. Each `Utils.findRequired*` call throws if
   * the id is missing from `source` or the view is not of the expected class, so the layout has to
   * contain every id used below.
   */
  @UiThread
  public BillOrderDetailPopup_ViewBinding(BillOrderDetailPopup target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_mdbui_partial_page_header_back_title, "field 'mTvTitle'", TextView.class);
    // Every clickable button follows the same four steps: find it once, cast it into the popup's
    // field, remember it for `unbind`, then attach a listener. The quoted description is used only
    // to build the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_bill_detail_refund, "field 'mBtnRefund' and method 'onRefundClick'");
    target.mBtnRefund = Utils.castView(view, R.id.btn_bill_detail_refund, "field 'mBtnRefund'", Button.class);
    refundClickView = view;
    // ButterKnife's debouncing listener ignores a further click until the main thread re-enables
    // clicks, so a rapid double tap runs `onRefundClick` once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the constructor's `target` parameter, not `this.target`. The view
        // therefore keeps the popup reachable until `unbind` removes the listener.
        target.onRefundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bill_detail_print, "field 'mBtnPrint' and method 'onPrintClick'");
    target.mBtnPrint = Utils.castView(view, R.id.btn_bill_detail_print, "field 'mBtnPrint'", Button.class);
    printClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bill_detail_modify_invoice, "field 'mBtnModifyInvoice' and method 'onModifyInvoiceClick'");
    target.mBtnModifyInvoice = Utils.castView(view, R.id.btn_bill_detail_modify_invoice, "field 'mBtnModifyInvoice'", Button.class);
    modifyInvoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyInvoiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bill_detail_modify_order, "field 'mBtnModifyOrder' and method 'onModifyOrderClick'");
    target.mBtnModifyOrder = Utils.castView(view, R.id.btn_bill_detail_modify_order, "field 'mBtnModifyOrder'", Button.class);
    modifyOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bill_detail_dispose, "field 'mBtnDispose' and method 'onDisposeClick'");
    target.mBtnDispose = Utils.castView(view, R.id.btn_bill_detail_dispose, "field 'mBtnDispose'", Button.class);
    disposeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisposeClick();
      }
    });
    // From here the plain display views are bound as fields only. With no listeners, `unbind` only
    // has to null them and needs no view reference of its own.
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_channel, "field 'mTvChannel'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_person, "field 'mTvPerson'", TextView.class);
    target.mTvTable = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_table, "field 'mTvTable'", TextView.class);
    target.mTvSubType = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_sub_type, "field 'mTvSubType'", TextView.class);
    target.mTvCustomerInfo = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_customer_info, "field 'mTvCustomerInfo'", TextView.class);
    target.mTvPaid = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_paid_amount, "field 'mTvPaid'", TextView.class);
    // This lookup checks the actual view class, so the view with this id must be a
    // HorizontalScrollView; the next line likewise demands a RecyclerView.
    target.mHsvFoodList = Utils.findRequiredViewAsType(source, R.id.hsv_bill_detail_food_list, "field 'mHsvFoodList'", HorizontalScrollView.class);
    target.mRvFoodList = Utils.findRequiredViewAsType(source, R.id.rv_bill_detail_food_list, "field 'mRvFoodList'", RecyclerView.class);
    target.mTvOrderKey = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_key, "field 'mTvOrderKey'", TextView.class);
    target.mTvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_remark, "field 'mTvOrderRemark'", TextView.class);
    target.mTvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_serial_number, "field 'mTvSerialNumber'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvSubType2 = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_sub_type_2, "field 'mTvSubType2'", TextView.class);
    target.mTvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_channel_name, "field 'mTvChannelName'", TextView.class);
    target.mTvTableArea = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_table_area, "field 'mTvTableArea'", TextView.class);
    target.mTvTableName = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_table_name, "field 'mTvTableName'", TextView.class);
    target.mTvFoodItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_food_item_number, "field 'mTvFoodItemNumber'", TextView.class);
    target.mTvFoodTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_food_total_number, "field 'mTvFoodTotalNumber'", TextView.class);
    target.mTvCreateTime2 = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_create_time, "field 'mTvCreateTime2'", TextView.class);
    target.mTvCreateEmp = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_create_emp, "field 'mTvCreateEmp'", TextView.class);
    target.mTvCheckoutTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_checkout_time, "field 'mTvCheckoutTime'", TextView.class);
    target.mTvCheckoutPeriod = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_checkout_period, "field 'mTvCheckoutPeriod'", TextView.class);
    target.mTvCheckoutEmp = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_checkout_emp, "field 'mTvCheckoutEmp'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_paid_amount_2, "field 'mTvPaidAmount'", TextView.class);
    target.mTvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_discount_amount, "field 'mTvDiscountAmount'", TextView.class);
    target.mTvFoodFreeTotal = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_food_free_total, "field 'mTvFoodFreeTotal'", TextView.class);
    target.mTvDiscountRange = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_discount_range, "field 'mTvDiscountRange'", TextView.class);
    target.mTvDiscountRate = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_discount_rate, "field 'mTvDiscountRate'", TextView.class);
    target.mTvMemberTransId = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_member_transaction_id, "field 'mTvMemberTransId'", TextView.class);
    target.mTvMemberCardId = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_member_card_number, "field 'mTvMemberCardId'", TextView.class);
    target.mTvMemberPriceRange = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_member_price, "field 'mTvMemberPriceRange'", TextView.class);
    target.mTvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_invoice_title, "field 'mTvInvoiceTitle'", TextView.class);
    target.mTvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_invoice_amount, "field 'mTvInvoiceAmount'", TextView.class);
    target.mTvInvoicedAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_invoiced_amount, "field 'mTvInvoicedAmount'", TextView.class);
    target.mTvInvoiceCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_invoice_code, "field 'mTvInvoiceCode'", TextView.class);
    target.mTvInvoiceTaxRate = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_invoice_tax_rate, "field 'mTvInvoiceTaxRate'", TextView.class);
    target.mTvInvoiceTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_invoice_tax_amount, "field 'mTvInvoiceTaxAmount'", TextView.class);
    target.mTvOrderAlert = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_alert, "field 'mTvOrderAlert'", TextView.class);
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_customer_name, "field 'mTvCustomerName'", TextView.class);
    target.mTvCustomerGender = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_customer_gender, "field 'mTvCustomerGender'", TextView.class);
    target.mTvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_customer_phone, "field 'mTvCustomerPhone'", TextView.class);
    target.mTvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_customer_address, "field 'mTvCustomerAddress'", TextView.class);
    target.mTvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_device_code, "field 'mTvDeviceCode'", TextView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvYjzCount = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_yjz_count, "field 'mTvYjzCount'", TextView.class);
    target.mTvFjzCount = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_fjz_count, "field 'mTvFjzCount'", TextView.class);
    target.mTvModifyTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_modify_time, "field 'mTvModifyTime'", TextView.class);
    target.mTvModifyLog = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_modify_log, "field 'mTvModifyLog'", TextView.class);
    // The cancel-checkout button is bound like the earlier buttons, but its listener calls
    // `onCheckOutCancel`.
    view = Utils.findRequiredView(source, R.id.btn_bill_detail_cancel, "field 'mBtnCancelCheckout' and method 'onCheckOutCancel'");
    target.mBtnCancelCheckout = Utils.castView(view, R.id.btn_bill_detail_cancel, "field 'mBtnCancelCheckout'", Button.class);
    cancelCheckoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckOutCancel();
      }
    });
    // The switch is bound as a field only; no click or change handler is attached here.
    target.qrCodeSwitch = Utils.findRequiredViewAsType(source, R.id.sw_checkout_page_enable_polymer_qr_code, "field 'qrCodeSwitch'", Switch.class);
    // The header back button is bound for its click method alone. It is found but never cast or
    // stored in the popup, so `backClickView` is its only reference.
    view = Utils.findRequiredView(source, R.id.btn_mdbui_partial_page_header_back, "method 'onBackClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local so it can be nulled before any other work. A second call then
    // sees null and throws "Bindings already cleared." instead of touching views again.
    BillOrderDetailPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the popup from holding the layout's views after unbinding.
    // Each field assigned in the constructor is cleared here, except that the back button never
    // had one.
    target.mTvTitle = null;
    target.mBtnRefund = null;
    target.mBtnPrint = null;
    target.mBtnModifyInvoice = null;
    target.mBtnModifyOrder = null;
    target.mBtnDispose = null;
    target.mTvOrderNumber = null;
    target.mTvCreateTime = null;
    target.mTvChannel = null;
    target.mTvPerson = null;
    target.mTvTable = null;
    target.mTvSubType = null;
    target.mTvCustomerInfo = null;
    target.mTvPaid = null;
    target.mHsvFoodList = null;
    target.mRvFoodList = null;
    target.mTvOrderKey = null;
    target.mTvOrderRemark = null;
    target.mTvSerialNumber = null;
    target.mTvOrderStatus = null;
    target.mTvSubType2 = null;
    target.mTvChannelName = null;
    target.mTvTableArea = null;
    target.mTvTableName = null;
    target.mTvFoodItemNumber = null;
    target.mTvFoodTotalNumber = null;
    target.mTvCreateTime2 = null;
    target.mTvCreateEmp = null;
    target.mTvCheckoutTime = null;
    target.mTvCheckoutPeriod = null;
    target.mTvCheckoutEmp = null;
    target.mTvTotalAmount = null;
    target.mTvPaidAmount = null;
    target.mTvDiscountAmount = null;
    target.mTvFoodFreeTotal = null;
    target.mTvDiscountRange = null;
    target.mTvDiscountRate = null;
    target.mTvMemberTransId = null;
    target.mTvMemberCardId = null;
    target.mTvMemberPriceRange = null;
    target.mTvInvoiceTitle = null;
    target.mTvInvoiceAmount = null;
    target.mTvInvoicedAmount = null;
    target.mTvInvoiceCode = null;
    target.mTvInvoiceTaxRate = null;
    target.mTvInvoiceTaxAmount = null;
    target.mTvOrderAlert = null;
    target.mTvCustomerName = null;
    target.mTvCustomerGender = null;
    target.mTvCustomerPhone = null;
    target.mTvCustomerAddress = null;
    target.mTvDeviceCode = null;
    target.mTvDeviceName = null;
    target.mTvYjzCount = null;
    target.mTvFjzCount = null;
    target.mTvModifyTime = null;
    target.mTvModifyLog = null;
    target.mBtnCancelCheckout = null;
    target.qrCodeSwitch = null;

    // Detaching each listener removes the anonymous objects that point at the popup, so the views
    // no longer reach it. Each saved view is non-null only because the constructor completed,
    // which is why unbinding must follow a finished bind.
    refundClickView.setOnClickListener(null);
    refundClickView = null;
    printClickView.setOnClickListener(null);
    printClickView = null;
    modifyInvoiceClickView.setOnClickListener(null);
    modifyInvoiceClickView = null;
    modifyOrderClickView.setOnClickListener(null);
    modifyOrderClickView = null;
    disposeClickView.setOnClickListener(null);
    disposeClickView = null;
    cancelCheckoutClickView.setOnClickListener(null);
    cancelCheckoutClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
