package com.mimefen.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic: amounts are kept to two decimals.
 */
public class MathUtils {

    /**
     * Rounds half up to two decimals, e.g. 12.345 gives 12.35. NaN and the infinities are returned
     * unchanged.
     */
    public static double round(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Throws NumberFormatException for null or text that is not a number.
     */
    public static double round(String value) {
        if (value == null) {
            throw new NumberFormatException("null");
        }
        return round(Double.parseDouble(value.trim()));
    }

    /**
     * Rupees to paise (the smallest currency unit), e.g. 499.99 gives 49999.
     */
    public static long toPaisa(double rupees) {
        return Math.round(round(rupees) * 100);
    }
}
