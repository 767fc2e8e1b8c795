package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

import lombok.ToString;

@ToString(callSuper = true)
public class RejectModel extends BaseRecvOrderOperationModel {
}
