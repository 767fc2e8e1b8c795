/*
 * Groups a flat food list into lists keyed by category name, keeping first-seen category order,
 * with KEY_ALL as the first key. Each category also keeps the multi-language names from its first
 * food. getCategory uses those names to turn a key into a display label. The grouping is done once
 * in the constructor. Callers then read it through getFoods and getCategories.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import android.text.TextUtils;
import android.util.SparseArray;

import com.pelvatix.mendianbao.mdbcore.domain.misc.SerializableSparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FoodBundleModel {

  private static final String LOG_TAG = FoodBundleModel.class.getSimpleName();

  public static final String KEY_ALL = "key_all";

  /**
   * key ==> categoryName, value ==> foods's category named categoryName.
   */
  private final Map<String, List<FoodModel>> mCategorized;

  /**
   *  {@link FoodBundleModel#mCategorized} 中key值为分类中文名，原始dishCategoryName,
   *  此mCategoryLangsMap key值为分类中文名，value为对应语言分类名
   */
  private final Map<String, SerializableSparseArray<String>> mCategoryLangsMap;

  private final List<FoodModel> mFoods;

  private FoodBundleModel(List<FoodModel> foods) {
    mFoods = foods;
    mCategoryLangsMap = new LinkedHashMap<>();
    mCategorized = new LinkedHashMap<>();
    // KEY_ALL is inserted before the loop so that LinkedHashMap iteration, and so getCategories,
    // always lists it first.
    mCategorized.put(KEY_ALL, new ArrayList<>()); // WARN : 'Key_ALL' holds always the first!
    for (FoodModel food : foods) {
      final String categoryName = food.getFoodCategoryName();
      List<FoodModel> categorized = mCategorized.get(categoryName);
      if (categorized == null) {
        categorized = new ArrayList<>();
        mCategorized.put(categoryName, categorized);
        // Only the first food seen in a category supplies its translations; later foods in the
        // same category are not consulted.
        mCategoryLangsMap.put(categoryName, food.getFoodCategoryNameMutiLangs());
      }
      categorized.add(food);
    }
    // regroup all, NOT ideal
    final List<FoodModel> all = mCategorized.get(KEY_ALL);
    // When the loop reaches KEY_ALL, the target list is still empty, so it adds nothing. Foods
    // A(X), B(Y), C(X) give X=[A,C], Y=[B] and KEY_ALL=[A,C,B].
    for (String categoryName : mCategorized.keySet()) {
      all.addAll(mCategorized.get(categoryName));
    }
  }

  public static FoodBundleModel fromFoods(List<FoodModel> foods) {
    return new FoodBundleModel(foods);
  }

  public List<FoodModel> getFoods(String categoryName) {
    return mCategorized.containsKey(categoryName) ? mCategorized.get(categoryName)
        : Collections.emptyList();
  }

  /**
   * Returns the list as passed in, in input order ([A,B,C] in the example above), not the
   * category-ordered KEY_ALL list.
   */
  public List<FoodModel> getAll() {
    return mFoods;
  }

  public List<String> getCategories() {
    return new ArrayList<>(mCategorized.keySet());
  }

  /**
   * viewModel is the key into the category's SparseArray. An empty or absent translation falls
   * back to the key itself.
   */
  public String getCategory(String categoryName, int viewModel) {
    if (mCategoryLangsMap != null && mCategoryLangsMap.get(categoryName) != null) {
      SparseArray<String> langs = mCategoryLangsMap.get(categoryName);
      if (langs != null && !TextUtils.isEmpty(langs.get(viewModel))) {
        return langs.get(viewModel);
      }
    }
    return categoryName;
  }

}
