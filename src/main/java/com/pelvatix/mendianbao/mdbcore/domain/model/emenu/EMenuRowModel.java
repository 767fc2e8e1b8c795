package com.pelvatix.mendianbao.mdbcore.domain.model.emenu;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem;

import java.util.ArrayList;
import java.util.List;

import lombok.ToString;

/**
 * One row of the e-menu grid. A page laid out by the e-book (TYPE_PAGE_BSS: the big food first,
 * TYPE_PAGE_SSB: the big food last) holds three foods; a plain row (TYPE_ROW) holds foods up to
 * ROW_CAPACITY in size: three cells, a medium food taking a cell, small foods stacked three a cell.
 */
@ToString
public class EMenuRowModel {

    public static final int TYPE_PAGE_BSS = 0;
    public static final int TYPE_PAGE_SSB = 1;
    public static final int TYPE_ROW = 2;

    private static final int ROW_CAPACITY = 9;

    private final int mType;

    private final List<EMenuFoodModel> mFoods = new ArrayList<>();

    private int mUsed = 0;

    private EMenuRowModel(int type) {
        mType = type;
    }

    public static EMenuRowModel forEmptyRow() {
        return new EMenuRowModel(TYPE_ROW);
    }

    /**
     * A page from an e-book layout item; a slot whose food is missing stays empty.
     */
    public static EMenuRowModel pageFromLayout(CloudEBookLayoutItem layoutItem, FoodModel b,
                                               FoodModel s1, FoodModel s2) {
        if (CloudEBookLayoutItem.LAYOUT_TYPE_SSB.equals(layoutItem.getLayoutType())) {
            EMenuRowModel page = new EMenuRowModel(TYPE_PAGE_SSB);
            page.mFoods.add(EMenuFoodModel.forMedium(s1));
            page.mFoods.add(EMenuFoodModel.forMedium(s2));
            page.mFoods.add(EMenuFoodModel.forBig(b));
            return page;
        }
        EMenuRowModel page = new EMenuRowModel(TYPE_PAGE_BSS);
        page.mFoods.add(EMenuFoodModel.forBig(b));
        page.mFoods.add(EMenuFoodModel.forMedium(s1));
        page.mFoods.add(EMenuFoodModel.forMedium(s2));
        return page;
    }

    public boolean hasRoomFor(EMenuFoodModel food) {
        return mUsed + food.getSize() <= ROW_CAPACITY;
    }

    public void addFood(EMenuFoodModel food) {
        mFoods.add(food);
        mUsed += food.getSize();
    }

    public List<EMenuFoodModel> getFoods() {
        return mFoods;
    }

    public int getType() {
        return mType;
    }
}
