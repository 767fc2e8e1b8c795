/*
 * Requests delivery for an order through the cloud repository's getOrderDelivery call and maps the
 * reply, after checkSuccess, into AddDeliveryData using AddDeliveMapper. Params are assembled by a
 * Builder whose setters each write one string entry, and any entry that is never set is simply
 * absent from the map. No language value is added.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.AddDeliveMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.AddDeliveryData;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class AddDeliveryUseCase extends MdbUseCase<AddDeliveryData, AddDeliveryUseCase.Params> {
    public AddDeliveryUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<AddDeliveryData> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getOrderDelivery(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(AddDeliveMapper::transform);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private final Map<String, String> mParamsMap = new HashMap<>();

            /**
             * The int is stored as its decimal string.
             */
            public Builder shipPlatformCode(int shipPlatformCode) {
                mParamsMap.put("shipPlatformCode", String.valueOf(shipPlatformCode));
                return this;
            }

            public Builder orderKey(String orderKey) {
                mParamsMap.put("orderKey", orderKey);
                return this;
            }

            public Builder teamKey(String teamKey) {
                mParamsMap.put("teamKey", teamKey);
                return this;
            }

            /**
             * String.valueOf uses BigDecimal.toString, so a price of 12.50 with scale 2 is sent as
             * "12.50". A null price becomes the text "null" rather than an absent key.
             */
            public Builder cargoPrice(BigDecimal cargoPrice) {
                mParamsMap.put("cargoPrice", String.valueOf(cargoPrice));
                return this;
            }

            public Builder receiverName(String receiverName) {
                mParamsMap.put("receiverName", receiverName);
                return this;
            }

            public Builder receiverAddress(String receiverAddress) {
                mParamsMap.put("receiverAddress", receiverAddress);
                return this;
            }

            public Builder receiverPhone(String receiverPhone) {
                mParamsMap.put("receiverPhone", receiverPhone);
                return this;
            }


            /**
             * The Params shares this builder's map.
             */
            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
