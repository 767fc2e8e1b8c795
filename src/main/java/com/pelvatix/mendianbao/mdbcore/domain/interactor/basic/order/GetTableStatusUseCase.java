/*
 * Loads table status from the cloud repository, filtered by table and area name. After
 * Precondition.checkSuccess, the response is converted into a list of TableStatusModel with
 * TableStatusModelMapper. The language value comes from the inherited mMdbConfig each time the
 * observable is built, not from Params.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper.TableStatusModelMapper;

import io.reactivex.Observable;

import java.util.List;

public class GetTableStatusUseCase extends MdbUseCase<List<TableStatusModel>, GetTableStatusUseCase.Params> {

    public GetTableStatusUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<TableStatusModel>> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getTableStatusLst(params.mTableName, params.mAreaName, mMdbConfig.getSupportLang())
                .map(Precondition::checkSuccess)
                .map(TableStatusModelMapper::transform);
    }

    public static final class Params {
        private final String mTableName;
        private final String mAreaName;

        private Params(String tableName, String areaName) {
            mTableName = tableName;
            mAreaName = areaName;
        }

        public static Params forTable(String tableName, String areaName) {
            return new Params(tableName, areaName);
        }

        /**
         * forAll sends empty strings for both names, while forTable passes its two arguments
         * through unchanged. Params can only be created through these two factories.
         */
        public static Params forAll() {
            return new Params("", "");
        }
    }
}
