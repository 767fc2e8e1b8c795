package com.pelvatix.mendianbao.mdbcore.domain.model.mapper;

import java.math.BigDecimal;

/**
 * The reverse of MapperUtil: turns model values into the text the server's request fields take.
 * Booleans become "1" / "0"; a null decimal stays null.
 */
public class ParamMapperUtil {

    private ParamMapperUtil() {
    }

    public static String mapBoolean(boolean value) {
        return value ? "1" : "0";
    }

    public static String mapInt(int value) {
        return String.valueOf(value);
    }

    public static String mapBigDecimal(BigDecimal value) {
        return value == null ? null : value.toPlainString();
    }

    /**
     * Without trailing zeros and without an exponent: 2.500 gives "2.5", 100 gives "100".
     */
    public static String mapBigDecimalStripZero(BigDecimal value) {
        if (value == null) {
            return null;
        }
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }
}
