/*
 * Queries the table lock state through querytablelocked, passing the caller's map unchanged. The
 * chain emits true once Precondition.checkSuccess returns and has no path that emits false, so a
 * failure of the call or of checkSuccess reaches the subscriber as onError.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.util.Map;

public class TableLockQueryUseCase extends MdbUseCase<Boolean, Map<String, String>> {

    public TableLockQueryUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Map<String, String> param) {
        return mRepositoryFactory.getCloudRepository().querytablelocked(param)
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }
}
