/*
 * Checks permission IDs against the cloud with one request per ID, each carrying the same
 * temporary employee code and password, and emits a single true after every request's response has
 * gone through Precondition.checkSuccess. Params is a chainable builder whose rightIDs list sets
 * how many requests are sent.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UseCase for checking right.
 */

public class CheckRightUseCase extends MdbUseCase<Boolean, CheckRightUseCase.Params> {

    public CheckRightUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        // fromIterable rejects a null list, so buildRightIDs must be called first; an empty list
        // sends no request and still yields true, since toList then emits an empty list.
        return Observable.fromIterable(params.rightIDs).map(new Function<String, Map<String, String>>() {
            @Override
            public Map<String, String> apply(String rightID) throws Exception {
                Map<String, String> paramMap = params.buildParams();
                // buildParams stores the comma-joined list under rightID and this line overwrites
                // it, so for [A, B] the requests carry rightID A and rightID B, never A,B.
                paramMap.put("rightID", rightID);
                return paramMap;
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Map<String, String> paramMap) throws Exception {
                // flatMap may run the checks concurrently and in any order; toList waits for all
                // of them, so an error from any one ends the stream before true is emitted.
                return mRepositoryFactory.getCloudRepository()
                        .checkRight(paramMap)
                        .map(Precondition::checkSuccess);
            }
        }).toList().toObservable().map(list -> true);
    }

    public static final class Params {

        private String tempAllowEmpCode;
        private String tempAllowEmpPWD;
        private List<String> rightIDs;

        public Params buildRightIDs(List<String> rightIDs) {
            this.rightIDs = rightIDs;
            return this;
        }

        public Params buildTempAllowEmpCode(String allowEmpCode) {
            this.tempAllowEmpCode = allowEmpCode;
            return this;
        }

        public Params buildTempAllowEmpPWD(String allowEmpPWD) {
            this.tempAllowEmpPWD = allowEmpPWD;
            return this;
        }

        public Map<String, String> buildParams() {
            HashMap<String, String> map = new HashMap<>();
            map.put("tempAllowEmpCode", this.tempAllowEmpCode);
            map.put("tempAllowEmpPWD", this.tempAllowEmpPWD);
            map.put("rightID", TextUtils.join(",", this.rightIDs));
            return map;
        }
    }
}
