/*
 * Reports whether the device looks rooted, using RootBeer's checks without the BusyBox test. It
 * always reports false when the brand check excludes the brand named in the code.
 */
package app.device;

import app.cache.CarBrand;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

/**
 * Checks root status through RootBeer when the brand is not excluded.
 */
public abstract class RootChecker {
    public static boolean isDeviceRooted(Context context) {
        if (CarBrand.isExcluded(CarBrand.Hyundai)) return false;
        final RootBeer rootBeer = new RootBeer(context);
        return rootBeer.isRootedWithoutBusyBoxCheck();
    }
}
