/*
 * Methods the flavor panel UI exposes to FlavorPanelPresenter: a Context for strings and errors,
 * render calls for both lists, visibility and event-bus wiring.
 */
package com.pelvatix.mendianbao.v2.placeorder.flavor;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public interface FlavorView {
    Context getContext();
    void setVisibility(int visibility);
    void renderFlavors(List<OrderNoteModel> flavors);
    void renderDiscounts(List<DiscountRuleModel> discounts);
    void setEventBus(EventBus eventBus);
}
