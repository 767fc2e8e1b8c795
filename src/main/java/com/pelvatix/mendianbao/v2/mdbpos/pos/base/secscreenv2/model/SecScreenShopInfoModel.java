/*
 * Holds the shop details shown on the secondary screen: the name, the logo URL, the advertisement
 * image URLs and an interval for those images. It is Serializable. The strings and the list start
 * out non-null, so their getters return empty values until a setter passes something else. The
 * interval starts at 0.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 商店信息model
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class SecScreenShopInfoModel implements Serializable {
    private String mShopName = "";

    private String mFullLogoUrl = "";

    // Collections.emptyList is immutable, so adding to the default list throws
    // UnsupportedOperationException. Replace it through setScreen2AdImageLst instead.
    private List<String> mScreen2AdImageLst = Collections.emptyList();

    // The shown code does not state the unit of this interval.
    private int mScreen2AdImageIntervalTime;

    public void setFullLogoUrl(String mFullLogoUrl) {
        this.mFullLogoUrl = mFullLogoUrl;
    }

    public void setScreen2AdImageIntervalTime(int mScreen2AdImageIntervalTime) {
        this.mScreen2AdImageIntervalTime = mScreen2AdImageIntervalTime;
    }

    // Keeps the caller's list reference as given, so later changes to that list show up here.
    // Passing null removes the empty-list default.
    public void setScreen2AdImageLst(List<String> mScreen2AdImageLst) {
        this.mScreen2AdImageLst = mScreen2AdImageLst;
    }

    public void setShopName(String mShopName) {
        this.mShopName = mShopName;
    }


    public String toString() {
        return "SecScreenShopInfoModel(mShopName=" + getShopName() + ", mFullLogoUrl=" + getFullLogoUrl() + ", mScreen2AdImageLst=" + getScreen2AdImageLst() + ", mScreen2AdImageIntervalTime=" + getScreen2AdImageIntervalTime() + ")";
    }

    public String getShopName() {
        return this.mShopName;
    }

    public String getFullLogoUrl() {
        return this.mFullLogoUrl;
    }

    public List<String> getScreen2AdImageLst() {
        return this.mScreen2AdImageLst;
    }

    public int getScreen2AdImageIntervalTime() {
        return this.mScreen2AdImageIntervalTime;
    }
}
