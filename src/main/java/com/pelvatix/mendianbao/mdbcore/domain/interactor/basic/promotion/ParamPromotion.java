package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

public class ParamPromotion {
}
