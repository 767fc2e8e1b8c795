/*
 * Backs the local cloud-data cache with Realm by routing nearly every call to a BaseRealmDataStore
 * helper: list saves go to replaceRecords, loads go to queryRecords or queryRecord, and the
 * printer update goes to updateRecord. Only the two food searches build their own Realm queries,
 * and only the shop info pair converts data on the way in and out. All methods return cold
 * Observables, so the database work happens when and where they are subscribed. Load results are
 * detached copies that stay usable after the Realm is closed.
 */
package com.pelvatix.mendianbao.mdbdata.local.cloud;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord;
import com.pelvatix.mendianbao.mdbdata.local.BaseRealmDataStore;

import io.reactivex.Observable;
import io.realm.Case;
import io.realm.Realm;

import java.util.List;

public class RealmCloudServiceDataStore extends BaseRealmDataStore implements LocalCloudServiceDataStore {

    private static final String LOG_TAG = RealmCloudServiceDataStore.class.getSimpleName();

    /**
     * Replaces all stored version records and emits the size of the given list.
     */
    @Override
    public Observable<Integer> saveBaseDataVersionRecords(
            List<BaseDataVersionRecord> baseDataVersionRecords
    ) {
        return replaceRecords(baseDataVersionRecords, BaseDataVersionRecord.class);
    }

    @Override
    public Observable<List<BaseDataVersionRecord>> loadBaseDataVersionRecords(
    ) {
        return queryRecords(BaseDataVersionRecord.class);
    }

    /**
     * Replaces the whole food table, so foods missing from the new list are removed from the
     * cache.
     */
    @Override
    public Observable<Integer> saveFoodRecords(
            List<FoodRecord> foodRecords
    ) {
        return replaceRecords(foodRecords, FoodRecord.class);
    }

    @Override
    public Observable<List<FoodRecord>> loadFoodRecords(
    ) {
        return queryRecords(FoodRecord.class);
    }

    /**
     * Tags are stored apart from foods and replaced independently of saveFoodRecords.
     */
    @Override
    public Observable<Integer> saveFoodTags(
            List<FoodTagRecord> foodTags
    ) {
        return replaceRecords(foodTags, FoodTagRecord.class);
    }

    @Override
    public Observable<List<FoodTagRecord>> loadFoodTags(
    ) {
        return queryRecords(FoodTagRecord.class);
    }

    /**
     * Case-insensitive OR search over four FoodRecord fields, emitting detached copies of every
     * match; an empty result emits an empty list, not an error.
     */
    @Override
    public Observable<List<FoodRecord>> searchFoodRecords(String keyword) {
        return Observable.create(emitter -> {
            // Prefixing a semicolon means the keyword must start right after a ';' in the full
            // mnemonic field, e.g. "hg" matches text containing ";hg" but not "xhg".
            String mnemonicCode = ";" + keyword;
            Realm realm = buildDefaultRealm();
            // beginGroup and endGroup keep the four alternatives as one OR clause; the short code,
            // name and code fields use the raw keyword, and foodCode must start with it.
            emitter.onNext(realm.copyFromRealm(realm.where(FoodRecord.class)
                    .beginGroup()
                        .contains("supplementaryFoodMnemonicCode", mnemonicCode, Case.INSENSITIVE).or()
                        .contains("supplementaryFoodMnemonicCodeShort", keyword, Case.INSENSITIVE).or()
                        .contains("foodName", keyword, Case.INSENSITIVE).or()
                        .beginsWith("foodCode", keyword, Case.INSENSITIVE)
                    .endGroup()
                    .findAll()));
            realm.close();
            emitter.onComplete();
        });
    }

    /**
     * Same pattern as searchFoodRecords, but the third alternative is a substring match on
     * foodKey, and neither foodName nor foodCode is searched.
     */
    @Override
    public Observable<List<FoodRecord>> searchFood(String keyword) {
        return Observable.create(emitter -> {
            String mnemonicCode = ";" + keyword;
            Realm realm = buildDefaultRealm();
            emitter.onNext(realm.copyFromRealm(realm.where(FoodRecord.class)
                    .beginGroup()
                        .contains("supplementaryFoodMnemonicCode", mnemonicCode, Case.INSENSITIVE).or()
                        .contains("supplementaryFoodMnemonicCodeShort", keyword, Case.INSENSITIVE).or()
                        .contains("foodKey", keyword, Case.INSENSITIVE)
                    .endGroup()
                    .findAll()));
            realm.close();
            emitter.onComplete();
        });
    }

    @Override
    public Observable<Integer> saveOrderNoteRecords(
            List<OrderNoteRecord> orderNoteRecords
    ) {
        return replaceRecords(orderNoteRecords, OrderNoteRecord.class);
    }

    @Override
    public Observable<List<OrderNoteRecord>> loadOrderNoteRecords(
    ) {
        return queryRecords(OrderNoteRecord.class);
    }

    /**
     * A null or empty notesType falls back to all notes; otherwise only notes whose notesType
     * equals it exactly, case included, are returned.
     */
    @Override
    public Observable<List<OrderNoteRecord>> loadOrderNoteRecords(String notesType) {
        if (notesType == null || notesType.isEmpty()) return queryRecords(OrderNoteRecord.class);

        return queryRecords(OrderNoteRecord.class, "notesType", notesType);
    }

    @Override
    public Observable<Integer> savePayTypeRecords(
            List<PayTypeRecord> payTypeRecords
    ) {
        return replaceRecords(payTypeRecords, PayTypeRecord.class);
    }

    @Override
    public Observable<List<PayTypeRecord>> loadPayTypeRecords(
    ) {
        return queryRecords(PayTypeRecord.class);
    }

    @Override
    public Observable<Integer> saveDepartmentRecords(
            List<DepartmentRecord> departmentRecords
    ) {
        return replaceRecords(departmentRecords, DepartmentRecord.class);
    }

    @Override
    public Observable<List<DepartmentRecord>> loadDepartmentRecords(
    ) {
        return queryRecords(DepartmentRecord.class);
    }

    @Override
    public Observable<Integer> savePaySubjectRecords(
            List<PaySubjectRecord> paySubjectRecords
    ) {
        return replaceRecords(paySubjectRecords, PaySubjectRecord.class);
    }

    @Override
    public Observable<List<PaySubjectRecord>> loadPaySubjectRecords(
    ) {
        return queryRecords(PaySubjectRecord.class);
    }

    @Override
    public Observable<Integer> saveChannelRecords(
            List<ChannelRecord> channelRecords
    ) {
        return replaceRecords(channelRecords, ChannelRecord.class);
    }

    @Override
    public Observable<List<ChannelRecord>> loadChannelRecords(
    ) {
        return queryRecords(ChannelRecord.class);
    }

    @Override
    public Observable<Integer> saveDiscountRuleRecords(
            List<DiscountRuleRecord> discountRuleRecords
    ) {
        return replaceRecords(discountRuleRecords, DiscountRuleRecord.class);
    }

    @Override
    public Observable<List<DiscountRuleRecord>> loadDiscountRuleRecords(
    ) {
        return queryRecords(DiscountRuleRecord.class);
    }

    /**
     * Clears every stored printer before inserting the list; use updatePrinterRecord to change one
     * without touching the rest.
     */
    @Override
    public Observable<Integer> savePrinterRecords(List<PrinterRecord> printerRecords) {
        return replaceRecords(printerRecords, PrinterRecord.class);
    }

    @Override
    public Observable<List<PrinterRecord>> loadPrinterRecords() {
        return queryRecords(PrinterRecord.class);
    }

    /**
     * Upserts by primary key and emits 1; other printers are kept.
     */
    @Override
    public Observable<Integer> updatePrinterRecord(PrinterRecord printerRecord) {
        return updateRecord(PrinterRecord.class, printerRecord);
    }

    /**
     * The setter below runs as soon as this method is called, before anyone subscribes, so the
     * passed object is modified even if the save never runs.
     */
    @Override
    public Observable<Integer> saveShopInfoData(ShopInfoRecord shopInfoRecord) {
        // The ad image list is joined with commas into its string field, e.g. [a.png, b.png]
        // becomes "a.png,b.png"; a null list stores null.
        shopInfoRecord.setScreen2AdImageLstStr(list2String(shopInfoRecord.getScreen2AdImageLst()));
        // replaceRecord deletes any earlier shop info, so at most one row remains.
        return replaceRecord(shopInfoRecord, ShopInfoRecord.class);
    }

    /**
     * Reads the single stored shop info and rebuilds its ad image list by splitting the stored
     * string on commas; a null string yields a null list.
     */
    @Override
    public Observable<ShopInfoRecord> loadShopInfoData() {
        // map only runs on a found record; when none is saved, the CacheNotFoundException from
        // queryRecord passes straight through.
        return queryRecord(ShopInfoRecord.class).map(shopInfoRecord -> {
            shopInfoRecord.setScreen2AdImageLst(string2List(shopInfoRecord.getScreen2AdImageLstStr()));
            return shopInfoRecord;
        });
    }

    /**
     * Like shop info, shop params are kept as a single row that is replaced on each save.
     */
    @Override
    public Observable<Integer> saveShopParamsData(ShopParamsRecord shopParamsRecord) {
        return replaceRecord(shopParamsRecord, ShopParamsRecord.class);
    }

    /**
     * Fails with CacheNotFoundException until shop params have been saved once.
     */
    @Override
    public Observable<ShopParamsRecord> loadShopParamsData() {
        return queryRecord(ShopParamsRecord.class);
    }

    @Override
    public Observable<Integer> saveDeviceParam(List<DeviceParamRecord> deviceParamRecords) {
        return replaceRecords(deviceParamRecords, DeviceParamRecord.class);
    }

    @Override
    public Observable<List<DeviceParamRecord>> loadDeviceParam() {
        return queryRecords(DeviceParamRecord.class);
    }

    @Override
    public Observable<Integer> saveEBookList(List<CloudEBookRecord> cloudEBookRecords) {
        return replaceRecords(cloudEBookRecords, CloudEBookRecord.class);
    }

    @Override
    public Observable<List<CloudEBookRecord>> loadEBookList() {
        return queryRecords(CloudEBookRecord.class);
    }

    /**
     * Returns every stored language terminal detail, or an empty list when none were saved.
     */
    @Override
    public Observable<List<ShopLanguageTerminalDetail>> loadShopLanguageTerminal() {
        return queryRecords(ShopLanguageTerminalDetail.class);
    }

    @Override
    public Observable<Integer>  saveShopLanguageTerminal(List<ShopLanguageTerminalDetail> shopLanguageTerminals) {
        return replaceRecords(shopLanguageTerminals, ShopLanguageTerminalDetail.class);
    }
}
