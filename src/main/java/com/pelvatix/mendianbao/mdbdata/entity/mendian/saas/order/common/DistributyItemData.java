/*
 * A mutable holder for an integer platform ID and a platform name, filled through setters and read
 * through getters, with toString rendering both.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common;

public class DistributyItemData {
    private int platformID;
    private String platformName;

    public void setPlatformID(int platformID) {
        this.platformID = platformID;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so an unset name prints as "null".
        return "DistributyItemData(platformID=" + this.getPlatformID() + ", platformName=" + this.getPlatformName() + ")";
    }


    public int getPlatformID() {
        return platformID;
    }

    public String getPlatformName() {
        return platformName;
    }
}
