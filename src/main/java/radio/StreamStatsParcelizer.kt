package radio

import android.os.Parcel
import be.galtavia.client.entity.media.GemiusStreamStats

/**
 * Writes the Gemius stream statistics of a SimpleChannel to its parcel, and reads them back: a presence flag, then the
 * five fields in declaration order.
 */
object StreamStatsParcelizer {
    fun write(stats: GemiusStreamStats?, parcel: Parcel, flags: Int) {
        parcel.writeInt(if (stats == null) 0 else 1)
        stats?.run { listOf(sct, se, ct, st, tv).forEach(parcel::writeString) }
    }

    fun create(parcel: Parcel): GemiusStreamStats? =
        if (parcel.readInt() == 0) null
        else GemiusStreamStats(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
}
