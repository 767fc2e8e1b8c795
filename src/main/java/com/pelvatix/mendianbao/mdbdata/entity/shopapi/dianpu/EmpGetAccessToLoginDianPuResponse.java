/*
 * A response whose payload Data holds a single key String, stored and returned unchanged.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class EmpGetAccessToLoginDianPuResponse extends BaseResponse<EmpGetAccessToLoginDianPuResponse.Data>
{
    /**
     * Static, so it is built without an outer response instance.
     */
    public static class Data
    {
        private String key;

        public String getKey()
        {
            return key;
        }

        public void setKey(String key)
        {
            this.key = key;
        }

        @Override
        public String toString()
        {
            return "EmpGetAccessToLoginDianPuResponse.Data(" +
                    "key=" + getKey() +
                    ')';
        }
    }

}
