/*
 * Locks a table through tablelocked, passing the caller's map unchanged. After
 * Precondition.checkSuccess the response is discarded and true is emitted, so the Boolean carries
 * no data, and a failure arrives as onError.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.util.Map;

public class TableLockUseCase extends MdbUseCase<Boolean, Map<String, String>> {

    public TableLockUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Map<String, String> map) {
        return mRepositoryFactory.getCloudRepository().tablelocked(map)
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }
}
