/*
 * Actions that a received-order list row can trigger, each identified by the row's position in the
 * list.
 */
package com.pelvatix.mendianbao.v2.recvorder.adapter;

public interface RecvOrderOperationListener {

    void onToggleDetail(int position);

    void onAccept(int position);

    void onReject(int position);

    void onSubmit(int position);

    void onRefund(int position);

    void onAcceptRefund(int position);

    void onRejectRefund(int position);

    void onPrint(int position);

    void onDelivering(int position);

    void onDelivered(int position);

    void onUpdateFoodProStageNumber(int position);

    void onPlaform(int position);

}
