/*
 * Releases a table lock through cancelTableLocked, passing the caller's map unchanged. The
 * response is checked by Precondition.checkSuccess and replaced by true; there is no path that
 * emits false, so failures surface as onError.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.util.Map;

public class TableUnLockUseCase extends MdbUseCase<Boolean, Map<String, String>> {

    public TableUnLockUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Map<String, String> map) {
        return mRepositoryFactory.getCloudRepository().cancelTableLocked(map)
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }
}
