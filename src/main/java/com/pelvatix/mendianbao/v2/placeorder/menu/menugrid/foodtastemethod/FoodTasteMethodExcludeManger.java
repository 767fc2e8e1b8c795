/*
 * Loads exclusion sets from a JSON string and, when a taste or method is chosen, reports every
 * other note in the sets that contain it. addTasteMethod builds a title from the model's notesType
 * and group name, asks each FoodTasteMethodExcludeGroup for a match, and maps each reported title
 * back to a flavor-or-recipe flag plus a group name.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import java.util.ArrayList;
import java.util.List;

public class FoodTasteMethodExcludeManger {

    List<FoodTasteMethodExcludeGroup> excludeGroups = new ArrayList<>();

    /**
     * Each call appends groups without clearing earlier ones. An empty string is ignored, and text
     * that is not a JSON array makes Gson throw.
     */
    public void loadExcludeData(String excludeData) {
        if (TextUtils.isEmpty(excludeData)) {
            return;
        }
        JsonArray excludeJsonArray = new JsonParser().parse(excludeData).getAsJsonArray();
        if (excludeJsonArray == null) {
            return;
        }
        if (excludeJsonArray.size() == 0) {
            return;
        }
        for (JsonElement jsonElement : excludeJsonArray) {
            FoodTasteMethodExcludeGroup excludeGroup = new FoodTasteMethodExcludeGroup();
            excludeGroup.reloadData(jsonElement);
            excludeGroups.add(excludeGroup);
        }
    }

    public void addTasteMethod(FoodTasteMethodModel model, FoodTasteMethodExcludeCallBack callBack) {
        String title = "";
        // Type "20" gets the recipe title prefix and "30" the flavor prefix; any other type keeps
        // an empty title.
        if (model.getNotesType().equals("20")) {
            title = App.getContext().getString(R.string.caption_order_operation_custom_recipe_title) + model.getGroupName();
        } else if (model.getNotesType().equals("30")) {
            title = App.getContext().getString(R.string.caption_order_operation_custom_flavor_title) + model.getGroupName();
        }
        for (FoodTasteMethodExcludeGroup excludeGroup : excludeGroups) {
            if (excludeGroup.canFindExcludeData(title , model.getNotesName())) {
                excludeGroup.ergodicExcludeDataExcept(title, model.getNotesName(), (excludedTitle, childNode) -> {
                    // The flavor prefix is tested first and titles with neither prefix are
                    // dropped; replace strips the prefix text to leave the group name.
                    if (excludedTitle.startsWith(App.getContext().getString(R.string.caption_order_operation_custom_flavor_title))) {
                        callBack.callBack(true,
                                excludedTitle.replace(App.getContext().getString(R.string.caption_order_operation_custom_flavor_title), ""), childNode);
                    } else if (excludedTitle.startsWith(App.getContext().getString(R.string.caption_order_operation_custom_recipe_title))) {
                        callBack.callBack(false,
                                excludedTitle.replace(App.getContext().getString(R.string.caption_order_operation_custom_recipe_title), ""), childNode);
                    }
                });
            }
        }
    }

    public interface FoodTasteMethodExcludeCallBack {
        /**
         *
         * @param isFlavor true 口味 false 做法
         * @param groupName 分组名称
         * @param noteName 作法口味名称
         */
        void callBack(boolean isFlavor , String groupName , String noteName);
    }
}
