/*
 * The Builder fills a map with up to six string fields. The use case sends that map as is to
 * getOrderCheckoutQRCode, checks success and maps the answer with QrCodeModelMapper. Nothing here
 * validates the fields or requires any of them, so the caller decides which ones to set.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.QrCodeModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets the QR code a guest scans to pay a member card top-up (orderType 2: the key is the top-up's POS order number).
 */
public class GetMemberStoreQrCodeUseCase extends MdbUseCase<QrCodeModel, GetMemberStoreQrCodeUseCase.Params> {

    public GetMemberStoreQrCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<QrCodeModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getOrderCheckoutQRCode(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(QrCodeModelMapper::transform);
    }

    public static final class Params {
        /**
         * Not final, and shared with the builder: build() passes the builder's own map, so later
         * builder calls still change these params.
         */
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * A setter called again overwrites the earlier value for its key; keys never set are
             * simply missing from the map.
             */
            public Builder orderType(String value) {
                params.put("orderType", value);
                return this;
            }

            public Builder saasOrderKey(String value) {
                params.put("saasOrderKey", value);
                return this;
            }

            /**
             * These two setter names match their map keys exactly, capital letters included.
             */
            public Builder QRPayType(String value) {
                params.put("QRPayType", value);
                return this;
            }

            public Builder QRCodeType(String value) {
                params.put("QRCodeType", value);
                return this;
            }

            public Builder payAmount(String value) {
                params.put("payAmount", value);
                return this;
            }

            public Builder cardID(String value) {
                params.put("cardID", value);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
