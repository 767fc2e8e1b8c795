/*
 * Holds one menu item's data as a serializable bean, and derives a few values from the stored
 * strings and lists. Unit keys join foodKey with a unit's key. Image URLs choose between imagePath
 * and material_2DUrl and pass the chosen path to ImageUrlUtil with a fixed size. Localized names
 * fall back to the base string when no usable translation exists. The comma-separated taste and
 * making-method strings are parsed on demand into new OrderNoteModel lists. No call order is
 * required, except that incrementUnit must be set before canOrderFractionNumber is called.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.misc.ImageUrlUtil;
import com.pelvatix.mendianbao.mdbcore.domain.misc.SerializableSparseArray;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class is Serializable, so writing an instance also writes its non-transient fields. That
 * includes the nested FoodUnitModel, SetFoodDetailModel and FoodModel values and the lists.
 * batchFoods is the one field left out.
 */
public class FoodModel implements Serializable {

  /**
   * Evaluates to "FoodModel". It tags the Log.e and Log.w calls made when a unit key falls back or
   * a making-method item cannot be parsed.
   */
  private static final String LOG_TAG = FoodModel.class.getSimpleName();

  /**
   * These three one-letter codes are declared here, but the class stores zxj as a plain string and
   * never checks it against them, so setZxj accepts any value.
   */
  public static final String ZXJ_RECOMMENDED = "J";
  public static final String ZXJ_SPECIALTY = "Z";
  public static final String ZXJ_NEW = "X";

  /**
   * Boolean fields default to false. Their setters drop the "is" prefix (setActive writes
   * isActive), while most getters keep it (isActive()).
   */
  private boolean isActive;
  private boolean isAutoAdd;
  private boolean isBatching;
  private boolean isCanRefund;
  private boolean isComments;
  private boolean isDiscount;
  private boolean isHasImage;
  private boolean isNews;
  private boolean isOpen;
  private boolean isRecommend;
  private boolean isSetFood;
  private boolean isShowInEBook;
  private boolean isSingleSale;
  private boolean isSpecialty;
  private boolean isTempFood;
  private boolean makingMethodIsMultiple;
  private boolean makingMethodIsRequired;
  private boolean tasteIsMultiple;
  private boolean tasteIsRequired;
  /**
   * Int fields default to 0. isNeedConfirmFoodNumber is an int rather than a boolean and is stored
   * and returned as-is, with no interpretation here.
   */
  private int batchingFoodTagId;
  private int foodSortIndex;
  private int isNeedConfirmFoodNumber;
  private int setPerson;
  private int sortIndex;
  private String adsID;
  private String batchingFoodCategoryId;
  private String batchingFoodCategoryKey;
  private String batchingIsFoodNumberRate;
  private String clickAlertMess;
  private String departmentKeyLst;
  private String description;
  private String detailSplit;
  /**
   * Stored as a raw string; nothing in this class parses it.
   */
  private String excludeMakingJson;
  private String foodCategoryCode;
  private String foodCategoryEnName;
  private String foodCategoryGroupName;
  private String foodCategoryId;
  private String foodCategoryKey;
  private String foodCategoryName;
  private String foodCode;
  private String foodEnName;
  private String foodId;
  private String foodKey;
  private String foodKeyElementLst;
  private String foodMnemonicCode;
  private String foodName;
  private String foodRemark;
  private String foodSubjectCode;
  private String foodSubjectKey;
  private String foodSubjectName;
  private String foodTagIds;
  private String hotTag;
  private String imagePath;
  private String itemKey;
  private String makeStatus;
  /**
   * Only makingMethodList is parsed here, by transformRecipes; makingMethodGroupList is just
   * stored and returned.
   */
  private String makingMethodGroupList;
  private String makingMethodList;
  private String material_2DUrl;
  private String material_3DUrl;
  private String modifyReason;
  private String parentFoodId;
  private String py;
  private String shopId;
  private String sourceFoodId;
  private String takeawayTag;
  private String tasteGroupList;
  /**
   * Comma-separated taste items; transformFlavors turns each item into a flavor note, and
   * getTasteList(int) may return a translation in its place.
   */
  private String tasteList;
  private String unitAdjuvant;
  private String workingLunchTag;
  /**
   * Starts as Collections.emptyList(), which cannot be modified; to add notes, a caller must first
   * replace the list through setOrderNotes with a mutable one.
   */
  private List<OrderFoodModel> orderNotes = Collections.emptyList();
  private String zxj;
  /**
   * Defaults to 0.0f until set; no method here reads it.
   */
  private float imageHWP;
  private SetFoodDetailModel setFoodDetail;
  private FoodUnitModel minPriceUnit;
  /**
   * Null until setAllDishes is called; the nested FoodModel instances are serialized along with
   * this one.
   */
  private List<FoodModel> allDishes;
  /**
   * These BigDecimal fields stay null until set. Of the amounts read by logic in this class, only
   * incrementUnit lacks any null handling; minOrderCount, declared further down, gets a zero
   * default in its getter.
   */
  private BigDecimal initClickAmount;
  private BigDecimal recentClickAmount;
  private BigDecimal actualClickAmount;
  private BigDecimal maxSupportFood;
  private BigDecimal minSupportFood;
  private BigDecimal starLevel;
  private BigDecimal popularity;
  private BigDecimal salesCommission;
  private BigDecimal salesCount;
  /**
   * Read by canOrderFractionNumber, which calls compareTo on it directly, so it must be non-null
   * before that call.
   */
  private BigDecimal incrementUnit;
  private BigDecimal takeoutPackagingFee;
  private BigDecimal taxRate;
  /**
   * Starts at BigDecimal.ZERO, so getDishesNumber returns non-null unless setDishesNumber is
   * passed null.
   */
  private BigDecimal dishesNumber = BigDecimal.ZERO;
  // Multi-language support
  private SerializableSparseArray<String> foodNameMutiLangs;
  /**
   * Each of these arrays holds translations keyed by a language number. The matching get...(int
   * targetLang) methods use the base field whenever the array is null or has no usable entry.
   */
  private SerializableSparseArray<String> foodCategoryNameMutiLangs;
  private SerializableSparseArray<String> foodCategoryGroupNameMutiLangs;
  private SerializableSparseArray<String> foodSubjectNameMutiLangs;
  private SerializableSparseArray<String> makingMethodListMutiLangs;
  private SerializableSparseArray<String> tasteListMutiLangs;

  /**
   * These lists start as immutable empty lists. getFlavors() and getRecipes() return these stored
   * fields, which are separate from the lists that getFlavors(int) and getRecipes(int) parse
   * freshly from tasteList and makingMethodList.
   */
  private List<OrderNoteModel> flavors = Collections.emptyList();
  private List<OrderNoteModel> recipes = Collections.emptyList();
  private List<OrderNoteModel> nativeMethods = Collections.emptyList();
  /**
   * getFoodUnitKey() reads the first unit and hasMultipleUnit counts the units. Both check for
   * null, so setUnits(null) is tolerated by them.
   */
  private List<FoodUnitModel> units = Collections.emptyList();

  // 搭配
  private transient List<FoodModel> batchFoods;

  /**
   * Returns the stored list as set by setFlavors, or the immutable empty default; it does not look
   * at tasteList.
   */
  public List<OrderNoteModel> getFlavors() {
    return flavors;
  }

  /**
   * Returns the stored list as set by setRecipes, or the immutable empty default; it does not
   * parse makingMethodList.
   */
  public List<OrderNoteModel> getRecipes() {
    return recipes;
  }

  public FoodUnitModel getMinPriceUnit() {
      return minPriceUnit;
  }

  public List<FoodModel> getAllDishes() {
      return allDishes;
  }

  public String getFoodRemark() {
      return foodRemark;
  }

  public String getItemKey() {
      return itemKey;
  }

  public List<OrderFoodModel> getOrderNotes() {
      return orderNotes;
  }

  public List<OrderNoteModel> getNativeMethods() {
      return nativeMethods;
  }

  public String getMakeStatus() {
      return makeStatus;
  }

  public String getModifyReason() {
      return modifyReason;
  }

  public BigDecimal getDishesNumber() {
      return dishesNumber;
  }

  /**
   * batchFoods is transient and never initialized. It is null until setBatchFoods is called, and
   * null again after the object is deserialized.
   */
  public List<FoodModel> getBatchFoods() {
      return batchFoods;
  }

  public void setBatchFoods(List<FoodModel> batchFoods) {
      this.batchFoods = batchFoods;
  }

  /**
   * Builds the key from foodKey and the first unit only; any later units in the list are ignored.
   */
  public String getFoodUnitKey() {
    if (units == null || units.isEmpty()) {
      // Logs the food's name and key, then falls back to the bare foodKey, so a food without units
      // gets a key with no unit part.
      Log.e(LOG_TAG, "getFoodUnitKey(): No unit found in food " + foodName + ", " + foodKey);
      return foodKey;
    } else {
      // Plain concatenation with no separator: foodKey "F1" with a first unit key "U2" gives
      // "F1U2".
      return foodKey + units.get(0).getUnitKey();
    }
  }

  /**
   * Same joining rule as getFoodUnitKey(), but for a caller-chosen unit. foodUnit must be non-null
   * because getUnitKey is called on it.
   */
  public String getFoodUnitKey(FoodUnitModel foodUnit) {
    return foodKey + foodUnit.getUnitKey();
  }

  /**
   * True only when incrementUnit is strictly greater than zero: 0.5 gives true, while 0 or a
   * negative value gives false.
   */
  public boolean canOrderFractionNumber() {
    return incrementUnit.compareTo(BigDecimal.ZERO) > 0;
  }

  /**
   * Decided from the two path strings alone, not from the isHasImage flag; a non-empty imagePath
   * or a non-empty material_2DUrl is enough.
   */
  public boolean hasImage() {
    return !TextUtils.isEmpty(imagePath) || !TextUtils.isEmpty(material_2DUrl);
  }

  /**
   * Prefers imagePath and uses material_2DUrl only when imagePath is null or empty, then requests
   * an 800 by 600 size. If both are empty, the empty material_2DUrl is what gets passed on.
   */
  public String buildFrontImageUrl() {
    String path = !TextUtils.isEmpty(imagePath) ? imagePath : material_2DUrl;
    return ImageUrlUtil.resizeImageUrl(path, 800, 600);
  }

  /**
   * Reverses the front image's preference: material_2DUrl first, then imagePath, at 1600 by 1200.
   * A food with both paths thus shows different sources on the front and in the detail view.
   */
  public String buildDetailImageUrl() {
    String path = !TextUtils.isEmpty(material_2DUrl) ? material_2DUrl : imagePath;
    return ImageUrlUtil.resizeImageUrl(path, 1600, 1200);
  }

  /**
   * Needs at least two units; a null list, an empty list or a single unit all give false.
   */
  public boolean hasMultipleUnit() {
    return units != null && units.size() > 1;
  }

  /**
   * Maps an unset (null) minOrderCount to zero, so callers always get a number they can compare
   * against.
   */
  public BigDecimal getMinOrderCount() {
    return minOrderCount == null ? BigDecimal.ZERO : minOrderCount;
  }

  public void setRecipes(List<OrderNoteModel> recipes) {
    this.recipes = recipes;
  }

  public void setFlavors(List<OrderNoteModel> flavors) {
    this.flavors = flavors;
  }

  /**
   * Declared here, among the methods, rather than with the other fields; it has no initializer, so
   * it is null until setMinOrderCount is called.
   */
  private BigDecimal minOrderCount;

  public void setMinPriceUnit(FoodUnitModel minPriceUnit) {
      this.minPriceUnit = minPriceUnit;
  }

  public void setAllDishes(List<FoodModel> allDishes) {
      this.allDishes = allDishes;
  }

  public void setFoodRemark(String foodRemark) {
      this.foodRemark = foodRemark;
  }

  public void setItemKey(String itemKey) {
      this.itemKey = itemKey;
  }

  /**
   * Replaces the immutable empty default. The list holds OrderFoodModel items, unlike the
   * OrderNoteModel lists used for flavors and recipes.
   */
  public void setOrderNotes(List<OrderFoodModel> orderNotes) {
      this.orderNotes = orderNotes;
  }

  public void setNativeMethods(List<OrderNoteModel> nativeMethods) {
      this.nativeMethods = nativeMethods;
  }

  public void setMakeStatus(String makeStatus) {
      this.makeStatus = makeStatus;
  }

  public void setModifyReason(String modifyReason) {
      this.modifyReason = modifyReason;
  }

  /**
   * Accepts null, which replaces the ZERO default and makes getDishesNumber return null.
   */
  public void setDishesNumber(BigDecimal dishesNumber) {
      this.dishesNumber = dishesNumber;
  }

  public void setActive(boolean active) {
    isActive = active;
  }

  public void setActualClickAmount(BigDecimal actualClickAmount) {
    this.actualClickAmount = actualClickAmount;
  }

  public void setAdsID(String adsID) {
    this.adsID = adsID;
  }

  public void setAutoAdd(boolean autoAdd) {
    isAutoAdd = autoAdd;
  }

  public void setBatching(boolean batching) {
    isBatching = batching;
  }

  public void setBatchingFoodCategoryId(String batchingFoodCategoryId) {
    this.batchingFoodCategoryId = batchingFoodCategoryId;
  }

  public void setBatchingFoodCategoryKey(String batchingFoodCategoryKey) {
    this.batchingFoodCategoryKey = batchingFoodCategoryKey;
  }

  public void setBatchingFoodTagId(int batchingFoodTagId) {
    this.batchingFoodTagId = batchingFoodTagId;
  }

  public void setBatchingIsFoodNumberRate(String batchingIsFoodNumberRate) {
    this.batchingIsFoodNumberRate = batchingIsFoodNumberRate;
  }

  public void setCanRefund(boolean canRefund) {
    isCanRefund = canRefund;
  }

  public void setClickAlertMess(String clickAlertMess) {
    this.clickAlertMess = clickAlertMess;
  }

  public void setComments(boolean comments) {
    isComments = comments;
  }

  public void setDepartmentKeyLst(String departmentKeyLst) {
    this.departmentKeyLst = departmentKeyLst;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDetailSplit(String detailSplit) {
    this.detailSplit = detailSplit;
  }

  public void setDiscount(boolean discount) {
    isDiscount = discount;
  }

  public void setExcludeMakingJson(String excludeMakingJson) {
    this.excludeMakingJson = excludeMakingJson;
  }

  public void setFoodCategoryCode(String foodCategoryCode) {
    this.foodCategoryCode = foodCategoryCode;
  }

  public void setFoodCategoryEnName(String foodCategoryEnName) {
    this.foodCategoryEnName = foodCategoryEnName;
  }

  public void setFoodCategoryGroupName(String foodCategoryGroupName) {
    this.foodCategoryGroupName = foodCategoryGroupName;
  }

  public void setFoodCategoryId(String foodCategoryId) {
    this.foodCategoryId = foodCategoryId;
  }

  public void setFoodCategoryKey(String foodCategoryKey) {
    this.foodCategoryKey = foodCategoryKey;
  }

  public void setFoodCategoryName(String foodCategoryName) {
    this.foodCategoryName = foodCategoryName;
  }

  public void setFoodCode(String foodCode) {
    this.foodCode = foodCode;
  }

  public void setFoodEnName(String foodEnName) {
    this.foodEnName = foodEnName;
  }

  public void setFoodId(String foodId) {
    this.foodId = foodId;
  }

  public void setFoodKey(String foodKey) {
    this.foodKey = foodKey;
  }

  public void setFoodKeyElementLst(String foodKeyElementLst) {
    this.foodKeyElementLst = foodKeyElementLst;
  }

  public void setFoodMnemonicCode(String foodMnemonicCode) {
    this.foodMnemonicCode = foodMnemonicCode;
  }

  public void setFoodName(String foodName) {
    this.foodName = foodName;
  }

  public void setFoodSortIndex(int foodSortIndex) {
    this.foodSortIndex = foodSortIndex;
  }

  public void setFoodSubjectCode(String foodSubjectCode) {
    this.foodSubjectCode = foodSubjectCode;
  }

  public void setFoodSubjectKey(String foodSubjectKey) {
    this.foodSubjectKey = foodSubjectKey;
  }

  public void setFoodSubjectName(String foodSubjectName) {
    this.foodSubjectName = foodSubjectName;
  }

  public void setFoodTagIds(String foodTagIds) {
    this.foodTagIds = foodTagIds;
  }

  public void setHasImage(boolean hasImage) {
    isHasImage = hasImage;
  }

  public void setHotTag(String hotTag) {
    this.hotTag = hotTag;
  }

  public void setImageHWP(float imageHWP) {
    this.imageHWP = imageHWP;
  }

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }

  /**
   * Must be given a non-null value before canOrderFractionNumber is used.
   */
  public void setIncrementUnit(BigDecimal incrementUnit) {
    this.incrementUnit = incrementUnit;
  }

  public void setInitClickAmount(BigDecimal initClickAmount) {
    this.initClickAmount = initClickAmount;
  }

  public void setIsNeedConfirmFoodNumber(int isNeedConfirmFoodNumber) {
    this.isNeedConfirmFoodNumber = isNeedConfirmFoodNumber;
  }

  public void setMakingMethodGroupList(String makingMethodGroupList) {
    this.makingMethodGroupList = makingMethodGroupList;
  }

  public void setMakingMethodIsMultiple(boolean makingMethodIsMultiple) {
    this.makingMethodIsMultiple = makingMethodIsMultiple;
  }

  public void setMakingMethodIsRequired(boolean makingMethodIsRequired) {
    this.makingMethodIsRequired = makingMethodIsRequired;
  }

  public void setMakingMethodList(String makingMethodList) {
    this.makingMethodList = makingMethodList;
  }

  public void setMaterial_2DUrl(String material_2DUrl) {
    this.material_2DUrl = material_2DUrl;
  }

  public void setMaterial_3DUrl(String material_3DUrl) {
    this.material_3DUrl = material_3DUrl;
  }

  public void setMaxSupportFood(BigDecimal maxSupportFood) {
    this.maxSupportFood = maxSupportFood;
  }

  /**
   * Null is allowed here; getMinOrderCount turns it back into zero.
   */
  public void setMinOrderCount(BigDecimal minOrderCount) {
    this.minOrderCount = minOrderCount;
  }

  public void setMinSupportFood(BigDecimal minSupportFood) {
    this.minSupportFood = minSupportFood;
  }

  public void setNews(boolean news) {
    isNews = news;
  }

  public void setOpen(boolean open) {
    isOpen = open;
  }

  public void setParentFoodId(String parentFoodId) {
    this.parentFoodId = parentFoodId;
  }

  public void setPopularity(BigDecimal popularity) {
    this.popularity = popularity;
  }

  public void setPy(String py) {
    this.py = py;
  }

  public void setRecentClickAmount(BigDecimal recentClickAmount) {
    this.recentClickAmount = recentClickAmount;
  }

  public void setRecommend(boolean recommend) {
    isRecommend = recommend;
  }

  public void setSalesCommission(BigDecimal salesCommission) {
    this.salesCommission = salesCommission;
  }

  public void setSalesCount(BigDecimal salesCount) {
    this.salesCount = salesCount;
  }

  public void setSetFood(boolean setFood) {
    isSetFood = setFood;
  }

  public void setSetFoodDetail(SetFoodDetailModel setFoodDetail) {
    this.setFoodDetail = setFoodDetail;
  }

  public void setSetPerson(int setPerson) {
    this.setPerson = setPerson;
  }

  public void setShopId(String shopId) {
    this.shopId = shopId;
  }

  public void setShowInEBook(boolean showInEBook) {
    isShowInEBook = showInEBook;
  }

  public void setSingleSale(boolean singleSale) {
    isSingleSale = singleSale;
  }

  public void setSortIndex(int sortIndex) {
    this.sortIndex = sortIndex;
  }

  public void setSourceFoodId(String sourceFoodId) {
    this.sourceFoodId = sourceFoodId;
  }

  public void setSpecialty(boolean specialty) {
    isSpecialty = specialty;
  }

  public void setStarLevel(BigDecimal starLevel) {
    this.starLevel = starLevel;
  }

  public void setTakeawayTag(String takeawayTag) {
    this.takeawayTag = takeawayTag;
  }

  public void setTakeoutPackagingFee(BigDecimal takeoutPackagingFee) {
    this.takeoutPackagingFee = takeoutPackagingFee;
  }

  public void setTasteGroupList(String tasteGroupList) {
    this.tasteGroupList = tasteGroupList;
  }

  public void setTasteIsMultiple(boolean tasteIsMultiple) {
    this.tasteIsMultiple = tasteIsMultiple;
  }

  public void setTasteIsRequired(boolean tasteIsRequired) {
    this.tasteIsRequired = tasteIsRequired;
  }

  public void setTasteList(String tasteList) {
    this.tasteList = tasteList;
  }

  public void setTaxRate(BigDecimal taxRate) {
    this.taxRate = taxRate;
  }

  public void setTempFood(boolean tempFood) {
    isTempFood = tempFood;
  }

  public void setUnitAdjuvant(String unitAdjuvant) {
    this.unitAdjuvant = unitAdjuvant;
  }

  /**
   * Stored as given. getFoodUnitKey() and hasMultipleUnit handle a null list, but
   * getFoodUnitKey(FoodUnitModel) does not read units at all.
   */
  public void setUnits(List<FoodUnitModel> units) {
    this.units = units;
  }

  public void setWorkingLunchTag(String workingLunchTag) {
    this.workingLunchTag = workingLunchTag;
  }

  public void setZxj(String zxj) {
    this.zxj = zxj;
  }

  public void setFoodNameMutiLangs(SerializableSparseArray<String> foodNameMutiLangs) {
    this.foodNameMutiLangs = foodNameMutiLangs;
  }

  public void setFoodCategoryNameMutiLangs(SerializableSparseArray<String> foodCategoryNameMutiLangs) {
    this.foodCategoryNameMutiLangs = foodCategoryNameMutiLangs;
  }

  public void setFoodCategoryGroupNameMutiLangs(
      SerializableSparseArray<String> foodCategoryGroupNameMutiLangs) {
    this.foodCategoryGroupNameMutiLangs = foodCategoryGroupNameMutiLangs;
  }

  public void setFoodSubjectNameMutiLangs(SerializableSparseArray<String> foodSubjectNameMutiLangs) {
    this.foodSubjectNameMutiLangs = foodSubjectNameMutiLangs;
  }

  public void setMakingMethodListMutiLangs(
      SerializableSparseArray<String> makingMethodListMutiLangs) {
    this.makingMethodListMutiLangs = makingMethodListMutiLangs;
  }

  public void setTasteListMutiLangs(SerializableSparseArray<String> tasteListMutiLangs) {
    this.tasteListMutiLangs = tasteListMutiLangs;
  }

  public boolean isRecommend() {
    return isRecommend;
  }

  public String getFoodTagIds() {
    return foodTagIds;
  }

  public boolean isAutoAdd() {
    return isAutoAdd;
  }

  public BigDecimal getSalesCount() {
    return this.salesCount;
  }

  public String getBatchingFoodCategoryKey() {
    return batchingFoodCategoryKey;
  }

  public String getPy() {
    return py;
  }

  public boolean isDiscount() {
    return isDiscount;
  }

  public BigDecimal getRecentClickAmount() {
    return recentClickAmount;
  }

  public boolean isActive() {
    return isActive;
  }

  public int getFoodSortIndex() {
    return foodSortIndex;
  }

  public BigDecimal getInitClickAmount() {
    return initClickAmount;
  }

  public boolean isBatching() {
    return isBatching;
  }

  public String getFoodName() {
    return foodName;
  }

  public String getMakingMethodList() {
    return makingMethodList;
  }

  public String getFoodCategoryEnName() {
    return foodCategoryEnName;
  }

  public boolean isMakingMethodIsMultiple() {
    return makingMethodIsMultiple;
  }

  public String getClickAlertMess() {
    return clickAlertMess;
  }

  public String getImagePath() {
    return imagePath;
  }

  public String getFoodCategoryKey() {
    return foodCategoryKey;
  }

  public int getIsNeedConfirmFoodNumber() {
    return isNeedConfirmFoodNumber;
  }

  public String getFoodEnName() {
    return foodEnName;
  }

  public BigDecimal getSalesCommission() {
    return salesCommission;
  }

  public String getFoodSubjectName() {
    return foodSubjectName;
  }

  public boolean isShowInEBook() {
    return isShowInEBook;
  }

  public float getImageHWP() {
    return imageHWP;
  }

  public boolean isSingleSale() {
    return isSingleSale;
  }

  public String getMaterial_2DUrl() {
    return material_2DUrl;
  }

  public String getFoodId() {
    return foodId;
  }

  public String getTakeawayTag() {
    return takeawayTag;
  }

  public String getParentFoodId() {
    return parentFoodId;
  }

  public String getBatchingIsFoodNumberRate() {
    return batchingIsFoodNumberRate;
  }

  public String getBatchingFoodCategoryId() {
    return batchingFoodCategoryId;
  }

  public BigDecimal getTaxRate() {
    return taxRate;
  }

  public String getFoodCategoryId() {
    return foodCategoryId;
  }

  public String getFoodCategoryCode() {
    return foodCategoryCode;
  }

  public boolean isOpen() {
    return isOpen;
  }

  public String getTasteList() {
    return tasteList;
  }

  public String getMaterial_3DUrl() {
    return material_3DUrl;
  }

  public String getFoodSubjectKey() {
    return foodSubjectKey;
  }

  public boolean isNews() {
    return isNews;
  }

  public String getShopId() {
    return shopId;
  }

  public BigDecimal getStarLevel() {
    return starLevel;
  }

  public BigDecimal getIncrementUnit() {
    return incrementUnit;
  }

  public String getUnitAdjuvant() {
    return unitAdjuvant;
  }

  public String getFoodSubjectCode() {
    return foodSubjectCode;
  }

  public int getSortIndex() {
    return sortIndex;
  }

  public boolean isTasteIsRequired() {
    return tasteIsRequired;
  }

  public String getHotTag() {
    return hotTag;
  }

  public boolean isHasImage() {
    return isHasImage;
  }

  public String getDescription() {
    return description;
  }

  public List<FoodUnitModel> getUnits() {
    return units;
  }

  public String getZxj() {
    return zxj;
  }

  public String getAdsID() {
    return adsID;
  }

  public boolean isSpecialty() {
    return isSpecialty;
  }

  public String getFoodKey() {
    return foodKey;
  }

  public BigDecimal getPopularity() {
    return popularity;
  }

  public String getFoodKeyElementLst() {
    return foodKeyElementLst;
  }

  public String getSourceFoodId() {
    return sourceFoodId;
  }

  public boolean isTasteIsMultiple() {
    return tasteIsMultiple;
  }

  public boolean isMakingMethodIsRequired() {
    return makingMethodIsRequired;
  }

  public String getDetailSplit() {
    return detailSplit;
  }

  public int getBatchingFoodTagId() {
    return batchingFoodTagId;
  }

  public String getFoodCategoryName() {
    return foodCategoryName;
  }

  public boolean isSetFood() {
    return isSetFood;
  }

  public BigDecimal getActualClickAmount() {
    return actualClickAmount;
  }

  public String getWorkingLunchTag() {
    return workingLunchTag;
  }

  public String getDepartmentKeyLst() {
    return departmentKeyLst;
  }

  public boolean isComments() {
    return isComments;
  }

  public String getFoodCategoryGroupName() {
    return foodCategoryGroupName;
  }

  public String getFoodMnemonicCode() {
    return foodMnemonicCode;
  }

  public SetFoodDetailModel getSetFoodDetail() {
    return setFoodDetail;
  }

  public int getSetPerson() {
    return setPerson;
  }

  public BigDecimal getTakeoutPackagingFee() {
    return takeoutPackagingFee;
  }

  public String getFoodCode() {
    return foodCode;
  }

  public boolean isTempFood() {
    return isTempFood;
  }

  public boolean isCanRefund() {
    return isCanRefund;
  }

  public BigDecimal getMinSupportFood() {
    return minSupportFood;
  }

  public BigDecimal getMaxSupportFood() {
    return maxSupportFood;
  }

  public SerializableSparseArray<String> getFoodNameMutiLangs() {
    return foodNameMutiLangs;
  }

  public SerializableSparseArray<String> getFoodCategoryNameMutiLangs() {
    return foodCategoryNameMutiLangs;
  }

  public SerializableSparseArray<String> getFoodSubjectNameMutiLangs() {
    return foodSubjectNameMutiLangs;
  }

  public SerializableSparseArray<String> getFoodCategoryGroupNameMutiLangs() {
    return foodCategoryGroupNameMutiLangs;
  }

  public SerializableSparseArray<String> getTasteListMutiLangs() {
    return tasteListMutiLangs;
  }

  public SerializableSparseArray<String> getMakingMethodListMutiLangs() {
    return makingMethodListMutiLangs;
  }

  public String getTasteGroupList() {
    return tasteGroupList;
  }

  public String getMakingMethodGroupList() {
    return makingMethodGroupList;
  }

  public String getExcludeMakingJson() {
    return excludeMakingJson;
  }

  /**
   * 获取指定语言的商品名称
   *
   * @param targetLang index of target language.
   * @return Food name in that language.
   */
  public String getFoodName(int targetLang) {
    // Falls back to the base name in four cases: the array is null, targetLang is negative,
    // targetLang is at or above size(), or the entry is empty. With three entries, targetLang 3
    // returns foodName without calling get.
    if (foodNameMutiLangs == null
        || targetLang < 0
        || targetLang >= foodNameMutiLangs.size()
        || TextUtils.isEmpty(foodNameMutiLangs.get(targetLang))) {
      return foodName;
    }
    return foodNameMutiLangs.get(targetLang);
  }

  /**
   * 获取指定语言的商品类别名称
   *
   * @param targetLang index of target language.
   * @return Food subject name in that language.
   */
  public String getFoodSubjectName(int targetLang) {
    // Uses the same four fallback cases as getFoodName(int), here applied to foodSubjectName.
    if (foodSubjectNameMutiLangs == null
        || targetLang < 0
        || targetLang >= foodSubjectNameMutiLangs.size()
        || TextUtils.isEmpty(foodSubjectNameMutiLangs.get(targetLang))) {
      return foodSubjectName;
    }
    return foodSubjectNameMutiLangs.get(targetLang);
  }

  /**
   * 获取指定语言的菜品分类的名称
   *
   * @param targetLang index of target language.
   * @return Food category name in that language.
   */
  public String getFoodCategoryName(int targetLang) {
    // Uses the same four fallback cases as getFoodName(int), here applied to foodCategoryName.
    if (foodCategoryNameMutiLangs == null
        || targetLang < 0
        || targetLang >= foodCategoryNameMutiLangs.size()
        || TextUtils.isEmpty(foodCategoryNameMutiLangs.get(targetLang))) {
      return foodCategoryName;
    }
    return foodCategoryNameMutiLangs.get(targetLang);
  }

  /**
   * 获取指定语言的菜品分组的名称
   *
   * @param targetLang index of target language.
   * @return Food category group name in that language.
   */
  public String getFoodCategoryGroupName(int targetLang) {
    // Uses the same four fallback cases as getFoodName(int), here applied to
    // foodCategoryGroupName.
    if (foodCategoryGroupNameMutiLangs == null
        || targetLang < 0
        || targetLang >= foodCategoryGroupNameMutiLangs.size()
        || TextUtils.isEmpty(foodCategoryGroupNameMutiLangs.get(targetLang))) {
      return foodCategoryGroupName;
    }
    return foodCategoryGroupNameMutiLangs.get(targetLang);
  }

  /**
   * 获取指定语言的口味列表
   *
   * @param targetLang index of target language.
   * @return Food taste list in that language.
   */
  public String getTasteList(int targetLang) {
    // Uses the same four fallback cases as getFoodName(int), plus one more check below that
    // applies only to comma-separated lists.
    if (tasteListMutiLangs == null
        || targetLang < 0
        || targetLang >= tasteListMutiLangs.size()
        || TextUtils.isEmpty(tasteListMutiLangs.get(targetLang))) {
      return tasteList;
    }
    // String.split drops trailing empty strings, so a translation made only of commas, such as
    // ",,", splits into zero items. In that case the base tasteList is returned instead.
    if (tasteListMutiLangs.get(targetLang).split(",").length == 0) {
      return tasteList;
    } else {
      return tasteListMutiLangs.get(targetLang);
    }
  }

  /**
   * 获取指定语言的做法列表
   *
   * @param targetLang index of target language.
   * @return Food making method list in that language.
   */
  public String getMakingMethodList(int targetLang) {
    // Uses the same fallback cases as getTasteList(int), here for makingMethodList and its
    // translations.
    if (makingMethodListMutiLangs == null
        || targetLang < 0
        || targetLang >= makingMethodListMutiLangs.size()
        || TextUtils.isEmpty(makingMethodListMutiLangs.get(targetLang))) {
      return makingMethodList;
    }
    // As with tastes, a translation made only of commas yields zero items, and the base
    // makingMethodList is used instead.
    if (makingMethodListMutiLangs.get(targetLang).split(",").length == 0) {
      return makingMethodList;
    } else {
      return makingMethodListMutiLangs.get(targetLang);
    }
  }

  /**
   * 通过做法列表字符串构造作法列表
   *
   * @param targetLang index of target language.
   * @return List of recipes.
   */
  public List<OrderNoteModel> getRecipes(int targetLang) {
    // Parses again on every call and returns a new list; the stored recipes field is untouched.
    // Unlike getMakingMethodList(int), there is no range check on targetLang before get is called.
    // "" stands for no translation.
    return transformRecipes(makingMethodList,
        makingMethodListMutiLangs != null ? makingMethodListMutiLangs.get(targetLang) : "");
  }

  /**
   * 通过口味列表字符串构造口味列表
   *
   * @param targetLang index of target language.
   * @return List of flavors.
   */
  public List<OrderNoteModel> getFlavors(int targetLang) {
    // Parses again on every call and returns a new list; the stored flavors field is untouched. As
    // with getRecipes(int), "" stands for no translation and targetLang is passed to get without a
    // range check.
    return transformFlavors(tasteList,
        tasteListMutiLangs != null ? tasteListMutiLangs.get(targetLang) : "");
  }

  /**
   * Turns each comma-separated item into a flavor note through OrderNoteModel.forFlavor,
   * preferring the translated list when it has items.
   */
  private List<OrderNoteModel> transformFlavors(String flavors, String translation) {
    // An empty base list returns the immutable empty list even when a translation exists. This
    // differs from transformRecipes, which still parses a translation alone.
    if (TextUtils.isEmpty(flavors)) {
      return Collections.emptyList();
    }

    List<OrderNoteModel> flavorList = new ArrayList<>();
    String[] items;
    // The translation wins whenever it is non-empty. Only a translation that splits into nothing,
    // such as ",", falls back to the base list.
    if (!TextUtils.isEmpty(translation)) {
      items = translation.split(",");
      if (items.length == 0) {
        items = flavors.split(",");
      }
    } else {
      items = flavors.split(",");
    }

    // Items are not trimmed or filtered: "a,,b" yields three flavors, one of them with an empty
    // name, and " b" keeps its leading space.
    for (String item : items) {
      flavorList.add(OrderNoteModel.forFlavor(item));
    }
    return flavorList;
  }

  /**
   * True when either string is non-empty. It looks only at the raw strings, not at the stored
   * flavors or recipes lists.
   */
  public boolean hasTasteOrMethod() {
    return !TextUtils.isEmpty(tasteList) || !TextUtils.isEmpty(makingMethodList);
  }

  // Items look like "name@<type letter><add price>"; items without '@' are plain flavors.
  private List<OrderNoteModel> transformRecipes(String makingMethodList, String translation) {
    // Returns the empty list only when both strings are empty, so a translation alone is still
    // parsed.
    if (TextUtils.isEmpty(makingMethodList) && TextUtils.isEmpty(translation)) {
      return Collections.emptyList();
    }

    List<OrderNoteModel> recipes = new ArrayList<>();
    String[] items;
    // Uses the same selection as transformFlavors: a non-empty translation is used unless it
    // splits into zero items.
    if (!TextUtils.isEmpty(translation)) {
      items = translation.split(",");
      if (items.length == 0) {
        items = makingMethodList.split(",");
      }
    } else {
      items = makingMethodList.split(",");
    }

    for (String item : items) {
      OrderNoteModel recipe;
      // Only the first '@' separates the name from the rest, so a name cannot contain '@'. Items
      // without '@' become flavor notes further down.
      int atPos = item.indexOf("@");
      if (atPos != -1) {
        // An item ending in '@', such as "Rice@", has no type letter; it is logged and skipped, so
        // the result has fewer entries than the input.
        if (atPos + 1 >= item.length()) {
          Log.e(LOG_TAG, "transformRecipes(): Error parsing makingMethodList item " + item);
          continue;
        }
        char atType = item.charAt(atPos + 1);
        String name = item.substring(0, atPos);
        String addPriceAsString = item.substring(atPos + 2);
        BigDecimal addPrice;
        try {
          // "Spicy@S" gives an empty price text, and new BigDecimal("") throws
          // NumberFormatException, so that item is logged and skipped. The price is parsed before
          // the type is checked, so a bad price skips the item whatever its letter.
          addPrice = new BigDecimal(addPriceAsString);
        } catch (NumberFormatException parseErr) {
          Log.e(
              LOG_TAG,
              "transformRecipes(): Error parsing addPriceValue on makingMethodList item " + item,
              parseErr);
          continue;
        }
        // The letter picks how the add price applies: 'S' per food quantity, 'R' per person, 'G'
        // as a fixed amount. Matching is case-sensitive, so 's' goes to the default branch.
        switch (atType) {
          case 'S':
            recipe = OrderNoteModel.forRecipe(
                name, OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY, addPrice);
            break;
          case 'R':
            recipe = OrderNoteModel.forRecipe(
                name, OrderNoteModel.ADD_PRICE_TYPE_BY_PERSON, addPrice);
            break;
          case 'G':
            recipe = OrderNoteModel.forRecipe(
                name, OrderNoteModel.ADD_PRICE_TYPE_FIX, addPrice);
            break;
          // An unknown letter with a valid price is kept, but as a recipe with ADD_PRICE_TYPE_NONE
          // and zero price. "Spicy@Q3" thus loses its parsed 3.
          default:
            Log.w(
                LOG_TAG, "transformRecipes(): Error parsing makingMethodList item " + item);
            recipe = OrderNoteModel.forRecipe(
                name, OrderNoteModel.ADD_PRICE_TYPE_NONE, BigDecimal.ZERO);
        }
      } else {
        // Plain items with no '@', such as "Mild", become flavor notes even though they come from
        // the making-method list.
        recipe = OrderNoteModel.forFlavor(item);
      }
      recipes.add(recipe);
    }
    // Returns a new mutable list in input order, with skipped items left out.
    return recipes;
  }

}
