/*
 * Sends a card operation request, including entries such as optionType, through the cloud
 * repository's cardOption. A Builder fills a HashMap of string entries, and build() wraps it in
 * Params, which only the Builder can create. buildUseCaseObservable sends the map, passes the
 * response through Precondition.checkSuccess and maps it with CardOptionMapper. Which keys a given
 * optionType needs is not checked here.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardOptionModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.CardOptionMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CardOptionUseCase extends MdbUseCase<CardOptionModel, CardOptionUseCase.Params> {
    public CardOptionUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CardOptionModel> buildUseCaseObservable(Params params) {
        // Keys whose setters were never called are simply absent from the map.
        return mRepositoryFactory
                .getCloudRepository()
                .cardOption(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(CardOptionMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> map) {
            mParamsMap = map;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * Each setter puts one entry under a fixed key and returns the Builder for chaining. A
             * repeated call overwrites the earlier value, and null is stored as a null value.
             */
            public Builder cardTypeID(String cardTypeID) {
                params.put("cardTypeID", cardTypeID);
                return this;
            }

            public Builder sourceWay(String sourceWay) {
                params.put("sourceWay", sourceWay);
                return this;
            }

            public Builder optionType(String optionType) {
                params.put("optionType", optionType);
                return this;
            }

            public Builder sourceType(String sourceType) {
                params.put("sourceType", sourceType);
                return this;
            }

            /**
             * cardID and cardNO are separate keys, and both may be set in one request; nothing
             * here makes them agree.
             */
            public Builder cardID(String cardID) {
                params.put("cardID", cardID);
                return this;
            }

            public Builder customerMobile(String customerMobile) {
                params.put("customerMobile", customerMobile);
                return this;
            }

            /**
             * newCardNO and newMobile sit beside cardNO and customerMobile rather than replacing
             * them, so old and new values can be sent together.
             */
            public Builder newCardNO(String newCardNO) {
                params.put("newCardNO", newCardNO);
                return this;
            }

            public Builder newMobile(String newMobile) {
                params.put("newMobile", newMobile);
                return this;
            }

            public Builder remark(String remark) {
                params.put("remark", remark);
                return this;
            }

            /**
             * The money, give and point refund amounts are all passed as unparsed text.
             */
            public Builder refundMoneyAmount(String refundMoneyAmount) {
                params.put("refundMoneyAmount", refundMoneyAmount);
                return this;
            }

            public Builder refundGiveAmount(String refundGiveAmount) {
                params.put("refundGiveAmount", refundGiveAmount);
                return this;
            }

            public Builder refundPointAmount(String refundPointAmount) {
                params.put("refundPointAmount", refundPointAmount);
                return this;
            }

            /**
             * needClearVoucher is a string, not a boolean, so the caller decides its exact text.
             */
            public Builder needClearVoucher(String needClearVoucher) {
                params.put("needClearVoucher", needClearVoucher);
                return this;
            }

            /**
             * The new and old mobile auth codes are distinct keys; setting one leaves the other
             * absent.
             */
            public Builder newMobileAuthCode(String newMobileAuthCode) {
                params.put("newMobileAuthCode", newMobileAuthCode);
                return this;
            }
            public Builder oldMobileAuthCode(String oldMobileAuthCode) {
                params.put("oldMobileAuthCode", oldMobileAuthCode);
                return this;
            }

            public Builder cardSerialNumber(String cardSerialNumber) {
                params.put("cardSerialNumber", cardSerialNumber);
                return this;
            }

            public Builder groupID(String groupID) {
                params.put("groupID", groupID);
                return this;
            }

            public Builder cardNO(String cardNO) {
                params.put("cardNO", cardNO);
                return this;
            }

            /**
             * shopID and groupID are plain entries with no default filled in here.
             */
            public Builder shopID(String shopID) {
                params.put("shopID", shopID);
                return this;
            }

            /**
             * Hands over the builder's own map, not a copy.
             */
            public Params build() {
                return new Params(params);
            }
        }


    }

}
