/*
 * Loads table statuses from the cloud repository, maps them to TableStatusModel items, optionally
 * drops one table by name, and groups the rest into a TableStatusBundleModel. Params chooses the
 * excluded name and whether the request waits one second before it starts. A null Params behaves
 * like queryAll(false).
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper.TableStatusModelMapper;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GetCategorizedTableStatusUseCase
        extends MdbUseCase<TableStatusBundleModel, GetCategorizedTableStatusUseCase.Params> {

    public GetCategorizedTableStatusUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<TableStatusBundleModel> buildUseCaseObservable(Params params) {
        // Passes the same empty table and area names that GetOrderOnTableUseCase.Params.forAll
        // supplies.
        Observable<TableStatusBundleModel> observable = mRepositoryFactory.getCloudRepository()
                .getTableStatusLst("", "", mMdbConfig.getSupportLang())
                .map(Precondition::checkSuccess)
                .map(TableStatusModelMapper::transform)
                .map(tableStatusModels -> excludeTable(tableStatusModels, params))
                .map(TableStatusBundleModel::fromTableList);
        // Only queryAll(true) sets mDelay, so Params built by excludeTable always run without
        // delay.
        if (params == null || !params.mDelay) {
            return observable;
        }

        // The cloud chain is subscribed only inside flatMap, once the single timer item arrives
        // 1000 ms later; delay without a scheduler argument runs on RxJava's computation
        // scheduler.
        return Observable.just(1)
                .delay(1000, TimeUnit.MILLISECONDS)
                .flatMap(integer -> observable);
    }

    /**
     * Removes the first table whose name matches the excluded table name.
     */
    private static List<TableStatusModel> excludeTable(List<TableStatusModel> list,
                                                       Params params) {
        // The passed list is changed in place, not copied; null params or a null name return it
        // untouched. Example: tables A, B, A with excluded name A leave B, A.
        if (params == null || params.mExcludeTableName == null) {
            return list;
        }

        Iterator<TableStatusModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getTableName().equals(params.mExcludeTableName)) {
                iterator.remove();
                return list;
            }
        }

        return list;
    }


    public static class Params {

        private final String mExcludeTableName;

        private final boolean mDelay;

        private Params(String excludeTableName, boolean delay) {
            mExcludeTableName = excludeTableName;
            mDelay = delay;
        }

        /**
         * queryAll hands out these two shared instances; their fields are final, so one instance
         * can serve every caller.
         */
        private static final Params QUERY_ALL_WITH_DELAY = new Params(null, true);

        private static final Params QUERY_ALL_NO_DELAY = new Params(null, false);


        public static Params excludeTable(String tableName) {
            return new Params(tableName, false);
        }

        public static Params queryAll(boolean delay) {
            if (delay) {
                return QUERY_ALL_WITH_DELAY;
            }

            return QUERY_ALL_NO_DELAY;

        }

    }


}
