/*
 * Holds one order note record, such as a flavor or recipe option, with the extra charge it adds.
 * Callers fill it through the setters or build a local instance with the forFlavor or forRecipe
 * factories, which set every text field to empty, sortIndex to -1 and the note type code.
 * calculateAddPriceAmount turns addPriceType and addPriceValue into a charge. getNotesName(int)
 * picks a per-language name and falls back to notesName. The class is Serializable, so every field
 * travels with it, including the per-language table.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.misc.SerializableSparseArray;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.List;

public class OrderNoteModel implements Serializable {

    private String actionTime;
    private String notesName;
    private String notesHelpCode;
    /**
     * The factories set -1 here; any other value comes only through setSortIndex.
     */
    private int sortIndex;
    private String groupId;
    /**
     * Holds one of the NOTE_TYPE_* string codes below, so compare it with equals; the factories
     * set only the FLAVOR or RECIPE code.
     */
    private String notesType;
    /**
     * 增加价格方式: 0 不加价, 1 固定加价, 2 按菜品数量加价, 3 按人数加价
     */
    private int addPriceType;
    private String itemId;
    private String groupName;
    private String createTime;
    private String action;
    private String shopId;
    /**
     * Read by calculateAddPriceAmount, which returns it for type 1 and multiplies it for types 2
     * and 3, so it should be non-null for those types.
     */
    private BigDecimal addPriceValue;
    /**
     * Per-language names, looked up by language index in getNotesName(int); stays null unless set
     * directly or through a factory overload that takes a list.
     */
    private SerializableSparseArray<String> notesNameMutiLangs;
    private BigDecimal number;
    /**
     * Boxed and starts as false, but setSelected accepts null, so code that unboxes getSelected()
     * has to allow for it.
     */
    private Boolean selected = false;

    public static final String NOTE_TYPE_ORDER_REMARK = "10";
    public static final String NOTE_TYPE_RECIPE = "20";
    public static final String NOTE_TYPE_FLAVOR = "30";
    public static final String NOTE_TYPE_REJECT_FOOD_REASON = "40";
    public static final String NOTE_TYPE_FREE_FOOD_REASON = "50";


    /**
     * 0 不加价
     */
    public static final int ADD_PRICE_TYPE_NONE = 0;
    /**
     * 1 固定加价
     */
    public static final int ADD_PRICE_TYPE_FIX = 1;
    /**
     * 2 按菜品数量加价
     */
    public static final int ADD_PRICE_TYPE_BY_FOOD_QUANTITY = 2;
    /**
     * 3 按人数加价
     */
    public static final int ADD_PRICE_TYPE_BY_PERSON = 3;

    /**
     * Marks int parameters meant to hold an ADD_PRICE_TYPE_* constant. With SOURCE retention and
     * no members it enforces nothing, so an unlisted value passes straight through and
     * calculateAddPriceAmount then yields zero.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddPriceType {

    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAddPriceType(int addPriceType) {
        this.addPriceType = addPriceType;
    }

    public void setAddPriceValue(BigDecimal addPriceValue) {
        this.addPriceValue = addPriceValue;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setNotesHelpCode(String notesHelpCode) {
        this.notesHelpCode = notesHelpCode;
    }

    public void setNotesName(String notesName) {
        this.notesName = notesName;
    }

    public void setNotesNameMutiLangs(SerializableSparseArray<String> notesNameMutiLangs) {
        this.notesNameMutiLangs = notesNameMutiLangs;
    }

    public void setNotesType(String notesType) {
        this.notesType = notesType;
    }

    public void setNumber(BigDecimal number) {
        this.number = number;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Reads every field through its getter, so changing a getter to compute a value also changes
     * the printed text.
     */
    public String toString() {
        return "OrderNoteModel(actionTime=" + this.getActionTime() + ", notesName=" + this.getNotesName() + ", notesHelpCode=" + this.getNotesHelpCode() + ", sortIndex=" + this.getSortIndex() + ", groupId=" + this.getGroupId() + ", notesType=" + this.getNotesType() + ", addPriceType=" + this.getAddPriceType() + ", itemId=" + this.getItemId() + ", groupName=" + this.getGroupName() + ", createTime=" + this.getCreateTime() + ", action=" + this.getAction() + ", shopId=" + this.getShopId() + ", addPriceValue=" + this.getAddPriceValue() + ", notesNameMutiLangs=" + this.getNotesNameMutiLangs() + ", number=" + this.getNumber() + ", selected=" + this.getSelected() + ")";
    }

    public String getActionTime() {
        return this.actionTime;
    }

    public String getNotesName() {
        return this.notesName;
    }

    public String getNotesHelpCode() {
        return this.notesHelpCode;
    }

    public int getSortIndex() {
        return this.sortIndex;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getNotesType() {
        return this.notesType;
    }

    public int getAddPriceType() {
        return this.addPriceType;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getAction() {
        return this.action;
    }

    public String getShopId() {
        return this.shopId;
    }

    public BigDecimal getAddPriceValue() {
        return this.addPriceValue;
    }

    public SerializableSparseArray<String> getNotesNameMutiLangs() {
        return this.notesNameMutiLangs;
    }

    public BigDecimal getNumber() {
        return this.number;
    }

    public Boolean getSelected() {
        return this.selected;
    }

    /**
     * Returns the per-language entry only when the table exists, lang lies between 0 and size() -
     * 1 and the entry is non-empty; otherwise it returns notesName.
     */
    public String getNotesName(int lang) {
        if (this.notesNameMutiLangs != null && lang >= 0 && lang < this.notesNameMutiLangs.size() && !TextUtils.isEmpty(this.notesNameMutiLangs.get(lang))) {
            // String.split drops trailing empty strings, so the length is 0 only when the entry is
            // made of commas alone. For example, ",," gives length 0 and returns notesName, while
            // "Mild,Hot" gives length 2 and returns the whole entry unchanged.
            return this.notesNameMutiLangs.get(lang).split(",").length == 0 ? this.notesName : this.notesNameMutiLangs.get(lang);
        } else {
            return this.notesName;
        }
    }

    /**
     * Type 0 and any unknown type give zero, and type 1 returns addPriceValue and ignores both
     * arguments. Type 2 multiplies addPriceValue by foodQuantity and type 3 by personCount.
     * Example: addPriceValue 2.50 with type 2 and foodQuantity 3 gives 7.50, and with type 3 and
     * personCount 4 gives 10.00. foodQuantity is read only for type 2 and personCount only for
     * type 3.
     */
    public BigDecimal calculateAddPriceAmount(BigDecimal foodQuantity, int personCount) {
        switch (this.addPriceType) {
            case ADD_PRICE_TYPE_NONE:
                return BigDecimal.ZERO;
            case ADD_PRICE_TYPE_FIX:
                return this.addPriceValue;
            case ADD_PRICE_TYPE_BY_FOOD_QUANTITY:
                return this.addPriceValue.multiply(foodQuantity);
            case ADD_PRICE_TYPE_BY_PERSON:
                return this.addPriceValue.multiply(new BigDecimal(personCount));
            default:
                return BigDecimal.ZERO;
        }
    }

    /**
     * Builds a flavor note with no charge: addPriceType none and addPriceValue zero, so
     * calculateAddPriceAmount returns zero for it. number stays null, selected stays false and no
     * per-language table is set.
     */
    public static OrderNoteModel forFlavor(String notesName) {
        OrderNoteModel orderNoteModel = new OrderNoteModel();
        orderNoteModel.setActionTime("");
        orderNoteModel.setNotesName(notesName);
        orderNoteModel.setNotesHelpCode("");
        orderNoteModel.setSortIndex(-1);
        orderNoteModel.setGroupId("");
        orderNoteModel.setNotesType(NOTE_TYPE_FLAVOR);
        orderNoteModel.setAddPriceType(ADD_PRICE_TYPE_NONE);
        orderNoteModel.setItemId("");
        orderNoteModel.setGroupName("");
        orderNoteModel.setCreateTime("");
        orderNoteModel.setAction("");
        orderNoteModel.setShopId("");
        orderNoteModel.setAddPriceValue(BigDecimal.ZERO);
        return orderNoteModel;
    }

    /**
     * Same as the one-argument overload, but it also converts the list through
     * MapperUtil.transform into the per-language table that getNotesName(int) reads.
     */
    public static OrderNoteModel forFlavor(String notesName, List<String> notesNameMultiLangs) {
        OrderNoteModel orderNoteModel = new OrderNoteModel();
        orderNoteModel.setActionTime("");
        orderNoteModel.setNotesName(notesName);
        orderNoteModel.setNotesNameMutiLangs(MapperUtil.transform(notesNameMultiLangs));
        orderNoteModel.setNotesHelpCode("");
        orderNoteModel.setSortIndex(-1);
        orderNoteModel.setGroupId("");
        orderNoteModel.setNotesType(NOTE_TYPE_FLAVOR);
        orderNoteModel.setAddPriceType(ADD_PRICE_TYPE_NONE);
        orderNoteModel.setItemId("");
        orderNoteModel.setGroupName("");
        orderNoteModel.setCreateTime("");
        orderNoteModel.setAction("");
        orderNoteModel.setShopId("");
        orderNoteModel.setAddPriceValue(BigDecimal.ZERO);
        return orderNoteModel;
    }

    /**
     * Builds a recipe note whose charge comes straight from the given type and value.
     * addPriceValue should be non-null when addPriceType is 1, 2 or 3, because
     * calculateAddPriceAmount returns or multiplies it.
     */
    public static OrderNoteModel forRecipe(String notesName, @AddPriceType int addPriceType, BigDecimal addPriceValue) {
        OrderNoteModel orderNoteModel = new OrderNoteModel();
        orderNoteModel.setActionTime("");
        orderNoteModel.setNotesName(notesName);
        orderNoteModel.setNotesHelpCode("");
        orderNoteModel.setSortIndex(-1);
        orderNoteModel.setGroupId("");
        orderNoteModel.setNotesType(NOTE_TYPE_RECIPE);
        orderNoteModel.setAddPriceType(addPriceType);
        orderNoteModel.setItemId("");
        orderNoteModel.setGroupName("");
        orderNoteModel.setCreateTime("");
        orderNoteModel.setAction("");
        orderNoteModel.setShopId("");
        orderNoteModel.setAddPriceValue(addPriceValue);
        return orderNoteModel;
    }

    /**
     * Recipe variant that also fills the per-language name table from the list through
     * MapperUtil.transform; every other field matches the three-argument overload.
     */
    public static OrderNoteModel forRecipe(String notesName, List<String> notesNameMultiLangs, @AddPriceType int addPriceType, BigDecimal addPriceValue) {
        OrderNoteModel orderNoteModel = new OrderNoteModel();
        orderNoteModel.setActionTime("");
        orderNoteModel.setNotesName(notesName);
        orderNoteModel.setNotesNameMutiLangs(MapperUtil.transform(notesNameMultiLangs));
        orderNoteModel.setNotesHelpCode("");
        orderNoteModel.setSortIndex(-1);
        orderNoteModel.setGroupId("");
        orderNoteModel.setNotesType(NOTE_TYPE_RECIPE);
        orderNoteModel.setAddPriceType(addPriceType);
        orderNoteModel.setItemId("");
        orderNoteModel.setGroupName("");
        orderNoteModel.setCreateTime("");
        orderNoteModel.setAction("");
        orderNoteModel.setShopId("");
        orderNoteModel.setAddPriceValue(addPriceValue);
        return orderNoteModel;
    }
}
