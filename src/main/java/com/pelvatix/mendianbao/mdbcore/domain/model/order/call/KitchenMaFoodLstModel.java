package com.pelvatix.mendianbao.mdbcore.domain.model.order.call;

public class KitchenMaFoodLstModel {
}
