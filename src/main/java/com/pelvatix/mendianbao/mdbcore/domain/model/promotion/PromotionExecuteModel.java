package com.pelvatix.mendianbao.mdbcore.domain.model.promotion;

public class PromotionExecuteModel {
}
