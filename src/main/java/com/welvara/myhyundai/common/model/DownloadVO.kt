/*
 * Holds five nullable download values and sends them between Android components as a Parcel.
 * writeToParcel and Creator.createFromParcel must walk the fields in the same order: four strings,
 * then a presence flag and the optional length. equals and hashCode both cover the same five
 * fields, so equal instances match in hash-based collections.
 */
package com.welvara.myhyundai.common.model

import android.os.Parcel
import android.os.Parcelable

import com.taltedex.Native

/**
 * Each string default is computed by Native.a when the object is built. contentLength defaults to
 * 0, not null; it only becomes null when a parcel carries the 0 flag.
 */
data class DownloadVO(
    var url: String? = Native.a("000038f797129d799cb8d56b03ae066683257743"),
    var userAgent: String? = Native.a("000038f797129d799cb8d56b03ae066683257743"),
    var contentDescription: String? = Native.a("000038f797129d799cb8d56b03ae066683257743"),
    var mimetype: String? = Native.a("000038f797129d799cb8d56b03ae066683257743"),
    var contentLength: Long? = 0
) : Parcelable {
    class Creator : Parcelable.Creator<DownloadVO> {
        /**
         * Reads the fields in write order. For example, a length of 1024 arrives as flag 1 and
         * then 1024, while flag 0 gives null and no long is read.
         */
        override fun createFromParcel(parcel: Parcel) = DownloadVO(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null
        )

        override fun newArray(size: Int): Array<DownloadVO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadVO> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DownloadVO) return false
        if (url != other.url) return false
        if (userAgent != other.userAgent) return false
        if (contentDescription != other.contentDescription) return false
        if (mimetype != other.mimetype) return false
        return contentLength == other.contentLength
    }

    /**
     * A null field adds 0, and each step multiplies by 31 before adding the next field. So an
     * instance with only url set hashes to url.hashCode() times 31 to the fourth power, with Int
     * overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (userAgent?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (mimetype?.hashCode() ?: 0)
        result = 31 * result + (contentLength?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return Native.a("00003daf8c9c21a59167c4ad2b0347b9e67bcdbf") + url +
                Native.a("00003db0b6641754f97c5f5d78ce2ac04c5de0f4") + userAgent +
                Native.a("00003db1186a78f2d5060f0ff3ddc921ff6479880a893f7d3223ec08a72956f3caa2c57f") + contentDescription +
                Native.a("00003db267cea7f95111e8eb30ae396e48922fda") + mimetype +
                Native.a("00003db366a24c7d0e00dc8973a60a52f8252da1fd0f4dccc109140a2d1c1bc7115aa6ba") + contentLength +
                Native.a("000038fcef946fbb4ae668fbac0ee5c73777aae2")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(userAgent)
        dest.writeString(contentDescription)
        dest.writeString(mimetype)
        contentLength?.run {
            dest.writeInt(1)
            dest.writeLong(this)
        } ?: dest.writeInt(0)
    }

}
