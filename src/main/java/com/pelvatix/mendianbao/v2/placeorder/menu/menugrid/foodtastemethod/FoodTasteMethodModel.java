/*
 * Holds one taste or making-method option as parsed from JSON, with three UI flags: selected, the
 * pre-selection flag selected2, and disableSelected, which the manager rebuilds on each toggle.
 * generateNoteModel turns the option into an OrderNoteModel once, and dealSelectedNoteNumber later
 * sets that note's number from a food holder.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;

import java.math.BigDecimal;

/**
 * 口味做法
 */

public class FoodTasteMethodModel {
    String notesName;
    String isDefault;
    String makeRemark;
    /**
     * Defaults to 0 when the JSON has no value; dealSelectedNoteNumber acts only on the note types
     * 1, 2 and 3.
     */
    int addPriceType = 0;
    /**
     * Kept as text and converted to a BigDecimal only in generateNoteModel.
     */
    String addPriceValue;
    String isRecommend;
    String notesType;
    String groupName;

    /**
     * selected and selected2 are independent, and the manager toggles them in separate flows.
     */
    boolean selected = false;
    boolean selected2 = false;

    /**
     * Set by the manager's max-number and exclusion passes and cleared before each rebuild;
     * setting it does not clear selected.
     */
    boolean disableSelected = false;

    /**
     * Created by generateNoteModel and null until that method runs.
     */
    OrderNoteModel model;

    public void setAddPriceType(int addPriceType) {
        this.addPriceType = addPriceType;
    }

    public void setAddPriceValue(String addPriceValue) {
        this.addPriceValue = addPriceValue;
    }

    public void setDisableSelected(boolean disableSelected) {
        this.disableSelected = disableSelected;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setMakeRemark(String makeRemark) {
        this.makeRemark = makeRemark;
    }

    public void setModel(OrderNoteModel model) {
        this.model = model;
    }

    public void setNotesName(String notesName) {
        this.notesName = notesName;
    }

    public void setNotesType(String notesType) {
        this.notesType = notesType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelected2(boolean selected2) {
        this.selected2 = selected2;
    }

    public String getNotesName() {
        return notesName;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getMakeRemark() {
        return makeRemark;
    }

    public int getAddPriceType() {
        return addPriceType;
    }

    public String getAddPriceValue() {
        return addPriceValue;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getNotesType() {
        return notesType;
    }

    public String getGroupName() {
        return groupName;
    }

    public OrderNoteModel getModel() {
        return model;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSelected2() {
        return selected2;
    }

    public boolean isDisableSelected() {
        return disableSelected;
    }

    /**
     * Builds the note only once, so a second call keeps the first note even if fields have
     * changed. Group name and price value are copied only when non-empty. A non-numeric price
     * value makes the BigDecimal constructor throw NumberFormatException.
     */
    public void generateNoteModel() {
        if (model == null) {
            model = new OrderNoteModel();
            model.setAddPriceType(addPriceType);
            model.setNotesType(notesType);
            model.setNotesName(notesName);

            if (!TextUtils.isEmpty(groupName)) {
                model.setGroupName(groupName);
            }

            if (!TextUtils.isEmpty(addPriceValue)) {
                model.setAddPriceValue(new BigDecimal(addPriceValue));
            }
        }
    }

    /**
     * Needs generateNoteModel to have run first, because model is read without a null check. It
     * reads the note's own selected state, not this option's selected field. Only notes of type
     * "20" are updated: price type 2 takes foodHolder's number, and types 1 and 3 take
     * packageFoodHolder's. For example, type 3 with a package food number of 2 sets the number to
     * 2, and any other type keeps its number.
     */
    public void dealSelectedNoteNumber(FoodHolder foodHolder, FoodHolder packageFoodHolder) {
        if (model.getSelected()) {
            if (model.getNotesType().equals("20")) {
                if (model.getAddPriceType() == 1) {
                    model.setNumber(packageFoodHolder.getFoodNumber());
                }

                if (model.getAddPriceType() == 2) {
                    model.setNumber(foodHolder.getFoodNumber());
                }

                if (model.getAddPriceType() == 3) {
                    model.setNumber(packageFoodHolder.getFoodNumber());
                }
            }
        }
    }
}
