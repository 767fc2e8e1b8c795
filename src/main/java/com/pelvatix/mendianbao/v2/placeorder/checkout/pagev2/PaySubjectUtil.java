/*
 * Supplies the checkout pay-subject picker with two fixed key sets and four factories for
 * placeholder PaySubjectModel entries. Each getter and builder returns a new object per call, so
 * callers may change the result without affecting later calls. Each built entry gets one of the
 * dummy keys below, a name read from string resources through App.getContext(), a fixed group name
 * and a category key, and is marked shown in POS and active. The category keys the entries carry,
 * scanCardPay and membershipCard, are exactly the two entries of getExcludeCategoryKeys.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import java.util.HashSet;
import java.util.Set;

public class PaySubjectUtil {
    /**
     * Subject keys given to the synthesized entries, so code can tell them apart from subjects
     * whose keys use the ps_ form.
     */
    public static final String DUMMY_KEY_SCAN = "dummy_key_scan";
    public static final String DUMMY_KEY_ALIPAY = "dummy_key_alipay";
    public static final String DUMMY_KEY_WECHAT = "dummy_key_wechat";
    public static final String DUMMY_KEY_MEMBER = "dummy_key_member";

    /**
     * All members are static, so the private constructor blocks instantiation.
     */
    private PaySubjectUtil() {
        // 私有构造
    }

    public static Set<String> getExcludeCategoryKeys() {
        Set<String> keys = new HashSet<>();
        keys.add("scanCardPay");
        keys.add("membershipCard");
        return keys;
    }

    /**
     * Returns a new set of 18 subject keys; insertion order does not matter because a HashSet
     * keeps no order.
     */
    public static Set<String> getExcludeSubjectKeys() {
        Set<String> keys = new HashSet<>();
        keys.add("ps_11311001");
        keys.add("ps_11311002");
        keys.add("ps_11311010");
        keys.add("ps_11311020");
        keys.add("ps_11311057");
        keys.add("ps_11311058");
        keys.add("ps_11311059");
        keys.add("ps_11311060");
        keys.add("ps_11311056");
        keys.add("ps_11311055");
        keys.add("ps_11311011");
        keys.add("ps_11311021");
        keys.add("ps_11311000");

        keys.add("ps_51010616");
        keys.add("ps_51010609");
        keys.add("ps_51010611");
        keys.add("ps_51010613");
        keys.add("ps_51010615");
        return keys;
    }

    /**
     * App's context must be available before any builder is called, since each one reads its
     * display name from string resources. The scan, WeChat and Alipay entries differ only in key
     * and name.
     */
    public static PaySubjectModel buildScanPaySubject() {
        PaySubjectModel model = new PaySubjectModel();
        model.setSubjectKey(DUMMY_KEY_SCAN);
        model.setSubjectName(App.getContext().getString(R.string.caption_checkout_scan));
        model.setSubjectGroupName("扫码支付");
        model.setSubjectCategoryKey("scanCardPay");
        model.setShowInPos(true);
        model.setActive(true);
        return model;
    }

    public static PaySubjectModel buildWechatPaySubject() {
        PaySubjectModel model = new PaySubjectModel();
        model.setSubjectKey(DUMMY_KEY_WECHAT);
        model.setSubjectName(App.getContext().getString(R.string.caption_checkout_qr_code_wechat));
        model.setSubjectGroupName("扫码支付");
        model.setSubjectCategoryKey("scanCardPay");
        model.setShowInPos(true);
        model.setActive(true);
        return model;
    }

    public static PaySubjectModel buildAlipaySubject() {
        PaySubjectModel model = new PaySubjectModel();
        model.setSubjectKey(DUMMY_KEY_ALIPAY);
        model.setSubjectName(App.getContext().getString(R.string.caption_checkout_qr_code_alipay));
        model.setSubjectGroupName("扫码支付");
        model.setSubjectCategoryKey("scanCardPay");
        model.setShowInPos(true);
        model.setActive(true);
        return model;
    }

    public static PaySubjectModel buildMemberPaySubject() {
        PaySubjectModel model = new PaySubjectModel();
        model.setSubjectKey(DUMMY_KEY_MEMBER);
        model.setSubjectName(App.getContext().getString(R.string.caption_checkout_member));
        model.setSubjectGroupName("会员卡");
        model.setSubjectCategoryKey("membershipCard");
        model.setShowInPos(true);
        model.setActive(true);
        return model;
    }
}
