/*
 * Stores one discount range entry as a Realm object: a list of food category keys, the discount
 * rate for them and a list of excepted food keys. All three are held as single strings rather than
 * lists. Getters and setters route through realmGet$/realmSet$, so a proxy subclass can redirect
 * them to the database. The constructor binds such a proxy to its Realm context.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule;

import io.realm.RealmObject;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DiscountRangeFoodCategoryKey extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxyInterface {

    // 菜品分类主键列表
    private String foodCategoryKeyLst;
    // 打折
    private String discountRate;
    // 例外菜品主键列表
    private String exceptionFoodKeyLst;

    @Override
    public String toString() {
        // Uses the getters, so a managed instance prints its database values rather than the
        // unused fields.
        return "DiscountRangeFoodCategoryKey(" +
                "foodCategoryKeyLst=" + getFoodCategoryKeyLst() +
                ", discountRate=" + getDiscountRate() +
                ", exceptionFoodKeyLst=" + getExceptionFoodKeyLst() +
                ")";
    }

    public DiscountRangeFoodCategoryKey() {
        // True only for a Realm proxy, which then attaches its context. An object created with new
        // stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getFoodCategoryKeyLst() {
        return realmGet$foodCategoryKeyLst();
    }

    public void setFoodCategoryKeyLst(String foodCategoryKeyLst) {
        realmSet$foodCategoryKeyLst(foodCategoryKeyLst);
    }

    /**
     * The rate stays a string with no parsing or range check here. Callers decide how to read it
     * as a number.
     */
    public String getDiscountRate() {
        return realmGet$discountRate();
    }

    public void setDiscountRate(String discountRate) {
        realmSet$discountRate(discountRate);
    }

    public String getExceptionFoodKeyLst() {
        return realmGet$exceptionFoodKeyLst();
    }

    public void setExceptionFoodKeyLst(String exceptionFoodKeyLst) {
        realmSet$exceptionFoodKeyLst(exceptionFoodKeyLst);
    }

    /**
     * These realmGet$/realmSet$ methods are the only code that touches the fields. Other code
     * should use the public getters and setters so managed and unmanaged instances behave the
     * same.
     */
    @Override
    public String realmGet$discountRate() {
        return discountRate;
    }

    @Override
    public String realmGet$exceptionFoodKeyLst() {
        return exceptionFoodKeyLst;
    }

    @Override
    public String realmGet$foodCategoryKeyLst() {
        return foodCategoryKeyLst;
    }

    @Override
    public void realmSet$discountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    @Override
    public void realmSet$exceptionFoodKeyLst(String exceptionFoodKeyLst) {
        this.exceptionFoodKeyLst = exceptionFoodKeyLst;
    }

    @Override
    public void realmSet$foodCategoryKeyLst(String foodCategoryKeyLst) {
        this.foodCategoryKeyLst = foodCategoryKeyLst;
    }
}
