package app.card.command

/** The configuration data of a third-party card's session. */
class LabelValue(val value: String)

/** The fields of a third-party card's payload: id center, then the others in payload order. */
class PairValue(val first: String, val second: String, val third: String, val fourth: String, val fifth: String, val sixth: String)

/** The electronic purse data of a third-party card's session. */
class TextValue(val value: String)

/** A session part that carries nothing. */
class NullValue
