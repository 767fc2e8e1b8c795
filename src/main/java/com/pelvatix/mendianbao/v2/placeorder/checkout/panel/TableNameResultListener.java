/*
 * Adapts a table-name update result to a TableInputDialog.OnConfirmListener: on success it passes
 * the table name from the returned order, letting CheckOutPanel re-run the step that asked for it;
 * an error does nothing.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.panel;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.placeorder.misc.TableInputDialog;

class TableNameResultListener implements OnResultListener<OrderModel> {
  final CheckOutPanel panel;
  final TableInputDialog.OnConfirmListener listener;

  TableNameResultListener(CheckOutPanel panel, TableInputDialog.OnConfirmListener listener) {
    this.panel = panel;
    this.listener = listener;
  }

  @Override
  public void onSuccess(OrderModel order) {
    listener.onConfirm(order.getTableName());
  }

  @Override
  public void onError(Throwable throwable) { }
}
