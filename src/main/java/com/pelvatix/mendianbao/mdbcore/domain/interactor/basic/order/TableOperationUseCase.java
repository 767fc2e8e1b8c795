/*
 * Sends one table action, named by an action code, to the cloud repository. Params.Builder starts
 * a string map from that code and adds table names, guest details and an optional food item list.
 * buildUseCaseObservable sends the map to tableOperation, checks it with Precondition.checkSuccess
 * and maps it with TableOperationMapper. Every setter writes with HashMap.put, so the order of
 * builder calls decides which value wins when two of them touch the same key.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableOperationModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper.TableOperationMapper;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableOperationUseCase extends MdbUseCase<TableOperationModel, TableOperationUseCase.Params> {

    public TableOperationUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<TableOperationModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .tableOperation(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(TableOperationMapper::transform);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        // action type
        public static final String ACTION_OPEN = "KT";
        /**
         * These codes are sent verbatim as actionType by the Builder constructor. The constructor
         * accepts any string, so nothing limits a caller to these values.
         */
        public static final String ACTION_TRANSFER = "HT";
        public static final String ACTION_COMBINE = "BT";
        public static final String ACTION_CLEAR = "QT";
        public static final String ACTION_CONNECT = "LT";
        public static final String ACTION_SPLIT = "CFXT";

        public static final String ACTION_CANCEL_OPEN = "CD";
        public static final String ACTION_CANCEL_SPLIT = "SCCFXT";
        public static final String ACTION_CANCEL_CONNECT = "SFLT";

        public static final String ACTION_TRANSFER_FOOD = "CPHT";

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * One static Gson instance is shared by all builders; Gson instances are thread-safe, so
         * concurrent builders can use it.
         */
        private static final Gson sGson = new Gson();

        public static class Builder {
            private Map<String, String> mParamsMap = new HashMap<>();

            public Builder(String actionType) {
                mParamsMap.put("actionType", actionType);
            }

            public Builder fromTableName(String tableName) {
                mParamsMap.put("fromTableName", tableName);
                return this;
            }

            public Builder toTableName(String tableName) {
                mParamsMap.put("toTableName", tableName);
                return this;
            }

            public Builder foodItemKeyLst(OrderFoodModel food) {
                FoodItemKeyLstParam foodItemKeyLstParam = FoodItemKeyLstParam.fromFood(food);
                // Gson writes the private itemKey field by name, e.g. a food with item key "A1"
                // gives {"itemKey":["A1"]} and a null food gives {"itemKey":[]}.
                mParamsMap.put("foodItemKeyLst", sGson.toJson(foodItemKeyLstParam));
                return this;
            }

            public Builder person(int person) {
                mParamsMap.put("person", String.valueOf(person));
                return this;
            }

            public Builder orderSubType(String orderSubType) {
                mParamsMap.put("orderSubType", orderSubType);
                return this;
            }

            public Builder channelName(String channelName) {
                mParamsMap.put("channelName", channelName);
                return this;
            }

            public Builder userSex(String sex) {
                mParamsMap.put("userSex", sex);
                return this;
            }

            public Builder fromOrderModel(OrderModel orderModel) {
                // bookOrderNo is always reset to an empty string. This method overwrites person,
                // channelName, userSex and orderSubType, so those setters must be called after it
                // to override its values. A null orderModel throws NullPointerException at the
                // first getter.
                mParamsMap.put("bookOrderNo", "");
                mParamsMap.put("saasOrderRemark", orderModel.getSaasOrderRemark());
                // person goes through ParamMapperUtil.mapInt here, whereas person(int) uses
                // String.valueOf.
                mParamsMap.put("person", ParamMapperUtil.mapInt(orderModel.getPerson()));
                mParamsMap.put("channelName", orderModel.getChannelName());
                mParamsMap.put("userSex", String.valueOf(orderModel.getUserSex()));
                mParamsMap.put("userAddress", orderModel.getUserAddress());
                mParamsMap.put("orderSubType", String.valueOf(orderModel.getOrderSubType()));
                mParamsMap.put("userName", orderModel.getUserName());
                mParamsMap.put("userMobile", orderModel.getUserMobile());
                return this;
            }

            public TableOperationUseCase.Params build() {
                // As in the other builders, Params keeps this map itself rather than a copy.
                return new TableOperationUseCase.Params(mParamsMap);
            }
        }

        /**
         * Wraps the item keys so Gson emits an object with an itemKey array instead of a bare
         * array.
         */
        private static class FoodItemKeyLstParam {
            private final List<String> itemKey;

            private FoodItemKeyLstParam(List<String> itemKey) {
                this.itemKey = itemKey;
            }

            private static FoodItemKeyLstParam fromFood(OrderFoodModel food) {
                // A null food gives an empty list instead of a null field, so the JSON always
                // carries an itemKey array.
                if (food != null) {
                    return new FoodItemKeyLstParam(Collections.singletonList(food.getItemKey()));
                } else {
                    return new FoodItemKeyLstParam(Collections.emptyList());
                }
            }
        }


    }
}
