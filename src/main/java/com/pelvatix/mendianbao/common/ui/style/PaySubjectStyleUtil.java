/*
 * Maps a payment subject's group name, compared as an exact string, to UI resources: a category
 * background color, an icon and a flag drawable. Each public method runs a string switch over the
 * same nine group names and falls back to an "other" resource for any name it does not recognise.
 * It then resolves the chosen resource id through ContextCompat with the caller's Context. Only
 * the icon lookup also reads the pay-subject id, passing the scan-payment group to a private
 * helper that picks by id. No state is kept, so the methods can be called in any order.
 */
package com.pelvatix.mendianbao.common.ui.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.pelvatix.mendianbao.common.ui.R;

public class PaySubjectStyleUtil {
    private PaySubjectStyleUtil() { }

    /**
     * Returns a resolved color int, not a resource id, so the result can be used directly as a
     * color. A null groupName throws NullPointerException from the string switch, while an empty
     * or unknown name gets the "other" category color.
     */
    public static int getCategoryColorByGroupName(Context context, String groupName) {
        int colorRes;
        switch (groupName) {
            case "银行卡":
                colorRes = R.color.mdbui_bg_pay_subject_category_bank_card;
                break;

            case "会员卡":
                colorRes = R.color.mdbui_bg_pay_subject_category_member_card;
                break;

            case "账单优惠":
                colorRes = R.color.mdbui_bg_pay_subject_category_bill_discount;
                break;

            case "账单减免":
                colorRes = R.color.mdbui_bg_pay_subject_category_bill_reduce;
                break;

            case "扫码支付":
                colorRes = R.color.mdbui_bg_pay_subject_category_scan;
                break;

            case "抵用券":
                colorRes = R.color.mdbui_bg_pay_subject_category_voucher;
                break;

            case "外卖":
                colorRes = R.color.mdbui_bg_pay_subject_category_takeaway;
                break;

            case "团购":
                colorRes = R.color.mdbui_bg_pay_subject_category_group;
                break;

            case "现金":
                colorRes = R.color.mdbui_bg_pay_subject_category_cash;
                break;

            default:
                colorRes = R.color.mdbui_bg_pay_subject_category_other;
                break;

        }

        // The color is resolved once here, after the switch, so each case only has to choose a
        // resource id.
        return ContextCompat.getColor(context, colorRes);
    }


    /**
     * Picks an icon drawable by group name, with isWhite choosing between the two variants each
     * group has. paySubjectId is read only for the scan-payment group, so for other groups it may
     * hold anything. groupName must not be null because it drives a string switch.
     */
    public static Drawable getPaySubjectIconByName(Context context, String groupName, String paySubjectId, boolean isWhite) {
        int drawableRes;
        switch (groupName) {
            case "现金":
                drawableRes = isWhite ? R.drawable.mdbui_ic_pay_subject_cash : R.drawable.mdbui_ic_pay_subject_cash_white;
                break;

            case "银行卡":
                drawableRes = isWhite ? R.drawable.mdbui_ic_pay_subject_bank_card : R.drawable.mdbui_ic_pay_subject_bank_card_white;
                break;

            case "会员卡":
                drawableRes = isWhite ? R.drawable.mdbui_ic_pay_subject_member : R.drawable.mdbui_ic_pay_subject_member_white;
                break;

            case "抵用券":
                drawableRes = isWhite ? R.drawable.mdbui_ic_pay_subject_voucher : R.drawable.mdbui_ic_pay_subject_voucher_white;
                break;

            case "团购":
                drawableRes = isWhite ? R.drawable.mdbui_ic_pay_subject_group : R.drawable.mdbui_ic_pay_subject_group_white;
                break;

            case "账单优惠":
                drawableRes = isWhite ? R.drawable.mdbui_ic_pay_subject_discount : R.drawable.mdbui_ic_pay_subject_discount_white;
                break;

            case "账单减免":
                drawableRes = isWhite ? R.drawable.mdbui_ic_pay_subject_reduce : R.drawable.mdbui_ic_pay_subject_reduce_white;
                break;

            case "扫码支付":
                // Scan payment can be backed by several pay subjects, so the exact id chooses the
                // icon instead of one icon for the whole group.
                drawableRes = getScanCardPayPaySubjectIconByName(paySubjectId, isWhite);
                break;

            case "外卖":
                drawableRes = isWhite ? R.drawable.mdbui_ic_pay_subject_takeaway : R.drawable.mdbui_ic_pay_subject_takeaway_white;
                break;

            default:
                drawableRes = isWhite ? R.drawable.mdbui_ic_pay_subject_other : R.drawable.mdbui_ic_pay_subject_other_white;
                break;
        }
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Returns the flag drawable for a group, with one variant per group. Any unknown group name
     * gets the "other" flag.
     */
    public static Drawable getPaySubjectFlag(Context context, String groupName, String id) {
        int drawableRes;
        switch (groupName) {
            case "现金":
                drawableRes = R.drawable.mdbui_ic_pay_subject_flag_cash;
                break;

            case "银行卡":
                drawableRes = R.drawable.mdbui_ic_pay_subject_flag_bank_card;
                break;

            case "会员卡":
                drawableRes = R.drawable.mdbui_ic_pay_subject_flag_member_card;
                break;

            case "抵用券":
                drawableRes = R.drawable.mdbui_ic_pay_subject_flag_voucher;
                break;

            case "团购":
                drawableRes = R.drawable.mdbui_ic_pay_subject_flag_group;
                break;

            case "账单优惠":
                drawableRes = R.drawable.mdbui_ic_pay_subject_flag_bill_discount;
                break;

            case "账单减免":
                drawableRes = R.drawable.mdbui_ic_pay_subject_flag_bill_reduce;
                break;

            case "扫码支付":
                drawableRes = R.drawable.mdbui_ic_pay_subject_flag_scan;
                break;

            case "外卖":
                drawableRes = R.drawable.mdbui_ic_pay_subject_flag_takeaway;
                break;

            default:
                drawableRes = R.drawable.mdbui_ic_pay_subject_flag_other;
                break;
        }
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * 扫码付可能存在多种支付方式，按支付科目 ID 区分图标
     */
    private static int getScanCardPayPaySubjectIconByName(String paySubjectId, boolean isWhite) {
        int drawableRes;
        // Ids are matched exactly, so an id with other casing or surrounding spaces gets the
        // generic scan icon. A null id throws NullPointerException from the switch.
        switch (paySubjectId) {
            case "ps_11311001":
                drawableRes = isWhite ? R.drawable.mdbui_ic_pay_subject_scan_wechat : R.drawable.mdbui_ic_pay_subject_scan_wechat_white;
                break;

            case "ps_11311002":
                drawableRes = isWhite ? R.drawable.mdbui_ic_pay_subject_scan_alipay : R.drawable.mdbui_ic_pay_subject_scan_alipay_white;
                break;

            case "ps_11311000":
                drawableRes = isWhite ? R.drawable.mdbui_ic_pay_subject_scan_pelvatix : R.drawable.mdbui_ic_pay_subject_scan_pelvatix_white;
                break;

            // Any other scan-payment id, for example a newly added subject, gets the generic scan
            // icon.
            default:
                drawableRes = isWhite ? R.drawable.mdbui_ic_pay_subject_scan : R.drawable.mdbui_ic_pay_subject_scan_white;
                break;
        }

        // Returns a resource id rather than a drawable, so the caller's single ContextCompat call
        // resolves it the same way as every other branch.
        return drawableRes;
    }

}
