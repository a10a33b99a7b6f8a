package lorsanix.hiitmusic.domain.model

import android.os.Parcel
import android.os.Parcelable

class PlaylistSettings(
    var musicaContinua: Boolean="no"=="si",
    var orden:Map<String,Int>?=null,
    var shuffle: Boolean="si"=="si"
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (musicaContinua) 1 else 0) // musicaContinua: Boolean
        // Serializar 'orden': Map<String, Int>?
        if (orden == null) {
            // A flag separates null from an empty map: null writes only 0, an empty map writes 1
            // then 0.
            parcel.writeInt(0) // Marcador: 0 si orden es null
        } else {
            parcel.writeInt(1) // Marcador: 1 si orden no es null
            parcel.writeInt(orden!!.size) // Número de entradas en el mapa
            orden!!.forEach { (key, value) ->
                parcel.writeString(key) // Clave
                parcel.writeInt(value)  // Valor
            }
        }
        parcel.writeInt(if (shuffle) 1 else 0) // shuffle: Boolean
    }

    companion object CREATOR : Parcelable.Creator<PlaylistSettings> {
        override fun createFromParcel(parcel: Parcel): PlaylistSettings {
            return PlaylistSettings(
                musicaContinua = parcel.readInt() != 0,
                orden = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Insertion order is kept, so entries come back in the order the writer
                    // iterated them.
                    val map = mutableMapOf<String, Int>() // LinkedHashMap: mantiene el orden de inserción
                    repeat(size) {
                        // A null key becomes an empty string, and duplicates collapse into one
                        // entry with the last value kept.
                        val key = parcel.readString() ?: ""
                        val value = parcel.readInt()
                        map[key] = value
                    }
                    map // Retorna el mapa con los datos
                },
                shuffle = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PlaylistSettings?> {
            return arrayOfNulls(size)
        }
    }
}
