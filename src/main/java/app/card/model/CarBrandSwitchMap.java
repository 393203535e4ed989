/*
 * Holds three identical ordinal tables for separate switch sites over CarBrand; in each, Hyundai
 * is case 1 and every other brand stays 0.
 */
package app.card.model;

import app.cache.CarBrand;

/** Ordinal lookup tables for switches over {@link CarBrand}. */
public abstract class CarBrandSwitchMap {
    public static final int[] CAR_BRAND_PRIMARY = new int[CarBrand.values().length];
    public static final int[] CAR_BRAND_SECONDARY;
    public static final int[] CAR_BRAND_TERTIARY;

    static {
        CAR_BRAND_PRIMARY[CarBrand.Hyundai.ordinal()] = 1;
        // Each table is sized from values(), so any brand's ordinal is in range.
        CAR_BRAND_SECONDARY = new int[CarBrand.values().length];
        CAR_BRAND_SECONDARY[CarBrand.Hyundai.ordinal()] = 1;
        CAR_BRAND_TERTIARY = new int[CarBrand.values().length];
        CAR_BRAND_TERTIARY[CarBrand.Hyundai.ordinal()] = 1;
    }
}
