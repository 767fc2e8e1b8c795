package com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One page group of an e-menu book: the food category it shows.
 */
@Getter
@Setter
@ToString
public class EBookLayoutModel {

    private String mFoodCategoryId;

    private String mFoodCategoryName;
}
