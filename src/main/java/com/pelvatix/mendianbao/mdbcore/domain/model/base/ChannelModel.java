/*
 * Holds one channel record as four strings (code, id, key and name), each null until its setter
 * runs. The fields are independent: nothing checks that the id or key is unique or non-empty, and
 * toString prints unset values as "null".
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

public class ChannelModel {

    private String mChannelCode;

    // 数据唯一键值
    private String mChannelId;

    /**
     * This is kept apart from mChannelId, and the class does not relate the two.
     */
    private String mChannelKey;

    private String mChannelName;

    public void setChannelCode(String channelCode) {
        mChannelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }

    public void setChannelKey(String channelKey) {
        mChannelKey = channelKey;
    }

    public void setChannelName(String channelName) {
        mChannelName = channelName;
    }

    @Override
    public String toString() {
        return "ChannelModel(mChannelCode=" + getChannelCode() + ", mChannelId=" + getChannelId()
                + ", mChannelKey=" + getChannelKey() + ", mChannelName=" + getChannelName() + ")";
    }

    public String getChannelCode() {
        return mChannelCode;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public String getChannelKey() {
        return mChannelKey;
    }

    public String getChannelName() {
        return mChannelName;
    }
}
