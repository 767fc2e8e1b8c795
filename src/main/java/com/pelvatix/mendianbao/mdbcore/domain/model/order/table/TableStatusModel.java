/*
 * Holds the state of one dining table: its status code, clear flag, current order, area, union
 * group and per-language names. Besides plain getters and setters, it derives yes-or-no answers
 * from the status code, the clear flag string, the temporary flag and the union group name, and
 * these answers gate splitting, cancelling a split and cancelling a connection. The localized name
 * lookups fall back to the plain names when no usable translation exists. The class is
 * Serializable, and its three language maps use SerializableSparseArray so they can travel with
 * it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table;

import android.text.TextUtils;
import android.util.SparseArray;

import com.pelvatix.mendianbao.mdbcore.domain.misc.SerializableSparseArray;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderUnionTablesModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * Setters accept any value, so the status and flag rules live only in the query methods at the
 * end.
 */
public class TableStatusModel implements Serializable {
    /**
     * Model status codes as the table data carries them. TableStatusBundleModel uses other bucket
     * numbers, mapping 0 to its free bucket and both 1 and 4 to its taken bucket.
     */
    public static final int TABLE_STATUS_FREE = 0;
    public static final int TABLE_STATUS_TAKEN = 1;
    public static final int TABLE_STATUS_DISABLED = 4;

    /**
     * Read as a string by isCleared and isPrepareCheckout, never parsed as a number.
     */
    private String mClearFlag;
    private String mUserInfo;
    private String mSaasOrderKey;
    private int mCurrPerson;
    private int mSortIndex;
    private int mChildTableIndex;
    private String mOrderCreateTime;
    private String mUnionTableGroupName;
    private String mGroupId;
    /**
     * Together with mTableStatus, this decides allowSplit and allowCancelSplit.
     */
    private boolean mTemporary;
    private String mTableCode;
    private boolean mRoom;

    private int mDefaultPerson;
    /**
     * Compared with the constants above by isFree, allowSplit, allowCancelConnect and
     * allowCancelSplit; status 4 or any unlisted value makes all four false.
     */
    private int mTableStatus;
    private String mTableName;
    private String mItemId;
    private String mCreateBy;
    private String mAreaKey;
    private String mLockedBy;
    private String mAreaName;
    private String mBookOrderNo;
    /**
     * Has no initializer, so it stays null until setOrderTotalAmount is called.
     */
    private BigDecimal mOrderTotalAmount;
    private boolean mSelfOrder;
    private String mShopId;
    /**
     * Keyed by language code and read by getTableName(int) and getAreaName(int); a null array
     * means no translations at all.
     */
    private SerializableSparseArray<String> mTableNameMutiLangs;
    private SerializableSparseArray<String> mAreaNameMutiLangs;
    private SerializableSparseArray<String> mFoodCategoryCodeLst;
    /**
     * Starts as the shared immutable empty list, so getUnionTables never returns null unless
     * setUnionTables is given null.
     */
    private List<OrderUnionTablesModel> mUnionTables = Collections.emptyList();
    private int mFoodSalePrice;

    public void setAreaKey(String mAreaKey) {
        this.mAreaKey = mAreaKey;
    }

    public void setAreaName(String mAreaName) {
        this.mAreaName = mAreaName;
    }

    public void setAreaNameMutiLangs(SerializableSparseArray<String> mAreaNameMutiLangs) {
        this.mAreaNameMutiLangs = mAreaNameMutiLangs;
    }

    public void setBookOrderNo(String mBookOrderNo) {
        this.mBookOrderNo = mBookOrderNo;
    }

    public void setChildTableIndex(int mChildTableIndex) {
        this.mChildTableIndex = mChildTableIndex;
    }

    public void setClearFlag(String mClearFlag) {
        this.mClearFlag = mClearFlag;
    }

    public void setCreateBy(String mCreateBy) {
        this.mCreateBy = mCreateBy;
    }

    public void setCurrPerson(int mCurrPerson) {
        this.mCurrPerson = mCurrPerson;
    }

    public void setDefaultPerson(int mDefaultPerson) {
        this.mDefaultPerson = mDefaultPerson;
    }

    public void setFoodCategoryCodeLst(SerializableSparseArray<String> mFoodCategoryCodeLst) {
        this.mFoodCategoryCodeLst = mFoodCategoryCodeLst;
    }

    public void setFoodSalePrice(int mFoodSalePrice) {
        this.mFoodSalePrice = mFoodSalePrice;
    }

    public void setGroupId(String mGroupId) {
        this.mGroupId = mGroupId;
    }

    public void setItemId(String mItemId) {
        this.mItemId = mItemId;
    }

    public void setLockedBy(String mLockedBy) {
        this.mLockedBy = mLockedBy;
    }

    public void setOrderCreateTime(String mOrderCreateTime) {
        this.mOrderCreateTime = mOrderCreateTime;
    }

    public void setOrderTotalAmount(BigDecimal mOrderTotalAmount) {
        this.mOrderTotalAmount = mOrderTotalAmount;
    }

    public void setRoom(boolean mRoom) {
        this.mRoom = mRoom;
    }

    public void setSaasOrderKey(String mSaasOrderKey) {
        this.mSaasOrderKey = mSaasOrderKey;
    }

    public void setSelfOrder(boolean mSelfOrder) {
        this.mSelfOrder = mSelfOrder;
    }

    public void setShopId(String mShopId) {
        this.mShopId = mShopId;
    }

    public void setSortIndex(int mSortIndex) {
        this.mSortIndex = mSortIndex;
    }

    public void setTableCode(String mTableCode) {
        this.mTableCode = mTableCode;
    }

    public void setTableName(String mTableName) {
        this.mTableName = mTableName;
    }

    public void setTableNameMutiLangs(SerializableSparseArray<String> mTableNameMutiLangs) {
        this.mTableNameMutiLangs = mTableNameMutiLangs;
    }

    /**
     * No range check: any int is stored, and values other than 0, 1 and 4 fall outside every
     * bucket but the all bucket in TableStatusBundleModel.
     */
    public void setTableStatus(int mTableStatus) {
        this.mTableStatus = mTableStatus;
    }

    public void setTemporary(boolean mTemporary) {
        this.mTemporary = mTemporary;
    }

    public void setUnionTableGroupName(String mUnionTableGroupName) {
        this.mUnionTableGroupName = mUnionTableGroupName;
    }

    /**
     * Stores the reference as given, so passing null removes the empty-list default.
     */
    public void setUnionTables(List<OrderUnionTablesModel> mUnionTables) {
        this.mUnionTables = mUnionTables;
    }

    public void setUserInfo(String mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    @Override
    public String toString() {
        // Reads every field through its getter, so a getter that changes its result changes this
        // text too.
        return "TableStatusModel(mClearFlag=" + this.getClearFlag() + ", mUserInfo=" + this.getUserInfo() + ", mSaasOrderKey=" + this.getSaasOrderKey() + ", mCurrPerson=" + this.getCurrPerson() + ", mSortIndex=" + this.getSortIndex() + ", mChildTableIndex=" + this.getChildTableIndex() + ", mOrderCreateTime=" + this.getOrderCreateTime() + ", mUnionTableGroupName=" + this.getUnionTableGroupName() + ", mGroupId=" + this.getGroupId() + ", mTemporary=" + this.isTemporary() + ", mTableCode=" + this.getTableCode() + ", mRoom=" + this.isRoom() + ", mDefaultPerson=" + this.getDefaultPerson() + ", mTableStatus=" + this.getTableStatus() + ", mTableName=" + this.getTableName() + ", mItemId=" + this.getItemId() + ", mCreateBy=" + this.getCreateBy() + ", mAreaKey=" + this.getAreaKey() + ", mLockedBy=" + this.getLockedBy() + ", mAreaName=" + this.getAreaName() + ", mBookOrderNo=" + this.getBookOrderNo() + ", mOrderTotalAmount=" + this.getOrderTotalAmount() + ", mSelfOrder=" + this.isSelfOrder() + ", mShopId=" + this.getShopId() + ", mTableNameMutiLangs=" + this.getTableNameMutiLangs() + ", mAreaNameMutiLangs=" + this.getAreaNameMutiLangs() + ", mFoodCategoryCodeLst=" + this.getFoodCategoryCodeLst() + ", mUnionTables=" + this.getUnionTables() + ", mFoodSalePrice=" + this.getFoodSalePrice() + ")";
    }

    public String getClearFlag() {
        return this.mClearFlag;
    }

    public String getUserInfo() {
        return this.mUserInfo;
    }

    public String getSaasOrderKey() {
        return this.mSaasOrderKey;
    }

    public int getCurrPerson() {
        return this.mCurrPerson;
    }

    public int getSortIndex() {
        return this.mSortIndex;
    }

    public int getChildTableIndex() {
        return this.mChildTableIndex;
    }

    public String getOrderCreateTime() {
        return this.mOrderCreateTime;
    }

    public String getUnionTableGroupName() {
        return this.mUnionTableGroupName;
    }

    public String getGroupId() {
        return this.mGroupId;
    }

    public boolean isTemporary() {
        return this.mTemporary;
    }

    public String getTableCode() {
        return this.mTableCode;
    }

    public boolean isRoom() {
        return this.mRoom;
    }

    public int getDefaultPerson() {
        return this.mDefaultPerson;
    }

    public int getTableStatus() {
        return this.mTableStatus;
    }

    public String getTableName() {
        return this.mTableName;
    }

    public String getItemId() {
        return this.mItemId;
    }

    public String getCreateBy() {
        return this.mCreateBy;
    }

    public String getAreaKey() {
        return this.mAreaKey;
    }

    public String getLockedBy() {
        return this.mLockedBy;
    }

    public String getAreaName() {
        return this.mAreaName;
    }

    public String getBookOrderNo() {
        return this.mBookOrderNo;
    }

    public BigDecimal getOrderTotalAmount() {
        return this.mOrderTotalAmount;
    }

    public boolean isSelfOrder() {
        return this.mSelfOrder;
    }

    public String getShopId() {
        return this.mShopId;
    }

    /**
     * Declared as SparseArray although the field is the serializable subtype, so callers see only
     * the SparseArray interface.
     */
    public SparseArray<String> getTableNameMutiLangs() {
        return this.mTableNameMutiLangs;
    }

    public SparseArray<String> getAreaNameMutiLangs() {
        return this.mAreaNameMutiLangs;
    }

    public SparseArray<String> getFoodCategoryCodeLst() {
        return this.mFoodCategoryCodeLst;
    }

    /**
     * The default empty list rejects add and remove with UnsupportedOperationException, so build a
     * new list to change it.
     */
    public List<OrderUnionTablesModel> getUnionTables() {
        return this.mUnionTables;
    }

    public int getFoodSalePrice() {
        return mFoodSalePrice;
    }

    /**
     * Null, empty or "0" count as cleared. "1" is not cleared and is the prepare-checkout case,
     * and any other value, such as "2", is neither.
     */
    public boolean isCleared(){
        return mClearFlag == null || mClearFlag.equals("") || mClearFlag.equals("0");
    }

    public boolean isPrepareCheckout(){
        // Only the exact string "1" matches, so "01" or " 1" with a space does not.
        return mClearFlag != null && mClearFlag.equals("1");
    }

    public boolean isFree() {
        // Only status 0 is free, so a disabled table with status 4 is not free.
        return mTableStatus == TABLE_STATUS_FREE;
    }

    public boolean allowSplit() {
        // A taken table that is not temporary may be split; allowCancelSplit checks the opposite
        // pair, free and temporary.
        return mTableStatus == TABLE_STATUS_TAKEN && !mTemporary;
    }

    public boolean allowCancelConnect() {
        // TextUtils.isEmpty handles null before contains runs, so a taken table with a null or
        // empty group name gives false, as does one whose name contains the character 主.
        return mTableStatus == TABLE_STATUS_TAKEN && !TextUtils.isEmpty(mUnionTableGroupName)
                && !mUnionTableGroupName.contains("主");
    }

    public boolean allowCancelSplit() {
        // A free temporary table qualifies, but a temporary table that is still taken does not.
        return mTableStatus == TABLE_STATUS_FREE && mTemporary;
    }

    /**
     * The language code is a SparseArray key. With entries for keys 0 and 5, code 5 returns its
     * translation. A negative code, or a missing or empty translation, falls back to mTableName.
     */
    public String getTableName(int languageCode) {
        // Order matters: the null check guards both get calls, and the translation is fetched
        // twice, once to test it and once to return it.
        if (mTableNameMutiLangs != null && languageCode >= 0 &&
                !TextUtils.isEmpty(mTableNameMutiLangs.get(languageCode))) {
            return mTableNameMutiLangs.get(languageCode);
        }
        // Also reached when the array exists but lacks the key, since SparseArray.get returns null
        // for a missing key.
        return mTableName;
    }

    /**
     * Same rule as getTableName(int): a code below 0, or with missing or empty text returns
     * mAreaName.
     */
    public String getAreaName(int languageCode) {
        // Same guard order as getTableName(int): with entries only for key 0, code 3 finds null
        // and returns mAreaName.
        if (mAreaNameMutiLangs != null && languageCode >= 0 &&
                !TextUtils.isEmpty(mAreaNameMutiLangs.get(languageCode))) {
            return mAreaNameMutiLangs.get(languageCode);
        }
        return mAreaName;
    }
}
