/*
 * Holds one group of taste or cooking-method items with its limit type, min and max (kept as
 * strings), and answers selection questions about them. Each item has two selection flags:
 * isSelected is the committed state and isSelected2 a working copy. preSelected2Status copies the
 * first into the second, the pre* methods read the second, and mergeSelected2Status writes it
 * back. Limits are parsed with new Integer only when used, so a non-numeric minNum or maxNum
 * throws NumberFormatException there.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;

import java.util.ArrayList;
import java.util.List;

public class FoodTaseteMethodGroup {
    String groupName;
    String notesType;
    String additionSingle;
    String additionMust;
    String limit;
    String maxNum;
    String minNum;
    List<FoodTasteMethodModel> detailList = new ArrayList<>();


    /**
     * Values that FoodTasteGroupView.renderGroup compares with limit; a null limit or notLimit
     * shows no selection hint.
     */
    public static final String LIMIT_TYPE_NOT_LIMIT = "notLimit";
    public static final String LIMIT_TYPE_RANGE_LIMIT = "rangeLimit";
    public static final String LIMIT_TYPE_MANDATORY_LIMIT = "mandatoryLimit";

    public List<FoodTasteMethodModel> getDetailList() {
        return detailList;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getNotesType() {
        return notesType;
    }

    public String getAdditionSingle() {
        return additionSingle;
    }

    public String getAdditionMust() {
        return additionMust;
    }

    public String getLimit() {
        return limit;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public String getMinNum() {
        return minNum;
    }

    /**
     * The adapter and dx are only stored here for callers; no method of this class reads them.
     */
    RecyclerView.Adapter adapter;

    int dx = 0;

    public int getDx() {
        return dx;
    }

    public void setDx(int dx) {
        this.dx = dx;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Prepares each item's note model, then copies this group's notesType and groupName onto it so
     * the item can later be matched without its group; a null or empty list is a no-op.
     */
    public void generateNoteModel() {
        if (detailList == null) {
            return;
        }
        if (detailList.isEmpty()) {
            return;
        }
        for (FoodTasteMethodModel tasteMethodModel : detailList) {
            tasteMethodModel.generateNoteModel();
            tasteMethodModel.setNotesType(notesType);
            tasteMethodModel.setGroupName(groupName);
        }
    }

    public int countOfGroup() {
        return detailList.size();
    }

    /**
     * Returns null instead of throwing for an out-of-range index, for example -1 or
     * countOfGroup().
     */
    public FoodTasteMethodModel tasteMethodModelAtIndex(int index) {
        if (index < 0 || index >= detailList.size()) {
            return null;
        }
        return detailList.get(index);
    }

    /**
     * Returns the first item whose notes name equals the argument, or null when none matches.
     */
    public FoodTasteMethodModel findModeWithNotesName(String notesName) {
        FoodTasteMethodModel foodTasteMethodModel = null;
        for (FoodTasteMethodModel tasteMethodModel : detailList) {
            if (tasteMethodModel.getNotesName().equals(notesName)) {
                foodTasteMethodModel = tasteMethodModel;

                break;
            }
        }
        return foodTasteMethodModel;
    }

    public List<FoodTasteMethodModel> findAllDisableSelectedNote() {
        List<FoodTasteMethodModel> foodTasteMethodModels = new ArrayList<>();
        for (FoodTasteMethodModel tasteMethodModel : detailList) {
            if (tasteMethodModel.isDisableSelected()) {
                foodTasteMethodModels.add(tasteMethodModel);
            }
        }
        return foodTasteMethodModels;
    }

    public List<FoodTasteMethodModel> findAllTasteMethodModel() {
        return detailList;
    }


    /**
     * Collects the OrderNoteModel of every committed (isSelected) item in list order, into a new
     * list.
     */
    public List<OrderNoteModel> findAllSelectedTasteMethod() {
        List<OrderNoteModel> orderNoteModels = new ArrayList<>();
        for (FoodTasteMethodModel tasteMethodModel : detailList) {
            if (tasteMethodModel.isSelected()) {
                orderNoteModels.add(tasteMethodModel.getModel());
            }
        }
        return orderNoteModels;
    }

    /**
     * Same as findAllSelectedTasteMethod, but reads the working flag isSelected2.
     */
    public List<OrderNoteModel> findAllPreSelectedTasteMethod() {
        List<OrderNoteModel> orderNoteModels = new ArrayList<>();
        for (FoodTasteMethodModel tasteMethodModel : detailList) {
            if (tasteMethodModel.isSelected2()) {
                orderNoteModels.add(tasteMethodModel.getModel());
            }
        }
        return orderNoteModels;
    }

    /**
     * An empty or null minNum means no minimum. Otherwise, for example, minNum "2" with one
     * selected item gives 2 <= 1, which is false.
     */
    public boolean checkTasteMethodHasSelectedEnough() {
        if (TextUtils.isEmpty(minNum)) {
            return true;
        } else {
            List<OrderNoteModel> orderNoteModels = findAllSelectedTasteMethod();
            return new Integer(minNum) <= orderNoteModels.size();
        }
    }

    public boolean checkPreTasteMethodHasSelectedEnough() {
        if (TextUtils.isEmpty(minNum)) {
            return true;
        } else {
            List<OrderNoteModel> orderNoteModels = findAllPreSelectedTasteMethod();
            return new Integer(minNum) <= orderNoteModels.size();
        }
    }

    /**
     * 根据 max num 把未选则的属性设置为不可点击
     */
    public void disableExcludeDataByMaxNum() {
        if (TextUtils.isEmpty(maxNum)) {
            return;
        }
        int maxNumInt = new Integer(maxNum);
        // Zero or a negative max is treated like no maximum.
        if (maxNumInt <= 0) {
            return;
        }
        List<OrderNoteModel> orderNoteModels = findAllSelectedTasteMethod();
        // Once the selected count reaches maxNum, for example maxNum "2" with two selected, every
        // unselected item is flagged disabled. Below the limit nothing changes, and nothing here
        // clears the flag again.
        if (maxNumInt <= orderNoteModels.size()) {
            for (FoodTasteMethodModel tasteMethodModel : detailList) {
                if (!tasteMethodModel.isSelected()) {
                    tasteMethodModel.setDisableSelected(true);
                }
            }
        }
    }

    /**
     * Working-copy counterpart of disableExcludeDataByMaxNum: it counts and tests isSelected2 but
     * sets the same disabled flag.
     */
    public void preDisableExcludeDataByMaxNum() {
        if (TextUtils.isEmpty(maxNum)) {
            return;
        }
        int maxNumInt = new Integer(maxNum);
        if (maxNumInt <= 0) {
            return;
        }
        List<OrderNoteModel> orderNoteModels = findAllPreSelectedTasteMethod();
        if (maxNumInt <= orderNoteModels.size()) {
            for (FoodTasteMethodModel tasteMethodModel : detailList) {
                if (!tasteMethodModel.isSelected2()) {
                    tasteMethodModel.setDisableSelected(true);
                }
            }
        }
    }

    /**
     * Copies each committed flag into the working flag, so isSelected2 starts from the committed
     * state before editing.
     */
    public void preSelected2Status() {
        for (FoodTasteMethodModel tasteMethodModel : detailList) {
            tasteMethodModel.setSelected2(tasteMethodModel.isSelected());
        }
    }

    /**
     * Commits the working flags back to isSelected, overwriting whatever was committed.
     */
    public void mergeSelected2Status() {
        for (FoodTasteMethodModel tasteMethodModel : detailList) {
            tasteMethodModel.setSelected(tasteMethodModel.isSelected2());
        }
    }

    /**
     * Forwards both holders only to committed items; unselected items are skipped.
     */
    public void dealSelectedNoteNumber(FoodHolder foodHolder, FoodHolder cacheCopyHolder) {
        for (FoodTasteMethodModel tasteMethodModel : detailList) {
            if (tasteMethodModel.isSelected()) {
                tasteMethodModel.dealSelectedNoteNumber(foodHolder, cacheCopyHolder);
            }
        }
    }
}
