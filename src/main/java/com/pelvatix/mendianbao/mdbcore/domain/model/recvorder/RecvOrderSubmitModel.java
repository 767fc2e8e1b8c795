package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

import lombok.ToString;

/**
 * The server's answer to turning a received order into a shop order: whether it is paid (getPayStatus() 1) and what to print.
 */
@ToString(callSuper = true)
public class RecvOrderSubmitModel extends BaseRecvOrderOperationModel {
}
