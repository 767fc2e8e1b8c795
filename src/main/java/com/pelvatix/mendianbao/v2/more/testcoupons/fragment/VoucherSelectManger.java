/*
 * Turns a flat list of gift-card entries into groups by gift type name. It also tracks which group
 * is focused and which single item is selected. loadData keeps groups in order of first appearance
 * and then focuses group 0.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CanusegiftcardEntity;

import java.util.ArrayList;
import java.util.List;

public class VoucherSelectManger {

    VoucherSelectItem selectedItem;

    public VoucherSelectItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(VoucherSelectItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    public List<VoucherSelectGroup> dataSource = new ArrayList<>();

    /**
     * A null list does nothing. New groups are appended after any already in dataSource, and
     * matching entries join existing groups. Example: entries of types A, B, A give groups [A with
     * 2 items, B with 1 item]. Each entry scans the groups linearly to find its match.
     */
    public void loadData(List<CanusegiftcardEntity.GiftData> dataList) {
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            CanusegiftcardEntity.GiftData data = dataList.get(i);
            VoucherSelectGroup group = findVoucherGroupByGiftData(data);
            if (group == null) {
                group = createGroupByGiftData(data);
                dataSource.add(group);
            }
            group.addVoucherItemData(data);
        }
        focusGroupAtIndex(0);
    }

    public VoucherSelectGroup groupAtIndex(int index) {
        if (index < 0 || index >= dataSource.size()) {
            return null;
        }
        return dataSource.get(index);
    }

    /**
     * An out-of-range index leaves every flag unchanged. Example with 4 groups and index 2: all
     * flags are cleared, group 2 becomes selected, group 1 gets rightBottom and group 3 gets
     * rightTop. With index 0 there is no previous group, so only group 1 gets rightTop.
     */
    public void focusGroupAtIndex(int index) {

        if (index < 0 || index >= dataSource.size()) {
            return;
        }
        for (int i = 0; i < dataSource.size(); i++) {
            dataSource.get(i).clearSelectStatus();
        }
        int preIndex = index - 1;
        int nextIndex = index + 1;

        dataSource.get(index).selected = true;

        if (preIndex >= 0) {
            dataSource.get(preIndex).rightBottom = true;
        }
        if (nextIndex < dataSource.size()) {
            dataSource.get(nextIndex).rightTop = true;
        }


    }

    /**
     * Names are compared with String.equals, so matching is exact and case-sensitive, and each
     * group's name must be non-null.
     */
    private VoucherSelectGroup findVoucherGroupByGiftData(CanusegiftcardEntity.GiftData data) {
        for (VoucherSelectGroup group : dataSource) {
            if (group.getGiftTypeName().equals(data.getGiftTypeName())) {
                return group;
            }
        }
        return null;
    }

    private VoucherSelectGroup createGroupByGiftData(CanusegiftcardEntity.GiftData data) {
        VoucherSelectGroup group = new VoucherSelectGroup();
        group.setGiftTypeName(data.getGiftTypeName());
        return group;
    }
}
