/*
 * One group of gift-card entries that share a gift type name. Three flags describe how the group
 * is drawn next to the focused group. VoucherSelectManger sets these flags by direct writes after
 * clearing them.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CanusegiftcardEntity;

import java.util.ArrayList;
import java.util.List;

public class VoucherSelectGroup {
    //是否显示右边顶部右边线
    public boolean rightTop = false;
    //是否显示右边底部赠券底部和右边线
    public boolean rightBottom = false;
    //当前是否选中
    public boolean selected = false;

    private String giftTypeName;
    public List<VoucherSelectItem> dataSource = new ArrayList<>();

    public String getGiftTypeName() {
        return giftTypeName;
    }

    public void setGiftTypeName(String giftTypeName) {
        this.giftTypeName = giftTypeName;
    }

    public void addVoucherItemData(CanusegiftcardEntity.GiftData data) {
        VoucherSelectItem item = new VoucherSelectItem(data);
        dataSource.add(item);
    }

    /**
     * Resets all three flags; focusGroupAtIndex calls this on every group before it marks the new
     * focus.
     */
    public void clearSelectStatus() {
        this.rightTop = false;
        this.rightBottom = false;
        this.selected = false;
    }
}
