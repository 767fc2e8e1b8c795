package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

/**
 * Closes the business day: the server first checks the day can be closed (saas/order/enddaycheck;
 * a refusal, e.g. orders still open, ends here with its message), then closes it
 * (saas/order/endDay). Emits true when closed.
 */
public class DailySettlementUseCase extends MdbUseCase<Boolean, Void> {

    public DailySettlementUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        return mRepositoryFactory.getCloudRepository().endDayCheck()
                .map(Precondition::checkSuccess)
                .flatMap(check -> mRepositoryFactory.getCloudRepository().endDay())
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }
}
