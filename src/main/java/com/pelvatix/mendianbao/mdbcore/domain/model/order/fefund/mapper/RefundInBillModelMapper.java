/*
 * Converts refund-in-bill responses into RefundInBillModel by copying the tips and each print
 * job's copies, content and printer key. Both overloads repeat the same copying steps. The
 * two-argument form then adds receipt text from an order lookup response, but only after the
 * refund response has passed Precondition.isDataNotNull and a model exists.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.RefundInBillModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderPrintItemRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderbykey.GetOrderByOrderKeyResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund.RefundInBillResponse;

import java.util.ArrayList;
import java.util.List;

public class RefundInBillModelMapper {

  private RefundInBillModelMapper() {

  }

  /**
   * Returns null when response fails the data check. In that case the print content from
   * orderResponse is dropped, because it is only set on an existing model.
   */
  public static RefundInBillModel transform(RefundInBillResponse response,
      GetOrderByOrderKeyResponse orderResponse) {
    RefundInBillModel model = null;
    // The model is created only here, so every later step depends on this check passing.
    if (Precondition.isDataNotNull(response)) {
      model = new RefundInBillModel();
      //多份打印
      if (response.getData().getPrintLst() != null) {
        List<OrderPrintItemModel> printItemModels = new ArrayList<>();
        // Each record maps to a new item in the same order, so three records give three print
        // items.
        for (OrderPrintItemRecord item : response.getData().getPrintLst()) {
          OrderPrintItemModel printItemModel = new OrderPrintItemModel();
          printItemModel.setCopies(item.getCopies());
          printItemModel.setPrintContent(item.getPrintContent());
          printItemModel.setPrinterKey(item.getPrinterKey());
          printItemModels.add(printItemModel);
        }
        model.setPrintLst(printItemModels);
      }
      //小费
      model.setTips(response.getData().getTips());
    }

    // This is checked separately from the refund response, so a rejected orderResponse still
    // returns the model, with printContent left null.
    if (Precondition.isDataNotNull(orderResponse)) {
      //打印小票
      if (orderResponse.getData().getPrintContent() != null && model != null) {
        model.setPrintContent(orderResponse.getData().getPrintContent());
      }
    }

    return model;
  }

  /**
   * Same mapping without an order response, so printContent always stays null here.
   */
  public static RefundInBillModel transform(RefundInBillResponse response) {
    RefundInBillModel model = null;
    if (Precondition.isDataNotNull(response)) {
      model = new RefundInBillModel();
      //多份打印
      if (response.getData().getPrintLst() != null) {
        List<OrderPrintItemModel> printItemModels = new ArrayList<>();
        for (OrderPrintItemRecord item : response.getData().getPrintLst()) {
          OrderPrintItemModel printItemModel = new OrderPrintItemModel();
          printItemModel.setCopies(item.getCopies());
          printItemModel.setPrintContent(item.getPrintContent());
          printItemModel.setPrinterKey(item.getPrinterKey());
          printItemModels.add(printItemModel);
        }
        model.setPrintLst(printItemModels);
      }
      //小费
      model.setTips(response.getData().getTips());
    }

    return model;
  }

}
