/*
 * A plain mutable record of eight text fields, each set through its own setter and read back
 * through its getter, with no validation, parsing or cross-field checks. Every field stays null
 * until its setter runs, and toString reports all eight.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common;

public class OrderChannelRecord {
    /**
     * Kept as raw text, and nothing here parses or checks its format.
     */
    private String channelOrderTime;
    private String channelOrderKey;
    private String channelKey;
    /**
     * Also plain text, so an ID of any form comes back from the getter exactly as it was set.
     */
    private String channelUserID;
    private String channelUserKey;
    private String channelName;
    private String channelOrderNo;
    private String channelUserImage;

    /**
     * The setters are listed alphabetically, while the fields and toString follow declaration
     * order. Each setter overwrites its field without checks and accepts null.
     */
    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelOrderKey(String channelOrderKey) {
        this.channelOrderKey = channelOrderKey;
    }

    public void setChannelOrderNo(String channelOrderNo) {
        this.channelOrderNo = channelOrderNo;
    }

    public void setChannelOrderTime(String channelOrderTime) {
        this.channelOrderTime = channelOrderTime;
    }

    public void setChannelUserID(String channelUserID) {
        this.channelUserID = channelUserID;
    }

    public void setChannelUserImage(String channelUserImage) {
        this.channelUserImage = channelUserImage;
    }

    public void setChannelUserKey(String channelUserKey) {
        this.channelUserKey = channelUserKey;
    }

    @Override
    public String toString() {
        // Concatenates the getter results in field declaration order, and unset fields appear as
        // "null".
        return "OrderChannelRecord(channelOrderTime=" + this.getChannelOrderTime() + ", channelOrderKey=" + this.getChannelOrderKey() + ", channelKey=" + this.getChannelKey() + ", channelUserID=" + this.getChannelUserID() + ", channelUserKey=" + this.getChannelUserKey() + ", channelName=" + this.getChannelName() + ", channelOrderNo=" + this.getChannelOrderNo() + ", channelUserImage=" + this.getChannelUserImage() + ")";
    }


    public String getChannelOrderTime() {
        return channelOrderTime;
    }

    public String getChannelOrderKey() {
        return channelOrderKey;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public String getChannelUserID() {
        return channelUserID;
    }

    public String getChannelUserKey() {
        return channelUserKey;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelOrderNo() {
        return channelOrderNo;
    }

    public String getChannelUserImage() {
        return channelUserImage;
    }
}
