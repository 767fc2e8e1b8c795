package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

import lombok.ToString;

/**
 * The server's answer to accepting a received order.
 */
@ToString(callSuper = true)
public class AcceptModel extends BaseRecvOrderOperationModel {
}
