package com.pelvatix.mendianbao.mdbcore.domain.model.base;

public class SoldOutSettingModel {
}
