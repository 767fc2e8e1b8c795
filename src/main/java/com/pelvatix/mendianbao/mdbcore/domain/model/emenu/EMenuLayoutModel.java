/*
 * Builds the paged electronic menu from cloud layout records and a food list. from() first calls
 * preprocessFoodList to filter foods by category code, index them by food id and group them by
 * category name with pictured foods first. It then turns each stored layout item into a row and
 * packs every food not named by a layout into rows of medium and small sections. Finally it walks
 * all rows in order to collect foods with detail images and to map each food key to the global
 * index of its row. The built maps and list are kept in final fields and exposed through getters.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.emenu;

import android.util.Log;
import android.util.Pair;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.ToString;

@ToString
public class EMenuLayoutModel {

    private static final String LOG_TAG = EMenuLayoutModel.class.getSimpleName();

    /**
     * Maps category name to its rows. Layout categories come first, in record order, followed by
     * the other filtered categories in first-seen order.
     */
    private final Map<String, List<EMenuRowModel>> mCategorizedRows;
    /**
     * Filtered foods per category name, each list holding pictured foods before unpictured ones,
     * as produced by preprocessFoodList.
     */
    private final Map<String, List<FoodModel>> mCategorizedFoods;
    private final List<EMenuFoodModel> mFoodsWithDetailImage;
    /**
     * Maps getKey(food) to the zero-based index of its row when the rows of all categories are
     * counted one after another.
     */
    private final Map<String, Integer> mRowPosition;


    public Map<String, List<EMenuRowModel>> getCategorizedRows() {
        return mCategorizedRows;
    }

    public Map<String, List<FoodModel>> getCategorizedFoods() {
        return mCategorizedFoods;
    }

    public List<EMenuFoodModel> getFoodsWithDetailImage() {
        return mFoodsWithDetailImage;
    }

    public Map<String, Integer> getRowPosition() {
        return mRowPosition;
    }

    /**
     * Stores the given collections by reference without copying, so later changes made to them are
     * seen through the getters.
     */
    public EMenuLayoutModel(Map<String, List<EMenuRowModel>> categorizedPage,
                            Map<String, List<FoodModel>> categorizedFoods,
                            List<EMenuFoodModel> detailImageFoods,
                            Map<String, Integer> rowPosition) {

        mCategorizedRows = categorizedPage;
        mCategorizedFoods = categorizedFoods;
        mFoodsWithDetailImage = detailImageFoods;
        mRowPosition = rowPosition;

    }

    /**
     * showInEBookCategories must not be null: an empty list keeps every food, otherwise only foods
     * whose category code is listed. A food id in a layout item that is filtered out or absent is
     * looked up as null and passed to EMenuRowModel.pageFromLayout as null.
     */
    public static EMenuLayoutModel from(List<CloudEBookRecord> cloudEBookRecordList,
                                        List<FoodModel> foodModelList,
                                        ArrayList<String> showInEBookCategories) {

        Map<String, List<EMenuRowModel>> categorizedPage = new LinkedHashMap<>();

        Pair<Map<String, FoodModel>, Map<String, List<FoodModel>>> result = preprocessFoodList(foodModelList,showInEBookCategories);

        Map<String, FoodModel> foodModelMap = result.first;
        Map<String, List<FoodModel>> categorizedFoods = result.second;

        Set<String> foodIdsFromLayout = new HashSet<>();

        // 先处理记录中定义了布局信息的列表，依次生成页
        for (CloudEBookRecord record : cloudEBookRecordList) {
            List<EBookLayout> layoutList = record.getLayoutLst();
            if (layoutList == null || layoutList.isEmpty()) {
                continue;
            }
            for (EBookLayout layout : layoutList) {
                if (layout.getLayout() == null || layout.getLayout().isEmpty()) {
                    Log.v(LOG_TAG, "from(): Skipped empty layoutList = " + layout);
                    continue;
                }

                // Layout rows are grouped by the layout's own category name, so several layouts or
                // records with the same name append to one shared row list.
                String category = layout.getFoodCategoryName();
                List<EMenuRowModel> rows = categorizedPage.get(category);
                if (rows == null) {
                    rows = new ArrayList<>();
                    categorizedPage.put(category, rows);
                }

                for (CloudEBookLayoutItem layoutItem : layout.getLayout()) {
                    if (layoutItem.isEmpty()) {
                        Log.v(LOG_TAG, "from(): Skipped empty layout in layoutList = " + layout);
                        continue;
                    }

                    Log.v(LOG_TAG, "from(): Adding layout layoutItem = " + layoutItem);

                    // The b, s1 and s2 slots hold food ids. Each food that is found is remembered
                    // so the later pass does not place it a second time.
                    FoodModel b = foodModelMap.get(layoutItem.getB());
                    Log.v(LOG_TAG, "from(): Adding pageFromLayout b = " + b);
                    if (b != null) {
                        foodIdsFromLayout.add(b.getFoodId());
                    }

                    FoodModel s1 = foodModelMap.get(layoutItem.getS1());
                    Log.v(LOG_TAG, "from(): Adding pageFromLayout s1 = " + s1);
                    if (s1 != null) {
                        foodIdsFromLayout.add(s1.getFoodId());
                    }

                    FoodModel s2 = foodModelMap.get(layoutItem.getS2());
                    Log.v(LOG_TAG, "from(): Adding pageFromLayout s2 = " + s2);
                    if (s2 != null) {
                        foodIdsFromLayout.add(s2.getFoodId());
                    }

                    EMenuRowModel menu = EMenuRowModel.pageFromLayout(layoutItem, b, s1, s2);
                    rows.add(menu);
                }
            }
        }

        // 处理剩余未包含在布局中的普通菜品
        for (String category : categorizedFoods.keySet()) {

            Log.v(LOG_TAG, "from(): Adding remaining food in category: " + category);

            List<EMenuRowModel> modelPages;

            if (categorizedPage.containsKey(category)) {
                modelPages = categorizedPage.get(category);
            } else {
                modelPages = new ArrayList<>();
                categorizedPage.put(category, modelPages);
            }

            Log.v(LOG_TAG, "from(): Creating new page for category " + category);
            EMenuRowModel modelPage = EMenuRowModel.forEmptyRow();

            for (FoodModel foodModel : categorizedFoods.get(category)) {

                // Foods already placed by any layout, or flagged not to show in the book, are
                // skipped.
                if (foodIdsFromLayout.contains(foodModel.getFoodId()) || !foodModel.isShowInEBook()) {
                    Log.v(LOG_TAG, "from(): Skipped pre-layout food: " + foodModel.getFoodName());
                    continue;
                }

                // 有图片的菜品占用中等位置，无图片的菜品占用小位置
                EMenuFoodModel foodSection;
                if (foodModel.hasImage()) {
                    foodSection = EMenuFoodModel.forMedium(foodModel);
                } else {
                    foodSection = EMenuFoodModel.forSmall(foodModel);
                }

                // When the current row cannot take the section, the full row is stored and a fresh
                // row starts with this food. Rows are therefore filled in list order, and gaps
                // left in earlier rows are not filled later.
                if (modelPage.hasRoomFor(foodSection)) {
                    modelPage.addFood(foodSection);
                } else {
                    Log.v(LOG_TAG, "from(): Page is full: " + modelPage);

                    Log.v(LOG_TAG, "from(): Creating new page for category " + category);
                    modelPages.add(modelPage);

                    modelPage = EMenuRowModel.forEmptyRow();
                    modelPage.addFood(foodSection);
                }

                Log.v(LOG_TAG, "from(): Added remaining food: " + foodSection);
            }

            // The last row is appended even when no food was added to it, for example when every
            // food of the category came from a layout.
            modelPages.add(modelPage);
        }

        Log.v(LOG_TAG, "from(): categorizedPage = " + categorizedPage);

        // Walks every row in map order. For example, with two rows in the first category and one
        // in the second, foods in the first category's rows get 0 and 1 and foods in the second
        // category's row get 2.
        List<EMenuFoodModel> detailImageFoods = new ArrayList<>();
        Map<String, Integer> rowPosition = new HashMap<>();
        int page = 0;
        for (String s : categorizedPage.keySet()) {
            for (EMenuRowModel modelPage : categorizedPage.get(s)) {
                for (EMenuFoodModel foodSection : modelPage.getFoods()) {
                    // Sections without a food are left out of both results, but their row still
                    // advances the index.
                    if (null == foodSection.getFoodModel()) {
                        continue;
                    }

                    if (foodSection.hasDetailImage()) {
                        detailImageFoods.add(foodSection);
                    }

                    // If two sections share a key, the later row's index overwrites the earlier
                    // one.
                    rowPosition.put(getKey(foodSection), page);
                }

                page++;
            }
        }

        return new EMenuLayoutModel(categorizedPage, categorizedFoods, detailImageFoods, rowPosition);
    }

    //返回结果一为以foodId作为key值的数据  二  以分类名称为key值的食品列表

    private static Pair<Map<String,FoodModel>,Map<String,List<FoodModel>>> preprocessFoodList(List<FoodModel> originFoodList
            ,ArrayList<String> categoryCodes){
        // Filters and groups in one pass. foodModelMap is keyed by food id, so a repeated id keeps
        // the last food. extractedFoods keeps categories in first-seen order, with empty lists
        // that are filled only at the end.
        Map<String, FoodModel> foodModelMap = new HashMap<>();
        Map<String, List<FoodModel>> extractedFoods = new LinkedHashMap<>();
        // Pictured and unpictured foods are gathered per category separately and then appended in
        // that order. For example, a category seen as [X without picture, Y with picture] ends as
        // [Y, X].
        LinkedHashMap<String, List<FoodModel>> showImageExtractFoods = new LinkedHashMap<>();
        LinkedHashMap<String, List<FoodModel>> hideImageExtractFoods = new LinkedHashMap<>();
        for (FoodModel foodModel : originFoodList) {
            // 指定了分类编码时只保留这些分类的菜品，否则保留全部菜品
            if (!categoryCodes.isEmpty()){
                // The filter matches on the category code, but grouping below uses the category
                // name.
                if (categoryCodes.contains(foodModel.getFoodCategoryCode())) {
                    foodModelMap.put(foodModel.getFoodId(), foodModel);
                    String category = foodModel.getFoodCategoryName();
                    List<FoodModel> foodList = extractedFoods.get(category);
                    if (foodList == null) {
                        extractedFoods.put(category, new ArrayList<FoodModel>());
                    }
                    // 同一分类中有图片的菜品放在前面，无图片的放到后面
                    if (foodModel.hasImage()) {
                        sectionFood(showImageExtractFoods, foodModel,category);
                    }else {
                        sectionFood(hideImageExtractFoods,foodModel,category);
                    }
                }
                // Foods on the filtered path skip the unfiltered handling below; when the code
                // list is empty, every food falls through to it.
                continue;
            }
            foodModelMap.put(foodModel.getFoodId(), foodModel);
             String category = foodModel.getFoodCategoryName();
            List<FoodModel> foodList = extractedFoods.get(category);
            if (foodList == null) {
                extractedFoods.put(category, new ArrayList<FoodModel>());
            }
            // 同一分类中有图片的菜品放在前面，无图片的放到后面
            if (foodModel.hasImage()) {
                sectionFood(showImageExtractFoods, foodModel,category);
            }else {
                sectionFood(hideImageExtractFoods,foodModel,category);
            }
        }
        // Must run after the loop, because addCategoryFood relies on every sectioned category
        // already having a list in extractedFoods.
        addCategoryFood(extractedFoods,showImageExtractFoods);
        addCategoryFood(extractedFoods,hideImageExtractFoods);
        return new Pair<Map<String, FoodModel>, Map<String, List<FoodModel>>>(foodModelMap,extractedFoods);
    }

    /**
     * 按照Category对列表中的食品做归类
     */
    private static void sectionFood(Map<String, List<FoodModel>> targetFoods, FoodModel originFood, String categoryName) {
        // Creates the category's list on first use and then appends, so foods keep their input
        // order inside each category.
        if (targetFoods.get(categoryName) == null) {
            List<FoodModel> secFoods = new ArrayList<>();
            secFoods.add(originFood);
            targetFoods.put(categoryName, secFoods);
        } else {
            List<FoodModel> secFoods = targetFoods.get(categoryName);
            secFoods.add(originFood);
        }
    }

    /**
     * Appends each category's foods from newFoods to the existing list in originFoods. A key
     * missing from originFoods would throw NullPointerException; preprocessFoodList avoids this by
     * creating a list for each category first.
     */
    private static void addCategoryFood(Map<String,List<FoodModel>> originFoods,Map<String,List<FoodModel>> newFoods){
        for (String key:newFoods.keySet()){
            originFoods.get(key).addAll(newFoods.get(key));
        }
    }

    /**
     * Keys a section by its food, so it needs a non-null FoodModel; from() checks for that before
     * calling.
     */
    public static String getKey(EMenuFoodModel foodSection) {
        return getKey(foodSection.getFoodModel());
    }

    /**
     * Combines the food key with the first unit's key, so food key "F1" with first unit key "U2"
     * gives "F1U2". Foods without units fall back to the bare food key, and later units never
     * affect the key.
     */
    public static String getKey(FoodModel foodModel) {
        List<FoodUnitModel> units = foodModel.getUnits();
        if (units == null || units.isEmpty()) {
            return foodModel.getFoodKey();
        }

        return foodModel.getFoodKey() + units.get(0).getUnitKey();
    }
}
