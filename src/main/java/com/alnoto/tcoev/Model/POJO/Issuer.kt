/*
 * Lists three card issuers, each carrying a NAME string identical to its constant's name.
 */
package com.alnoto.tcoev.Model.POJO

enum class Issuer(val NAME: String) {
    T_MONEY("T_MONEY"),
    CASHBEE("CASHBEE"),
    RAILPLUS("RAILPLUS");

    companion object {

        /**
         * Returns the given issuer's NAME; the exhaustive when needs a new branch for each added
         * constant.
         */
        fun getIssuer(issuer: Issuer): String {
            return when (issuer) {
                T_MONEY -> T_MONEY.NAME
                CASHBEE -> CASHBEE.NAME
                RAILPLUS -> RAILPLUS.NAME
            }
        }
    }
}
