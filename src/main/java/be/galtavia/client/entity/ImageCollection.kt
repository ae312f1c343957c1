/*
 * Groups three optional images and parcels each one as an int flag followed, only when the flag is
 * 1, by that image's five strings. Reading checks each flag and hands the rest to Image.CREATOR,
 * so both sides must keep the order cover, illustration, poster.
 */
package be.galtavia.client.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageCollection (
    val cover: Image? = null,
    val illustration: Image? = null,
    val poster: Image? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Nested images are written inline with no class name, so the reader must already know their
     * type. Example: cover and poster set and illustration null gives 1, five strings, 0, 1, five
     * strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(cover == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            cover.writeToParcel(dest, flags)
        }
        if(illustration == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            illustration.writeToParcel(dest, flags)
        }
        if(poster == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            poster.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ImageCollection> {
        /**
         * Kotlin evaluates arguments left to right, so the three flags are read in the same order
         * as writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): ImageCollection = ImageCollection(
            if(parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ImageCollection?> = arrayOfNulls(size)
    }
}
