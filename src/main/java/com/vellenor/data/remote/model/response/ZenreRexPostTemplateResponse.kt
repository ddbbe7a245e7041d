/*
 * Describes a post template image with its thumbnail URL and metadata, and implements Parcelable
 * by hand. The outer writeToParcel writes the id and both URLs, then delegates to
 * Meta.writeToParcel. The outer Creator reads the same fields in the same order and then calls
 * Meta.CREATOR, so both sides must stay in step.
 */
package com.vellenor.data.remote.model.response

import android.os.Parcel
import android.os.Parcelable

data class ZenreRexPostTemplateResponse(
    val id: Long,
    val imageUrl: String,
    val thumbnailImageUrl: String,
    val meta: Meta
) : Parcelable {

    /**
     * Height over width as a float, so 300 high by 400 wide gives 0.75; a zero width yields
     * Infinity or NaN rather than throwing.
     */
    fun aspectRatio() = meta.height.toFloat() / meta.width

    data class Meta(
        val width: Int,
        val height: Int,
        val contentType: String,
        val size: Long
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, i: Int) {
            // This field order must match createFromParcel below, because Parcel values are read
            // back by position.
            parcel.writeInt(width)
            parcel.writeInt(height)
            parcel.writeString(contentType)
            parcel.writeLong(size)
        }

        class Creator : Parcelable.Creator<Meta> {
            /**
             * The !! on readString fails fast if the parcel holds a null string at that position.
             */
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Meta(
                    width = readInt(),
                    height = readInt(),
                    contentType = readString()!!,
                    size = readLong()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Meta>(size)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup
             * requires.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Meta> = Creator()
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(id)
        parcel.writeString(imageUrl)
        parcel.writeString(thumbnailImageUrl)
        meta.writeToParcel(parcel, i)
    }

    class Creator : Parcelable.Creator<ZenreRexPostTemplateResponse> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ZenreRexPostTemplateResponse(
                id = readLong(),
                imageUrl = readString()!!,
                thumbnailImageUrl = readString()!!,
                meta = Meta.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ZenreRexPostTemplateResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZenreRexPostTemplateResponse> = Creator()
    }
}
