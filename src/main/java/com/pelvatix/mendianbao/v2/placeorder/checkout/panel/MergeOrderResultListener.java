/*
 * Adapts a server order-merge result to an OnMergeListener: success calls mergeSuccess, while an
 * error calls neither callback, so the caller's payment flow stops there.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.panel;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnMergeListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

class MergeOrderResultListener implements OnResultListener<OrderModel> {
  final CheckOutPanel panel;
  final OnMergeListener listener;

  MergeOrderResultListener(CheckOutPanel panel, OnMergeListener listener) {
    this.panel = panel;
    this.listener = listener;
  }

  @Override
  public void onSuccess(OrderModel order) {
    listener.mergeSuccess();
  }

  @Override
  public void onError(Throwable throwable) { }
}
