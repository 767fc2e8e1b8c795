/*
 * Resolves the order on a table. It takes the first entry of a table status list and uses the
 * entry's status and an optional order key to decide which saasOrderKey to request. It loads that
 * order from the cloud repository in the configured language, then copies the table's food sale
 * price and status model onto the result. Errors for an empty list or an unqueryable table are
 * thrown directly, so callers that need stream errors call this inside an operator.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table;

import android.text.TextUtils;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.exception.IllegalTableStatusException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.exception.TableNotFoundException;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderByKeyModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbdata.repository.RepositoryFactory;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableUseCaseUtil {

    private TableUseCaseUtil() {}


    /**
     * Passes empty names and an empty order key, so a table that is not in the taken status always
     * ends in IllegalTableStatusException here.
     */
    public static Observable<OrderModel> getOrderOnTable(RepositoryFactory repositoryFactory,
                                                         List<TableStatusModel> tableStatusModels,
                                                         MdbConfig mdbConfig) {
        return getOrderOnTable(repositoryFactory, tableStatusModels, "", "", "",mdbConfig);
    }

    public static Observable<OrderModel> getOrderOnTable(RepositoryFactory repositoryFactory,
                                                         List<TableStatusModel> tableStatusModels,
                                                         String tableNme,
                                                         String areaName,
                                                         String orderKey,

                                                         final MdbConfig mdbConfig) {


        // Thrown synchronously rather than emitted; within this method the names are used only to
        // build this exception.
        if (tableStatusModels.isEmpty()) {
            throw new TableNotFoundException(tableNme, areaName);
        }


        // Only the first entry is used; any further entries in the list are ignored.
        TableStatusModel statusModel = tableStatusModels.get(0);

        int tableStatus = statusModel.getTableStatus();

        // A table not in status 1 can only be queried by an explicit order key
        if (tableStatus != Const.Table.Status.TAKEN) {


            // Example: a non-taken table with orderKey "" throws, while orderKey K9 requests order
            // K9 and still attaches this table's status.
            if (TextUtils.isEmpty(orderKey)) {
                throw new IllegalTableStatusException(statusModel, Const.Table.Status.TAKEN);
            }

            Map<String, String> paramMap = new HashMap<>();

            // langVals is left out, not sent empty, when no support language is configured.
            if (!TextUtils.isEmpty(mdbConfig.getSupportLang())) {
                paramMap.put("langVals", mdbConfig.getSupportLang());
            }

            paramMap.put("saasOrderKey", orderKey);


            return repositoryFactory.getCloudRepository()
                    .getOrderByOrderKey(paramMap)
                    .map(Precondition::checkSuccess)
                    .map(OrderByKeyModelMapper::transform)
                    .map(tableOrder -> setFoodSalePrice(tableOrder, statusModel));
        }

        Map<String, String> paramMap = new HashMap<>();

        if (!TextUtils.isEmpty(mdbConfig.getSupportLang())) {
            paramMap.put("langVals", mdbConfig.getSupportLang());
        }

        // Example: for a taken table whose saasOrderKey is A1, orderKey "" requests A1 and
        // orderKey B2 requests B2, so an explicit key always wins.
        if (TextUtils.isEmpty(orderKey)) {
            paramMap.put("saasOrderKey", statusModel.getSaasOrderKey());
        } else {
            paramMap.put("saasOrderKey", orderKey);
        }




        return repositoryFactory.getCloudRepository().getOrderByOrderKey(paramMap)
                .map(Precondition::checkSuccess)
                .map(OrderByKeyModelMapper::transform)
                .map(tableOrder -> setFoodSalePrice(tableOrder, statusModel));
    }

    /**
     * Mutates and returns the same OrderModel, so the table's sale price setting and status travel
     * with the order downstream.
     */
    private static OrderModel setFoodSalePrice(OrderModel orderModel, TableStatusModel tableStatusModel) {

        orderModel.setFoodSalePrice(tableStatusModel.getFoodSalePrice());
        orderModel.setTableStatusModel(tableStatusModel);

        return orderModel;

    }
}
