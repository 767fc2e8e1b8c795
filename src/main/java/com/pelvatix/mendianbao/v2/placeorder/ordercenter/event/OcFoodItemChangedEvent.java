/*
 * Describes a change to a run of food items by kind, start position and item count, and is built
 * only through the static factories.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordercenter.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lombok.Getter;
import lombok.ToString;

@ToString
public class OcFoodItemChangedEvent extends BaseOrderCenterEvent {

    /**
     * The kinds stored in mType. Add, change and remove carry a position and count; refresh does
     * not use them.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_CHANGE = 2;
    public static final int TYPE_REMOVE = 3;
    public static final int TYPE_REFRESH = 4;

    /**
     * Source-only marker for ints that take the TYPE_ values; it leaves nothing in the class file.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * Every forRefresh call hands out this one shared refresh event, whose position and count are
     * both 0.
     */
    private static final OcFoodItemChangedEvent sRefresh =
            new OcFoodItemChangedEvent(TYPE_REFRESH, 0, 0);

    @Getter
    @Type
    private final int mType;
    @Getter
    private final int mPosition;
    @Getter
    private final int mCount;

    private OcFoodItemChangedEvent(@Type int type, int position, int count) {
        mType = type;
        mPosition = position;
        mCount = count;
    }

    public static OcFoodItemChangedEvent forAdd(int position, int count) {
        return new OcFoodItemChangedEvent(TYPE_ADD, position, count);
    }

    public static OcFoodItemChangedEvent forChange(int position, int count) {
        return new OcFoodItemChangedEvent(TYPE_CHANGE, position, count);
    }

    public static OcFoodItemChangedEvent forRemove(int position, int count) {
        return new OcFoodItemChangedEvent(TYPE_REMOVE, position, count);
    }

    public static OcFoodItemChangedEvent forRefresh() {
        return sRefresh;
    }
}
