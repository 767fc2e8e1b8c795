package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

public class RejectModel {
}
