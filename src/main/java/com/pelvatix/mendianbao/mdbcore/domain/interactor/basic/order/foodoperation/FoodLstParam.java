/*
 * Builds the food-list payload for order food operations and turns it into JSON. Callers create
 * Food entries, usually from an OrderFoodModel, then set quantity, price, remark or breakage. They
 * wrap one food or a list in a FoodLstParam with withFood or withFoods and call toJson. The result
 * is an object with one foodLst array of Food objects whose field names become the JSON keys.
 * Quantities and prices are held as strings converted from BigDecimal. The breakage count depends
 * on the quantity that was set before setIsBreakage is called.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.foodoperation;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class FoodLstParam {
    /**
     * One Gson instance with default settings is shared by all payloads, so null fields such as an
     * unset remark or discount rate are left out of the JSON.
     */
    private static final Gson sGson = new Gson();
    /**
     * 菜品列表json
     */
    private List<Food> foodLst;

    public void setFoodLst(List<Food> foodLst) {
        this.foodLst = foodLst;
    }

    @Override
    public String toString() {
        return "FoodLstParam(foodLst=" + this.getFoodLst() + ")";
    }

    public List<Food> getFoodLst() {
        return foodLst;
    }

    /**
     * A null food gives a null FoodLstParam, not a list holding null. Otherwise the list is a
     * fixed one-element list that cannot be added to.
     */
    public static FoodLstParam withFood(Food food) {
        if (food != null) {
            FoodLstParam foodLstParam = new FoodLstParam();
            foodLstParam.foodLst = Collections.singletonList(food);
            return foodLstParam;
        } else {
            return null;
        }
    }

    /**
     * Keeps the caller's list reference, so changes made to that list before toJson show up in the
     * output. Null input gives null.
     */
    public static FoodLstParam withFoods(List<Food> foods) {
        if (foods != null) {
            FoodLstParam foodLstParam = new FoodLstParam();
            foodLstParam.foodLst = foods;
            return foodLstParam;
        } else {
            return null;
        }
    }

    /**
     * Gson reads the fields directly, not the getters, and produces a JSON object with a single
     * foodLst array.
     */
    public String toJson() {
        return sGson.toJson(FoodLstParam.this);
    }

    /**
     * One food row of the payload. Every value is a string, and numbers given through the
     * BigDecimal setters are converted by ParamMapperUtil.mapBigDecimalStripZero when they are
     * set.
     */
    public static class Food {
        private String itemKey;
        private String foodNumber;
        private String unitAdjuvantNumber;
        private String modifyFoodPrice;
        private String foodDiscountRate;
        private String remark;
        private String foodName;
        private String isBreakage = "0";//1：报损；0：不报损
        /**
         * Starts at "0" to match the default isBreakage. setIsBreakage keeps the two in step,
         * while setFoodBreakageNumber overwrites the count directly.
         */
        private String foodBreakageNumber = "0";

        public void setFoodBreakageNumber(String foodBreakageNumber) {
            this.foodBreakageNumber = foodBreakageNumber;
        }

        public void setFoodDiscountRate(String foodDiscountRate) {
            this.foodDiscountRate = foodDiscountRate;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setItemKey(String itemKey) {
            this.itemKey = itemKey;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUnitAdjuvantNumber(String unitAdjuvantNumber) {
            this.unitAdjuvantNumber = unitAdjuvantNumber;
        }

        @Override
        public String toString() {
            return "FoodLstParam.Food(itemKey=" + this.getItemKey() + ", foodNumber=" +
                    this.getFoodNumber() + ", unitAdjuvantNumber=" + this.getUnitAdjuvantNumber() +
                    ", modifyFoodPrice=" + this.getModifyFoodPrice() + ", foodDiscountRate=" +
                    this.getFoodDiscountRate() + ", remark=" + this.getRemark() + ", foodName=" +
                    this.getFoodName() + ", isBreakage=" + this.getIsBreakage() + ", " +
                    "foodBreakageNumber=" + this.getFoodBreakageNumber() + ")";
        }

        public String getItemKey() {
            return this.itemKey;
        }

        public String getFoodNumber() {
            return this.foodNumber;
        }

        public String getUnitAdjuvantNumber() {
            return this.unitAdjuvantNumber;
        }

        public String getModifyFoodPrice() {
            return this.modifyFoodPrice;
        }

        public String getFoodDiscountRate() {
            return this.foodDiscountRate;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getFoodName() {
            return this.foodName;
        }

        public String getIsBreakage() {
            return this.isBreakage;
        }

        public void setIsBreakage(String isBreakage) {
            this.isBreakage = isBreakage;
            // With "1" the breakage count becomes the current foodNumber string, so setFoodNumber
            // must run first or the count is copied from the old value. With "0" the count resets
            // to "0". Any other value changes only isBreakage.
            if (isBreakage.equals("1")) {
                foodBreakageNumber = foodNumber;
            } else if (isBreakage.equals("0")) {
                foodBreakageNumber = "0";
            }
        }

        public String getFoodBreakageNumber() {
            return this.foodBreakageNumber;
        }

        public void setFoodNumber(BigDecimal foodNumber) {
            // The stored string is what goes into the JSON and what setIsBreakage copies later.
            this.foodNumber = ParamMapperUtil.mapBigDecimalStripZero(foodNumber);
        }

        public void setModifyFoodPrice(BigDecimal modifyFoodPrice) {
            this.modifyFoodPrice = ParamMapperUtil.mapBigDecimalStripZero(modifyFoodPrice);
        }

        /**
         * Copies only the item key, quantity, unit adjuvant number and name. Price, discount rate
         * and remark stay null, and the two breakage fields keep their "0" defaults. A null model
         * gives null.
         */
        public static Food fromOrderFoodModel(OrderFoodModel orderFoodModel) {
            if (orderFoodModel != null) {
                Food food = new Food();
                food.itemKey = orderFoodModel.getItemKey();
                food.foodNumber = ParamMapperUtil.mapBigDecimalStripZero(orderFoodModel.getFoodNumber());
                food.unitAdjuvantNumber = ParamMapperUtil.mapBigDecimalStripZero(orderFoodModel.getUnitAdjuvantNumber());
                food.foodName = orderFoodModel.getFoodName();
                return food;
            } else {
                return null;
            }
        }
    }
}
