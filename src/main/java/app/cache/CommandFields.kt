/*
 * Splits a '|'-separated payload into positional segments and exposes the ones the card code reads
 * by their letter position.
 */
package app.cache

/**
 * The fields of a card's command payload: segments A to J in order, separated by '|'. The card
 * code reads D, E, F, H, I and J; a missing segment is null.
 */
class CommandFields private constructor(private val segments: List<String>) {
    /**
     * Out-of-range and empty segments both give null: "a||c" gives null for index 1 and for index
     * 5.
     */
    private fun segment(index: Int): String? = segments.getOrNull(index)?.takeIf { it.isNotEmpty() }

    val segmentD: String? get() = segment(3)
    val segmentE: String? get() = segment(4)
    val segmentF: String? get() = segment(5)
    val segmentH: String? get() = segment(7)
    val segmentI: String? get() = segment(8)
    val segmentJ: String? get() = segment(9)

    override fun toString(): String = segments.joinToString("|")

    object PARSER {
        fun parse(text: String): CommandFields = CommandFields(text.split('|'))
    }
}
