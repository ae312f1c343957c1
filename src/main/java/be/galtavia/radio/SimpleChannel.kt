/*
 * Carries a radio channel's id, slug, title, stream URLs and stats between Android components as a
 * Parcelable. writeToParcel and ChannelCreator must use the same field order: id, slug, title,
 * streamUrl, fallbackUrl, then stats through StreamStatsParcelizer. equals and hashCode both cover
 * all six fields.
 */
package be.galtavia.radio

import android.os.Parcel
import android.os.Parcelable
import be.galtavia.client.entity.media.GemiusStreamStats
import radio.StreamStatsParcelizer

class SimpleChannel(
    val id: Long,
    private val slug: String?,
    val title: String?,
    val streamUrl: String?,
    private val fallbackUrl: String?,
    val stats: GemiusStreamStats?

) : Parcelable {

    /**
     * Gives streamUrl when prefer is true and fallbackUrl otherwise; either result may be null.
     */
    fun selectUrl(prefer: Boolean) = if (prefer) streamUrl else fallbackUrl


    override fun describeContents(): Int = 0


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleChannel) return false

        if (id != other.id) return false
        if (slug != other.slug) return false
        if (title != other.title) return false
        if (streamUrl != other.streamUrl) return false
        if (fallbackUrl != other.fallbackUrl) return false
        if (stats != other.stats) return false

        return true
    }

    /**
     * Each null field adds 0 before the next multiply by 31, which keeps the hash consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (streamUrl?.hashCode() ?: 0)
        result = 31 * result + (fallbackUrl?.hashCode() ?: 0)
        result =
            31 * result + (stats?.hashCode() ?: 0)

        return result
    }

    /**
     * A null title yields an empty string rather than "null".
     */
    override fun toString(): String {
        return title ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(slug)
        parcel.writeString(title)
        parcel.writeString(streamUrl)
        parcel.writeString(fallbackUrl)
        StreamStatsParcelizer.write(stats, parcel, flags)
    }

    class ChannelCreator : Parcelable.Creator<SimpleChannel> {
        override fun createFromParcel(parcel: Parcel): SimpleChannel = parcel.run {
            // Arguments are read positionally in write order; the four readString calls become
            // slug, title, streamUrl and fallbackUrl.
            SimpleChannel(readLong(), readString(), readString(), readString(), readString(), StreamStatsParcelizer.create(this))
        }

        override fun newArray(size: Int): Array<SimpleChannel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleChannel> = ChannelCreator()
    }

}
