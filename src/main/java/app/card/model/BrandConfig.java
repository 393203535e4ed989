/*
 * Resolves a car brand once at class load and derives a numeric code and a string from it. The
 * static initializer looks up code 0 and makes class loading fail if no brand matches. As a
 * result, getBrand, getBrandCode and getBrandString only ever run with a non-null brand.
 */
package app.card.model;

import app.cache.CarBrand;

import com.taltedex.Native;

import kotlin.NoWhenBranchMatchedException;

public final class BrandConfig {

    /** Singleton instance of this configuration. */
    public static final BrandConfig INSTANCE = new BrandConfig();

    private BrandConfig() {}

    /**
     * Brand looked up for code 0 when the class loads; loading fails if
     * no brand matches.
     */
    private static final CarBrand brand;

    static {
        try {
            brand = CarBrand.Companion.fromCode(0);
            if (brand == null) {
                throw new Exception(Native.a("0000001811f6fb7f8936311d97011aab2d8f6f1a236a6044bcf9c14f39f26ae007c57d4f"));
            }
        } catch (Throwable e) {
            // rethrow throws e unchanged, so the checked Exception can leave the static block; the
            // JVM then wraps it in ExceptionInInitializerError.
            throw rethrow(e);
        }
    }

    public static CarBrand getBrand() {
        return brand;
    }

    public int getBrandCode() {
        // Only Hyundai has a branch, so any other brand ends in NoWhenBranchMatchedException.
        switch (brand) {
            case Hyundai:
                return 8100;
        }
        throw new NoWhenBranchMatchedException();
    }

    public String getBrandString() {
        switch (brand) {
            case Hyundai:
                return Native.a("000000192af5262a75d3633a0834da74c202f10c99d90634f58b7bbffd8b875d36da93fceece197669151b8748c29d86269ed3db");
        }
        throw new NoWhenBranchMatchedException();
    }

    // Rethrows any throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
