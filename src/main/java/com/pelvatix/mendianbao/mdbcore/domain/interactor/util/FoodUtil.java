/*
 * Derives search helper codes for food records and builds the request parameters for fetching the
 * food list. processMnemonicCode rewrites each record in place from its ';'-separated mnemonic
 * string. buildGetFoodListParam copies device and language values from an MdbConfig into a map.
 * The two methods share no state.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.util;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodUtil {

    private static final String LOG_TAG = "FoodUtil";

    private FoodUtil() {
    }

    public static void processMnemonicCode(List<FoodRecord> foods) {

        if (foods != null && !foods.isEmpty()) {

            for (FoodRecord food : foods) {

                String rawCode = food.getFoodMnemonicCode();
                // Records whose mnemonic code is null are skipped, and so is a null or empty list.
                if (rawCode != null) {

                    List<String> chars = Arrays.asList(rawCode.split(";"));
                    int size = chars.size();

                    // split drops trailing empty strings, so a code made only of ';' characters
                    // yields no segments and no short form is set.
                    if (size != 0) {
                        food.setSupplementaryFoodMnemonicCodeShort(chars.get(size - 1));
                    }

                    // With two segments or fewer nothing is appended and the expanded code is
                    // never set. For example, "a;b;c;d" gives the short form "d" and the expanded
                    // form ";a;b;c;dabc;bc;".
                    if (size > 2) {

                        StringBuilder processedCode = new StringBuilder(rawCode);

                        // append every suffix run of the segments (except the last one), each terminated by ';'
                        for (int i = 0; i < size - 2; i++) {

                            StringBuilder sb = new StringBuilder();

                            for (int j = i; j < size - 1; j++) {
                                sb.append(chars.get(j));
                            }
                            processedCode.append(sb).append(";");
                        }
                        processedCode.insert(0, ";");

                        food.setSupplementaryFoodMnemonicCode(processedCode.toString());
                    }
                }
            }
        }
    }

    public static Map<String, String> buildGetFoodListParam(MdbConfig config) {

        // If either device value is null, an immutable empty map is returned, so callers must not
        // add to it. The language value is sent only when it is non-empty.
        if (config.getDeviceKey() == null || config.getDeviceName() == null) {
            return Collections.emptyMap();
        } else {

            Map<String, String> params = new HashMap<>();

            params.put("deviceKey", config.getDeviceKey());
            params.put("deviceName", config.getDeviceName());

            // 增加多语言
            if (!TextUtils.isEmpty(config.getSupportLang())) {
                params.put("langVals", config.getSupportLang());
            }
            return params;
        }
    }
}
