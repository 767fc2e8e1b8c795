/*
 * Models a set meal as groups of dishes, where each group needs a fixed number of picks.
 * Completeness is checked by adding up each dish's ordered count in a group and comparing it with
 * that group's limit. Localized names and units are read from sparse arrays by language index, and
 * the plain field is used when no usable entry exists. Lombok @Data generates the accessors for
 * all three classes.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.misc.SerializableSparseArray;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class SetFoodDetailModel implements Serializable {

    private List<SetItemModel> foodList;

    /**
     * A null or empty foodList counts as complete. Otherwise the loop returns false at the first
     * group that can still take picks; for example, a group with chooseCount 2 and one dish
     * ordered once stops the check.
     */
    public boolean isComplete() {
        if (foodList != null && !foodList.isEmpty()) {
            for (SetItemModel foodItemModel : foodList) {
                if (foodItemModel.canSelectMore()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Data
    public static class SetItemModel implements Serializable {
        private int canSwitch;
        /**
         * This is the number of picks the group requires, and it is compared with the sum of the
         * items' orderedNumber.
         */
        private int chooseCount;
        private String foodCategoryName;
        private SerializableSparseArray<String> foodCategoryNameMutiLangs;
        private List<FoodItemModel> items;

        public String getFoodCategoryName(int languageIndex) {
            // Falls back to foodCategoryName when the array is null, the index is negative or not
            // below size(), or the stored entry is empty.
            if (foodCategoryNameMutiLangs != null && languageIndex >= 0 && languageIndex < foodCategoryNameMutiLangs.size() && !TextUtils.isEmpty(foodCategoryNameMutiLangs.get(languageIndex))) {
                return foodCategoryNameMutiLangs.get(languageIndex);
            }
            return foodCategoryName;
        }

        public int getTotalOrderedNumber() {
            int total = 0;
            if (items != null && !items.isEmpty()) {
                for (FoodItemModel item : items) {
                    // Adds the orderedNumber picks, not the BigDecimal number field.
                    total += item.getOrderedNumber();
                }
            }
            return total;
        }

        public boolean canSelectMore() {
            // The comparison is strict, so a total of 2 against chooseCount 2 is full; a
            // chooseCount of 0 never allows more.
            return getTotalOrderedNumber() < chooseCount;
        }

        @Data
        public static class FoodItemModel implements Serializable {

            private String unitKey;
            private String foodKey;
            private BigDecimal number;
            private String foodName;
            private String unit;
            private SerializableSparseArray<String> foodNameMutiLangs;
            private SerializableSparseArray<String> unitMutiLangs;
            private BigDecimal price;
            private BigDecimal addPrice;
            private BigDecimal foodEstimateCost;

            private boolean selected;
            //在分组详情中的点菜分数
            private int orderedNumber = 0;
            private FoodModel foodModel;
            private String foodRemark = "";

            private String itemKey;
            private String makeStatus;
            private String modifyReason;
            private String foodCategoryName;
            
            private int isNeedConfirmFoodNumber;
            private List<OrderNoteModel> mTastes;
            private List<OrderNoteModel> mMethods;

            public String getImageUrl() {
                // Returns an empty string rather than null when no FoodModel is attached.
                return foodModel == null ? "" : foodModel.buildFrontImageUrl();
            }

            public boolean hasImage() {
                return foodModel != null && foodModel.hasImage();
            }

            public String getFoodUnitKey() {
                // Joins the two keys directly, so foodKey "A1" and unitKey "U2" give "A1U2".
                return foodKey + unitKey;
            }

            public String getFoodName(int languageIndex) {
                // Uses the same fallback rules as the group name, returning foodName.
                if (foodNameMutiLangs != null && languageIndex >= 0 && languageIndex < foodNameMutiLangs.size() && !TextUtils.isEmpty(foodNameMutiLangs.get(languageIndex))) {
                    return foodNameMutiLangs.get(languageIndex);
                }
                return foodName;
            }

            public String getUnit(int languageIndex) {
                // Uses the same fallback again, returning the plain unit.
                if (unitMutiLangs != null && languageIndex >= 0 && languageIndex < unitMutiLangs.size() && !TextUtils.isEmpty(unitMutiLangs.get(languageIndex))) {
                    return unitMutiLangs.get(languageIndex);
                }
                return unit;
            }
        }
    }
}
