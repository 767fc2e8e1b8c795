package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

import lombok.ToString;

/**
 * The server's answer to rejecting a received order; getPrintText() is the slip to print.
 */
@ToString(callSuper = true)
public class RejectModel extends BaseRecvOrderOperationModel {
}
