/*
 * Params collects string query fields through its Builder. The use case passes that map unchanged
 * to getCardTypeParams, checks success and maps the answer with CardTypeParamsMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.CardTypeParamsMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the card types (with their levels, fees and deposit) a new member card can take.
 */
public class GetCardTypeParamsUseCase extends MdbUseCase<CardTypeParamsModel, GetCardTypeParamsUseCase.Params> {

    public GetCardTypeParamsUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CardTypeParamsModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getCardTypeParams(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(CardTypeParamsMapper::transform);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            /**
             * build() hands over this very map, not a copy, so builder calls made after build()
             * also change the built Params.
             */
            private Map<String, String> params = new HashMap<>();

            /**
             * Each setter stores one key. Calling it twice keeps the last value, and keys never
             * set are absent from the map rather than present with an empty value.
             */
            public Builder needCardLevel(String value) {
                params.put("needCardLevel", value);
                return this;
            }

            public Builder shopIDs(String value) {
                params.put("shopIDs", value);
                return this;
            }

            public Builder isActive(String value) {
                params.put("isActive", value);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
