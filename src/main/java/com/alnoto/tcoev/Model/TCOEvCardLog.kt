/*
 * Record of when a card was logged, using Gson field names; date and time default to the moment of
 * construction.
 */
package com.alnoto.tcoev.Model

import app.util.codec.DateFormatter
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

data class TCOEvCardLog(
    @SerializedName("date")
    val date: String = DateFormatter.formatDate(
        Date(),
        "yyyyMMdd",
        Locale.KOREA
    ),
    @SerializedName("time")
    val time: String = DateFormatter.formatDate(
        Date(),
        "HHmmss",
        Locale.KOREA
    )
)
