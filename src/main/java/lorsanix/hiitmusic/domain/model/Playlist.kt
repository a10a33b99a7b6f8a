package lorsanix.hiitmusic.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.Exclude

class Playlist(
    var nombre: String = "",
    val canciones: HashMap<String, Song> = HashMap(),
    @get:Exclude
    var id:String="",
    @get:Exclude
    var settings: PlaylistSettings = PlaylistSettings(),
    @get:Exclude
    var playlistProduccion:List<Song>?=null

):Parcelable{


    val goList:MutableList<Song>?
        get() = playlistProduccion?.takeIf { it.isNotEmpty() }?.filter {
            it.tipo=="hard"
        }?.toMutableList()

    val restList:MutableList<Song>?
        get() = playlistProduccion?.takeIf { it.isNotEmpty() }?.filter {
            it.tipo=="rest"
        }?.toMutableList()


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nombre)
        // Map is written as a count followed by key/song pairs; each Song writes itself inline, so
        // Song's own layout must be stable.
        parcel.writeInt(canciones.size)
        canciones.forEach { (key, song) ->
            parcel.writeString(key)
            song.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        // Settings are nested inline, so PlaylistSettings must read back exactly what it writes
        // before the flag below.
        settings.writeToParcel(parcel, flags)
        if (playlistProduccion == null) {
            parcel.writeInt(0) // Escribir 0 para indicar que la lista es null
        } else {
            parcel.writeInt(1) // Escribir 1 para indicar que la lista no es null
            parcel.writeInt(playlistProduccion!!.size)
            playlistProduccion!!.forEach { song ->
                song.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Playlist> {
        override fun createFromParcel(parcel: Parcel): Playlist {
            return Playlist(
                nombre=parcel.readString()!!,
                canciones = HashMap<String, Song>().apply {
                    val romanticMapSize = parcel.readInt()
                    repeat(romanticMapSize) {
                        put(
                            parcel.readString() ?: "",
                            Song.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                id = parcel.readString()!!,
                settings = PlaylistSettings.createFromParcel(parcel),
                playlistProduccion = if (parcel.readInt() != 0) { // Leer el flag
                    val size = parcel.readInt()
                    arrayListOf<Song>().apply {
                        repeat(size) {
                            add(Song.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }
}
