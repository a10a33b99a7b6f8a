/*
 * Models a named playlist whose songs are keyed by id in canciones, while the id, settings and a
 * working song list are kept out of Firebase serialization by @get:Exclude. The working list,
 * playlistProduccion, is split on demand into goList and restList by each song's tipo. The
 * companion recreates a Playlist from an Android Parcel, reading fields in the exact order
 * writeToParcel writes them. It also copies a stored playlist from Firebase Realtime Database into
 * SharedPreferences files.
 */
package lorsanix.hiitmusic.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Exclude
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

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


    /**
     * Recomputed on each access: null when playlistProduccion is null or empty, otherwise a new
     * mutable list of the songs whose tipo is "hard", so editing it leaves playlistProduccion
     * unchanged.
     */
    val goList:MutableList<Song>?
        get() = playlistProduccion?.takeIf { it.isNotEmpty() }?.filter {
            it.tipo=="hard"
        }?.toMutableList()

    /**
     * Same rule for songs whose tipo is "rest"; a song with any other tipo appears in neither
     * list.
     */
    val restList:MutableList<Song>?
        get() = playlistProduccion?.takeIf { it.isNotEmpty() }?.filter {
            it.tipo=="rest"
        }?.toMutableList()


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nombre)
        // Songs are written as a count followed by key/song pairs, each song through its own
        // writeToParcel.
        parcel.writeInt(canciones.size)
        canciones.forEach { (key, song) ->
            parcel.writeString(key)
            song.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        // Settings are written inline, so createFromParcel must call
        // PlaylistSettings.createFromParcel at this same point.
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
        /**
         * The older screens' load of playlist [id] (playlist "0" when [id] no longer exists) for the
         * older timer's player: song types go to "ListaMp3NewAuxiliar", which PlayMp3 reads, and
         * with [actualizarLista] to "ListaMp3New" as well; the skips node's start skips go to "SkipMp3New".
         */
        @JvmStatic fun cargarPlaylist(id: String, context: Context, actualizarLista: Boolean) {
            // Without a signed-in user nothing is loaded and the stored preferences are left
            // untouched.
            val user = FirebaseAuth.getInstance().currentUser ?: return
            FirebaseDatabase.getInstance().reference.child("playlists").child(user.uid)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(fds: DataSnapshot) {
                        // The whole playlists node of the user is read; if the chosen child does
                        // not map to a Playlist, the method returns before any preferences change.
                        val pl = fds.child(if (fds.child(id).exists()) id else "0").getValue(Playlist::class.java) ?: return
                        val listas = if (actualizarLista) listOf("ListaMp3NewAuxiliar", "ListaMp3New") else listOf("ListaMp3NewAuxiliar")
                        for (lista in listas) {
                            // Each file is cleared first, so only the loaded playlist's songs
                            // remain, stored as song id mapped to tipo.
                            val editor = context.getSharedPreferences(lista, Context.MODE_PRIVATE).edit().clear()
                            pl.canciones.values.forEach { editor.putString(it.id, it.tipo) }
                            editor.apply()
                        }
                        val skips = context.getSharedPreferences("SkipMp3New", Context.MODE_PRIVATE).edit().clear()
                        for (sk in fds.child("skips").children) {
                            val skip = sk.getValue(Skip::class.java) ?: continue
                            // A skip with no value is stored as 0; entries that cannot be mapped
                            // to Skip are passed over.
                            skips.putInt(skip.id, skip.skip ?: 0)
                        }
                        skips.apply()
                    }

                    // Read errors are ignored, leaving the preferences as they were.
                    override fun onCancelled(error: DatabaseError) {}
                })
        }

        /** No music for the older timer's player: its song list is emptied. */
        @JvmStatic fun clearPlaylist(context: Context) {
            context.getSharedPreferences("ListaMp3NewAuxiliar", Context.MODE_PRIVATE).edit().clear().apply()
        }

        override fun createFromParcel(parcel: Parcel): Playlist {
            return Playlist(
                nombre=parcel.readString()!!,
                canciones = HashMap<String, Song>().apply {
                    // Reads the count written by writeToParcel, then that many key/song pairs; a
                    // null key becomes an empty string.
                    val cancionesSize = parcel.readInt()
                    repeat(cancionesSize) {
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
