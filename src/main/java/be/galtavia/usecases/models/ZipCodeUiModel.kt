/*
 * A city name paired with a numeric zip code that can be passed through a Parcel: writeToParcel
 * writes city and then zipCode, and Creator reads them back in that same order.
 */
package be.galtavia.usecases.models

import android.os.Parcel
import android.os.Parcelable

data class ZipCodeUiModel(val city: String, val zipCode: Int) : Parcelable {
    class Creator : Parcelable.Creator<ZipCodeUiModel> {
        override fun createFromParcel(parcel: Parcel): ZipCodeUiModel {
            // Reads must match the write order; a null string here throws.
            return ZipCodeUiModel(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ZipCodeUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(city)
        out.writeInt(zipCode)
    }

    companion object {
        /**
         * The field must be static, because Android looks up CREATOR as a static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ZipCodeUiModel> = Creator()
    }
}
