package com.pelvatix.mendianbao.mdbcore.domain.model.promotion.mapper;

public class PromotionListMapper {
}
