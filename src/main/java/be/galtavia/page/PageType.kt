/*
 * Represents which page to show as a sealed set of four cases that can travel through Android
 * Parcels: a numeric id, a slug string, and two stateless singletons. Each case writes only its
 * own payload, and its CREATOR reads back exactly that payload in the same order.
 */
package be.galtavia.page

import android.os.Parcel
import android.os.Parcelable

sealed class PageType : Parcelable {

    data object Personnalized : PageType() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, i: Int) {
            // The object has no state, but this placeholder Int is written so that
            // createFromParcel has a matching value to read.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Personnalized> {
            override fun createFromParcel(source: Parcel): Personnalized {
                // Consumes and discards the placeholder Int, then returns the single instance.
                source.readInt()
                return Personnalized
            }
            override fun newArray(size: Int): Array<Personnalized?> = arrayOfNulls(size)
        }
    }

    data class Id(val pageId: Long): PageType() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeLong(pageId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Id> {
                override fun createFromParcel(source: Parcel): Id {
                    return Id(source.readLong())
                }
                override fun newArray(size: Int): Array<Id?> = arrayOfNulls(size)
            }
        }
    }

    data class Slug(val slug: String): PageType() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(slug)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Slug> {
                override fun createFromParcel(source: Parcel): Slug {
                    // The !! holds for parcels written by writeToParcel, because slug is non-null.
                    return Slug(source.readString()!!)
                }
                override fun newArray(size: Int): Array<Slug?> = arrayOfNulls(size)
            }
        }
    }

    data object Weather : PageType() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Weather> {
            override fun createFromParcel(source: Parcel): Weather {
                // Reads the placeholder back, as Personnalized does.
                source.readInt()
                return Weather
            }
            override fun newArray(size: Int): Array<Weather?> = arrayOfNulls(size)
        }
    }
}
