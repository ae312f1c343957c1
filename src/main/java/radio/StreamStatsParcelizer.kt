package radio

import android.os.Parcel
import be.galtavia.client.entity.media.GemiusStreamStats

/**
 * Writes and reads the optional Gemius stream statistics of a SimpleChannel: a presence flag, then
 * its five strings in declaration order.
 */
object StreamStatsParcelizer {
    fun write(stats: GemiusStreamStats?, parcel: Parcel, flags: Int) {
        if (stats == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeString(stats.sct)
        parcel.writeString(stats.se)
        parcel.writeString(stats.ct)
        parcel.writeString(stats.st)
        parcel.writeString(stats.tv)
    }

    fun create(parcel: Parcel): GemiusStreamStats? =
        if (parcel.readInt() == 0) null
        else GemiusStreamStats(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
}
