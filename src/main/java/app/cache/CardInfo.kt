package app.cache

/** One tagging at a terminal, as the tagging log sends it. */
class CardInfo(val cardNumber: String, val flagSelectAid: Boolean, val tagCardNo: String)
