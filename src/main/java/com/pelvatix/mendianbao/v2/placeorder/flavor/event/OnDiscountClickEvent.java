/*
 * Posted when a discount entry is clicked, carrying the chosen discount rule so subscribers can
 * apply it.
 */
package com.pelvatix.mendianbao.v2.placeorder.flavor.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

/**
 * <pre>
 *     desc   : 点击优惠事件
 * </pre>
 */
public class OnDiscountClickEvent extends BasePlaceOrderEvent {

    private final DiscountRuleModel mDiscount;

    public DiscountRuleModel getDiscount() {
        return mDiscount;
    }

    /**
     * Public constructor
     */
    public OnDiscountClickEvent(DiscountRuleModel discount) {
        mDiscount = discount;
    }
}
