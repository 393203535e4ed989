/*
 * Lists the result codes a server answer may carry; value returns the constant's name, e.g. "OK".
 */
package app.network.model

/**
 * The result code of every card server answer (ApiResponse.code). Gson reads it by constant name.
 */
enum class ApiResultCode {
    OK,
    PERSO_ALREADY_REGISTERD,
    PERSO_CARD_DISABLED,
    SECURITY_UNMATCHED_ACCOUNT,
    CHARGE_OVER_MAX;

    /** The code as the server writes it. */
    val value: String
        get() = name
}
