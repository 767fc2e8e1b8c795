/*
 * Sends a member card password change to the cloud repository as a string map, then passes the
 * response through Precondition.checkSuccess and then Precondition.checkDataNotNull, in that
 * order, before emitting it. The nested Params type holds six card fields as final strings, and
 * its two static factories each return a new instance.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCardPasswordModifyResponse;

import io.reactivex.Observable;

import java.util.Map;

public class MemberCardPasswordModifyUseCase extends MdbUseCase<MemberCardPasswordModifyResponse, Map<String, String>> {
    public MemberCardPasswordModifyUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberCardPasswordModifyResponse> buildUseCaseObservable(Map<String, String> params) {
        // Keys and values come straight from the caller's map, and nothing in this method checks
        // them.
        return mRepositoryFactory
                .getCloudRepository()
                .modifyCardPassword(params)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private final String cardTypeID;
        private final String cardID;
        private final String cardNO;
        private final String updateCardInfoType;
        private final String cardPWD;
        private final String oldCardPWD;

        public Params(String cardTypeID, String cardID, String cardNO, String updateCardInfoType, String cardPWD, String oldCardPWD) {
            this.cardTypeID = cardTypeID;
            this.cardID = cardID;
            this.cardNO = cardNO;
            this.updateCardInfoType = updateCardInfoType;
            this.cardPWD = cardPWD;
            this.oldCardPWD = oldCardPWD;
        }

        /**
         * Copies field by field into a new instance; the String values themselves are shared,
         * which is enough because String is immutable.
         */
        public static Params forParams(Params params) {
            return new Params(params.cardTypeID, params.cardID, params.cardNO, params.updateCardInfoType, params.cardPWD, params.oldCardPWD);
        }

        /**
         * Same as calling the constructor, with the arguments in the same order and no null
         * checks.
         */
        public static Params forParams(String cardTypeID, String cardID, String cardNO, String updateCardInfoType, String cardPWD, String oldCardPWD) {
            return new Params(cardTypeID, cardID, cardNO, updateCardInfoType, cardPWD, oldCardPWD);
        }
    }
}
