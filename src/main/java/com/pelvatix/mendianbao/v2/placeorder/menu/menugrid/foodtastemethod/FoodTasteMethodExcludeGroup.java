/*
 * Holds one set of exclusion entries read from a JSON array and answers whether a given title and
 * note name belong to the set. On a match, ergodicExcludeDataExcept reports every other entry of
 * the set through a callback.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class FoodTasteMethodExcludeGroup {
    private static final Gson sGson = new Gson();

    List<FoodTasteMethodExcludeModel> excludeModels = new ArrayList<>();

    /**
     * Replaces the previous entries. Input that is not an array leaves the set empty, and array
     * elements that are not objects are skipped.
     */
    public void reloadData(JsonElement jsonElement) {
        excludeModels.clear();
        if (jsonElement instanceof JsonArray) {
            JsonArray jsonArray = (JsonArray) jsonElement;
            for (JsonElement element : jsonArray) {
                if (element instanceof JsonObject) {
                    FoodTasteMethodExcludeModel item = sGson.fromJson(element, FoodTasteMethodExcludeModel.class);
                    excludeModels.add(item);
                }
            }
        }
    }

    /**
     * True when any entry has this exact title and lists the note name among its children.
     */
    public boolean canFindExcludeData(String title , String noteName) {
        for (FoodTasteMethodExcludeModel excludeModel : excludeModels) {
            if (excludeModel.canFindExcludeData(title , noteName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks every entry, not only the matching one; for example, entries A:[x,y] and B:[z] called
     * with (A, x) report (A, y) and (B, z).
     */
    public void ergodicExcludeDataExcept(String title , String noteName , FoodTasteMethodExcludeCallBack excludeCallBack) {
        for (FoodTasteMethodExcludeModel excludeModel : excludeModels) {
            for (String childNode : excludeModel.getChildren()) {
                if (excludeModel.getTitle().equals(title) && childNode.equals(noteName)) {
                    // 因为当前节点是你需要操作的节点 , 所以跳过
                    continue;
                }
                excludeCallBack.callBack(excludeModel.getTitle() , childNode);
            }
        }
    }

    public interface FoodTasteMethodExcludeCallBack {
        /**
         *
         * @param title Child 的父级节点
         * @param childNode 需要被处理的节点
         */
        void callBack(String title,String childNode);
    }
}
