/*
 * Revokes a member card transaction through the cloud repository's memberTransRevoke call.
 * Params.Builder collects string values under fixed keys and build() wraps the resulting map. The
 * response is then checked with Precondition::checkSuccess and mapped by MemberTransRevokeMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransRevokeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberTransRevokeMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MemberTransRevokeUseCase extends MdbUseCase<MemberTransRevokeModel, MemberTransRevokeUseCase.Params> {

    public MemberTransRevokeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberTransRevokeModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().memberTransRevoke(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberTransRevokeMapper::transform);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> map) {
            this.mParamsMap = map;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            public Builder cardID(String s){
                params.put("cardID",s);
                return this;
            }

            public Builder transType(String s){
                params.put("transType",s);
                return this;
            }

            public Builder transWay(String s){
                params.put("transWay",s);
                return this;
            }

            public Builder saasOrderKey(String s){
                params.put("saasOrderKey", s);
                return this;
            }

            /**
             * 需要退款的流水单号
             */
            public Builder transID(String s){
                params.put("transID", s);
                return this;
            }

            /**
             * This setter always writes the key: true sends "FJZ" and false sends an empty string.
             * A builder that never calls it leaves FJZFlag out of the request entirely.
             */
            public Builder FJZFlag(boolean b){
                if (b){
                    params.put("FJZFlag", "FJZ");
                }else {
                    params.put("FJZFlag", "");
                }
                return this;
            }

            /**
             * The returned Params keeps a reference to this builder's map, not a copy, so later
             * setter calls on the builder still affect it.
             */
            public Params build(){
                return new Params(params);
            }

        }

    }

}
