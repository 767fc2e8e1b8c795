/*
 * Login response whose records payload is Data, a BaseRecordsData typed over LoginRecord that also
 * carries an access token string set and read through its own accessor pair.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

public class LoginResponse extends BaseRecordsResponse<LoginResponse.Data> {

    public static class Data extends BaseRecordsData<LoginRecord> {

        private String accessToken;

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        /**
         * Prints only accessToken; the inherited records do not appear in the output.
         */
        public String toString() {
            return "LoginResponse.Data(accessToken=" + this.getAccessToken() + ")";
        }

        public String getAccessToken() {
            return this.accessToken;
        }
    }
}
