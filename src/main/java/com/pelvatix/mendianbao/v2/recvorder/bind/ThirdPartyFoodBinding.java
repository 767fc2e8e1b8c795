/*
 * Pairs one third-party order food with the local FoodModel chosen for it, keyed by the
 * third-party food name. It also converts a list of such pairs into the item-key/unit-key
 * parameters of a match request.
 */
package com.pelvatix.mendianbao.v2.recvorder.bind;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.MatchFoodItemParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailFoodModel;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyFoodBinding {
    private static final String LOG_TAG = ThirdPartyFoodBinding.class.getSimpleName();

    private RecvOrderDetailFoodModel mThirdPartyFood;
    /**
     * Null until a food is chosen or pre-filled from the store.
     */
    private FoodModel mBindingFood;

    public RecvOrderDetailFoodModel getThirdPartyFood() {
        return mThirdPartyFood;
    }

    public void setThirdPartyFood(RecvOrderDetailFoodModel thirdPartyFood) {
        this.mThirdPartyFood = thirdPartyFood;
    }

    public FoodModel getBindingFood() {
        return mBindingFood;
    }

    public void setBindingFood(FoodModel bindingFood) {
        this.mBindingFood = bindingFood;
    }

    // The key is in fact the 3rd party food name
    public String getKey() {
        // Requires mThirdPartyFood to be set. Two third-party foods with the same name share one
        // key, so they share one entry in the store.
        return mThirdPartyFood.getFoodName();
    }

    @Override
    public String toString() {
        // Null-safe, so it can describe a half-filled binding.
        return "ThirdPartyMenuBinding[" +
                "ThirdPartyFood = " + (mThirdPartyFood != null ? mThirdPartyFood.getFoodName() : "null") +
                ", BindFood = " + (mBindingFood != null ? mBindingFood.getFoodName() : "null") +
                "]";
    }

    /**
     * Every binding must have a bound food. Each binding yields at most one param: its third-party
     * item key with the unit key of the bound food's first unit. Bindings whose food has no units
     * are logged and skipped, so three bindings with one unitless food give two params. A null
     * list gives an empty result.
     */
    public static List<MatchFoodItemParamModel> toMatchFoodParam(List<ThirdPartyFoodBinding> bindings) {
        List<MatchFoodItemParamModel> models = new ArrayList<>();
        if (bindings != null ) {
            for (ThirdPartyFoodBinding binding: bindings) {
                List<FoodUnitModel> foodUnits = binding.getBindingFood().getUnits();
                if (foodUnits != null && !foodUnits.isEmpty()) {
                    models.add(new MatchFoodItemParamModel(binding.getThirdPartyFood().getItemKey(),
                            foodUnits.get(0).getUnitKey()));
                } else {
                    Log.e(LOG_TAG, "toMatchFoodParam(): No unit on food " + binding.getBindingFood().getFoodName());
                }
            }
        }

        return models;
    }
}
