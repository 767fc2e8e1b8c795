/*
 * Declares the Realm accessor contract for a food record, with a get/set pair for every persisted
 * field, which the record's Realm proxy implements. Most fields are Strings, including
 * prices-adjacent values, flags and counts. Three are primitive ints, six are RealmLists of
 * Strings holding multi-language variants, and two are links to other model objects. The per-unit
 * prices live in the linked FoodUnitRecord list rather than on the food itself. The set-food
 * composition hangs off a single SetFoodDetail link.
 */
package io.realm;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail;

@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxyInterface {
    public String realmGet$ZXJ();
    public void realmSet$ZXJ(String value);
    /**
     * actualClickAmount, initClickAmount and recentClickAmount are three independent String
     * counts. Nothing here derives one from another.
     */
    public String realmGet$actualClickAmount();
    public void realmSet$actualClickAmount(String value);
    public String realmGet$adsID();
    public void realmSet$adsID(String value);
    public String realmGet$batchingFoodCategoryID();
    public void realmSet$batchingFoodCategoryID(String value);
    public String realmGet$batchingFoodCategoryKey();
    public void realmSet$batchingFoodCategoryKey(String value);
    /**
     * batchingFoodTagID is one of three primitive int fields, with maxSupportFood and
     * minSupportFood. Unlike the String fields it cannot hold null, so a record never given a
     * value holds 0.
     */
    public int realmGet$batchingFoodTagID();
    public void realmSet$batchingFoodTagID(int value);
    public String realmGet$batchingIsFoodNumberRate();
    public void realmSet$batchingIsFoodNumberRate(String value);
    public String realmGet$clickAlertMess();
    public void realmSet$clickAlertMess(String value);
    /**
     * A single String rather than a RealmList, so any several department keys it holds are packed
     * into one text value by callers.
     */
    public String realmGet$departmentKeyLst();
    public void realmSet$departmentKeyLst(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$detailSplit();
    public void realmSet$detailSplit(String value);
    /**
     * The text is stored as is. Realm does not parse it, so malformed content is only caught by
     * whatever code later reads it.
     */
    public String realmGet$excludeMakingJson();
    public void realmSet$excludeMakingJson(String value);
    public String realmGet$foodCategoryCode();
    public void realmSet$foodCategoryCode(String value);
    public String realmGet$foodCategoryEnName();
    public void realmSet$foodCategoryEnName(String value);
    public String realmGet$foodCategoryGroupName();
    public void realmSet$foodCategoryGroupName(String value);
    /**
     * Each MutiLangs field is a RealmList of Strings kept beside its single-String counterpart,
     * here foodCategoryGroupName. They are separate columns, so updating the plain name does not
     * update the list, or the reverse.
     */
    public RealmList<String> realmGet$foodCategoryGroupNameMutiLangs();
    public void realmSet$foodCategoryGroupNameMutiLangs(RealmList<String> value);
    public String realmGet$foodCategoryID();
    public void realmSet$foodCategoryID(String value);
    public String realmGet$foodCategoryKey();
    public void realmSet$foodCategoryKey(String value);
    public String realmGet$foodCategoryName();
    public void realmSet$foodCategoryName(String value);
    public RealmList<String> realmGet$foodCategoryNameMutiLangs();
    public void realmSet$foodCategoryNameMutiLangs(RealmList<String> value);
    public String realmGet$foodCode();
    public void realmSet$foodCode(String value);
    public String realmGet$foodEnName();
    public void realmSet$foodEnName(String value);
    public String realmGet$foodID();
    public void realmSet$foodID(String value);
    public String realmGet$foodKey();
    public void realmSet$foodKey(String value);
    /**
     * foodKeyElementLst is one String, like departmentKeyLst, not a list type.
     */
    public String realmGet$foodKeyElementLst();
    public void realmSet$foodKeyElementLst(String value);
    public String realmGet$foodMnemonicCode();
    public void realmSet$foodMnemonicCode(String value);
    public String realmGet$foodName();
    public void realmSet$foodName(String value);
    public RealmList<String> realmGet$foodNameMutiLangs();
    public void realmSet$foodNameMutiLangs(RealmList<String> value);
    /**
     * foodSortIndex and sortIndex (further down) are separate String columns. Sorting them as text
     * puts "10" before "9", so numeric order needs a parse first.
     */
    public String realmGet$foodSortIndex();
    public void realmSet$foodSortIndex(String value);
    public String realmGet$foodSubjectCode();
    public void realmSet$foodSubjectCode(String value);
    public String realmGet$foodSubjectKey();
    public void realmSet$foodSubjectKey(String value);
    public String realmGet$foodSubjectName();
    public void realmSet$foodSubjectName(String value);
    public RealmList<String> realmGet$foodSubjectNameMutiLangs();
    public void realmSet$foodSubjectNameMutiLangs(RealmList<String> value);
    public String realmGet$foodTagIDs();
    public void realmSet$foodTagIDs(String value);
    public String realmGet$hotTag();
    public void realmSet$hotTag(String value);
    public String realmGet$imageHWP();
    public void realmSet$imageHWP(String value);
    public String realmGet$imgePath();
    public void realmSet$imgePath(String value);
    public String realmGet$incrementUnit();
    public void realmSet$incrementUnit(String value);
    public String realmGet$initClickAmount();
    public void realmSet$initClickAmount(String value);
    /**
     * The is-prefixed fields from isActive to isTempFood are Strings, not booleans. Each flag's
     * encoding is whatever text writers store, and null is a possible value distinct from any flag
     * value.
     */
    public String realmGet$isActive();
    public void realmSet$isActive(String value);
    public String realmGet$isAutoAdd();
    public void realmSet$isAutoAdd(String value);
    public String realmGet$isBatching();
    public void realmSet$isBatching(String value);
    public String realmGet$isCanRefund();
    public void realmSet$isCanRefund(String value);
    public String realmGet$isComments();
    public void realmSet$isComments(String value);
    public String realmGet$isDiscount();
    public void realmSet$isDiscount(String value);
    public String realmGet$isHasImage();
    public void realmSet$isHasImage(String value);
    public String realmGet$isNeedConfirmFoodNumber();
    public void realmSet$isNeedConfirmFoodNumber(String value);
    public String realmGet$isNews();
    public void realmSet$isNews(String value);
    public String realmGet$isOpen();
    public void realmSet$isOpen(String value);
    public String realmGet$isRecommend();
    public void realmSet$isRecommend(String value);
    public String realmGet$isSetFood();
    public void realmSet$isSetFood(String value);
    public String realmGet$isShowInEBook();
    public void realmSet$isShowInEBook(String value);
    public String realmGet$isSingleSale();
    public void realmSet$isSingleSale(String value);
    public String realmGet$isSpecialty();
    public void realmSet$isSpecialty(String value);
    public String realmGet$isTempFood();
    public void realmSet$isTempFood(String value);
    /**
     * Making-method options use five fields: group list, multiple flag, required flag, list, and
     * the MutiLangs list. Taste options further down repeat the same shape, and the two sets are
     * independent.
     */
    public String realmGet$makingMethodGroupList();
    public void realmSet$makingMethodGroupList(String value);
    public String realmGet$makingMethodIsMultiple();
    public void realmSet$makingMethodIsMultiple(String value);
    public String realmGet$makingMethodIsRequired();
    public void realmSet$makingMethodIsRequired(String value);
    public String realmGet$makingMethodList();
    public void realmSet$makingMethodList(String value);
    public RealmList<String> realmGet$makingMethodListMutiLangs();
    public void realmSet$makingMethodListMutiLangs(RealmList<String> value);
    public String realmGet$material_2DUrl();
    public void realmSet$material_2DUrl(String value);
    public String realmGet$material_3DUrl();
    public void realmSet$material_3DUrl(String value);
    /**
     * maxSupportFood and minSupportFood are ints, but nothing in this contract keeps min at or
     * below max. Any order between them is left to callers.
     */
    public int realmGet$maxSupportFood();
    public void realmSet$maxSupportFood(int value);
    /**
     * minOrderCount is a String even though the neighbouring bounds are ints, so it needs parsing
     * before comparison.
     */
    public String realmGet$minOrderCount();
    public void realmSet$minOrderCount(String value);
    public int realmGet$minSupportFood();
    public void realmSet$minSupportFood(int value);
    public String realmGet$parentFoodID();
    public void realmSet$parentFoodID(String value);
    public String realmGet$popularity();
    public void realmSet$popularity(String value);
    public String realmGet$py();
    public void realmSet$py(String value);
    public String realmGet$recentClickAmount();
    public void realmSet$recentClickAmount(String value);
    /**
     * salesCommission, salesCount, takeoutPackagingFee and taxRate are all text. Arithmetic needs
     * an explicit parse and a choice of what null or empty means.
     */
    public String realmGet$salesCommission();
    public void realmSet$salesCommission(String value);
    public String realmGet$salesCount();
    public void realmSet$salesCount(String value);
    /**
     * Despite its suffix, this field is a link to one SetFoodDetail object, not text. A null value
     * means no detail object is linked.
     */
    public SetFoodDetail realmGet$setFoodDetailJson();
    public void realmSet$setFoodDetailJson(SetFoodDetail value);
    public String realmGet$setPerson();
    public void realmSet$setPerson(String value);
    public String realmGet$shopID();
    public void realmSet$shopID(String value);
    public String realmGet$sortIndex();
    public void realmSet$sortIndex(String value);
    public String realmGet$sourceFoodID();
    public void realmSet$sourceFoodID(String value);
    public String realmGet$starLevel();
    public void realmSet$starLevel(String value);
    /**
     * supplementaryFoodMnemonicCode and its Short form are two separate columns. Setting one does
     * not derive or update the other.
     */
    public String realmGet$supplementaryFoodMnemonicCode();
    public void realmSet$supplementaryFoodMnemonicCode(String value);
    public String realmGet$supplementaryFoodMnemonicCodeShort();
    public void realmSet$supplementaryFoodMnemonicCodeShort(String value);
    public String realmGet$takeawayTag();
    public void realmSet$takeawayTag(String value);
    public String realmGet$takeoutPackagingFee();
    public void realmSet$takeoutPackagingFee(String value);
    /**
     * The taste group mirrors the making-method group above, with a list, its group list, multiple
     * and required flags, and tasteListMutiLangs.
     */
    public String realmGet$tasteGroupList();
    public void realmSet$tasteGroupList(String value);
    public String realmGet$tasteIsMultiple();
    public void realmSet$tasteIsMultiple(String value);
    public String realmGet$tasteIsRequired();
    public void realmSet$tasteIsRequired(String value);
    public String realmGet$tasteList();
    public void realmSet$tasteList(String value);
    public RealmList<String> realmGet$tasteListMutiLangs();
    public void realmSet$tasteListMutiLangs(RealmList<String> value);
    public String realmGet$taxRate();
    public void realmSet$taxRate(String value);
    public String realmGet$unitAdjuvant();
    public void realmSet$unitAdjuvant(String value);
    /**
     * The food's prices come only from these linked FoodUnitRecord entries, since the record
     * itself has no price field. An empty list leaves the food with no unit price.
     */
    public RealmList<FoodUnitRecord> realmGet$units();
    public void realmSet$units(RealmList<FoodUnitRecord> value);
    public String realmGet$workingLunchTag();
    public void realmSet$workingLunchTag(String value);
}
