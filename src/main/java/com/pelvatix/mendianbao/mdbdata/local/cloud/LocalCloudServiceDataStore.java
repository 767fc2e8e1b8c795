/*
 * Declares the local cache of shop base data fetched from the cloud. For each record type there is
 * a save method that stores the records and a load method that reads them back, plus two food
 * searches and a single printer update. Every call returns an RxJava Observable. In the Realm
 * implementation each save replaces all stored rows of its type and emits the count written, so a
 * save is a full refresh rather than a merge.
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

import io.reactivex.Observable;

import java.util.List;

public interface LocalCloudServiceDataStore {

    Observable<Integer> saveBaseDataVersionRecords(List<BaseDataVersionRecord> baseDataVersionRecords);

    Observable<List<BaseDataVersionRecord>> loadBaseDataVersionRecords();

    Observable<Integer> saveFoodRecords(List<FoodRecord> foodRecords);

    Observable<List<FoodRecord>> loadFoodRecords();

    Observable<Integer> saveFoodTags(List<FoodTagRecord> foodTags);

    Observable<List<FoodTagRecord>> loadFoodTags();

    /**
     * Matches food by mnemonic code, short mnemonic code or name anywhere in the text, or by code
     * prefix, ignoring case.
     */
    Observable<List<FoodRecord>> searchFoodRecords(String keyword);

    /**
     * Like searchFoodRecords, but checks foodKey instead of name and code.
     */
    Observable<List<FoodRecord>> searchFood(String keyword);

    Observable<Integer> saveOrderNoteRecords(List<OrderNoteRecord> orderNoteRecords);

    Observable<List<OrderNoteRecord>> loadOrderNoteRecords();

    /**
     * A null or empty notesType returns every note instead of filtering.
     */
    Observable<List<OrderNoteRecord>> loadOrderNoteRecords(String notesType);

    Observable<Integer> savePayTypeRecords(List<PayTypeRecord> payTypeRecords);

    Observable<List<PayTypeRecord>> loadPayTypeRecords();

    Observable<Integer> saveDepartmentRecords(List<DepartmentRecord> departmentRecords);

    Observable<List<DepartmentRecord>> loadDepartmentRecords();

    Observable<Integer> savePaySubjectRecords(List<PaySubjectRecord> paySubjectRecords);

    Observable<List<PaySubjectRecord>> loadPaySubjectRecords();

    Observable<Integer> saveChannelRecords(List<ChannelRecord> channelRecords);

    Observable<List<ChannelRecord>> loadChannelRecords();

    Observable<Integer> saveDiscountRuleRecords(List<DiscountRuleRecord> discountRuleRecords);

    Observable<List<DiscountRuleRecord>> loadDiscountRuleRecords();

    Observable<Integer> savePrinterRecords(List<PrinterRecord> printerRecords);

    Observable<List<PrinterRecord>> loadPrinterRecords();

    /**
     * Upserts one printer by primary key without clearing the others, unlike savePrinterRecords.
     */
    Observable<Integer> updatePrinterRecord(PrinterRecord printerRecord);

    /**
     * Stores this record as the only shop info row, flattening its ad image list into a string
     * first.
     */
    Observable<Integer> saveShopInfoData(ShopInfoRecord shopInfoRecord);

    /**
     * Fails with CacheNotFoundException when no shop info has been saved.
     */
    Observable<ShopInfoRecord> loadShopInfoData();

    Observable<Integer> saveShopParamsData(ShopParamsRecord shopParamsRecord);

    /**
     * Fails the same way as loadShopInfoData when nothing has been saved.
     */
    Observable<ShopParamsRecord> loadShopParamsData();

    Observable<Integer> saveDeviceParam(List<DeviceParamRecord> deviceParamRecords);

    Observable<List<DeviceParamRecord>> loadDeviceParam();

    Observable<Integer> saveEBookList(List<CloudEBookRecord> cloudEBookRecords);

    Observable<List<CloudEBookRecord>> loadEBookList();

    Observable<List<ShopLanguageTerminalDetail>> loadShopLanguageTerminal();

    Observable<Integer>  saveShopLanguageTerminal(List<ShopLanguageTerminalDetail> shopLanguageTerminals);
}
