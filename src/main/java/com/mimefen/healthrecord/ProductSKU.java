/*
 * Lists the health record types, each with a code string and a display label. toString returns the
 * code, and toProperName returns the label.
 */
package com.mimefen.healthrecord;

public enum ProductSKU {
    WMD_HT_BP_1612("WMD_HT_BP_1612", "Blood Pressure"),
    WMD_HT_BG_1613("WMD_HT_BG_1613", "Blood Glucose"),
    WMD_HT_WT_1614("WMD_HT_WT_1614", "Weight"),
    WMD_HT_HT_1615("WMD_HT_HT_1615", "Height"),
    WMD_HT_HC_1616("WMD_HT_HC_1616", "Head Circumference"),
    WMD_HT_HR_1617("WMD_HT_HR_1617", "Heart Rate"),
    WMD_HT_VA_1619("WMD_HT_VA_1619", "Vaccinations"),
    WMD_HT_TE_1618("WMD_HT_TE_1618", "Temperature"),
    WMD_AD_NEW_1618("WMD_AD_NEW_1618", "Add Item");

    /**
     * The code string returned by toString. HeightFragment compares stored records' htCode with it
     * and passes it as product_sku.
     */
    private final String text;

    /**
     * The human-readable label returned by toProperName.
     */
    private final String properName;


    ProductSKU(final String text, final String properName) {
        this.text = text;
        this.properName = properName;
    }

    @Override
    public String toString() {
        return text;
    }

    public String toProperName() {
        return properName;
    }
}
