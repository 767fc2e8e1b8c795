/*
 * Wraps one gift-card entry so it can sit in a VoucherSelectGroup and serve as
 * VoucherSelectManger's selected item; name_pinyin starts empty and nothing here sets it.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CanusegiftcardEntity;

public class VoucherSelectItem {
    CanusegiftcardEntity.GiftData giftData;
    String name_pinyin = "";

    public CanusegiftcardEntity.GiftData getGiftData() {
        return giftData;
    }

    public VoucherSelectItem(CanusegiftcardEntity.GiftData data) {
        this.giftData = data;
    }
}
