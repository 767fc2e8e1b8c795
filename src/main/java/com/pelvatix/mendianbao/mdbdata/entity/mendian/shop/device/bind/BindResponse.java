/*
 * A response whose payload, Data, carries a shop token, a device token, a shop ID and a group ID,
 * all plain Strings filled in by setters and read back by getters.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.shop.device.bind;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class BindResponse extends BaseResponse<BindResponse.Data>
{
    /**
     * Static, so an instance needs no enclosing BindResponse and can be created through its
     * implicit no-argument constructor.
     */
    public static class Data
    {
        private String shopToken;
        private String deviceToken;
        private String shopID;
        private String groupID;

        public String getShopToken()
        {
            return shopToken;
        }

        public String getDeviceToken()
        {
            return deviceToken;
        }

        public String getShopID()
        {
            return shopID;
        }

        public String getGroupID()
        {
            return groupID;
        }

        public void setDeviceToken(String deviceToken)
        {
            this.deviceToken = deviceToken;
        }

        public void setGroupID(String groupID)
        {
            this.groupID = groupID;
        }

        public void setShopID(String shopID)
        {
            this.shopID = shopID;
        }

        public void setShopToken(String shopToken)
        {
            this.shopToken = shopToken;
        }

        @Override
        public String toString()
        {
            // Reads through the getters and writes both token values out in full, so any log of
            // this object holds them verbatim.
            return "BindResponse.Data(" +
                    "shopToken=" + getShopToken() +
                    ", deviceToken=" + getDeviceToken() +
                    ", shopID=" + getShopID() +
                    ", groupID=" + getGroupID() +
                    ')';
        }
    }
}
