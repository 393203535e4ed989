/*
 * Byte helpers: toUnsigned maps -1 to 255, and bytesEqual needs equal length and equal elements.
 */
package app.util.codec

object ByteUtils {

    @JvmStatic
    fun toUnsigned(b: Byte): Int = b.toInt() and 0xFF

    @JvmStatic
    fun bytesEqual(a: ByteArray, b: ByteArray): Boolean {
        return a.size == b.size && a.indices.all { a[it] == b[it] }
    }
}
