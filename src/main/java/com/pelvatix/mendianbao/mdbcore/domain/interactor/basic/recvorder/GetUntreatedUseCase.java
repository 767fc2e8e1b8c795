/*
 * Fetches untreated orders for a date range from the cloud repository and maps the reply, after
 * checkSuccess, into a list of UntreatedModel. The range is passed to the repository as two
 * separate strings rather than as a map.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.UntreatedModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.UntreatedModelMapper;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GetUntreatedUseCase extends MdbUseCase<List<UntreatedModel>, GetUntreatedUseCase.Params> {
    public GetUntreatedUseCase(Context context) {
        super(context);
    }


    @Override
    public Observable<List<UntreatedModel>> buildUseCaseObservable(Params params) {
        // A null Params falls back to today as both start and end, formatted yyyyMMdd in the
        // device's default time zone, so a single day is queried.
        if (params == null) {
            String nowDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
            params = Params.forRange(nowDate, nowDate);
        }
        return mRepositoryFactory.getCloudRepository()
                .getUntreated(params.mFrom, params.mTo)
                .map(Precondition::checkSuccess)
                .map(UntreatedModelMapper::transform);
    }


    public static final class Params {
        private final String mFrom;
        private final String mTo;

        private Params(String from, String to) {
            mFrom = from;
            mTo = to;
        }

        /**
         * The dates are stored as given; nothing checks their format or that from precedes to.
         */
        public static Params forRange(String from, String to) {
            return new Params(from, to);
        }
    }
}
