/*
 * Requests a member verification code through getVerifyCode and maps the reply to a
 * MemberVerifyCodeModel after checkSuccess has run on it. Params.Builder collects string fields
 * under fixed keys into one HashMap that build() hands to Params. buildUseCaseObservable passes
 * that map on unchanged, so the request carries only the fields the caller set.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberVerifyCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberVerifyCodeMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetCodeUseCase extends MdbUseCase<MemberVerifyCodeModel, GetCodeUseCase.Params> {

    public GetCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberVerifyCodeModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getVerifyCode(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberVerifyCodeMapper::transform);

    }

    /**
     * 参数类
     */
    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Params Builder
         */
        public static class Builder {
            /**
             * Holds only the keys that were set; a second call to the same setter overwrites the
             * first, and a null argument is stored as a null value.
             */
            private Map<String, String> params = new HashMap<>();

            /**
             * cardTypeID  卡类型
             * cardTypeName  卡类型名称
             * customerMobile  会员手机号
             * SMSVerCode 验证码
             * areaCode 区号
             * cardID 卡ID
             */
            public Builder cardTypeID(String value) {
                params.put("cardTypeID", value);
                return this;
            }

            public Builder cardTypeName(String value) {
                params.put("cardTypeName", value);
                return this;
            }

            public Builder customerMobile(String value) {
                params.put("customerMobile", value);
                return this;
            }

            /**
             * The key keeps its leading capitals exactly as written; changing its case changes the
             * key that is sent.
             */
            public Builder SMSVerCode(String value) {
                params.put("SMSVerCode", value);
                return this;
            }

            public Builder areaCode(String value) {
                params.put("areaCode", value);
                return this;
            }

            public Builder cardID(String value) {
                params.put("cardID", value);
                return this;
            }

            /**
             * The Params keeps a reference to this map rather than a copy, so keep each Builder
             * for a single request.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
