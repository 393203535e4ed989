/*
 * Seven case names: case 1, plus the short and extended forms of cases 2 to 4.
 */
package com.alnoto.evcard.APDU

/**
 * The ISO 7816-3 command cases: 1 (header only), 2 (Le), 3 (Lc and data), 4 (both), short (S) or
 * extended (E) lengths.
 */
enum class ApduCase {
    CLASS_1, CLASS_2S, CLASS_3S, CLASS_4S, CLASS_2E, CLASS_3E, CLASS_4E
}
