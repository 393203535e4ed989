/*
 * Formats a date with a new SimpleDateFormat on every call, so no formatter instance is shared
 * between calls.
 */
package app.util.codec

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    @JvmStatic
    fun formatDate(date: Date, pattern: String, locale: Locale): String {
        return SimpleDateFormat(pattern, locale).format(date)
    }
}
