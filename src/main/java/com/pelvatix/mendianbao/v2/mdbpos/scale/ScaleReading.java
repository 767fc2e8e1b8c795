/*
 * Immutable scale reading that holds a weight value, a tare (peel) and an int unit code. Instances
 * come only from the forReading factories; a missing unit defaults to UNIT_G and a missing peel to
 * BigDecimal.ZERO. Unit is a marker annotation kept in source only, so any int is accepted at run
 * time.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;

@SuppressWarnings("WeakerAccess")
public class ScaleReading {

    /**
     * Unit codes stored in mUnit; nothing here converts the value between them.
     */
    public static final int UNIT_G  = 0;
    public static final int UNIT_KG = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }

    private final BigDecimal mValue;
    private final BigDecimal mPeel;
    private final @Unit int   mUnit;

    private ScaleReading(BigDecimal value, @Unit int unit) {
        mValue = value;
        mUnit = unit;
        mPeel = BigDecimal.ZERO;
    }

    private ScaleReading(BigDecimal value, @Unit int unit, BigDecimal peel) {
        mValue = value;
        mUnit = unit;
        mPeel = peel;
    }

    private ScaleReading(BigDecimal value) {
        this(value, UNIT_G);
    }

    public static ScaleReading forReading(BigDecimal value) {
        return new ScaleReading(value);
    }

    public static ScaleReading forReading(BigDecimal value, @Unit int unit) {
        return new ScaleReading(value, unit);
    }

    public static ScaleReading forReading(BigDecimal value, @Unit int unit, BigDecimal peel) {
        return new ScaleReading(value, unit, peel);
    }

    public BigDecimal getValue() {
        return mValue;
    }

    public BigDecimal getPeel() {
        return mPeel;
    }

    public @Unit int getUnit() {
        return mUnit;
    }

}
