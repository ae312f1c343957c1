/*
 * Models the entries of a program guide list, each either a Show or an Ad slot. Show and its
 * nested AuvioDeepLink implement Parcelable by hand: writeToParcel writes fields in a fixed order
 * and each creator reads them back in exactly that order. Any field that is added, removed or
 * reordered must therefore change on both sides together. Ad holds only an ad source and has no
 * parcel support.
 */
package be.galtavia.usecases.epg.entities

import advertising.DeferredAdLoader
import android.os.Parcel
import android.os.Parcelable
import app.channels.TrackType
import be.galtavia.client.entity.ImageCollection
import be.galtavia.pratik.RtbfDateTime
import java.net.URL

sealed class EpgItem {
    data class Show(
        val id: String,
        val image: ImageCollection,
        val imageMediaProgram: ImageCollection,
        val title: String,
        val category: String,
        val start: RtbfDateTime,
        val end: RtbfDateTime,
        val durationSeconds: Int,
        val durationMinutes: Int,
        val tags: List<TrackType>,
        val isLive: Boolean,
        val description: String?,
        val dossierId: Long?,
        val auvioDeeplink: AuvioDeepLink?,
    ) : EpgItem(), Parcelable {
        data class AuvioDeepLink(
            val url: URL,
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                // URL is Serializable, so it travels as a serialized object and createFromParcel
                // casts it back to URL.
                out.writeSerializable(url)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AuvioDeepLink> = AuvioDeepLinkCreator()
            }

            internal class AuvioDeepLinkCreator : Parcelable.Creator<AuvioDeepLink> {
                override fun createFromParcel(parcel: Parcel): AuvioDeepLink {
                    return AuvioDeepLink(parcel.readSerializable() as URL)
                }

                override fun newArray(size: Int): Array<AuvioDeepLink?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each nullable long or object is preceded by a presence int, 0 for absent and 1 for
         * present. The exception is description, whose null writeString records by itself.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeParcelable(image, flags)
            out.writeParcelable(imageMediaProgram, flags)
            out.writeString(title)
            out.writeString(category)
            out.writeParcelable(start, flags)
            out.writeParcelable(end, flags)
            out.writeInt(durationSeconds)
            out.writeInt(durationMinutes)
            // Tags are written as a count followed by each enum name. For example, two tags give 2
            // and then the two names, and a name unknown to TrackType makes valueOf throw on
            // reading.
            out.writeInt(tags.size)
            tags.forEach { out.writeString(it.name) }
            // The Boolean is stored as 1 or 0, and reading treats any non-zero value as true.
            out.writeInt(if (isLive) 1 else 0)
            out.writeString(description)
            when (dossierId) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    out.writeLong(dossierId)
                }
            }
            when (auvioDeeplink) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    // The link's URL is written inline after the flag, with no class name, so the
                    // reader must call AuvioDeepLink.CREATOR directly rather than readParcelable.
                    auvioDeeplink.writeToParcel(out, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Show> = ShowCreator()
        }

        internal class ShowCreator : Parcelable.Creator<Show> {
            /**
             * Parcelable fields are read with Show's class loader so their classes can be found.
             * The non-null fields are asserted with !!, so a parcel that holds nulls there or was
             * written in another order throws.
             */
            override fun createFromParcel(parcel: Parcel): Show {
                return Show(
                    id = parcel.readString()!!,
                    image = parcel.readParcelable(Show::class.java.classLoader)!!,
                    imageMediaProgram = parcel.readParcelable(Show::class.java.classLoader)!!,
                    title = parcel.readString()!!,
                    category = parcel.readString()!!,
                    start = parcel.readParcelable(Show::class.java.classLoader)!!,
                    end = parcel.readParcelable(Show::class.java.classLoader)!!,
                    durationSeconds = parcel.readInt(),
                    durationMinutes = parcel.readInt(),
                    tags = MutableList(parcel.readInt()) { TrackType.valueOf(parcel.readString()!!) },
                    isLive = parcel.readInt() != 0,
                    description = parcel.readString(),
                    dossierId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    auvioDeeplink = when (parcel.readInt()) {
                        0 -> null
                        else -> AuvioDeepLink.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<Show?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A guide slot carrying only the source for a deferred ad load. Unlike Show, it cannot be
     * written to a Parcel.
     */
    data class Ad(
        val adParams: DeferredAdLoader.AdSource,
    ) : EpgItem()
}
