/*
 * Fetches the order currently on one table. It asks the cloud repository for the status of the
 * named table in the named area, maps the response to TableStatusModel items, and hands that list
 * to TableUseCaseUtil.getOrderOnTable, which picks the first entry and loads its order by order
 * key. Params carries the table name, the area name and an optional order key.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper.TableStatusModelMapper;

import io.reactivex.Observable;

import java.util.List;

public class GetOrderOnTableUseCase extends MdbUseCase<OrderModel, GetOrderOnTableUseCase.Params> {

    public GetOrderOnTableUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getTableStatusLst(params.mTableName, params.mAreaName, mMdbConfig.getSupportLang())
                .map(Precondition::checkSuccess)
                .map(TableStatusModelMapper::transform)
                .flatMap((list) -> TableUseCaseUtil.getOrderOnTable(
                        mRepositoryFactory,
                        list,
                        params.mTableName,
                        params.mAreaName,
                        params.mOrderKey,
                        mMdbConfig));
    }


    public static final class Params {

        private final String mTableName;

        private final String mAreaName;

        private final String mOrderKey;

        /**
         * Without an order key, mOrderKey is the empty string, so the util falls back to the
         * table's own saasOrderKey and rejects a table that is not in the taken status.
         */
        private Params(String tableName, String areaName) {
            mTableName = tableName;
            mAreaName = areaName;
            mOrderKey = "";
        }

        private Params(String tableName, String areaName, String orderKey) {
            mTableName = tableName;
            mAreaName = areaName;
            mOrderKey = orderKey;
        }

        public static Params forTable(String tableName, String areaName) {
            return new Params(tableName, areaName);
        }

        public static Params forTable(String tableName, String areaName, String orderKey) {
            return new Params(tableName, areaName, orderKey);
        }


        public static Params forAll() {
            return new Params("", "");
        }
    }

}
