/*
 * Converts food-menu records from the data layer into the domain models used by the app: foods
 * with their units, tags, set-meal details, and flavor and recipe notes. Each record type has a
 * single-record method and a list method that maps element by element, and a null input gives a
 * null result. The list methods for foods map every record first, keeping each model in a map by
 * food-unit key. A second pass then links each set meal's component items to those mapped foods,
 * so a set can point at a food that appears later in the same list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper;

import static com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil.mapBoolean;
import static com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil.mapDecimal;
import static com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil.mapFloat;
import static com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil.mapInt;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodTagModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel.SetItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord;

import io.realm.RealmList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudFoodMapper {

  /**
   * Tag for the Android log calls below, taken from the class's simple name.
   */
  private static final String LOG_TAG = CloudFoodMapper.class.getSimpleName();

  /**
   * Returns null unless the response passes the precondition check and carries a non-null tag
   * list. The food list goes through the single-sale filter of transformFood, so non-single-sale
   * foods are left out of the result.
   */
  public FoodListModel transform(GetFoodLstResponse response) {
    FoodListModel listModel = null;
    if (Precondition.isDataRecordsNotNull(response) && response.getData()
        .getFoodTagList() != null) {
      listModel = new FoodListModel();
      listModel.setFoodList(transformFood(response.getData().getRecords()));
      listModel.setFoodTagList(transformTag(response.getData().getFoodTagList()));
    }
    return listModel;
  }

  /**
   * Unlike the response overload, this uses transformGarnishFood, so every record becomes a food
   * model whatever its single-sale flag. It returns null if either list is null.
   */
  public FoodListModel transform(List<FoodRecord> records, List<FoodTagRecord> foodTagLst) {
    FoodListModel listModel = null;
    if (records != null && foodTagLst != null) {
      listModel = new FoodListModel();
      listModel.setFoodList(transformGarnishFood(records));
      listModel.setFoodTagList(transformTag(foodTagLst));
    }
    return listModel;
  }

  /**
   * Copies each record field onto a new FoodModel, converting raw values with the MapperUtil
   * helpers. It then derives flavors, recipes and the cheapest unit from the copied data, and
   * returns null only for a null record.
   */
  public FoodModel transformFood(FoodRecord record) {
    FoodModel model = null;
    if (record != null) {
      model = new FoodModel();
      model.setRecommend(mapBoolean(record.getIsRecommend()));
      model.setFoodTagIds(record.getFoodTagIDs());
      model.setAutoAdd(mapBoolean(record.getIsAutoAdd()));
      model.setSalesCount(mapDecimal(record.getSalesCount()));
      model.setBatchingFoodCategoryKey(record.getBatchingFoodCategoryKey());
      model.setPy(record.getPy());
      model.setDiscount(mapBoolean(record.getIsDiscount()));
      model.setRecentClickAmount(mapDecimal(record.getRecentClickAmount()));
      model.setActive(mapBoolean(record.getIsActive()));
      model.setFoodSortIndex(mapInt(record.getFoodSortIndex()));
      model.setInitClickAmount(mapDecimal(record.getInitClickAmount()));
      model.setBatching(mapBoolean(record.getIsBatching()));
      model.setFoodName(record.getFoodName());
      model.setMakingMethodList(record.getMakingMethodList());
      model.setMinOrderCount(mapDecimal(record.getMinOrderCount()));
      model.setFoodCategoryEnName(record.getFoodCategoryEnName());
      model.setMakingMethodIsMultiple(mapBoolean(record.getMakingMethodIsMultiple()));
      model.setClickAlertMess(record.getClickAlertMess());
      model.setImagePath(record.getImgePath());
      model.setFoodCategoryKey(record.getFoodCategoryKey());
      model.setIsNeedConfirmFoodNumber(mapInt(record.getIsNeedConfirmFoodNumber()));
      model.setFoodEnName(record.getFoodEnName());
      model.setSalesCommission(mapDecimal(record.getSalesCommission()));
      model.setFoodSubjectName(record.getFoodSubjectName());
      model.setShowInEBook(mapBoolean(record.getIsShowInEBook()));
      model.setImageHWP(mapFloat(record.getImageHWP()));
      model.setSingleSale(mapBoolean(record.getIsSingleSale()));
      model.setMaterial_2DUrl(record.getMaterial_2DUrl());
      model.setFoodId(record.getFoodID());
      model.setTakeawayTag(record.getTakeawayTag());
      model.setParentFoodId(record.getParentFoodID());
      model.setBatchingIsFoodNumberRate(record.getBatchingIsFoodNumberRate());
      model.setBatchingFoodCategoryId(record.getBatchingFoodCategoryID());
      model.setTaxRate(mapDecimal(record.getTaxRate()));
      model.setFoodCategoryId(record.getFoodCategoryID());
      model.setFoodCategoryCode(record.getFoodCategoryCode());
      model.setOpen(mapBoolean(record.getIsOpen()));
      model.setTasteList(record.getTasteList());
      model.setMaterial_3DUrl(record.getMaterial_3DUrl());
      model.setFoodSubjectKey(record.getFoodSubjectKey());
      model.setNews(mapBoolean(record.getIsNews()));
      model.setShopId(record.getShopID());
      model.setStarLevel(mapDecimal(record.getStarLevel()));
      model.setIncrementUnit(mapDecimal(record.getIncrementUnit()));
      model.setUnitAdjuvant(record.getUnitAdjuvant());
      model.setFoodSubjectCode(record.getFoodSubjectCode());
      model.setSortIndex(mapInt(record.getSortIndex()));
      model.setTasteIsRequired(mapBoolean(record.getTasteIsRequired()));
      model.setHotTag(record.getHotTag());
      model.setHasImage(mapBoolean(record.getIsHasImage()));
      model.setDescription(record.getDescription());
      // The unit list is mapped before the minimum-price search at the end of this method, which
      // reads these models back through getUnits.
      model.setUnits(transformUnit(record.getUnits()));
      model.setZxj(record.getZXJ());
      model.setAdsID(record.getAdsID());
      model.setSpecialty(mapBoolean(record.getIsSpecialty()));
      model.setFoodKey(record.getFoodKey());
      model.setPopularity(mapDecimal(record.getPopularity()));
      model.setFoodKeyElementLst(record.getFoodKeyElementLst());
      model.setSourceFoodId(record.getSourceFoodID());
      model.setTasteIsMultiple(mapBoolean(record.getTasteIsMultiple()));
      model.setMakingMethodIsRequired(mapBoolean(record.getMakingMethodIsRequired()));
      model.setDetailSplit(record.getDetailSplit());
      model.setBatchingFoodTagId(record.getBatchingFoodTagID());
      model.setFoodCategoryName(record.getFoodCategoryName());
      model.setSetFood(mapBoolean(record.getIsSetFood()));
      model.setActualClickAmount(mapDecimal(record.getActualClickAmount()));
      model.setWorkingLunchTag(record.getWorkingLunchTag());
      model.setDepartmentKeyLst(record.getDepartmentKeyLst());
      model.setComments(mapBoolean(record.getIsComments()));
      model.setFoodCategoryGroupName(record.getFoodCategoryGroupName());
      model.setFoodMnemonicCode(record.getFoodMnemonicCode());
      // A null set detail leaves the model's set detail null, and the list methods then skip this
      // food when linking set items.
      model.setSetFoodDetail(transformSet(record.getSetFoodDetailJson()));
      model.setSetPerson(mapInt(record.getSetPerson()));
      model.setTakeoutPackagingFee(mapDecimal(record.getTakeoutPackagingFee()));
      model.setFoodCode(record.getFoodCode());
      model.setTempFood(mapBoolean(record.getIsTempFood()));
      model.setCanRefund(mapBoolean(record.getIsCanRefund()));

      // 选配子项
      model.setMinSupportFood(new BigDecimal(record.getMinSupportFood()));
      model.setMaxSupportFood(new BigDecimal(record.getMaxSupportFood()));

      // 多语言字段
      model.setFoodNameMutiLangs(MapperUtil.transform(record.getFoodNameMutiLangs()));
      model.setFoodSubjectNameMutiLangs(MapperUtil.transform(record.getFoodSubjectNameMutiLangs()));
      model.setFoodCategoryGroupNameMutiLangs(
          MapperUtil.transform(record.getFoodCategoryGroupNameMutiLangs()));
      model.setFoodCategoryNameMutiLangs(MapperUtil.transform(record.getFoodCategoryNameMutiLangs()));
      model.setTasteListMutiLangs(MapperUtil.transform(record.getTasteListMutiLangs()));
      model.setMakingMethodListMutiLangs(MapperUtil.transform(record.getMakingMethodListMutiLangs()));

      // An absent group list, an empty string and the literal empty JSON array "[]" are all stored
      // the same way, as "", so later checks only need to test for an empty string.
      if (record.getTasteGroupList() == null || record.getTasteGroupList().isEmpty() || record
          .getTasteGroupList().equals("[]")) {
        model.setTasteGroupList("");
      } else {
        model.setTasteGroupList(record.getTasteGroupList());
      }
      if (record.getMakingMethodGroupList() == null || record.getMakingMethodGroupList().isEmpty()
          || record.getMakingMethodGroupList().equals("[]")) {
        model.setMakingMethodGroupList("");
      } else {
        model.setMakingMethodGroupList(record.getMakingMethodGroupList());
      }

      model.setExcludeMakingJson(record.getExcludeMakingJson());
      // Flavors and recipes are parsed from the raw comma-separated text on the record, not from
      // the model, paired with their per-language lists.
      model.setFlavors(transformFlavors(record.getTasteList(), record.getTasteListMutiLangs()));
      model.setRecipes(
          transformRecipes(record.getMakingMethodList(), record.getMakingMethodListMutiLangs()));

      // Picks the unit with the lowest price by a linear scan from the first unit. Since a tie
      // does not keep the current minimum, the last of several equally cheap units wins: prices
      // 10, 8, 8 give the unit at index 2.
      if (model.getUnits() != null && !model.getUnits().isEmpty()) {
        FoodUnitModel minUnit = model.getUnits().get(0);
        for (int i = 1; i < model.getUnits().size(); i++) {
          FoodUnitModel unit = model.getUnits().get(i);
          minUnit = minUnit.getPrice().compareTo(unit.getPrice()) < 0 ? minUnit : unit;
        }
        model.setMinPriceUnit(minUnit);
      } else {
        // With no units the food keeps its unit-less model and no minimum-price unit is set, and
        // the problem is only logged.
        Log.e(LOG_TAG, "transformFood(): No unit found on food " + model);
      }
    }
    return model;
  }

  /**
   * True only for a food with a positive batching tag id that is neither a set meal nor a
   * temporary food.
   */
  private boolean isGarnishFood(FoodModel foodModel) {
    return foodModel.getBatchingFoodTagId() > 0 && !foodModel.isSetFood()
        && !foodModel.isTempFood();
  }

  /**
   * Same as the two-argument form without splitting multi-unit foods.
   */
  public List<FoodModel> transformFood(List<FoodRecord> records) {
    return transformFood(records, false);
  }

  /**
   * Same as the two-argument form without splitting multi-unit foods.
   */
  public List<FoodModel> transformGarnishFood(List<FoodRecord> records) {
    return transformGarnishFood(records, false);
  }

  /**
   * Returns only foods flagged for single sale, but every mapped food, sold singly or not, goes
   * into the unit-key map. That lets set meals link to components that cannot be ordered alone.
   * When splitUnitList is true, a record with more than one unit yields one model per unit.
   */
  public List<FoodModel> transformFood(List<FoodRecord> records, boolean splitUnitList) {
    List<FoodModel> result = null;
    if (records != null) {
      result = new ArrayList<>(records.size());
      // Keyed by each model's food-unit key. A later model with the same key replaces the earlier
      // one, so set items link to the last food mapped with that key.
      Map<String, FoodModel> unitKeyToFoodModelMap = new HashMap<>();
      List<FoodModel> setFoodModelList = new ArrayList<>();
      // Splitting applies only to records with two or more units; a record with a single unit
      // takes the plain path below.
      for (FoodRecord record : records) {
        // 拆分多单位为多个菜品
        if (splitUnitList && record.getUnits().size() > 1) {
          for (FoodUnitRecord unitRecord : record.getUnits()) {
            // The record itself is rewritten to hold just this one unit before mapping, so
            // transformFood sees a single-unit food. After the loop the caller's record is left
            // holding only its last unit.
            RealmList<FoodUnitRecord> splitUnits = new RealmList<>(unitRecord);
            record.setUnits(splitUnits);
            FoodModel foodModel = transformFood(record);
            if (foodModel.isSetFood() && foodModel.getSetFoodDetail() != null
                && foodModel.getSetFoodDetail().getFoodList() != null) {
              setFoodModelList.add(foodModel);
            }
            // Every split model is registered, so a set item can reference any one unit of a
            // multi-unit food.
            unitKeyToFoodModelMap.put(foodModel.getFoodUnitKey(), foodModel);
            if (foodModel.isSingleSale()) {
              result.add(foodModel);
            }
          }
        } else {
          FoodModel foodModel = transformFood(record);
          if (foodModel.isSetFood() && foodModel.getSetFoodDetail() != null
              && foodModel.getSetFoodDetail().getFoodList() != null) {
            setFoodModelList.add(foodModel);
          }
          unitKeyToFoodModelMap.put(foodModel.getFoodUnitKey(), foodModel);
          if (foodModel.isSingleSale()) {
            result.add(foodModel);
          }
        }
      }

      // Runs only after all records are mapped, so the map is complete and a set may reference a
      // food listed after it.
      for (FoodModel setFoodModel : setFoodModelList) {
        SetFoodDetailModel setFoodDetailModel = setFoodModel.getSetFoodDetail();
        for (SetItemModel setItemModel : setFoodDetailModel.getFoodList()) {
          List<SetItemModel.FoodItemModel> items = setItemModel.getItems();
          for (SetItemModel.FoodItemModel foodItemModel : items) {
            // A component whose unit key matches no mapped food gets a null food model.
            FoodModel item = unitKeyToFoodModelMap.get(foodItemModel.getFoodUnitKey());
            foodItemModel.setFoodModel(item);
          }
        }
      }

    }
    return result;
  }

  /**
   * Same two-pass mapping and set-item linking as transformFood, except that no single-sale filter
   * is applied, so the result has one entry per mapped record or per split unit.
   */
  public List<FoodModel> transformGarnishFood(List<FoodRecord> records, boolean splitUnitList) {
    List<FoodModel> result = null;
    if (records != null) {
      result = new ArrayList<>(records.size());
      Map<String, FoodModel> unitKeyToFoodModelMap = new HashMap<>();
      List<FoodModel> setFoodModelList = new ArrayList<>();
      for (FoodRecord record : records) {
        // 拆分多单位为多个菜品
        if (splitUnitList && record.getUnits().size() > 1) {
          for (FoodUnitRecord unitRecord : record.getUnits()) {
            RealmList<FoodUnitRecord> splitUnits = new RealmList<>(unitRecord);
            record.setUnits(splitUnits);
            FoodModel foodModel = transformFood(record);
            if (foodModel.isSetFood() && foodModel.getSetFoodDetail() != null
                && foodModel.getSetFoodDetail().getFoodList() != null) {
              setFoodModelList.add(foodModel);
            }
            unitKeyToFoodModelMap.put(foodModel.getFoodUnitKey(), foodModel);

            // Added unconditionally, in contrast to the single-sale check in transformFood.
            result.add(foodModel);
          }
        } else {
          FoodModel foodModel = transformFood(record);
          if (foodModel.isSetFood() && foodModel.getSetFoodDetail() != null
              && foodModel.getSetFoodDetail().getFoodList() != null) {
            setFoodModelList.add(foodModel);
          }
          unitKeyToFoodModelMap.put(foodModel.getFoodUnitKey(), foodModel);
          result.add(foodModel);
        }
      }

      for (FoodModel setFoodModel : setFoodModelList) {
        SetFoodDetailModel setFoodDetailModel = setFoodModel.getSetFoodDetail();
        for (SetItemModel setItemModel : setFoodDetailModel.getFoodList()) {
          List<SetItemModel.FoodItemModel> items = setItemModel.getItems();
          for (SetItemModel.FoodItemModel foodItemModel : items) {
            FoodModel item = unitKeyToFoodModelMap.get(foodItemModel.getFoodUnitKey());
            foodItemModel.setFoodModel(item);
          }
        }
      }

    }
    return result;
  }

  /**
   * Copies tag fields one to one and converts count and boolean flags through the MapperUtil
   * helpers; returns null for a null record.
   */
  private FoodTagModel transformTag(FoodTagRecord record) {
    FoodTagModel foodTagModel = null;
    if (record != null) {
      foodTagModel = new FoodTagModel();
      foodTagModel.setCreateTime(record.getCreateTime());
      foodTagModel.setItemId(record.getItemID());
      foodTagModel.setTagDesc(record.getTagDesc());
      foodTagModel.setFoodCount(mapDecimal(record.getFoodCount()));
      foodTagModel.setCreateBy(record.getCreateBy());
      foodTagModel.setActionTime(record.getActionTime());
      foodTagModel.setParamsJson(record.getParamsJson());
      foodTagModel.setFoodIDs(record.getFoodIDs());
      foodTagModel.setActive(mapBoolean(record.getIsActive()));
      foodTagModel.setTagType(record.getTagType());
      foodTagModel.setGroupID(record.getGroupID());
      foodTagModel.setShopID(record.getShopID());
      foodTagModel.setTagName(record.getTagName());
      foodTagModel.setAction(record.getAction());
      foodTagModel.setUserVisible(mapBoolean(record.getUserVisable()));
    }
    return foodTagModel;
  }

  /**
   * Keeps the input order, and a null element in the input becomes a null entry in the result.
   */
  private List<FoodTagModel> transformTag(List<FoodTagRecord> records) {
    List<FoodTagModel> result = null;
    if (records != null) {
      result = new ArrayList<>(records.size());
      for (FoodTagRecord record : records) {
        result.add(transformTag(record));
      }
    }
    return result;
  }

  /**
   * Maps the base price, the member price and the six special price tiers separately, each through
   * mapDecimal. The price field is the one the minimum-price search in transformFood compares.
   */
  private FoodUnitModel transformUnit(FoodUnitRecord record) {
    FoodUnitModel foodUnitModel = null;
    if (record != null) {
      foodUnitModel = new FoodUnitModel();
      foodUnitModel.setUnitKey(record.getUnitKey());
      foodUnitModel.setUnit(record.getUnit());
      foodUnitModel.setOriginalPrice(mapDecimal(record.getOriginalPrice()));
      foodUnitModel.setPrice(mapDecimal(record.getPrice()));
      foodUnitModel.setUnitCode(record.getUnitCode());
      foodUnitModel.setVipPrice(mapDecimal(record.getVipPrice()));
      foodUnitModel.setSpecialPrice(mapDecimal(record.getSpecialPrice()));
      foodUnitModel.setSpecialPrice2(mapDecimal(record.getSpecialPrice2()));
      foodUnitModel.setSpecialPrice3(mapDecimal(record.getSpecialPrice3()));
      foodUnitModel.setSpecialPrice4(mapDecimal(record.getSpecialPrice4()));
      foodUnitModel.setSpecialPrice5(mapDecimal(record.getSpecialPrice5()));
      foodUnitModel.setSpecialPrice6(mapDecimal(record.getSpecialPrice6()));
      foodUnitModel.setUnitMutiLangs(MapperUtil.transform(record.getUnitMutiLangs()));
    }
    return foodUnitModel;
  }

  /**
   * Keeps the input order, and null records become null entries in the result.
   */
  private List<FoodUnitModel> transformUnit(List<FoodUnitRecord> records) {
    List<FoodUnitModel> result = null;
    if (records != null) {
      result = new ArrayList<>(records.size());
      for (FoodUnitRecord record : records) {
        result.add(transformUnit(record));
      }
    }
    return result;
  }

  /**
   * Maps one component choice inside a set meal. Its food model is not filled here; the list
   * methods for foods attach it later by unit key.
   */
  private SetItemModel.FoodItemModel transformSetFoodItem(SetFoodDetailFoodItemRecord record) {
    SetItemModel.FoodItemModel foodItemModel = null;
    if (record != null) {
      foodItemModel = new SetItemModel.FoodItemModel();
      foodItemModel.setUnitKey(record.getUnitKey());
      foodItemModel.setFoodKey(record.getFoodKey());
      foodItemModel.setNumber(mapDecimal(record.getNumber()));
      foodItemModel.setFoodName(record.getFoodName());
      foodItemModel.setUnit(record.getUnit());
      foodItemModel.setPrice(mapDecimal(record.getPrice()));
      foodItemModel.setAddPrice(mapDecimal(record.getAddPrice()));
      foodItemModel.setFoodEstimateCost(mapDecimal(record.getFoodEstimateCost()));
      foodItemModel.setSelected(mapBoolean(record.getSelected()));
      foodItemModel.setUnitMutiLangs(MapperUtil.transform(record.getUnitMutiLangs()));
      foodItemModel.setFoodNameMutiLangs(MapperUtil.transform(record.getFoodNameMutiLangs()));
      // A component marked selected starts with an ordered quantity of one; any other starts at
      // zero.
      foodItemModel.setOrderedNumber(foodItemModel.isSelected() ? 1 : 0);
    }
    return foodItemModel;
  }

  private List<SetItemModel.FoodItemModel> transformSetFoodItem(
      List<SetFoodDetailFoodItemRecord> records) {
    List<SetItemModel.FoodItemModel> result = null;
    if (records != null) {
      result = new ArrayList<>(records.size());
      for (SetFoodDetailFoodItemRecord record : records) {
        result.add(transformSetFoodItem(record));
      }
    }
    return result;
  }

  /**
   * Maps one group of a set meal: its category name, the switch and choose-count settings, and its
   * list of candidate items.
   */
  private SetItemModel transformSetItem(
      SetFoodDetailItemRecord record) {
    SetItemModel setItemModel = null;
    if (record != null) {
      setItemModel = new SetItemModel();
      setItemModel.setCanSwitch(mapInt(record.getCanSwitch()));
      setItemModel.setChooseCount(mapInt(record.getChooseCount()));
      setItemModel.setFoodCategoryName(record.getFoodCategoryName());
      setItemModel.setItems(transformSetFoodItem(record.getItems()));
      setItemModel
          .setFoodCategoryNameMutiLangs(MapperUtil.transform(record.getFoodCategoryNameMutiLangs()));
    }
    return setItemModel;
  }

  private List<SetItemModel> transformSetItem(
      List<SetFoodDetailItemRecord> records) {
    List<SetItemModel> result = null;
    if (records != null) {
      result = new ArrayList<>(records.size());
      for (SetFoodDetailItemRecord record : records) {
        result.add(transformSetItem(record));
      }
    }
    return result;
  }

  /**
   * Only the group list is carried over from the set detail record.
   */
  private SetFoodDetailModel transformSet(SetFoodDetail record) {
    SetFoodDetailModel setFoodDetailModel = null;
    if (record != null) {
      setFoodDetailModel = new SetFoodDetailModel();
      setFoodDetailModel.setFoodList(transformSetItem(record.getFoodLst()));
    }
    return setFoodDetailModel;
  }

  /**
   * Splits the comma-separated flavor text into one note per entry and attaches translations where
   * they line up. An empty or null string gives an empty immutable list.
   */
  private List<OrderNoteModel> transformFlavors(String flavors,
      List<String> flavorMutiLangs) {
    if (TextUtils.isEmpty(flavors)) {
      return Collections.emptyList();
    }
    List<OrderNoteModel> flavorModels = new ArrayList<>();
    // The limit of -1 keeps trailing empty entries, so "hot,mild," gives three entries, the last
    // one empty; the translation strings are split the same way so their counts stay comparable.
    String[] flavorArray = flavors.split(",", -1);

    // Maps each flavor, keyed by its text joined with its index, to its translations in the order
    // the language strings are listed.
    Map<String, List<String>> langToFlavorsMap = new HashMap<>();
    if (flavorMutiLangs != null) {
      List<String[]> flavorsWithLangList = new ArrayList<>();
      for (String flavorsWithLang : flavorMutiLangs) {
        String[] splitWithLang = flavorsWithLang.split(",", -1);
        // Translations are used only if every language string has exactly as many entries as the
        // base text; a single mismatch drops all of them and every flavor gets a null translation
        // list.
        if (splitWithLang.length == flavorArray.length) {
          flavorsWithLangList.add(splitWithLang);
        } else {
          flavorsWithLangList.clear();
          break;
        }
      }
      if (!flavorsWithLangList.isEmpty()) {
        for (int i = 0; i < flavorArray.length; i++) {
          // The index is appended so that the same name at two positions gets separate entries:
          // "hot" at index 0 becomes the key "hot0".
          String key = String.valueOf(flavorArray[i] + i);
          List<String> value = langToFlavorsMap.get(key);
          if (value == null) {
            value = new ArrayList<>();
            langToFlavorsMap.put(key, value);
          }
          for (String[] split : flavorsWithLangList) {
            if (i > split.length) {
              break;
            }
            value.add(split[i]);
          }
        }
      }
    }

    // Example: flavors "hot,mild" with one language string "chaud,doux" give "hot" paired with
    // ["chaud"] and "mild" paired with ["doux"].
    for (int i = 0; i < flavorArray.length; i++) {
      String value = flavorArray[i];
      List<String> flavorsMutiLangs =
          langToFlavorsMap.get(String.valueOf(flavorArray[i] + i));
      OrderNoteModel orderNoteModel = OrderNoteModel.forFlavor(value, flavorsMutiLangs);
      flavorModels.add(orderNoteModel);
    }

    return flavorModels;
  }

  /**
   * Parses the comma-separated making-method text. An entry with an "@" becomes a recipe note with
   * an add-on price, and any other entry becomes a plain note made with forFlavor. Translations
   * are matched exactly as for flavors, keyed by the full raw entry including any price suffix.
   */
  private List<OrderNoteModel> transformRecipes(String recipes,
      List<String> recipesMutiLangs) {
    if (TextUtils.isEmpty(recipes)) {
      return Collections.emptyList();
    }

    List<OrderNoteModel> recipeModels = new ArrayList<>();
    // Split with -1 for the same reason as the flavors: trailing empty entries are kept so the
    // counts match the translation strings.
    String[] recipeArray = recipes.split(",", -1);
    // Recipe name with lang list
    Map<String, List<String>> langToRecipesMap = new HashMap<>();
    if (recipesMutiLangs != null) {
      List<String[]> recipeWithLangList = new ArrayList<>();
      for (String recipesWithLang : recipesMutiLangs) {
        String[] splits = recipesWithLang.split(",", -1);
        // Any translation string whose entry count differs from the base text discards all
        // translations for every recipe.
        if (splits.length == recipeArray.length) {
          recipeWithLangList.add(splits);
        } else {
          recipeWithLangList.clear();
          break;
        }
      }
      if (!recipeWithLangList.isEmpty()) {
        for (int i = 0; i < recipeArray.length; i++) {
          // The key is the raw entry plus its index, so "Cheese@G2" at index 0 is looked up as
          // "Cheese@G20".
          String key = String.valueOf(recipeArray[i] + i);
          List<String> value = langToRecipesMap.get(key);
          if (value == null) {
            value = new ArrayList<>();
            langToRecipesMap.put(key, value);
          }
          for (String[] split : recipeWithLangList) {
            if (i > split.length) {
              break;
            }
            value.add(split[i]);
          }
        }
      }
    }

    for (int i = 0; i < recipeArray.length; i++) {
      String value = recipeArray[i];
      List<String> makingMethodMutiLangs =
          langToRecipesMap.get(String.valueOf(recipeArray[i] + i));
      OrderNoteModel orderNoteModel = null;
      // Item format: name@<price type letter><amount>
      int addPriceSign = value.indexOf("@");
      // Only the first "@" counts: the text before it is the recipe name and the text after it is
      // the price code.
      if (addPriceSign != -1) {
        // An "@" as the last character leaves no price type, so the entry is logged and dropped
        // from the result.
        if (addPriceSign + 1 >= value.length()) {
          Log.e(LOG_TAG, "transformRecipes(): Missing price type on makingMethodList item "
              + recipeArray[i]);
          continue;
        }
        char priceType = value.charAt(addPriceSign + 1);
        String recipe = value.substring(0, addPriceSign);
        String addPriceValue = value.substring(addPriceSign + 2);
        BigDecimal priceBigDecimal;
        try {
          priceBigDecimal = new BigDecimal(addPriceValue);
        } catch (NumberFormatException e) {
          Log.e(LOG_TAG, "transformRecipes(): Error parsing addPriceValue on makingMethodList item "
              + recipeArray[i], e);
          continue;
        }
        // 'G' maps to a fixed add-on price, 'R' to a price per person and 'S' to a price per food
        // quantity.
        switch (priceType) {
          case 'G':
            orderNoteModel =
                OrderNoteModel.forRecipe(recipe, makingMethodMutiLangs,
                    OrderNoteModel.ADD_PRICE_TYPE_FIX, priceBigDecimal);
            break;
          case 'R':
            orderNoteModel =
                OrderNoteModel.forRecipe(recipe, makingMethodMutiLangs,
                    OrderNoteModel.ADD_PRICE_TYPE_BY_PERSON, priceBigDecimal);
            break;
          case 'S':
            orderNoteModel =
                OrderNoteModel.forRecipe(recipe, makingMethodMutiLangs,
                    OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY, priceBigDecimal);
            break;
          // An unknown type letter still yields the recipe but with no add-on price and a zero
          // amount, and only after its amount has parsed as a number.
          default:
            Log.w(LOG_TAG, "transformRecipes(): Error parsing makingMethodList item "
                + recipeArray[i]);
            orderNoteModel =
                OrderNoteModel.forRecipe(recipe, makingMethodMutiLangs,
                    OrderNoteModel.ADD_PRICE_TYPE_NONE, BigDecimal.ZERO);
            break;
        }
      } else {
        // Entries without an "@" are stored as plain notes with their full text and translations,
        // with no price attached.
        orderNoteModel = OrderNoteModel.forFlavor(value, makingMethodMutiLangs);
      }
      recipeModels.add(orderNoteModel);
    }

    return recipeModels;
  }
}
