/*
 * Runs a food-level operation on an order through the cloud repository and returns the updated
 * order. A Builder starts from an OrderModel with the order key and table name. One action method
 * then sets actionType plus a foodLst JSON payload built with FoodLstParam, and build packs that
 * map together with the order's pending foods into Params. On execution the map gains langVals
 * when supported languages are configured, and is sent to foodOperation. The response passes
 * through Precondition.checkSuccess and FoodOperationModelMapper.transform, and the pending foods
 * are put back at the front of the resulting food list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.foodoperation;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.FoodOperationModelMapper;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 修改订单使用用例
 */
public class FoodOperationUseCase extends MdbUseCase<OrderModel, FoodOperationUseCase.Params> {

    public FoodOperationUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // langVals is written into the Params map itself, so a reused Params keeps the key. It is
        // added only when the configured value is non-empty.
        if (!TextUtils.isEmpty(mMdbConfig.getSupportLang())) {
            params.mParamsMap.put("langVals", mMdbConfig.getSupportLang());
        }
        // The value checkSuccess returns feeds FoodOperationModelMapper.transform, which yields
        // the OrderModel that recoverPendingFood then extends.
        return mRepositoryFactory.getCloudRepository().foodOperation(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(FoodOperationModelMapper::transform)
                .map((orderModel -> recoverPendingFood(orderModel, params)));
    }

    /**
     * Inserts the captured pending foods at index 0, ahead of the foods mapped from the response
     * and in their captured order. The returned model's list is changed in place.
     */
    private static OrderModel recoverPendingFood(OrderModel orderModel, Params params) {
        orderModel.getFoodList().addAll(0, params.mPendingFoods);
        return orderModel;
    }

    public static class Params {
        /**
         * Codes sent as the actionType value; each action method of Builder writes one of them.
         */
        private static final String ACTION_TYPE_REJECT = "TC";
        private static final String ACTION_TYPE_FREE = "ZC";
        private static final String ACTION_TYPE_CANCEL_FREE = "CXZC";
        private static final String ACTION_TYPE_MODIFY_PRICE = "GJ";
        private static final String ACTION_TYPE_CONFIRM_QUANTITY = "QRSL";
        private static final String ACTION_TYPE_PRINT_MAKING_LIST = "BDZZD";
        private static final String ACTION_TYPE_URGENT = "CJC";
        private static final String ACTION_TYPE_WAKE_UP = "JQ";
        /**
         * Request parameters keyed by the server's field names. Every value is a string, and
         * foodLst holds JSON.
         */
        private final Map<String, String> mParamsMap;
        /**
         * The order's getPendingFoods result taken when the Builder was made, added to the
         * response model after the call.
         */
        private final List<OrderFoodModel> mPendingFoods;

        private Params(final Map<String, String> paramsMap,
                       List<OrderFoodModel> pendingFoods) {
            this.mParamsMap = paramsMap;
            this.mPendingFoods = pendingFoods;
        }

        /**
         * Every action method writes actionType and foodLst with put, so if several are called on
         * one Builder the last one wins. fjzFlag only adds its own key and can be called at any
         * point before build.
         */
        public static class Builder {
            private final Map<String, String> mParamsMap;
            private final List<OrderFoodModel> mPendingFoods;

            public Builder(OrderModel orderModel) {
                mParamsMap = new HashMap<>();
                // saasOrderKey and tableName are sent with every action built from this Builder.
                mParamsMap.put("saasOrderKey", orderModel.getSaasOrderKey());
                mParamsMap.put("tableName", orderModel.getTableName());
                mPendingFoods = orderModel.getPendingFoods();
            }

            public Builder fjzFlag(boolean isFjzOrder) {
                if (isFjzOrder) {
                    mParamsMap.put("FJZFlag", "FJZ");
                }
                return this;
            }

            /**
             * @param modifyFoodPrice 改后单价
             */
            public Builder modifyPrice(OrderFoodModel targetFood,
                                       BigDecimal modifyFoodPrice, String remark) {
                // Sends one food with its new unit price and remark. The price is stored through
                // setModifyFoodPrice as a stripped decimal string.
                mParamsMap.put("actionType", ACTION_TYPE_MODIFY_PRICE);
                FoodLstParam.Food food = FoodLstParam.Food.fromOrderFoodModel(targetFood);
                food.setModifyFoodPrice(modifyFoodPrice);
                food.setRemark(remark);
                mParamsMap.put("foodLst", FoodLstParam.withFood(food).toJson());
                return this;
            }

            public Builder confirmQuantity(OrderFoodModel targetFood,
                                           BigDecimal foodNumber) {
                // The empty remark is sent as an empty string rather than being left out of the
                // JSON.
                return quantityOperation(ACTION_TYPE_CONFIRM_QUANTITY, targetFood, foodNumber,
                        "");
            }

            public Builder free(OrderFoodModel targetFood, BigDecimal foodNumber, String remark) {
                return quantityOperation(ACTION_TYPE_FREE, targetFood, foodNumber, remark);
            }

            public Builder cancelFree(OrderFoodModel targetFood) {
                // Sends only the fields copied by fromOrderFoodModel, with no new quantity or
                // remark.
                mParamsMap.put("actionType", ACTION_TYPE_CANCEL_FREE);
                FoodLstParam.Food food = FoodLstParam.Food.fromOrderFoodModel(targetFood);
                mParamsMap.put("foodLst", FoodLstParam.withFood(food).toJson());
                return this;
            }

            public Builder reject(OrderFoodModel targetFood, BigDecimal foodNumber, String remark,boolean isReport) {
                // isBreakage is parked in the shared map only to reach quantityOperation. That
                // method moves it onto the Food and removes the key, so it is not sent as a
                // top-level parameter.
                if(isReport){
                    mParamsMap.put("isBreakage","1");
                }else{
                    mParamsMap.put("isBreakage","0");
                }
                return quantityOperation(ACTION_TYPE_REJECT, targetFood, foodNumber, remark);
            }

            public Builder bulkReject(List<OrderFoodModel> targetFoods,
                                      OrderModel orderModel,
                                      String remark) {
                // Canceled foods are skipped. A set food is expanded into its related foods, each
                // sent with a scaled quantity. Any other food is sent with its max reject
                // quantity.
                mParamsMap.put("actionType", ACTION_TYPE_REJECT);
                List<FoodLstParam.Food> foodLst = new ArrayList<>();
                for (OrderFoodModel targetFood : targetFoods) {
                    if (targetFood.isCanceled()) {
                        continue;
                    }
                    if (targetFood.isSetFood()) {
                        final BigDecimal pricingQuantity = targetFood.getPricingQuantity();
                        // The quotient is rounded to DECIMAL128 precision, and a zero
                        // pricingQuantity takes foodNumber as the unit. Example:
                        // foodNumber 4 and pricingQuantity 2 give unitDiff 2. With a max reject
                        // quantity of 1.5, each related food is sent with 3.
                        final BigDecimal unitDiff = pricingQuantity.signum() == 0
                                ? targetFood.getFoodNumber()
                                : (targetFood.getFoodNumber()
                                .divide(pricingQuantity, MathContext.DECIMAL128));
                        // The target set food gets no entry of its own here. Every related food
                        // receives the same scaled count.
                        final List<OrderFoodModel> relatedFoods =
                                orderModel.findRelatedFood(targetFood, false);
                        final BigDecimal foodQuantity = targetFood.getmMaxRejectQuantity();
                        for (final OrderFoodModel relatedFood : relatedFoods) {
                            FoodLstParam.Food food =
                                    FoodLstParam.Food.fromOrderFoodModel(relatedFood);
                            food.setFoodNumber(unitDiff.multiply(foodQuantity));
                            food.setRemark(remark);
                            foodLst.add(food);
                        }
                    } else {
                        // Non-set foods are rejected at their max reject quantity, not at their
                        // ordered foodNumber.
                        BigDecimal foodNumber = targetFood.getmMaxRejectQuantity();
                        FoodLstParam.Food food = FoodLstParam.Food.fromOrderFoodModel(targetFood);
                        food.setFoodNumber(foodNumber);
                        food.setRemark(remark);
                        foodLst.add(food);
                    }
                }
                // If every target is canceled or the input is empty, foodLst is still sent, as an
                // empty array.
                mParamsMap.put("foodLst", FoodLstParam.withFoods(foodLst).toJson());
                return this;
            }

            public Builder reject(List<OrderFoodModel> targetFoods, String remark,boolean reportLoss) {
                // Rejects each food at its full foodNumber with one shared remark and breakage
                // flag. Unlike bulkReject, canceled foods are not filtered out here.
                mParamsMap.put("actionType", ACTION_TYPE_REJECT);
                List<FoodLstParam.Food> foodLst = new ArrayList<>();
                for (OrderFoodModel targetFood : targetFoods) {
                    FoodLstParam.Food food = FoodLstParam.Food.fromOrderFoodModel(targetFood);
                    food.setFoodNumber(targetFood.getFoodNumber());
                    food.setRemark(remark);
                    foodLst.add(food);
                    // Runs after setFoodNumber, so with reportLoss the breakage count equals the
                    // full quantity. The list already holds this same object, so adding it to the
                    // list first does not matter.
                    food.setIsBreakage(reportLoss?"1":"0");
                }
                mParamsMap.put("foodLst", FoodLstParam.withFoods(foodLst).toJson());
                return this;
            }

            public Builder urging(OrderFoodModel targetFood) {
                mParamsMap.put("actionType", ACTION_TYPE_URGENT);
                FoodLstParam.Food food = FoodLstParam.Food.fromOrderFoodModel(targetFood);
                mParamsMap.put("foodLst", FoodLstParam.withFood(food).toJson());
                return this;
            }

            public Builder wakeup(OrderFoodModel targetFood) {
                mParamsMap.put("actionType", ACTION_TYPE_WAKE_UP);
                FoodLstParam.Food food = FoodLstParam.Food.fromOrderFoodModel(targetFood);
                mParamsMap.put("foodLst", FoodLstParam.withFood(food).toJson());
                return this;
            }

            private Builder quantityOperation(String actionType, OrderFoodModel targetFood,
                                              BigDecimal foodNumber, String remark) {
                // Shared path for single-food quantity actions: one food with the given number and
                // remark.
                mParamsMap.put("actionType", actionType);
                FoodLstParam.Food food = FoodLstParam.Food.fromOrderFoodModel(targetFood);
                food.setFoodNumber(foodNumber);
                food.setRemark(remark);
                // The parked flag is read only for reject. setIsBreakage runs after setFoodNumber,
                // so a "1" copies the new quantity into foodBreakageNumber.
                if(actionType.equals(ACTION_TYPE_REJECT)){
                    if(mParamsMap.containsKey("isBreakage")){
                        food.setIsBreakage(mParamsMap.get("isBreakage").toString());
                        mParamsMap.remove("isBreakage");
                    }
                }
                mParamsMap.put("foodLst", FoodLstParam.withFood(food).toJson());
                return this;
            }

            public Builder printMakingList(List<OrderFoodModel> selectedRows) {
                mParamsMap.put("actionType", ACTION_TYPE_PRINT_MAKING_LIST);
                List<FoodLstParam.Food> foodLst = new ArrayList<>();
                // Each selected row is sent with its own foodNumber, and rows are not filtered.
                for (OrderFoodModel selectedRow : selectedRows) {
                    FoodLstParam.Food food = FoodLstParam.Food.fromOrderFoodModel(selectedRow);
                    food.setFoodNumber(selectedRow.getFoodNumber());
                    foodLst.add(food);
                }
                mParamsMap.put("foodLst", FoodLstParam.withFoods(foodLst).toJson());
                return this;
            }

            public Builder printMakingList(OrderFoodModel orderFoodModel) {
                mParamsMap.put("actionType", ACTION_TYPE_PRINT_MAKING_LIST);
                // Sends the same quantity the list form would, because fromOrderFoodModel already
                // copies getFoodNumber through the same mapper.
                FoodLstParam.Food food = FoodLstParam.Food.fromOrderFoodModel(orderFoodModel);
                mParamsMap.put("foodLst", FoodLstParam.withFood(food).toJson());
                return this;
            }

            public Params build() {
                // Params receives the Builder's own map and list, so further Builder calls after
                // build would also change that Params.
                return new Params(mParamsMap, mPendingFoods);
            }
        }
    }
}
