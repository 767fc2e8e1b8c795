/*
 * Wraps a list of card type settings with an order count and a version string, as a plain mutable
 * holder whose setters assign and whose getters return the fields unchanged.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.util.List;

public class CardTypeParamsModel {
    private List<CardTypeParamsItemModel> mCardTypeParamsItemModels;
    private int mOrderCount;
    private String mVersion;

    public void setCardTypeParamsItemModels(List<CardTypeParamsItemModel> mCardTypeParamsItemModels) {
        this.mCardTypeParamsItemModels = mCardTypeParamsItemModels;
    }

    public void setOrderCount(int mOrderCount) {
        this.mOrderCount = mOrderCount;
    }

    public void setVersion(String mVersion) {
        this.mVersion = mVersion;
    }

    public String toString() {
        // Prints the item list through each CardTypeParamsItemModel's toString, so the output
        // grows with every card type held.
        return "CardTypeParamsModel(mOrderCount=" + getOrderCount() + ", mVersion=" + getVersion() + ", mCardTypeParamsItemModels=" + getCardTypeParamsItemModels() + ")";
    }

    public int getOrderCount() {
        return this.mOrderCount;
    }

    public String getVersion() {
        return this.mVersion;
    }

    public List<CardTypeParamsItemModel> getCardTypeParamsItemModels() {
        return this.mCardTypeParamsItemModels;
    }
}
