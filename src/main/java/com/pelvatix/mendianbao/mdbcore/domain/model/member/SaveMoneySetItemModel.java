/*
 * Holds one stored-value top-up option: the amount to pay, the money and points given back, its
 * gift list and future rights, plus a checked flag.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.FutureRightListItemModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and the m prefix is stripped
 * from accessor names, so mSetSaveMoney becomes getSetSaveMoney.
 */
@Data
@Accessors(prefix = "m")
public class SaveMoneySetItemModel implements Serializable {
    private String mSetName;
    private BigDecimal mReturnPoint;
    private String mSaveMoneySetID;
    private int mGroupID;
    private BigDecimal mReturnMoney;
    private BigDecimal mSetSaveMoney;
    private boolean mIsSellGift;
    private List<GiftListItemModel> mGiftList;
    private FutureRightListItemModel mFutureRights;

    private boolean mChecked;
}
