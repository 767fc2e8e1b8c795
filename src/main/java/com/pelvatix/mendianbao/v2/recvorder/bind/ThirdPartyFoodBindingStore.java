/*
 * Keeps confirmed bindings in memory, keyed by third-party food name, in one shared, lazily
 * created instance. A later binding for the same name replaces the earlier one.
 */
package com.pelvatix.mendianbao.v2.recvorder.bind;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import java.util.HashMap;
import java.util.List;

public class ThirdPartyFoodBindingStore {
    private HashMap<String, ThirdPartyFoodBinding> mBindingMap = new HashMap<>();

    /**
     * The nested class is initialized on the first getInstance call, so the instance is created
     * once, on first use.
     */
    private static class Holder {
        private static final ThirdPartyFoodBindingStore INSTANCE = new ThirdPartyFoodBindingStore();
    }

    private ThirdPartyFoodBindingStore() {

    }

    public static ThirdPartyFoodBindingStore getInstance() {
        return Holder.INSTANCE;
    }

    public void update(List<ThirdPartyFoodBinding> bindings) {
        for (ThirdPartyFoodBinding b: bindings) {
            // The map holds the caller's own binding objects, so later setBindingFood calls on
            // them change what this store returns.
            mBindingMap.put(b.getKey(), b);
        }
    }

    public ThirdPartyFoodBinding findBinding(ThirdPartyFoodBinding binding) {
        return findBinding(binding.getKey());
    }

    public ThirdPartyFoodBinding findBinding(String key) {
        return mBindingMap.get(key);
    }

    public FoodModel findBindingFood(ThirdPartyFoodBinding binding) {
        return findBindingFood(binding.getKey());
    }

    public FoodModel findBindingFood(String key) {
        ThirdPartyFoodBinding binding = findBinding(key);
        // Returns null when no binding was ever stored for the key.
        return binding != null ? binding.getBindingFood(): null;
    }
}
