package com.pelvatix.mendianbao.mdbcore.domain.model.promotion;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A promotion programme of the shop, as the promotion list shows it.
 */
@Getter
@Setter
@ToString
public class PromotionListModel {

    private String mPromotionId;

    private String mPromotionName;

    private String mPromotionType;

    private String mCategoryName;

    private String mDescription;

    private boolean mActive;
}
