/*
 * Declares what a receive-order list screen must offer. This covers list loading state, rendering
 * a list of RecvOrderModel and updating it item by item, and scrolling to a position. It also
 * covers new-order and abnormal-order notices, error toasts, and per-order prompts for a table,
 * refund or reject reasons, delivery and food binding.
 */
package com.pelvatix.mendianbao.v2.recvorder;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;

import java.util.List;

public interface RecvOrderChannelView extends BaseView {

  Context getContext();

  void lockTakeOutSubType();

  void showListLoading(boolean isLoading);

  void showNewOrderNotification();

  void renderOrderList(List<RecvOrderModel> orderModels);

  boolean getIsShowRecvOrder();

  void notifyOrderChange(int position);
  /**
   * Overload that also passes the adapter's size with the changed position.
   */
  void notifyOrderChange(int position, int adapterSize);

  void notifyOrderInsert(int position);

  void notifyOrderRemove(int position);

  void moveToPosition(int position);

  void showTableSelect(RecvOrderModel orderModel);

  void requestRefundReason(RecvOrderModel orderModel);

  void getDeliveryOrder(int id, RecvOrderModel orderModel);

  void requestRejectRefundReason(RecvOrderModel orderModel);

  void requestRejectOrderReason(RecvOrderModel orderModel);

  void showErrorToastMessage(int resId);

  void showBindFood(RecvOrderModel orderModel);

  void showAbnormalOrderNotification();
}
