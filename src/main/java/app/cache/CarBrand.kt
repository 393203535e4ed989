/*
 * Looks up a car brand by numeric code; each brand carries a fixed exclusion flag, which
 * isExcluded returns.
 */
package app.cache

/**
 * The car brands the card service knows, by their code.
 */
enum class CarBrand(val code: Int, private val excluded: Boolean) {
    Hyundai(0, false);

    companion object {
        /**
         * Scans the constants in order and returns null when no brand has the code, as for 1.
         */
        fun fromCode(code: Int): CarBrand? = values().firstOrNull { it.code == code }

        /** Whether the brand's app skips the rooted-device check. */
        @JvmStatic
        fun isExcluded(brand: CarBrand): Boolean = brand.excluded
    }
}
