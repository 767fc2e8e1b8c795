package com.pelvatix.mendianbao.mdbcore.domain.model.emenu;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of the e-menu grid. Type 0 is a layout page with the big food first (BSS: foods are
 * big, small, small), type 1 a layout page with the big food last (SSB: small, small, big), and
 * type 2 a row of three containers filled with the foods no layout placed: a medium food takes a
 * container, small foods share one container three at a time.
 */
public class EMenuRowModel {

    public static final int TYPE_PAGE_BSS = 0;
    public static final int TYPE_PAGE_SSB = 1;
    public static final int TYPE_ROW = 2;

    private static final int CONTAINERS_PER_ROW = 3;
    private static final int SMALL_FOODS_PER_CONTAINER = 3;

    private final int mType;

    private final List<EMenuFoodModel> mFoods = new ArrayList<>();

    private EMenuRowModel(int type) {
        mType = type;
    }

    public static EMenuRowModel pageFromLayout(CloudEBookLayoutItem layoutItem, FoodModel b,
                                               FoodModel s1, FoodModel s2) {
        if (CloudEBookLayoutItem.LAYOUT_TYPE_SSB.equals(layoutItem.getLayoutType())) {
            EMenuRowModel page = new EMenuRowModel(TYPE_PAGE_SSB);
            page.mFoods.add(EMenuFoodModel.forPageSmall(s1));
            page.mFoods.add(EMenuFoodModel.forPageSmall(s2));
            page.mFoods.add(EMenuFoodModel.forPageBig(b));
            return page;
        }
        EMenuRowModel page = new EMenuRowModel(TYPE_PAGE_BSS);
        page.mFoods.add(EMenuFoodModel.forPageBig(b));
        page.mFoods.add(EMenuFoodModel.forPageSmall(s1));
        page.mFoods.add(EMenuFoodModel.forPageSmall(s2));
        return page;
    }

    public static EMenuRowModel forEmptyRow() {
        return new EMenuRowModel(TYPE_ROW);
    }

    /**
     * True when the food still fits the row's three containers after the foods already in it.
     * Layout pages are full from the start.
     */
    public boolean hasRoomFor(EMenuFoodModel food) {
        if (mType != TYPE_ROW) {
            return false;
        }
        int medium = food.getSize() == EMenuFoodModel.SIZE_MEDIUM ? 1 : 0;
        int small = food.getSize() == EMenuFoodModel.SIZE_SMALL ? 1 : 0;
        for (EMenuFoodModel f : mFoods) {
            if (f.getSize() == EMenuFoodModel.SIZE_MEDIUM) {
                medium++;
            } else if (f.getSize() == EMenuFoodModel.SIZE_SMALL) {
                small++;
            }
        }
        int containers = medium + (small + SMALL_FOODS_PER_CONTAINER - 1) / SMALL_FOODS_PER_CONTAINER;
        return containers <= CONTAINERS_PER_ROW;
    }

    public void addFood(EMenuFoodModel food) {
        mFoods.add(food);
    }

    public List<EMenuFoodModel> getFoods() {
        return mFoods;
    }

    public int getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "EMenuRowModel{type=" + mType + ", foods=" + mFoods + '}';
    }
}
