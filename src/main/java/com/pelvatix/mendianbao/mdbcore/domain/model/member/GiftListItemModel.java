package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * A gift that comes with a top-up package (SaveMoneySetItemModel.getGiftList()), as the card
 * lookup returns it (mapped from GiftListRecord).
 */
@Data
@Accessors(prefix = "m")
public class GiftListItemModel implements Serializable {
    private String mGiftValidUntilDayCount;
    private String mEventID;
    private String mGiftName;
    private String mGiftCount;
    private String mEventType;
    private String mGiftEffectTimeHours;
    private String mValidUntilDate;
    private String mEffectType;
    private String mGiftID;
    private String mItemID;
    private String mEventName;
    private String mCardTypeID;
    private String mEffectTime;
}
