/*
 * Holds the taste groups and making-method groups for one food, parsed from the food's JSON
 * strings, and keeps each option's selected, pre-selected and disabled flags consistent as options
 * are toggled. loadFoodTasteMethod fills both lists and the optional exclusion manager, then drops
 * groups that have no options. Each toggle clears every disabled flag, reapplies the groups'
 * max-number disabling, and then disables the options excluded by any selected option. These
 * passes run over both lists, because an exclusion can target a group in either one. The check
 * methods test each group's minimum and report through a callback, and the find methods collect
 * note models for the order.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 口味做法
 */

public class FoodTasteMethodManger {

    /**
     * Receives a check's result: success is true with a null tip, or false with a formatted
     * message naming the first group that failed.
     */
    public interface CheckTasteMethodCallBack {
        void callBack(boolean success, String tip);
    }

    /**
     * One shared Gson instance is reused for every parse, and both group lists are parsed with the
     * same list TypeToken.
     */
    private static final Gson sGson = new Gson();

    /**
     * Never null: it starts empty and is only replaced by a non-empty parsed list, so loops over
     * it need no null check.
     */
    List<FoodTaseteMethodGroup> tasteGroups = new ArrayList<>();

    /**
     * Same rules as tasteGroups, for making-method groups.
     */
    List<FoodTaseteMethodGroup> methodGroups = new ArrayList<>();

    /**
     * Stays null unless loadFoodTasteMethod sees non-empty exclusion JSON. While it is null,
     * disableExcludeFood does nothing, so no option is disabled by exclusion.
     */
    FoodTasteMethodExcludeManger excludeManger;

    public List<FoodTaseteMethodGroup> getTasteGroups() {
        return tasteGroups;
    }

    public List<FoodTaseteMethodGroup> getMethodGroups() {
        return methodGroups;
    }

    public FoodTasteMethodExcludeManger getExcludeManger() {
        return excludeManger;
    }

    /**
     * Each of the three JSON strings is optional, and an empty or null one leaves the matching
     * list or manager untouched. Empty groups are pruned only here, after both lists are parsed;
     * dealTasteData and dealMethodData called alone do not prune.
     */
    public void loadFoodTasteMethod(FoodModel foodModel) {
        String tasteGroupList = foodModel.getTasteGroupList();
        if (!TextUtils.isEmpty(tasteGroupList)) {
            dealTasteData(tasteGroupList);
        }

        String makingMethodGroupList = foodModel.getMakingMethodGroupList();
        if (!TextUtils.isEmpty(makingMethodGroupList)) {
            dealMethodData(makingMethodGroupList);
        }

        String excludeMakingJson = foodModel.getExcludeMakingJson();
        if (!TextUtils.isEmpty(excludeMakingJson)) {
            excludeManger = new FoodTasteMethodExcludeManger();
            excludeManger.loadExcludeData(excludeMakingJson);
        }

        removeEmptyGroup();
    }

    /**
     * Collects the empty groups first and removes them afterwards, because removing inside the
     * for-each would throw ConcurrentModificationException. A group whose countOfGroup is zero or
     * less is dropped, and the temp list is cleared and reused for the method pass.
     */
    private void removeEmptyGroup() {
        List<FoodTaseteMethodGroup> tempList = new ArrayList<>();
        for (FoodTaseteMethodGroup group : tasteGroups) {
            if (group.countOfGroup() <= 0) {
                tempList.add(group);
            }
        }
        tasteGroups.removeAll(tempList);

        tempList.clear();
        for (FoodTaseteMethodGroup group : methodGroups) {
            if (group.countOfGroup() <= 0) {
                tempList.add(group);
            }
        }
        methodGroups.removeAll(tempList);
    }

    /**
     * Repeats the empty check so this public method can be called directly. A parse that yields
     * null or an empty list keeps the previous taste groups, and malformed JSON makes Gson throw.
     * generateNoteModel runs on each group after the new list is stored.
     */
    public void dealTasteData(String tasteGroupList) {
        if (TextUtils.isEmpty(tasteGroupList)) {
            return;
        }

        List<FoodTaseteMethodGroup> parsedTasteGroups = sGson.fromJson(tasteGroupList, new TypeToken<List<FoodTaseteMethodGroup>>() {
        }.getType());
        if (parsedTasteGroups != null && !parsedTasteGroups.isEmpty()) {
            tasteGroups = parsedTasteGroups;
            for (FoodTaseteMethodGroup group : parsedTasteGroups) {
                group.generateNoteModel();
            }
        }
    }

    /**
     * Same steps as dealTasteData, applied to the making-method list.
     */
    public void dealMethodData(String methodGroupList) {
        if (TextUtils.isEmpty(methodGroupList)) {
            return;
        }
        List<FoodTaseteMethodGroup> parsedMethodGroups = sGson.fromJson(methodGroupList, new TypeToken<List<FoodTaseteMethodGroup>>() {
        }.getType());
        if (parsedMethodGroups != null && !parsedMethodGroups.isEmpty()) {
            methodGroups = parsedMethodGroups;
            for (FoodTaseteMethodGroup group : parsedMethodGroups) {
                group.generateNoteModel();
            }
        }
    }

    /**
     * Returns a new list with taste groups first and method groups after them. Adding to or
     * removing from it leaves the manager's lists unchanged, but the group objects themselves are
     * shared.
     */
    public List<FoodTaseteMethodGroup> allTasteMethod() {
        List<FoodTaseteMethodGroup> list = new ArrayList<>(tasteGroups);
        list.addAll(methodGroups);
        return list;
    }

    /**
     * Each loadDiasableExcludeDataOfGroup call rebuilds the disabled flags of both lists. With at
     * least one group, the outcome matches a single such call; with no groups, nothing changes.
     */
    public void loadDiasableExcludeData() {
        for (FoodTaseteMethodGroup group : tasteGroups) {
            loadDiasableExcludeDataOfGroup(group);
        }

        for (FoodTaseteMethodGroup group : methodGroups) {
            loadDiasableExcludeDataOfGroup(group);
        }
    }

    /**
     * Rebuilds the disabled flags of both lists from the current selected flags, in the same order
     * as addTasteMethod.
     */
    public void loadDiasableExcludeDataOfGroup(FoodTaseteMethodGroup targetGroup) {
        enableAllGroups(tasteGroups);

        enableAllGroups(methodGroups);

        disableExcludeDataByMaxNum(tasteGroups);

        disableExcludeDataByMaxNum(methodGroups);

        disableExcludeGroups(tasteGroups);

        disableExcludeGroups(methodGroups);
    }

    /**
     * Toggles the option's selected flag and then rebuilds every disabled flag from scratch. Order
     * matters: enabling everything first clears disables left by an option that was just
     * deselected, the max-number pass runs next, and exclusions run last so nothing re-enables
     * them afterwards.
     */
    public void addTasteMethod(FoodTaseteMethodGroup targetGroup, FoodTasteMethodModel model) {

        if (model.isSelected()) {
            model.setSelected(false);
        } else {
            model.setSelected(true);
        }

        enableAllGroups(tasteGroups);

        enableAllGroups(methodGroups);

        disableExcludeDataByMaxNum(tasteGroups);

        disableExcludeDataByMaxNum(methodGroups);

        disableExcludeGroups(tasteGroups);

        disableExcludeGroups(methodGroups);
    }

    /**
     * Pre-selection counterpart of addTasteMethod: it toggles selected2 and uses the pre
     * max-number pass and the selected2-based exclusion pass, leaving selected untouched. Both
     * flows write the same disableSelected flag, so whichever flow ran last decides what is
     * disabled.
     */
    public void preAddTasteMethod(FoodTaseteMethodGroup targetGroup, FoodTasteMethodModel model) {

        if (model.isSelected2()) {
            model.setSelected2(false);
        } else {
            model.setSelected2(true);
        }

        enableAllGroups(tasteGroups);

        enableAllGroups(methodGroups);

        preDisableExcludeDataByMaxNum(tasteGroups);

        preDisableExcludeDataByMaxNum(methodGroups);

        preDisableExcludeGroups(tasteGroups);

        preDisableExcludeGroups(methodGroups);
    }

    /**
     * Clears disableSelected on every option in the given groups and leaves selected and selected2
     * unchanged.
     */
    public void enableAllGroups(List<FoodTaseteMethodGroup> needEnableGroups) {
        for (FoodTaseteMethodGroup eachGroup : needEnableGroups) {
            List<FoodTasteMethodModel> allModels = eachGroup.findAllTasteMethodModel();
            for (FoodTasteMethodModel model : allModels) {
                model.setDisableSelected(false);
            }
        }
    }

    public void disableExcludeDataByMaxNum(List<FoodTaseteMethodGroup> checkedGroups) {
        for (FoodTaseteMethodGroup group : checkedGroups) {
            group.disableExcludeDataByMaxNum();
        }
    }

    public void preDisableExcludeDataByMaxNum(List<FoodTaseteMethodGroup> checkedGroups) {
        for (FoodTaseteMethodGroup group : checkedGroups) {
            group.preDisableExcludeDataByMaxNum();
        }
    }

    /**
     * Applies the exclusions of every selected option. An option that is disabled but still
     * selected keeps applying its exclusions, because only isSelected is tested.
     */
    public void disableExcludeGroups(List<FoodTaseteMethodGroup> checkedGroups) {
        for (FoodTaseteMethodGroup group : checkedGroups) {
            List<FoodTasteMethodModel> allModels = group.findAllTasteMethodModel();
            for (FoodTasteMethodModel tasteMethodModel : allModels) {
                if (tasteMethodModel.isSelected()) {
                    disableExcludeFood(tasteMethodModel);
                }
            }
        }
    }

    /**
     * Same walk as disableExcludeGroups, keyed on selected2 instead of selected.
     */
    public void preDisableExcludeGroups(List<FoodTaseteMethodGroup> checkedGroups) {
        for (FoodTaseteMethodGroup group : checkedGroups) {
            List<FoodTasteMethodModel> allModels = group.findAllTasteMethodModel();
            for (FoodTasteMethodModel tasteMethodModel : allModels) {
                if (tasteMethodModel.isSelected2()) {
                    disableExcludeFood(tasteMethodModel);
                }
            }
        }
    }

    /**
     * Each callback from the exclusion manager carries a taste/method flag, a group name and a
     * note name. The note is looked up by group name in the matching list and then by name inside
     * that group. Unknown groups or notes are skipped, so exclusion data that matches no loaded
     * option disables nothing.
     */
    public void disableExcludeFood(FoodTasteMethodModel foodTasteMethodModel) {
        if (excludeManger != null) {
            excludeManger.addTasteMethod(foodTasteMethodModel, (isTaste, groupName, noteName) -> {
                FoodTaseteMethodGroup foodTaseteMethodGroup = findGroupWithGroupName(isTaste, groupName);
                if (foodTaseteMethodGroup == null) {
                    return;
                }

                FoodTasteMethodModel noteModel = foodTaseteMethodGroup.findModeWithNotesName(noteName);
                if (noteModel == null) {
                    return;
                }

                noteModel.setDisableSelected(true);
            });
        }
    }

    /**
     * Scans only tasteGroups.
     */
    public List<FoodTasteMethodModel> findAllDisableSelectedNote() {
        List<FoodTasteMethodModel> list = new ArrayList<>();

        for (FoodTaseteMethodGroup foodTaseteMethodGroup : tasteGroups) {
            list.addAll(foodTaseteMethodGroup.findAllDisableSelectedNote());
        }

        return list;
    }

    /**
     * Concatenates each taste group's findAllSelectedTasteMethod result in list order; the three
     * methods below follow the same pattern for method groups and for pre-selection.
     */
    public List<OrderNoteModel> findAllSelectedTaste() {
        List<OrderNoteModel> list = new ArrayList<>();

        for (FoodTaseteMethodGroup foodTaseteMethodGroup : tasteGroups) {
            list.addAll(foodTaseteMethodGroup.findAllSelectedTasteMethod());
        }

        return list;
    }

    public List<OrderNoteModel> findAllSelectedMethod() {
        List<OrderNoteModel> list = new ArrayList<>();

        for (FoodTaseteMethodGroup foodTaseteMethodGroup : methodGroups) {
            list.addAll(foodTaseteMethodGroup.findAllSelectedTasteMethod());
        }

        return list;
    }

    public List<OrderNoteModel> findAllPreSelectedTaste() {
        List<OrderNoteModel> list = new ArrayList<>();

        for (FoodTaseteMethodGroup foodTaseteMethodGroup : tasteGroups) {
            list.addAll(foodTaseteMethodGroup.findAllPreSelectedTasteMethod());
        }

        return list;
    }

    public List<OrderNoteModel> findAllPreSelectedMethod() {
        List<OrderNoteModel> list = new ArrayList<>();

        for (FoodTaseteMethodGroup foodTaseteMethodGroup : methodGroups) {
            list.addAll(foodTaseteMethodGroup.findAllPreSelectedTasteMethod());
        }

        return list;
    }

    /**
     * Taste groups are checked before method groups, and the first group that fails ends the
     * check, so only one message is reported. The localized minimum string is formatted with that
     * group's name, and each path calls the callback once.
     */
    public void checkTasteMethod(CheckTasteMethodCallBack callBack) {

        for (FoodTaseteMethodGroup eachGroup : tasteGroups) {
            if (!eachGroup.checkTasteMethodHasSelectedEnough()) {
                String text = String.format(App.getContext().getString(R.string.m_taste_method_selected_min), eachGroup.getGroupName());
                callBack.callBack(false, text);
                return;
            }
        }

        for (FoodTaseteMethodGroup eachGroup : methodGroups) {
            if (!eachGroup.checkTasteMethodHasSelectedEnough()) {
                String text = String.format(App.getContext().getString(R.string.m_taste_method_selected_min), eachGroup.getGroupName());
                callBack.callBack(false, text);
                return;
            }
        }

        callBack.callBack(true, null);
    }

    /**
     * Same as checkTasteMethod, but uses each group's pre-selection check.
     */
    public void checkPreTasteMethod(CheckTasteMethodCallBack callBack) {

        for (FoodTaseteMethodGroup eachGroup : tasteGroups) {
            if (!eachGroup.checkPreTasteMethodHasSelectedEnough()) {
                String text = String.format(App.getContext().getString(R.string.m_taste_method_selected_min), eachGroup.getGroupName());
                callBack.callBack(false, text);
                return;
            }
        }

        for (FoodTaseteMethodGroup eachGroup : methodGroups) {
            if (!eachGroup.checkPreTasteMethodHasSelectedEnough()) {
                String text = String.format(App.getContext().getString(R.string.m_taste_method_selected_min), eachGroup.getGroupName());
                callBack.callBack(false, text);
                return;
            }
        }

        callBack.callBack(true, null);
    }

    /**
     * Returns the first group in the chosen list whose name equals groupName, or null when no
     * group matches.
     */
    public FoodTaseteMethodGroup findGroupWithGroupName(boolean isTaste, String groupName) {
        List<FoodTaseteMethodGroup> foundList = isTaste ? tasteGroups : methodGroups;
        for (FoodTaseteMethodGroup foodTaseteMethodGroup : foundList) {
            if (foodTaseteMethodGroup.getGroupName().equals(groupName)) {
                return foodTaseteMethodGroup;
            }
        }

        return null;
    }

    /**
     * Delegates to every taste group and then to every method group.
     */
    public void preSelected2Status() {
        for (FoodTaseteMethodGroup foodTaseteMethodGroup : tasteGroups) {
            foodTaseteMethodGroup.preSelected2Status();
        }

        for (FoodTaseteMethodGroup foodTaseteMethodGroup : methodGroups) {
            foodTaseteMethodGroup.preSelected2Status();
        }
    }

    /**
     * Same delegation as preSelected2Status, for the merge step.
     */
    public void mergeSelected2Status() {
        for (FoodTaseteMethodGroup foodTaseteMethodGroup : tasteGroups) {
            foodTaseteMethodGroup.mergeSelected2Status();
        }

        for (FoodTaseteMethodGroup foodTaseteMethodGroup : methodGroups) {
            foodTaseteMethodGroup.mergeSelected2Status();
        }
    }

    /**
     * Passes both holders to each group, taste groups first, then method groups.
     */
    public void dealSelectedNoteNumber(FoodHolder foodHolder, FoodHolder packageFoodHolder) {
        for (FoodTaseteMethodGroup foodTaseteMethodGroup : tasteGroups) {
            foodTaseteMethodGroup.dealSelectedNoteNumber(foodHolder, packageFoodHolder);
        }

        for (FoodTaseteMethodGroup foodTaseteMethodGroup : methodGroups) {
            foodTaseteMethodGroup.dealSelectedNoteNumber(foodHolder, packageFoodHolder);
        }
    }
}
