package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

import lombok.ToString;

/**
 * The server's answer to refunding a received order; it may carry a text and/or a list to print.
 */
@ToString(callSuper = true)
public class RefundModel extends BaseRecvOrderOperationModel {
}
