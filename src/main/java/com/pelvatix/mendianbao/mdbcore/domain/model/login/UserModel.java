/*
 * A plain mutable value holder of strings, decimals and flags; Lombok generates its accessors,
 * equals, hashCode and toString, and it holds no logic of its own.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.login;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * The m prefix is stripped when Lombok names accessors, so mShopId yields getShopId and setShopId,
 * and equality compares every field.
 */
@Data
@Accessors(prefix = "m")
public class UserModel {
    private String mCheckoutBy;
    private String mShopId;
    private String mGroupId;
    private String mAccountStatus;
    private String mEmpCardNo;
    private String mEmpKey;
    private String mEmpCode;
    private String mEmpMobile;
    private String mEmpName;
    private String mLocalPosLoginPwd;
    private String mPositionName;
    private String mPhotoImage;
    private String mEmpEmail;
    private String mPadNo;
    /**
     * An unset decimal stays null, so callers must check for null before calling BigDecimal
     * methods on either limit.
     */
    private BigDecimal mMaxDiscountRate;
    private BigDecimal mMaxFreeAmount;
    private String mEmpRemark;
    private String mEmpToken;
    private String mNotDiscountRuleLst;
    /**
     * A primitive flag with the m prefix gets isOpenTable and setOpenTable, and is false until
     * set.
     */
    private boolean mOpenTable;
    private String mDeviceKey;
    private String mDeviceName;
    private String mSiteCode;
    private String mSiteBizModel;
    private String mSiteAreaKeyLst;
    private String mFoodCategoryIds;
    private String mSiteFoodCategoryKeyLst;
    private boolean mOrderFoodShowAllFoodIsActive;
    private boolean mOrderFoodShowCookWayIsActive;
    private boolean mOrderFoodMultiUnitFoodMergeShowIsActive;
    private boolean mOrderFoodConfirmNumberAfterPrintedIsActive;
    private boolean mMobileOrderingCashPayIsActive;
    private String mMobileOrderingQuickMode;
    private String mMobileOrderingQuickModeAutoSum;
    private String mCheckoutStatFoodCategoryKeyLst;
    private String mKitchenPrintBillTypeLst;
    private String mIdCard;
    private String mRightIDList;
    private String mRoleIDLst;
    private boolean mActiveService;
    private String mTables;
    private String mUserName;
    private String mUserPassWord;
    /**
     * Separate from mRightIDList: the accessors are getRightIDLst and getRightIDList, so the two
     * values are stored and compared independently.
     */
    private String mRightIDLst;
}
