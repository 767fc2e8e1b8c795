package com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist;

public class EBookLayoutModel {
}
