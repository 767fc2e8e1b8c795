/*
 * Creates a member card through the cloud repository's createMemberCard. Callers fill a Builder,
 * whose setters each put one string entry into a HashMap under a fixed key. build() wraps that map
 * in Params, and the private constructor means the Builder is the only way to create one.
 * buildUseCaseObservable sends the map, passes the response through Precondition.checkSuccess and
 * maps it with AddMemberMapper. Nothing here checks which keys are present or what the values look
 * like.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.AddMemberModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.AddMemberMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AddMemberUseCase extends MdbUseCase<AddMemberModel, AddMemberUseCase.Params> {
    public AddMemberUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<AddMemberModel> buildUseCaseObservable(Params params) {
        // Only keys whose setters were called are in the map; if no setter is called, the map is
        // empty.
        return mRepositoryFactory
                .getCloudRepository()
                .createMemberCard(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(AddMemberMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> map) {
            mParamsMap = map;
        }

        public static class Builder {
            /**
             * Keys are case-sensitive and spelled exactly as written in each setter, for example
             * "IDCard" and "QRCodeType". Renaming a method leaves the key unchanged, while editing
             * a string literal changes what is sent.
             */
            private Map<String, String> params = new HashMap<>();

            /**
             * A setter called twice overwrites the earlier value. A null argument is stored as a
             * key with a null value, since HashMap permits null values.
             */
            public Builder cardTypeID(String cardTypeID) {
                params.put("cardTypeID", cardTypeID);
                return this;
            }

            public Builder areaCode(String areaCode) {
                params.put("areaCode", areaCode);
                return this;
            }

            /**
             * The mobile number is kept exactly as given, with no trimming or format check, and
             * areaCode is a separate entry.
             */
            public Builder customerMobile(String customerMobile) {
                params.put("customerMobile", customerMobile);
                return this;
            }

            public Builder sourceWay(String sourceWay) {
                params.put("sourceWay", sourceWay);
                return this;
            }

            public Builder sourceType(String sourceType) {
                params.put("sourceType", sourceType);
                return this;
            }

            public Builder customerName(String customerName) {
                params.put("customerName", customerName);
                return this;
            }

            public Builder customerSex(String customerSex) {
                params.put("customerSex", customerSex);
                return this;
            }

            /**
             * The birthday text is stored unparsed, and birthdayType has its own setter, so either
             * can be set without the other.
             */
            public Builder customerBirthday(String customerBirthday) {
                params.put("customerBirthday", customerBirthday);
                return this;
            }

            public Builder birthdayType(String birthdayType) {
                params.put("birthdayType", birthdayType);
                return this;
            }

            public Builder operator(String operator) {
                params.put("operator", operator);
                return this;
            }

            public Builder cardLevelID(String cardLevelID) {
                params.put("cardLevelID", cardLevelID);
                return this;
            }

            public Builder cardNO(String cardNO) {
                params.put("cardNO", cardNO);
                return this;
            }

            public Builder cardSerialNumber(String cardSerialNumber) {
                params.put("cardSerialNumber", cardSerialNumber);
                return this;
            }

            /**
             * Money values such as cardFee, payAmount and deposit are strings, so "10.00" stays
             * exactly that text and no rounding or parsing happens here.
             */
            public Builder cardFee(String cardFee) {
                params.put("cardFee", cardFee);
                return this;
            }

            public Builder IDCard(String IDCard) {
                params.put("IDCard", IDCard);
                return this;
            }

            public Builder IDCardType(String IDCardType) {
                params.put("IDCardType", IDCardType);
                return this;
            }

            /**
             * The password goes into the map as plain text, like every other field.
             */
            public Builder cardPWD(String cardPWD) {
                params.put("cardPWD", cardPWD);
                return this;
            }

            public Builder cardRemark(String cardRemark) {
                params.put("cardRemark", cardRemark);
                return this;
            }

            public Builder subjectName(String subjectName) {
                params.put("subjectName", subjectName);
                return this;
            }

            public Builder subjectCode(String subjectCode) {
                params.put("subjectCode", subjectCode);
                return this;
            }

            public Builder sassOrderKey(String sassOrderKey) {
                params.put("sassOrderKey", sassOrderKey);
                return this;
            }

            public Builder payAmount(String payAmount) {
                params.put("payAmount", payAmount);
                return this;
            }

            /**
             * The three QR entries are independent keys; setting one neither requires nor fills
             * the others.
             */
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

            public Builder orderType(String orderType) {
                params.put("orderType", orderType);
                return this;
            }

            /**
             * orderType, posOrderNo and orderSubtype are plain entries as well, and none of them
             * has a default.
             */
            public Builder posOrderNo(String posOrderNo) {
                params.put("posOrderNo", posOrderNo);
                return this;
            }

            public Builder deposit(String deposit) {
                params.put("deposit", deposit);
                return this;
            }

            public Builder orderSubtype(String orderSubtype) {
                params.put("orderSubtype", orderSubtype);
                return this;
            }

            /**
             * Wraps the builder's own map, so further setter calls on the same Builder also change
             * the Params already built.
             */
            public Params build() {
                return new Params(params);
            }
        }

    }
}
