/*
 * Response wrapper whose Data payload has no fields; its toString always returns the same fixed
 * text.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class SendgiftcardEntity extends BaseResponse<SendgiftcardEntity.Data> {

    public static class Data {

        @Override
        public String toString() {
            return "SendgiftcardEntity.Data()";
        }
    }
}
