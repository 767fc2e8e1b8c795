/*
 * Routes the persistence hooks of RealmProxyMediator to a per-model proxy class, for a fixed set
 * of 25 model classes. Each method either takes a model class or works it out from an object,
 * stepping from a proxy instance up to its parent type. It then walks a chain of equals
 * comparisons and calls the matching proxy's static method of the same purpose, passing its
 * arguments through unchanged. A class with no branch ends in the exception built by
 * getMissingProxyClassException. The only shared state is the read-only MODEL_CLASSES set, filled
 * once in the static block. newInstance also fills the shared BaseRealm object context before
 * building a proxy and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks this mediator as a Realm module and gives each RealmProxyMediator hook a concrete body.
 * The hooks cover schema description, column info, names, proxy creation, copying, inserting, JSON
 * import and detached copies. Every dispatch uses Class.equals, so only the exact model class
 * matches. A subclass of a listed model class, unless it is reached through the getSuperclass step
 * of a proxy, falls through to the missing-proxy exception.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The model classes this mediator serves, returned without copying by getModelClasses. It is
     * assigned once in the static block and exposed only as an unmodifiable view, so every caller
     * shares the same instance. Any attempt to add or remove through it throws
     * UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Mutable working set filled before wrapping. The capacity hint 25 equals the number of
        // add calls that follow. Because it is a set, adding the same class twice would raise no
        // error but would leave fewer entries than the hint.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(25);
        // Every class added here also needs an entry in getExpectedObjectSchemaInfoMap and a
        // branch in each dispatch method below. A class added only here is reported by
        // getModelClasses but reaches getMissingProxyClassException once the runtime asks for its
        // column info, name or proxy.
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class);
        // ShopParamsTransParamMap shares a package with ShopParamsRecord but is a separate model
        // class with its own proxy. It therefore needs its own entry; the set holds classes, not
        // packages.
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class);
        // The three ebook classes that follow are registered one by one. A class sitting in the
        // same package as a listed one is not picked up unless it is added explicitly.
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class);
        // BaseDataVersionRecord is the eighth add. That position matters only for the dispatch
        // chains, where it costs seven failed comparisons; in this set order has no effect.
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class);
        // ShopLanguageTerminalDetail is the only class from its package. Its proxy name follows
        // the same pattern as all the others: the package path with dots turned into underscores,
        // then the simple name and RealmProxy.
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class);
        // The food package contributes six entries, from SetFoodDetail down to FoodUnitRecord, the
        // largest group in the set.
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class);
        // ShopInfoRecord is the twenty-first class registered. In each dispatch chain it is
        // matched after 20 failed comparisons.
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class);
        // The four discountrule classes start here and close the list.
        // DiscountRangeFoodCategoryKeyLst and DiscountRangeFoodCategoryKey are distinct classes
        // and each is registered separately.
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class);
        modelClasses.add(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class);
        // Only the unmodifiable view is published, so the mutable working set is unreachable once
        // the static block ends. The 25 classes cannot change at run time.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the schema the runtime expects, keyed by model class, by asking each proxy for its
     * static getExpectedObjectSchemaInfo. The keys here are the same 25 classes as MODEL_CLASSES.
     * A class reported by getModelClasses but missing from this map would have no expected schema
     * to compare against.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh map is built on every call, so a caller may change the result without affecting
        // later calls. The initial capacity matches the 25 puts below.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(25);
        // Each put pairs a model class with the proxy named after it by the underscore pattern.
        // The value is whatever that proxy reports for its own fields; this method adds nothing to
        // it.
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.getExpectedObjectSchemaInfo());
        // ShopParamsTransParamMap gets its own schema entry even though it sits beside
        // ShopParamsRecord. A put with a key already present would replace the earlier value, so
        // each class must appear once.
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsTransParamMapRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.getExpectedObjectSchemaInfo());
        // EBookLayout and CloudEBookLayoutItem are distinct keys. Giving a schema value from the
        // wrong proxy to a class here would describe that class with another class's fields.
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.getExpectedObjectSchemaInfo());
        // The three SetFood classes each get their own entry, with the schema of the proxy of the
        // same simple name.
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.getExpectedObjectSchemaInfo());
        // The Lst-suffixed class is keyed with its own proxy's schema. It is not merged with
        // DiscountRangeFoodCategoryKey, registered two lines below.
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class, io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.getExpectedObjectSchemaInfo());
        // Returns the filled map. Iteration order is HashMap order, not the order of the puts.
        return infoMap;
    }

    /**
     * Returns the column-index table for one model class, built by that proxy's static
     * createColumnInfo from the schema info the runtime passes in. copyOrUpdate casts what
     * realm.getSchema().getColumnInfo returns for a class to that same proxy's own ColumnInfo
     * subtype. For this reason the two methods must agree on which proxy serves each class.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Validation inherited from RealmProxyMediator runs before any comparison, so a rejected
        // argument fails there rather than at the final throw.
        checkClass(clazz);

        // The branches are independent. Each compares with equals against one literal class and
        // returns at once, so their order changes only how many comparisons run, not which proxy
        // is picked. DeviceParamRecord, first in line, costs one comparison;
        // DiscountRangeFoodCategoryKey, last, costs 25.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        // ShopParamsTransParamMap is matched on the third comparison. Its column info comes only
        // from its own proxy, never from the ShopParamsRecord proxy above it.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsTransParamMapRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        // The ebook group occupies positions five to seven of the chain. Each member gets column
        // info from the proxy of the same simple name.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.createColumnInfo(schemaInfo);
        }
        // BaseDataVersionRecord is reached after seven failed comparisons. Its schemaInfo is
        // handed to the proxy unchanged.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        // ShopLanguageTerminalDetail is the fourteenth branch, so it is reached after thirteen
        // failed equals calls.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        // FoodRecord uses its own proxy even though three SetFood classes share its package.
        // Class.equals never matches by package or by a shared name prefix.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        // The Lst class and DiscountRangeFoodCategoryKey, two branches further on, have separate
        // proxies and separate column info. Swapping them would give each the other's column
        // layout.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class)) {
            return io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz equals none of the 25 literals. The method throws the supplied
        // exception rather than returning null, so callers never receive a null ColumnInfo from
        // this path.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps each model class to a fixed name string. Each string is a literal equal to the class's
     * simple name as written in the source. Renaming a model class without changing its literal
     * here would keep handing out the old string. A class absent from the chain throws rather than
     * falling back to any reflective name.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Validation runs first. If clazz were null and got past it, clazz.equals would throw
        // NullPointerException at the very first branch.
        checkClass(clazz);

        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class)) {
            // Example: DeviceParamRecord.class matches this first branch and yields the
            // seventeen-character string DeviceParamRecord.
            return "DeviceParamRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class)) {
            return "ShopParamsRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class)) {
            // The string must match the class name character for character.
            // ShopParamsTransParamMap keeps its full name, not a shortened form shared with
            // ShopParamsRecord.
            return "ShopParamsTransParamMap";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class)) {
            return "PaySubjectRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class)) {
            return "CloudEBookRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class)) {
            return "CloudEBookLayoutItem";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class)) {
            return "EBookLayout";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class)) {
            // BaseDataVersionRecord returns its own simple name. Changing a literal here changes
            // the name the runtime receives for that class while the Java class keeps its name.
            return "BaseDataVersionRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class)) {
            return "PrinterRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class)) {
            return "PayTypeRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class)) {
            return "OrderNoteRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class)) {
            return "DepartmentRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class)) {
            return "ChannelRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class)) {
            // Literal strings are returned as is, so no run-time string building or reflection is
            // involved. Each call for the same class yields an equal string.
            return "ShopLanguageTerminalDetail";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class)) {
            return "SetFoodDetail";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class)) {
            return "SetFoodDetailFoodItemRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class)) {
            return "SetFoodDetailItemRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class)) {
            // FoodRecord is the eighteenth branch. A FoodRecord argument causes 17 failed
            // comparisons before this literal is returned.
            return "FoodRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class)) {
            return "FoodTagRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class)) {
            return "FoodUnitRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class)) {
            return "ShopInfoRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class)) {
            return "DiscountRuleRecord";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class)) {
            // The Lst suffix is kept exactly as the class is named.
            // DiscountRangeFoodCategoryKeyLst and DiscountRangeFoodCategoryKey must stay distinct
            // strings because they are distinct classes.
            return "DiscountRangeFoodCategoryKeyLst";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class)) {
            return "DiscountFullMinusRule";
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class)) {
            // Last listed class. Any class added to MODEL_CLASSES needs a literal here too, or it
            // reaches the throw below.
            return "DiscountRangeFoodCategoryKey";
        }
        // Throws for a class with no literal. A missing entry is never silently mapped to some
        // other name.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates the proxy object for one row of an open realm. The realm, row, column info,
     * default-value flag and excluded field list are first stored in the shared context taken from
     * BaseRealm.objectContext. A proxy is then built with its no-argument constructor. The finally
     * block clears the context on every exit: a returned proxy, a checkClass rejection or no
     * matching branch.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try, so the finally block can reach the same context object even when
        // the code inside the try throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast here. A value that is not a BaseRealm throws
            // ClassCastException inside the try, and the finally still calls clear. Setting comes
            // before checkClass, so a rejected class leaves values in the context only until the
            // finally runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Validation sits inside the try and after set. A failure here is therefore also
            // followed by the clearing in finally.
            checkClass(clazz);

            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class)) {
                // The proxy is built with no arguments. clazz.cast then checks at run time that it
                // is an instance of the requested type, which holds because each proxy is a
                // subtype of its model class. The getSuperclass lookups elsewhere in this class
                // rely on the same relation.
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class)) {
                // ShopParamsTransParamMap rows get a ShopParamsTransParamMap proxy. The decision
                // rests only on clazz, matched on its third comparison.
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsTransParamMapRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class)) {
                // BaseDataVersionRecord proxies are built after seven failed comparisons. The
                // context filled above is still set while this constructor runs.
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class)) {
                // ShopLanguageTerminalDetail is the fourteenth branch. The proxy built here is
                // returned through clazz.cast, and then the finally block clears the context.
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class)) {
                // Precondition: row must come from the table of the class asked for. Only clazz
                // picks the proxy here; row is never inspected.
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class)) {
                // The Lst class and DiscountRangeFoodCategoryKey, two branches below, each get
                // their own proxy type. Asking with one for a row of the other would produce the
                // wrong proxy type.
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy());
            }
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class)) {
                return clazz.cast(new io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy());
            }
            // No match: the exception propagates, but only after the finally block has cleared the
            // context.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing on every exit stops values left by this call from being seen when a later
            // proxy is built on the same context. Without it, a failed call would leave its realm
            // and row in place.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set directly, without copying. A copy is not needed because the
     * set rejects changes.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the stored one when update is true, through the
     * proxy's static copyOrUpdate. The model class comes from the object itself: for a proxy its
     * parent type, otherwise its own class. Unlike the class-argument methods, no checkClass call
     * precedes the chain, so an unlisted class goes straight to the final throw. The cache and
     * flags are passed through unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
                        ? (Class<E>) obj.getClass().getSuperclass()
                        : (Class<E>) obj.getClass();

        // Example: a plain DeviceParamRecord and a DeviceParamRecord proxy both resolve clazz to
        // DeviceParamRecord, so both take this branch. obj is then cast to DeviceParamRecord,
        // which also succeeds for the proxy because it is a subtype.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class)) {
            // Column info is looked up by model class on every call. The cast to
            // DeviceParamRecordColumnInfo throws ClassCastException if the schema holds a
            // different ColumnInfo type for this class.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.DeviceParamRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.ShopParamsRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class)) {
            // ShopParamsTransParamMap is cast to its own ColumnInfo subtype, not to the one of
            // ShopParamsRecord. Each branch pairs a proxy only with its own column info class.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsTransParamMapRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsTransParamMapRealmProxy.ShopParamsTransParamMapColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.PaySubjectRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.CloudEBookRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.CloudEBookLayoutItemColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.EBookLayoutColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class)) {
            // BaseDataVersionRecord follows the same three-part pattern as every branch: look up
            // column info for the class, cast it to the proxy's subtype, and cast obj to the model
            // type.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.BaseDataVersionRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.PrinterRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.PayTypeRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.OrderNoteRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.DepartmentRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.ChannelRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class)) {
            // ShopLanguageTerminalDetail objects reach this branch after thirteen failed
            // comparisons. The update flag is passed through, and the proxy decides between
            // copying and updating.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.ShopLanguageTerminalDetailColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.SetFoodDetailColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.SetFoodDetailFoodItemRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.SetFoodDetailItemRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class)) {
            // FoodRecord copies receive the same cache map as the caller's other copies in this
            // operation. This method neither reads nor changes the map.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.FoodRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.FoodTagRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.FoodUnitRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class)) {
            // ShopInfoRecord is the twenty-first branch. A ShopInfoRecord object is compared 21
            // times before its proxy is called.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.ShopInfoRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.DiscountRuleRecordColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class)) {
            // The Lst class pairs with DiscountRangeFoodCategoryKeyLstColumnInfo. Pairing it with
            // the column info of DiscountRangeFoodCategoryKey would fail at the cast.
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.DiscountRangeFoodCategoryKeyLstColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.DiscountFullMinusRuleColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule) obj, update, cache, flags));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.copyOrUpdate(realm, (io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.DiscountRangeFoodCategoryKeyColumnInfo) realm.getSchema().getColumnInfo(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class), (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey) obj, update, cache, flags));
        }
        // Reached for an object whose resolved class is not one of the 25. An example is an
        // instance of a plain subclass of a model class, since equals requires the exact class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object to the realm through the proxy's static insert and returns nothing. The
     * class is resolved from the object just as in copyOrUpdate, again without a checkClass call.
     * The cache map, whose values are long numbers, is handed to the proxy unchanged.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                        ? (Class<RealmModel>) object.getClass().getSuperclass()
                        : (Class<RealmModel>) object.getClass();

        // An else-if chain is used instead of early returns because the method returns nothing. At
        // most one proxy insert runs for the object.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class)) {
            // ShopParamsTransParamMap objects go to their own proxy's insert. The object is cast
            // to the model type, which succeeds for a proxy instance too.
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsTransParamMapRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class)) {
            // BaseDataVersionRecord matches on the eighth comparison. Every later branch is then
            // skipped by the else chain.
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class)) {
            // ShopLanguageTerminalDetail inserts share the caller's cache map with whatever else
            // the caller inserts using the same map.
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class)) {
            // Example: a FoodRecord fails 17 comparisons, is inserted here, and every branch after
            // this one is skipped.
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class)) {
            // The Lst class keeps its own insert path. Mixing it up with
            // DiscountRangeFoodCategoryKey would fail at the model-type cast.
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule) object, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey) object, cache);
        } else {
            // Unlisted classes throw before anything is written for this object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert. The first element picks the model class and is written with the single-object
     * proxy insert. The iterator, now past that element, is then handed to the same proxy's
     * iterator-based insert for the rest. One cache map serves the whole batch. An empty
     * collection writes nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is shared by both stages. Because next has already been called once, the
        // second stage begins at the second element and the first is not written twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized by the element count. For 40 objects HashMap rounds the table up to 64 slots with
        // a resize threshold of 48, so 40 cache entries fit without rehashing.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Guard for an empty collection. With no first element there is no class to dispatch on,
        // so the method returns without touching the realm.
        if (iterator.hasNext()) {
            // Only this element's class is inspected. The remaining elements go to the proxy
            // chosen for it without their own class being resolved here.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                        ? (Class<RealmModel>) object.getClass().getSuperclass()
                        : (Class<RealmModel>) object.getClass();

            // First stage: the same dispatch as the single-object insert, writing just the first
            // element with the shared cache.
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsTransParamMapRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class)) {
                // PrinterRecord as the first element leads the later stage to the PrinterRecord
                // proxy too.
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class)) {
                // A FoodRecord first element is written here, after 17 failed comparisons, before
                // the iterator stage begins.
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.insert(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey) object, cache);
            } else {
                // An unlisted first element throws before the iterator is advanced again. No
                // element of the collection is written.
                throw getMissingProxyClassException(clazz);
            }
            // The second stage runs only when more elements remain, so a one-element collection is
            // handled by the first stage alone. Example: three PrinterRecord objects give one
            // single insert above, then one iterator insert covering the other two.
            if (iterator.hasNext()) {
                // The same comparisons are repeated on the clazz taken from the first element. The
                // proxy picked here is therefore the one that wrote that element.
                if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsTransParamMapRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class)) {
                    // PrinterRecord batches continue here. The proxy receives the iterator
                    // positioned at the second element, along with the cache the first stage used.
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class)) {
                    // Same call as the other branches, only split over two lines.
                    // ShopLanguageTerminalDetail batches continue through its proxy's iterator
                    // insert.
                    io.realm
                            .com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class)) {
                    io.realm
                            .com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class)) {
                    // FoodRecord batches continue here with the cache shared with the first stage.
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class)) {
                    // The Lst class continues through its own proxy's iterator insert, separate
                    // from the DiscountRangeFoodCategoryKey branch below.
                    io.realm
                            .com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class)) {
                    io.realm
                            .com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class)) {
                    // Last branch of the second stage; a class added to the first chain needs a
                    // branch here as well.
                    io.realm
                            .com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Like the single-object insert, but calls the proxy's insertOrUpdate with the same realm,
     * object and cache. Whether the write adds or updates is decided inside the proxy, not here.
     * The class is resolved from the object in the same two-way manner as insert, with no
     * checkClass call.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy)
                        ? (Class<RealmModel>) obj.getClass().getSuperclass()
                        : (Class<RealmModel>) obj.getClass();

        // Example: a ShopInfoRecord fails 20 comparisons and is handled by the twenty-first
        // branch. A listed class is matched by exactly one branch, since all 25 literals differ.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class)) {
            // ShopParamsTransParamMap objects use their own proxy's insertOrUpdate. They are never
            // routed to the ShopParamsRecord proxy above.
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsTransParamMapRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class)) {
            // BaseDataVersionRecord is the eighth branch. The else chain skips the remaining
            // seventeen once it matches.
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class)) {
            // ShopLanguageTerminalDetail objects are cast to the model type and passed with the
            // caller's cache.
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class)) {
            // FoodRecord insertOrUpdate is reached after 17 failed comparisons; the cache is
            // passed through untouched.
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class)) {
            // The Lst class has its own insertOrUpdate path, kept apart from the
            // DiscountRangeFoodCategoryKey branch below.
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule) obj, cache);
        } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class)) {
            io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey) obj, cache);
        } else {
            // Unlisted classes throw without writing anything.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk form of insertOrUpdate, with the same two-stage shape as the bulk insert. The first
     * element's class picks the proxy, and that element goes through the single-object call. The
     * iterator, already past it, is then given to the proxy's iterator-based insertOrUpdate.
     * Changing the dispatch in only one of the two bulk methods would make them handle the same
     * input differently.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Obtained before the emptiness check, so the element read by next is the same one the
        // second stage later skips.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache serves both stages, so entries from the first call are present when the rest
        // are processed. Capacity follows the collection size, as in the bulk insert.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Empty input means no class, no writes, and the cache is simply dropped.
        if (iterator.hasNext()) {
            // The first element alone decides the proxy for the whole collection.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                        ? (Class<RealmModel>) object.getClass().getSuperclass()
                        : (Class<RealmModel>) object.getClass();

            // First stage: writes only the first element, through the same dispatch as the
            // single-object insertOrUpdate.
            if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsTransParamMapRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class)) {
                // A BaseDataVersionRecord first element is handled on the eighth comparison. The
                // later stage reaches the same proxy.
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class)) {
                // A FoodRecord first element is written here before the iterator stage starts.
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule) object, cache);
            } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class)) {
                io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.insertOrUpdate(realm, (com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey) object, cache);
            } else {
                // An unlisted first element throws before the second stage, leaving the collection
                // unwritten.
                throw getMissingProxyClassException(clazz);
            }

            // Skipped for a single element. With two DepartmentRecord objects, the first goes
            // through the single call above and the second through the iterator call below.
            if (iterator.hasNext()) {
                // The comparisons are repeated against the same clazz, so this chain picks the
                // proxy that handled the first element.
                if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsTransParamMapRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class)) {
                    // PrinterRecord batches continue through the iterator form, which receives the
                    // already-advanced iterator and the shared cache.
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class)) {
                    // Same call as the neighbouring branches, split over two lines.
                    // ShopLanguageTerminalDetail batches continue here.
                    io.realm
                            .com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class)) {
                    io.realm
                            .com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class)) {
                    // FoodRecord batches continue here with the cache the first stage used.
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class)) {
                    io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class)) {
                    // The Lst class continues through its own proxy, never through the
                    // DiscountRangeFoodCategoryKey branch.
                    io.realm
                            .com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class)) {
                    io.realm
                            .com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class)) {
                    io.realm
                            .com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates a managed object from a JSONObject through the proxy's static
     * createOrUpdateUsingJsonObject, passing realm, json and update. With update true, the proxy
     * may update an existing object instead. JSONException from reading the json propagates
     * unchanged. The class comes from the argument, not from the json content, so the same json is
     * read as whatever type the caller names.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Validation runs first, so an unaccepted class fails before any json is read.
        checkClass(clazz);

        // Each branch passes realm, json and update in that order, and clazz.cast checks the
        // returned object against the requested type.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // ShopParamsTransParamMap json is read by its own proxy, matched on the third comparison.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsTransParamMapRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // BaseDataVersionRecord json is read after seven failed comparisons; the update flag is
        // passed through unchanged.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // ShopLanguageTerminalDetail json goes to its own proxy. The json object is handed over as
        // given, with no copy made here.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // FoodRecord json is handled on the eighteenth comparison.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // The Lst class reads json through its own proxy. The json itself does not decide which
        // proxy reads it; clazz does.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // No match: throws, and the json is never read.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates an object by reading from an android.util.JsonReader through the proxy's
     * createUsingJsonStream; this path has no update flag to pass. The reader is handed on as is,
     * so its position after the call depends on how far the proxy reads. IOException from the
     * reader propagates.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
            throws IOException {
        // Validation runs before the reader is touched, so a rejected class leaves the stream
        // where it was.
        checkClass(clazz);

        // Each branch hands realm and reader to one proxy and casts the result to the requested
        // type.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        // ShopParamsTransParamMap streams are read by its own proxy after two failed comparisons.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsTransParamMapRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.createUsingJsonStream(realm, reader));
        }
        // BaseDataVersionRecord streams are read by its proxy on the eighth comparison.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        // ShopLanguageTerminalDetail streams go to its own proxy, with the reader passed through
        // as given.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        // FoodRecord streams are handled on the eighteenth comparison.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        // The Lst class has its own stream reader path, apart from DiscountRangeFoodCategoryKey
        // below.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.createUsingJsonStream(realm, reader));
        }
        // No match: throws, leaving the reader where checkClass left it.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Makes a detached copy of an object down to maxDepth through the proxy's createDetachedCopy,
     * starting that proxy at depth 0. The CacheData map is passed through unchanged. Unlike the
     * other object-based methods, the class is always taken from the parent type, without testing
     * for RealmObjectProxy. realmObject is therefore expected to be a proxy instance.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For a DeviceParamRecord proxy this yields DeviceParamRecord. For a plain model instance
        // it yields that instance's parent type, which matches a branch only if the parent is
        // itself one of the 25 listed classes; otherwise the final throw is reached.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Each branch passes 0 as the starting depth, with maxDepth and cache unchanged. How depth
        // is counted below the root is left to the proxy.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord) realmObject, 0, maxDepth, cache));
        }
        // ShopParamsTransParamMap proxies are copied by their own proxy class, matched on the
        // third comparison.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsTransParamMapRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_CloudEBookLayoutItemRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ebook_EBookLayoutRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout) realmObject, 0, maxDepth, cache));
        }
        // BaseDataVersionRecord copies start at depth 0 like every branch; the match comes on the
        // eighth comparison.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_channel_ChannelRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord) realmObject, 0, maxDepth, cache));
        }
        // ShopLanguageTerminalDetail objects are cast to the model type before being handed to the
        // proxy; the cast succeeds because the proxy is a subtype.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shoplanguage_ShopLanguageTerminalDetailRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetail) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailFoodItemRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailItemRecord) realmObject, 0, maxDepth, cache));
        }
        // FoodRecord copies are made on the eighteenth comparison; the caller's maxDepth reaches
        // the proxy unchanged.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodUnitRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopinfo_ShopInfoRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord) realmObject, 0, maxDepth, cache));
        }
        // The Lst class has its own copy path; the cast to DiscountRangeFoodCategoryKey would not
        // apply to it.
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey.class)) {
            return clazz.cast(io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxy.createDetachedCopy((com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey) realmObject, 0, maxDepth, cache));
        }
        // An object whose parent type is not one of the 25 classes ends here, and no copy is made.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports true to the RealmProxyMediator caller in every case; no state of this instance is
     * consulted.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
