/*
 * Turns a store's language list and its comma-separated supported-language setting into three
 * views: the filtered list of models, a map from language value to model, and a comma-joined
 * string of the kept values. Instances come from fromShopSetting. The first list entry is treated
 * as the main language and is kept whenever the setting is non-empty. containsLangs and
 * getPrintLangs read only the joined string and that first entry, matching whole tokens through
 * containsToken. The setters replace the list or the string without rebuilding the map.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShopLanguageBundleModel {

    // 门店-语言配置，主语言，为默认语言
    private List<ShopLanguageModel> mShopLangs = Collections.emptyList();

    // 语言配置转存到Map中
    private final Map<String, ShopLanguageModel> mShopLangsMap = new HashMap<>();

    // 门店-语言配置，支持的所有语言，包括主语言
    private String mSupportLangs;

    public void setShopLangs(List<ShopLanguageModel> shopLangs) {
        mShopLangs = shopLangs;
    }

    public void setSupportLangs(String supportLangs) {
        mSupportLangs = supportLangs;
    }

    @Override
    public String toString() {
        return "ShopLanguageBundleModel(" +
                "mShopLangs=" + getShopLangs() +
                ", mShopLangsMap=" + getShopLangsMap() +
                ", mSupportLangs=" + getSupportLangs() +
                ")";
    }

    /**
     * Filters shopLangs in place. Entries removed by the iterator also disappear from the caller's
     * list, because that same list becomes mShopLangs. A list that does not support removal throws
     * UnsupportedOperationException once an entry has to be dropped. Example: values [zh, en, ja]
     * with setting "en" give "zh,en", so ja is removed, the map holds zh and en, and mSupportLangs
     * is "zh,en".
     */
    private ShopLanguageBundleModel(List<ShopLanguageModel> shopLangs, String shopSupportLang) {
        // 包括主语言在内的所有支持语言Models，如果为null将会是空列表
        if (shopLangs != null) {
            mShopLangs = shopLangs;
        }

        StringBuilder supportLangsBuilder = new StringBuilder();
        if (shopLangs != null) {
            // An empty or null setting keeps every entry. A duplicated value appears twice in the
            // string, but the map keeps only the later model.
            if (TextUtils.isEmpty(shopSupportLang)) {
                // 门店无支持的语言配置，保留全部语言
                for (int i = 0; i < shopLangs.size(); i++) {
                    ShopLanguageModel shopLangModel = shopLangs.get(i);
                    supportLangsBuilder.append(shopLangModel.getLangValue()).append(",");
                    mShopLangsMap.put(shopLangModel.getLangValue(), shopLangModel);
                }
            } else {
                if (!shopLangs.isEmpty()) {
                    // 添加主语言，主语言应始终在支持的语言列表首位
                    shopSupportLang = shopLangs.get(0).getLangValue() + "," + shopSupportLang;
                }
                Iterator<ShopLanguageModel> iterator = shopLangs.iterator();
                while (iterator.hasNext()) {
                    ShopLanguageModel shopLangModel = iterator.next();
                    if (!containsToken(shopSupportLang, shopLangModel.getLangValue())) {
                        iterator.remove();
                    } else {
                        supportLangsBuilder.append(shopLangModel.getLangValue()).append(",");
                        mShopLangsMap.put(shopLangModel.getLangValue(), shopLangModel);
                    }
                }
            }
        }

        mSupportLangs = supportLangsBuilder.toString();
        // Each kept value was followed by a comma, so only the final comma is cut. With no kept
        // values the string stays "".
        if (mSupportLangs.endsWith(",")) {
            // 去除末尾
            mSupportLangs = mSupportLangs.substring(0, mSupportLangs.lastIndexOf(","));
        }
    }

    public List<ShopLanguageModel> getShopLangs() {
        return mShopLangs;
    }

    public Map<String, ShopLanguageModel> getShopLangsMap() {
        return mShopLangsMap;
    }

    public String getSupportLangs() {
        return mSupportLangs;
    }

    /**
     * Splits on commas and trims each token but not value, so a value of " en" never matches. A
     * null joined string throws NullPointerException.
     */
    private static boolean containsToken(String joined, String value) {
        for (String token : joined.split(",")) {
            if (token.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static ShopLanguageBundleModel fromShopSetting(List<ShopLanguageModel> shopLangs, String shopSupportLang) {
        return new ShopLanguageBundleModel(shopLangs, shopSupportLang);
    }

    /**
     * @return 门店配置是否支持所有指定的语言
     */
    public boolean containsLangs(String langs) {
        if (!TextUtils.isEmpty(langs)) {
            // Parts of langs are not trimmed. With mSupportLangs "zh,en", "en,zh" passes, "en,fr"
            // fails, and "zh, en" fails because " en" is checked as is.
            String[] langArray = langs.split(",");
            for (String lang : langArray) {
                // Each comma-separated part must equal a whole entry of the joined list.
                if (!containsToken(mSupportLangs, lang)) {
                    // 必须一个语言都不能少
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 取支持语言中指定位置的语言；
     * 位置超出范围或该语言为门店主语言时返回空串。
     *
     * @param printLength 支持语言中的位置
     */
    public String getPrintLangs(int printLength) {
        // 不输出副语言
        if (printLength < 0) {
            return null;
        }

        // 门店主语言
        String mainLang = "";
        if (!mShopLangs.isEmpty()) {
            mainLang = mShopLangs.get(0).getLangValue();
        }

        // 副语言，取支持语言中对应位置的值
        String secondLang = "";
        if (mSupportLangs != null) {
            String[] langArray = mSupportLangs.split(",");
            // Example with mSupportLangs "zh,en" and main language zh: position 0 gives "zh",
            // which equals the main language, so "" is returned. Position 1 returns "en", and
            // position 2 leaves "".
            if (langArray.length > printLength) {
                secondLang = langArray[printLength];
            }
        }

        if (mainLang.equals(secondLang)) {
            return "";
        } else {
            return secondLang;
        }
    }
}
