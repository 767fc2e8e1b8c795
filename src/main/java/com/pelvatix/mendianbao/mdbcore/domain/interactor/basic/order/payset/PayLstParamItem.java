package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.payset;

public class PayLstParamItem {
}
