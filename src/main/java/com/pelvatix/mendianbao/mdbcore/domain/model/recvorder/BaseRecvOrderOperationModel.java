package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;

import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * What the server answers to an operation on a received (platform) order: the order's new state
 * and what to print for it.
 */
@Getter
@Setter
@ToString
public class BaseRecvOrderOperationModel {

    private String mOrderKey;
    private String mSaasOrderKey;
    private String mSaasOrderNo;
    private String mOrderStatus;
    private String mTakeoutConfirmTime;
    private String mTakeoutDeliveryTime;
    private int mPayStatus;
    private String mPrintText;
    private List<OrderPrintItemModel> mPrintList = Collections.emptyList();
}
