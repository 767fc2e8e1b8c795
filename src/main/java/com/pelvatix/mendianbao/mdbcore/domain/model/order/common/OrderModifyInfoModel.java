package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

public class OrderModifyInfoModel {
}
