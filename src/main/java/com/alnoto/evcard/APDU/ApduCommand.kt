/*
 * Parses a smart card command APDU once, in the constructor, and sorts it into one of the command
 * cases: header only, Le only, data only, or data plus Le, each in short or extended form. Parsing
 * records where the data field lies and how many response bytes are expected. Header bytes are
 * read directly from the stored copy, the data getter copies out the recorded slice, and toString
 * formats all of these. The fields are set only during parsing, so an instance that constructs
 * without throwing has already been validated.
 */
package com.alnoto.evcard.APDU

import app.util.codec.ByteUtils
import app.util.codec.CodecHelper
import com.taltedex.Native

/**
 * Smart card application protocol data unit (APDU) command.
 */
class ApduCommand(rawBytes: ByteArray) {
    /**
     * Set by parse; it stays CLASS_1 for a four-byte, header-only command.
     */
    private var apduCase: ApduCase? = null

    /**
     * @return Raw bytes this instance was constructed from.
     */
    var rawBytes: ByteArray
        private set

    private var dataLength = 0
    private var dataOffset = 0

    /**
     * @return Expected length to be returned in the response, or zero if not specified.
     */
    var expectedLength = 0
        private set

    /**
     * Creates a new command. Command is parsed immediately, so exception will be thrown if the command isn't
     * correct.
     *
     * @param rawBytes ADPU to construct this object from
     */
    init {
        apduCase = ApduCase.CLASS_1
        // The copy means later writes to the caller's array cannot change bytes that have already
        // been parsed.
        this.rawBytes = rawBytes.clone()
        parse()
    }

    /**
     * Creates a new command from a HEX string. Command is parsed immediately, so exception will be thrown if
     * the command isn't correct.
     *
     * @param hexString command to construct this object from
     */
    constructor(hexString: String) : this(CodecHelper.decode(hexString))

    private fun parse() {
        var length = rawBytes.size
        // Fewer than four bytes cannot hold CLA, INS, P1 and P2, so IllegalArgumentException is
        // thrown.
        require(length >= 4) { Native.a("00003fd3d405cce521f1b9027b36c38afc243affc3d2ab7192e947a2fcf67813b9c49fee49c30c515d7396aac1ea724ba93d10cb") }
        if (rawBytes.size == 4) {
            apduCase = ApduCase.CLASS_1
            return
        }
        length = rawBytes.size
        // Lc / Le byte is unsigned
        val shortLength = rawBytes[4].toInt() and 0xff
        // A single byte after the header is Le alone, and 0 stands for 256; for example, 00 B0 00
        // 00 00 expects 256 bytes.
        if (length == 5) {
            apduCase = ApduCase.CLASS_2S
            expectedLength = if (shortLength == 0) 256 else shortLength
        } else if (shortLength != 0x00) {
            // In short form, byte 4 is Lc: a total of 5+Lc means data only, and 6+Lc adds a
            // trailing Le. For example, 00 A4 04 00 07, then 7 data bytes, then 00 is 13 bytes =
            // 6+7, so it is CLASS_4S with data at offset 5 and Le 0 meaning 256.
            if (rawBytes.size == 5 + shortLength) {
                apduCase = ApduCase.CLASS_3S
                dataLength = shortLength
                dataOffset = 5
            } else if (rawBytes.size == 6 + shortLength) {
                apduCase = ApduCase.CLASS_4S
                dataLength = shortLength
                dataOffset = 5
                val le = rawBytes[length - 1].toInt() and 0xff
                expectedLength = if (le == 0) 256 else le
            } else {
                throw IllegalArgumentException(
                    Native.a("00003fd175cc459bd93dc55654a03d4afb1ba7d10199c50e728fb82e49c2c24fb7d845b0") + rawBytes.size + Native.a("00003fd07b08306a5e3efd875c3a064de3ad81b3") + shortLength
                )
            }
        } else {
            // A zero at byte 4 with more bytes after it marks extended length, so bytes 5 and 6
            // must exist to hold the 16-bit value.
            require(length >= 7) { Native.a("00003fd175cc459bd93dc55654a03d4afb1ba7d10199c50e728fb82e49c2c24fb7d845b0") + rawBytes.size + Native.a("00003fd07b08306a5e3efd875c3a064de3ad81b3") + shortLength }
            // Extended length is an unsigned 16-bit value
            val extendedLength = (((rawBytes[5].toInt() and 0xff) shl 8) or (rawBytes[6].toInt() and 0xff))
            // Exactly seven bytes is an extended Le alone, where 00 00 means 65536.
            if (rawBytes.size == 7) {
                apduCase = ApduCase.CLASS_2E
                expectedLength = if (extendedLength == 0) 65536 else extendedLength
            } else {
                // When a body follows, the extended value is Lc and must be nonzero. For example,
                // 00 D6 00 00 00 01 00 plus 256 data bytes is 263 = 7+256, so it is CLASS_3E; a
                // total of 9+Lc adds a two-byte Le taken from the last two bytes.
                require(extendedLength != 0) { Native.a("00003fd175cc459bd93dc55654a03d4afb1ba7d10199c50e728fb82e49c2c24fb7d845b0") + rawBytes.size + Native.a("00003fd07b08306a5e3efd875c3a064de3ad81b3") + shortLength + Native.a("00003fd2d3e454dc9ed821036212e2ca5e8b39ed") + extendedLength }
                if (rawBytes.size == 7 + extendedLength) {
                    apduCase = ApduCase.CLASS_3E
                    dataLength = extendedLength
                    dataOffset = 7
                } else if (rawBytes.size == 9 + extendedLength) {
                    apduCase = ApduCase.CLASS_4E
                    dataLength = extendedLength
                    dataOffset = 7
                    val le = (rawBytes[rawBytes.size - 2].toInt()
                            and 0xff shl 8 or (rawBytes[rawBytes.size - 1].toInt() and 0xff))
                    expectedLength = if (le == 0) 65536 else le
                } else {
                    throw IllegalArgumentException(
                        Native.a("00003fd175cc459bd93dc55654a03d4afb1ba7d10199c50e728fb82e49c2c24fb7d845b0") + rawBytes.size + Native.a("00003fd07b08306a5e3efd875c3a064de3ad81b3") + shortLength
                                + Native.a("00003fd2d3e454dc9ed821036212e2ca5e8b39ed") + extendedLength
                    )
                }
            }
        }
    }

    fun byteAt(index: Int): Byte {
        return rawBytes[index]
    }

    /**
     * Each read returns a fresh copy; for cases without data, dataLength is 0 and the result is an
     * empty array.
     */
    val data: ByteArray
        /**
         * @return Data encapsulated in this command as byte string.
         */
        get() {
            val data = ByteArray(dataLength)
            System.arraycopy(rawBytes, dataOffset, data, 0, dataLength)
            return data
        }

    /**
     * Header accessors return values from 0 to 255; the first four bytes always exist once parse
     * has succeeded.
     */
    fun getCla(): Int {
        return ByteUtils.toUnsigned(rawBytes[0])
    }

    fun getIns(): Int {
        return ByteUtils.toUnsigned(rawBytes[1])
    }

    fun getP1(): Int {
        return ByteUtils.toUnsigned(rawBytes[2])
    }

    fun getP2(): Int {
        return ByteUtils.toUnsigned(rawBytes[3])
    }

    /**
     * The case name and the hex data are concatenated into the format string itself, while the
     * header bytes and both lengths are passed as Byte arguments.
     */
    override fun toString(): String {
        return String.format(
            Native.a("00003fef1f5c600168dd7258fa8d8b3ec53a3e7e26530d804d86450ff5fadb8fbb0dd746")
                    + apduCase
                    + Native.a("00003ff06907f5ae66e784136b0155ccbc1850fb3a27943b9abd7a3b521623c375a48f92f4e75410429235d1fb510e50379a8d98159e5e106fe57d3f81d274c7d7ba4de1")
                    + CodecHelper.encode(data)
                    + Native.a("00003ff1418e182323368324a749771390c9984e04c2f93a00b9069c921348bc53576c38"),
            getCla().toByte(),
            getIns().toByte(),
            getP1().toByte(),
            getP2().toByte(),
            dataLength.toByte(),
            expectedLength.toByte()
        )
    }
}
