/*
 * Response whose Data extends BaseRecordsData for LoginRecord and adds an accessToken string with
 * a plain setter and getter.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.LoginRecord;

public class CheckRightResponse extends BaseRecordsResponse<CheckRightResponse.Data> {
    public static class Data extends BaseRecordsData<LoginRecord> {
        private String accessToken;

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        @Override
        public String toString() {
            // Prints accessToken only; whatever BaseRecordsData holds is left out of this output.
            return "CheckRightResponse.Data(accessToken=" + this.getAccessToken() + ")";
        }

        public String getAccessToken() {
            return this.accessToken;
        }
    }
}
