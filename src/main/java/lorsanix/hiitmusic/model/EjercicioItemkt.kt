/*
 * EjercicioItemkt is a parcelable item holding three strings and an availability flag, written and
 * read in a fixed field order.
 */
package lorsanix.hiitmusic.model

import android.os.Parcel
import android.os.Parcelable

class EjercicioItemkt(
    var nombre :String = "",
    var categoria:String = "",
    var url:String = "",
    var disponible:Boolean = false
        ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads its constructor arguments in this same order, so the two methods must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nombre)
        parcel.writeString(categoria)
        parcel.writeString(url)
        parcel.writeInt(if (disponible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EjercicioItemkt> =
            object : Parcelable.Creator<EjercicioItemkt> {
                // Kotlin evaluates the arguments left to right, which matches the write order. A
                // null string here throws through !!.
                override fun createFromParcel(parcel: Parcel): EjercicioItemkt {
                    return EjercicioItemkt(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<EjercicioItemkt?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
