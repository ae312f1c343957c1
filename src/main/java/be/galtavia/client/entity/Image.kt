/*
 * Holds up to five nullable image URLs, one per size. A JSON adapter fills them from the short
 * keys, and Android parcels carry them as five strings in a fixed order.
 */
package be.galtavia.client.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so a JSON object may leave out any of the five keys.
 */
@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "xs") val extraSmallUrl: String? = null,
    @Json(name = "s") val smallUrl: String? = null,
    @Json(name = "m") val mediumUrl: String? = null,
    @Json(name = "l") val largeUrl: String? = null,
    @Json(name = "xl") val extraLargeUrl: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The five URLs are written in declaration order and createFromParcel reads them back by
     * position. Adding, removing or reordering a property means changing both methods together,
     * and ImageCollection also relies on each image taking exactly five strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(extraSmallUrl)
        dest.writeString(smallUrl)
        dest.writeString(mediumUrl)
        dest.writeString(largeUrl)
        dest.writeString(extraLargeUrl)
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        /**
         * Each readString takes the next value in the order writeToParcel wrote it, and a null
         * written there comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): Image = Image(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
