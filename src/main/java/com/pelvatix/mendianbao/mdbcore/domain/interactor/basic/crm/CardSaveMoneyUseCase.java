/*
 * Sends a card top-up request to the cloud repository's saveMoney and turns the reply into a
 * CardSaveMoneyModel. Callers fill a Params.Builder with string fields, call build(), and pass the
 * result to buildUseCaseObservable. That method hands the map to saveMoney, runs
 * Precondition.checkSuccess on the reply and then MemberSaveMoneyMapper.transform. The Builder and
 * the built Params share one HashMap, so the repository receives exactly the keys the caller chose
 * to set and no others.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberSaveMoneyMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CardSaveMoneyUseCase extends MdbUseCase<CardSaveMoneyModel, CardSaveMoneyUseCase.Params> {

    public CardSaveMoneyUseCase(Context context) {
        super(context);
    }

    /**
     * The order matters: checkSuccess runs on the raw reply before transform, so if checkSuccess
     * throws, RxJava turns that into onError and the mapper is skipped for that reply.
     */
    @Override
    public Observable<CardSaveMoneyModel> buildUseCaseObservable(Params parmas) {
        return mRepositoryFactory.getCloudRepository()
                .saveMoney(parmas.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberSaveMoneyMapper::transform);
    }

    /**
     * 参数类
     */
    public static final class Params {
        /**
         * The builder's map itself, not a copy; it is read only by buildUseCaseObservable, which
         * reaches this private field through the enclosing class.
         */
        private Map<String, String> mParamsMap;

        /**
         * Private, so a Params can only come from Builder.build().
         */
        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Params Builder
         */
        public static class Builder {
            /**
             * Holds only the keys whose setters were called. A second call to the same setter
             * overwrites the earlier value, so the last call wins, and a null argument is stored
             * as a null value under that key.
             */
            private Map<String, String> params = new HashMap<>();

            /**
             * Every setter puts one key into the map and returns this for chaining. The keys go to
             * saveMoney unchanged, so their exact spelling and case must be kept, e.g. giftCardNO
             * and QRCodeType.
             */
            public Builder cardTypeID(String cardTypeID) {
                params.put("cardTypeID", cardTypeID);
                return this;
            }

            public Builder clientType(String clientType) {
                params.put("clientType", clientType);
                return this;
            }

            public Builder posOrderNo(String posOrderNo) {
                params.put("posOrderNo", posOrderNo);
                return this;
            }

            public Builder linkOrderNo(String linkOrderNo) {
                params.put("linkOrderNo", linkOrderNo);
                return this;
            }

            public Builder giftCardNO(String giftCardNO) {
                params.put("giftCardNO", giftCardNO);
                return this;
            }

            public Builder giftPWD(String giftPWD) {
                params.put("giftPWD", giftPWD);
                return this;
            }

            public Builder cardID(String cardID) {
                params.put("cardID", cardID);
                return this;
            }

            public Builder cardNO(String cardNO) {
                params.put("cardNO", cardNO);
                return this;
            }

            public Builder subjectCode(String subjectCode) {
                params.put("subjectCode", subjectCode);
                return this;
            }

            public Builder subjectName(String subjectName) {
                params.put("subjectName", subjectName);
                return this;
            }

            public Builder transType(String transType) {
                params.put("transType", transType);
                return this;
            }

            public Builder transWay(String transWay) {
                params.put("transWay", transWay);
                return this;
            }

            public Builder fromCardID(String fromCardID) {
                params.put("fromCardID", fromCardID);
                return this;
            }

            public Builder saveMoneySetID(String saveMoneySetID) {
                params.put("saveMoneySetID", saveMoneySetID);
                return this;
            }

            /**
             * Amounts travel as strings, and the builder does no parsing or range checking, so a
             * value such as "100.00" is passed on exactly as given.
             */
            public Builder transAmount(String transAmount) {
                params.put("transAmount", transAmount);
                return this;
            }

            public Builder transRemark(String transRemark) {
                params.put("transRemark", transRemark);
                return this;
            }

            public Builder transReturnMoneyAmount(String transReturnMoneyAmount) {
                params.put("transReturnMoneyAmount", transReturnMoneyAmount);
                return this;
            }

            public Builder transReturnPointAmount(String transReturnPointAmount) {
                params.put("transReturnPointAmount", transReturnPointAmount);
                return this;
            }

            public Builder invoiceFlag(String invoiceFlag) {
                params.put("invoiceFlag", invoiceFlag);
                return this;
            }

            public Builder invoiceTitle(String invoiceTitle) {
                params.put("invoiceTitle", invoiceTitle);
                return this;
            }

            public Builder invoiceNO(String invoiceNO) {
                params.put("invoiceNO", invoiceNO);
                return this;
            }

            public Builder sourceType(String sourceType) {
                params.put("sourceType", sourceType);
                return this;
            }

            public Builder sourceWay(String sourceWay) {
                params.put("sourceWay", sourceWay);
                return this;
            }

            public Builder QRCodeType(String QRCodeType) {
                params.put("QRCodeType", QRCodeType);
                return this;
            }

            public Builder QRAuthCode(String QRAuthCode) {
                params.put("QRAuthCode", QRAuthCode);
                return this;
            }

            public Builder QRPayType(String QRPayType) {
                params.put("QRPayType", QRPayType);
                return this;
            }

            /**
             * The value is stored unchanged; no boolean conversion happens here despite the
             * parameter name.
             */
            public Builder localPrint(String isPrint) {
                params.put("printWay", isPrint); // sent to the server as printWay
                return this;
            }

            /**
             * Hands over this builder's own map rather than a copy, so setters called on the same
             * Builder after build() also change the Params already built; use a fresh Builder for
             * each request.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
