/*
 * Holds two optional skip counts plus IDs, so the value can be saved through Firebase and passed
 * between Android components as a Parcel. The getter annotation keeps keyFB out of Firebase
 * writes, but keyFB still travels in the parcel. The reader must consume fields in the writer's
 * order.
 */
package lorsanix.hiitmusic.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.Exclude

data class Skip(
        var id: String? = null,
        var skip: Int? = null,
        var skipFinal: Int? = null,
        @get:Exclude var keyFB: String? = null

): Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Each nullable Int is written as a presence flag followed by its value
        if (skip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(skip!!)
        }
        if (skipFinal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(skipFinal!!)
        }
        out.writeString(keyFB)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Skip> = object : Parcelable.Creator<Skip> {
            override fun createFromParcel(parcel: Parcel): Skip {
                // Reads fields in writeToParcel's order; each flag of 0 yields null without
                // reading a value, so a null skipFinal stays null.
                return Skip(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Skip?> {
                // Slots start null and get filled as elements are unparcelled.
                return arrayOfNulls(size)
            }
        }
    }
}
