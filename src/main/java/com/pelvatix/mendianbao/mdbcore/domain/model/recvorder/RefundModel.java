package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

import lombok.ToString;

@ToString(callSuper = true)
public class RefundModel extends BaseRecvOrderOperationModel {
}
