/*
 * Four time spans, from a day to a year.
 */
package com.mimefen.healthrecord;

public enum Selector {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
