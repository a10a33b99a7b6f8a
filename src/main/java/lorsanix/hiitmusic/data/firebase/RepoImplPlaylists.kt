/*
 * Keeps a signed-in user's playlists, song types and skip ranges in the Realtime Database under
 * playlists/<uid>, and keeps playlist settings and routine links in Firestore under
 * settings/<uid>. Every read is a single fetch. The playlist list is delivered through LiveData. A
 * single playlist, its settings, the skips and the existence check are suspend functions that
 * resume from the database callbacks. fetchSongs scans the device's MediaStore for music and fills
 * each row with the type, key and order stored for it in a playlist, plus its skip, so the
 * playlist and skips it is given must already be loaded. Writes are not awaited, and none of them
 * runs when no user is signed in.
 */
package lorsanix.hiitmusic.data.firebase

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.qualifiers.ApplicationContext
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.domain.model.Playlist
import lorsanix.hiitmusic.domain.model.PlaylistSettings
import lorsanix.hiitmusic.domain.model.Skip
import lorsanix.hiitmusic.domain.model.Song
import lorsanix.hiitmusic.domain.repository.online.IRepoPlaylists
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance; the application context is used only by fetchSongs, to reach the content
 * resolver.
 */
@Singleton
class RepoImplPlaylists @Inject constructor(
    @ApplicationContext private val context: Context
) : IRepoPlaylists {

    /**
     * Removes the playlist from both stores: the Realtime Database node together with its songs,
     * and the Firestore settings document with the same id. An empty id writes nothing.
     */
    override fun eliminarPlaylist(id: String) {
        val user = FirebaseAuth.getInstance().currentUser
        if(user != null) {
            if (id.isNotEmpty()) {
                val database = FirebaseDatabase.getInstance().reference
                val databasePlaylist = database.child("playlists").child(user.uid)
                databasePlaylist.child(id).removeValue()

                val db = FirebaseFirestore.getInstance()
                db.collection("settings").document(user.uid).collection("playlists")
                    .document(id)
                    .delete()
            }
        }
    }

    /**
     * setValue replaces the whole node at this id, so any songs or fields stored there that the
     * given playlist lacks are lost.
     */
    override fun addPlaylistFB(fullPlaylist: Playlist, id: String) {
        val usuario = FirebaseAuth.getInstance().currentUser
        if(usuario != null) {
            if (id.isNotEmpty()) {
                val db = FirebaseDatabase.getInstance().reference
                db.child("playlists").child(usuario.uid).child(id).setValue(fullPlaylist)
            }
        }
    }

    /**
     * Only the nombre child is written; the songs and the other fields of the playlist stay as
     * they are.
     */
    override fun renamePlaylistFB(id: String, name: String) {
        val usuario = FirebaseAuth.getInstance().currentUser
        if(usuario != null) {
            if (id.isNotEmpty()) {
                val db = FirebaseDatabase.getInstance().reference
                db.child("playlists").child(usuario.uid).child(id).child("nombre")
                    .setValue(name)
            }
        }
    }

    override suspend fun createNewPlaylistFB(playlist: Playlist): String {
        val usuario = FirebaseAuth.getInstance().currentUser
        val db = FirebaseDatabase.getInstance().reference
        // push() on the root is used only to produce a new unique key on the client; the playlist
        // itself is stored under playlists/<uid>/<key>. The key is returned even when no user is
        // signed in and nothing was written.
        val key = db.push().key.toString()
        if(usuario != null) {
            if (key.isNotEmpty())
                db.child("playlists").child(usuario.uid).child(key).setValue(playlist)
        }
        return key
    }

    /**
     * Returns the LiveData at once and fills it after one single read of the user's node. If no
     * user is signed in, or the read is cancelled, it never receives a value.
     */
    override fun obtenerListaPlaylists(): LiveData<List<Playlist>> {
        val listaId = ArrayList<Playlist>()
        val returnLista = MutableLiveData<List<Playlist>>()

        val usuario = FirebaseAuth.getInstance().currentUser
        if(usuario != null) {
            val databaseRootNode = FirebaseDatabase.getInstance().getReference("playlists").child(usuario.uid)
            val postListener: ValueEventListener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    for (snapshotID in dataSnapshot.children) {
                        try {
                            // The skips child sits beside the playlists in the same node, so it is
                            // also walked here; it is kept out of the list only by the key check
                            // below. Playlists with a blank name are shown as "New Playlist", but
                            // that name is not saved.
                            val playlist = snapshotID.getValue(Playlist::class.java)!!
                            if (playlist.nombre.isEmpty()) {
                                playlist.nombre = "New Playlist"
                            }
                            if (snapshotID.key != "skips") {
                                playlist.id = snapshotID.key.toString()
                                listaId.add(playlist)
                            }
                        } catch (e: DatabaseException) {
                            e.printStackTrace()
                            val crashlytics = FirebaseCrashlytics.getInstance()
                            crashlytics.log("key usuario:" + usuario.uid)
                            // Entries that cannot be read as a playlist are deleted
                            val databasePlaylist = FirebaseDatabase.getInstance().reference
                                .child("playlists")
                                .child(usuario.uid)
                            snapshotID.key?.let { databasePlaylist.child(it).removeValue() }
                        }
                    }
                    // Example: if the only child is "skips", the list is empty, so a playlist
                    // named "Default playlist" is written at key "0" and returned as the single
                    // entry.
                    if(listaId.isEmpty()){
                        val databasePlaylist = FirebaseDatabase.getInstance().reference
                            .child("playlists")
                            .child(usuario.uid)
                        val defaultPlaylist= Playlist()
                        defaultPlaylist.nombre = "Default playlist"
                        databasePlaylist.child("0").setValue(defaultPlaylist)
                        // The id is set only on the returned object, after the write has been
                        // issued.
                        defaultPlaylist.id = "0"
                        listaId.add(defaultPlaylist)
                    }

                    returnLista.value = listaId

                }

                override fun onCancelled(databaseError:  DatabaseError) {
                }
            }
            databaseRootNode.addListenerForSingleValueEvent(postListener)
        }
        return returnLista
    }

    /**
     * With merge, only the asociada field is set; the routine document's other fields stay, and
     * the document is created if it does not exist.
     */
    override fun asociarPlaylist(idRutina: String, idPlaylist: String) {
        val usuario = FirebaseAuth.getInstance().currentUser
        if(usuario != null) {
            val db = FirebaseFirestore.getInstance()
            val docRef = db.collection("settings").document(usuario.uid)
                .collection("rutinas").document(idRutina)

            val asociar = HashMap<String, Any>()
            asociar["asociada"] = idPlaylist
            docRef.set(asociar, SetOptions.merge())
        }

    }

    /**
     * Deletes only the asociada field, leaving the rest of the routine document. A null or empty
     * routine id does nothing.
     */
    override fun removeAsociacion(idRutina: String?) {
        if (idRutina != null) {
            if (idRutina != "") {
                val usuario = FirebaseAuth.getInstance().currentUser
                if(usuario != null) {
                    val db = FirebaseFirestore.getInstance()
                    val docRef = db.collection("settings").document(usuario.uid)
                        .collection("rutinas").document(idRutina)
                    val remove = HashMap<String, Any>()
                    remove["asociada"] = FieldValue.delete()
                    docRef.set(remove, SetOptions.merge())
                }
            }
        }
    }

    // Copies type, key and order stored in the playlist onto the song, or returns null if the song is not in it
    private fun getPlaylistInfo(playlist: Playlist,song: Song,songId: String):Song?{
        // Matches on each stored song's id, not on its map key, and the first match wins if there
        // are duplicates. The order comes from settings.orden, keyed by the same song id. The song
        // passed in is changed in place and returned.
        return if (playlist.canciones.filterValues { it.id == songId }.values.firstOrNull() != null) {
            song.tipo = playlist.canciones.filterValues { it.id == songId }.values.firstOrNull()!!.tipo
            song.keyFB = playlist.canciones.filterValues { it.id == songId }.values.firstOrNull()!!.keyFB

            val ordenFS: Int? = playlist.settings.orden?.filterKeys { it == songId }?.values?.firstOrNull()
            if (ordenFS != null) {
                song.position = ordenFS
            }
            song
        } else {
            null
        }

    }

    /**
     * The first Skip with a matching id supplies the start skip, the end skip and its database
     * key. The song is changed in place; null means no skip matched.
     */
    private fun applySkips(skips: List<Skip>,song: Song,songId: String):Song?{
        return if (skips.filter { it.id == songId}.firstOrNull() != null) {
            song.skipInicial = skips.filter { it.id == songId }.firstOrNull()!!.skip
            song.skipFinal = skips.filter { it.id == songId }.firstOrNull()!!.skipFinal
            song.keySkip = skips.filter { it.id == songId }.firstOrNull()!!.keyFB
            song
        }else{
            null
        }
    }

    private fun convertToSong(skips: List<Skip>?,playlist: Playlist,cursor: Cursor):Song?{
        // The song id is the title joined to the duration, for example title "Intro" with duration
        // "215000" gives "Intro215000". Playlist entries and skips are matched by this id. Column
        // indexes follow the projection in fetchSongs: 0 _id, 1 artist, 2 title, 3 _data, 5
        // duration, 6 album, 7 track, 8 album_id.
        val songId = cursor.getString(2) + cursor.getString(5)
        try {
            var song = Song(
                id = songId,
                nombre = cursor.getString(2),
                rutaFile = cursor.getString(3),
                artistaExtraido = cursor.getString(1),
                tituloExtraido = cursor.getString(2),
                duracion = cursor.getString(5),
                albumExtraido = cursor.getString(6),
                trackExtraido = cursor.getInt(7),
                contentUri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    cursor.getString(0).toLong()
                ),
                artworkUri =
                if (cursor.getString(8).isNullOrBlank()) {
                    // A song with no album id gets an empty Uri instead of null.
                    Uri.parse("")
                } else {
                    ContentUris.withAppendedId(
                        Uri.parse("content://media/external/audio/albumart"),
                        cursor.getString(8).toLong()
                    )
                }
            )
            // Both helpers change the same song object in place, so these reassignments keep it
            // and a null result only means no match.
            val getInfo = getPlaylistInfo(playlist,song,songId)
            if(getInfo != null) {
                song = getInfo
            }
            if (skips != null) {
                val appliedSkips = applySkips(skips,song,songId)
                if(appliedSkips != null) {
                    song = appliedSkips
                }
            }

            Log.d("musicRepo", song.nombre)
            return song
        } catch (e: NullPointerException) {
            return null
        }
    }

    /**
     * With allSongs false, only songs whose tipo is not empty are kept. The result is always
     * Success, and it is an empty list when the query returns no cursor.
     */
    override fun fetchSongs(allSongs: Boolean, playlist: Playlist, skips: List<Skip>?): Resource<List<Song>> {
        val listaMusicas = ArrayList<Song>()


        val projection = arrayOf(
            "_id",
            "artist",
            "title",
            "_data",
            "_display_name",
            "duration",
            "album",
            "track",
            "album_id")

        // Keeps only rows that MediaStore flags as music. No sort order is given, so rows come in
        // the provider's order.
        val selection = MediaStore.Audio.Media.IS_MUSIC + " != 0"
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            null,
            null
        )

        if(cursor != null) {
            while (cursor.moveToNext()) {
                    val song = convertToSong(skips, playlist, cursor)
                    if (song != null){
                        if(!allSongs) {
                            if (song.tipo != "") {
                                listaMusicas.add(song)
                            }
                        }else{
                            listaMusicas.add(song)
                        }
                    }
            }
            // The cursor is closed only after every row has been turned into a song.
            cursor.close()

        }


        return Resource.Success(listaMusicas)
    }

    /**
     * A missing document still comes back as a snapshot, so toObject yields null and the caller
     * gets Success(null). Empty(true) is returned only when the read fails.
     */
    override suspend fun getPlaylistSettings(id: String): Resource<PlaylistSettings?> =
        suspendCancellableCoroutine { cont ->

        val usuario = FirebaseAuth.getInstance().currentUser
        if(usuario != null) {
            val db = FirebaseFirestore.getInstance()
            val docRef = db.collection("settings").document(usuario.uid)
                .collection("playlists").document(id)

            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        val savedSettings = document.toObject(PlaylistSettings::class.java)
                        cont.resume(Resource.Success(savedSettings))
                    } else {
                        Log.d("getPlaylistSettings", "No such document")
                        cont.resume(Resource.Empty(true))
                    }
                }
                .addOnFailureListener {
                    cont.resume(Resource.Empty(true))
                }
        }
    }

    /**
     * Each skip's key is copied into keyFB so that updateSkipsFB can later write to that entry. An
     * unreadable child is sent to Crashlytics with the user id and left out. A node with no
     * children gives Empty(true).
     */
    override suspend fun getSkips(): Resource<List<Skip>> =
        suspendCancellableCoroutine { cont ->
        val usuario = FirebaseAuth.getInstance().currentUser
        if(usuario != null) {
            val databaseSkips: DatabaseReference = FirebaseDatabase.getInstance().reference
                .child("playlists")
                .child(usuario.uid).child("skips")

            databaseSkips.addListenerForSingleValueEvent(
                object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        if (dataSnapshot.hasChildren()) {
                            val listaSkips = ArrayList<Skip>()
                            for (snapshot in dataSnapshot.children) {
                                try {
                                    val snSkip = snapshot.getValue(Skip::class.java)
                                    if(snSkip != null) {
                                        snSkip.keyFB = snapshot.key
                                        listaSkips.add(snSkip)
                                    }
                                } catch (e: DatabaseException) {
                                    Firebase.crashlytics.setCustomKeys {
                                        key("uid", usuario.uid)
                                    }
                                    Firebase.crashlytics.recordException(e)
                                }
                            }
                            cont.resume(Resource.Success(listaSkips))
                        } else {
                            cont.resume(Resource.Empty(true))
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        cont.resume(Resource.Empty(true))
                    }
                })
        }
    }

    /**
     * Only a node with children counts as existing; a missing node or a plain value gives false. A
     * cancelled read ends the coroutine with the database exception.
     */
    override suspend fun checkPlaylistExist(id: String): Boolean =
        suspendCancellableCoroutine { cont ->

            val usuario = FirebaseAuth.getInstance().currentUser
            if(usuario != null) {
                val databaseRef =
                    FirebaseDatabase.getInstance().reference.child("playlists")
                        .child(usuario.uid).child(id)
                val postListener: ValueEventListener = object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        if (dataSnapshot.hasChildren()) {
                            cont.resume(true)
                        } else {
                            cont.resume(false)
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        cont.resumeWithException(databaseError.toException())
                    }
                }
                databaseRef.addListenerForSingleValueEvent(postListener)
            }
        }

    /**
     * Sets the playlist id from the node key and copies each song's map key into its keyFB, which
     * saveTipoFB and removeTipoFB use to address that entry.
     */
    override suspend fun getPlaylist(id: String): Playlist = suspendCancellableCoroutine { cont ->
            val usuario = FirebaseAuth.getInstance().currentUser
            if(usuario != null) {
                val databaseRootNode =
                    FirebaseDatabase.getInstance().reference.child("playlists")
                        .child(usuario.uid).child(id)
                val postListener: ValueEventListener = object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        if (dataSnapshot.hasChildren()) {
                            val postPlaylist = dataSnapshot.getValue(Playlist::class.java)
                            if (postPlaylist != null) {
                                postPlaylist.id = dataSnapshot.key.toString()
                                val canciones = postPlaylist.canciones
                                for ((keyS, valueS) in canciones) {
                                    valueS.keyFB = keyS
                                }
                                cont.resume(postPlaylist)
                            }
                        } else {
                            // A missing or empty node returns a new Playlist. Only for id "0" is
                            // it named "Default playlist" and written back to the database.
                            val databasePlaylist =
                                FirebaseDatabase.getInstance().reference.child("playlists")
                                    .child(usuario.uid)
                            val defaultPlaylist = Playlist()
                            if (id == "0") {
                                defaultPlaylist.nombre = "Default playlist"
                                databasePlaylist.child("0").setValue(defaultPlaylist)
                            }
                            cont.resume(defaultPlaylist)
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        cont.resumeWithException(databaseError.toException())
                    }

                }
                databaseRootNode.addListenerForSingleValueEvent(postListener)
            }
        }

    /**
     * A song without keyFB gets a new pushed key under canciones. The whole song is then written
     * at that key, so saving a song that already has a key overwrites its entry. The coroutine
     * resumes with the key without waiting for the write to finish.
     */
    override suspend fun saveTipoFB(tipo: String, song: Song, idPlaylist: String):String? =
        suspendCancellableCoroutine { cont ->
            val usuario = FirebaseAuth.getInstance().currentUser
            if(usuario != null) {
                if (idPlaylist.isNotEmpty()) {
                    val db = FirebaseDatabase.getInstance().reference
                    val databaseTipos = db
                        .child("playlists")
                        .child(usuario.uid)
                        .child(idPlaylist)
                        .child("canciones")
                    if (song.keyFB == null) {
                        song.keyFB = databaseTipos.push().key.toString()
                    }
                    if (song.keyFB != null)
                        databaseTipos.child(song.keyFB!!).setValue(song)
                    cont.resume(song.keyFB)
                }
            }
        }

    /**
     * A song without keyFB has no stored entry that it can address, so nothing is removed.
     */
    override fun removeTipoFB(tipo: String, song: Song, idPlaylist: String) {
        val usuario = FirebaseAuth.getInstance().currentUser
        if(usuario != null) {
            if (idPlaylist.isNotEmpty()) {
                if (song.keyFB != null)
                    FirebaseDatabase.getInstance().reference
                        .child("playlists")
                        .child(usuario.uid).child(idPlaylist).child("canciones").child(song.keyFB!!)
                        .removeValue()
            }
        }
    }

    /**
     * Writes the orden map, keyed by song id as read in getPlaylistInfo. Merge keeps the
     * playlist's other settings fields.
     */
    override fun saveOrdenFS(ordenFS: Map<String, Int>, idPlaylist: String) {
        val usuario = FirebaseAuth.getInstance().currentUser
        if(usuario != null) {
            if (idPlaylist.isNotEmpty()) {
                val db = FirebaseFirestore.getInstance()
                val docRef = db.collection("settings").document(usuario.uid)
                    .collection("playlists").document(idPlaylist)
                val orden = HashMap<String, Any>()
                orden["orden"] = ordenFS
                docRef.set(orden, SetOptions.merge())
            }
        }
    }

    /**
     * Merge changes only musicaContinua in this playlist's settings document.
     */
    override fun saveModeMusicFS(mode: Boolean, idPlaylist: String) {
        val usuario = FirebaseAuth.getInstance().currentUser
        if(usuario != null) {
            if (idPlaylist.isNotEmpty()) {
                val db = FirebaseFirestore.getInstance()
                val pSettings = HashMap<String, Any>()
                pSettings["musicaContinua"] = mode
                val docRef = db.collection("settings").document(usuario.uid)
                    .collection("playlists").document(idPlaylist)
                docRef.set(pSettings, SetOptions.merge())
            }
        }
    }

    /**
     * Merge changes only shuffle in this playlist's settings document.
     */
    override fun saveShuffleFS(mode: Boolean, idPlaylist: String) {
        val usuario = FirebaseAuth.getInstance().currentUser
        if(usuario != null) {
            if (idPlaylist.isNotEmpty()) {
                val db = FirebaseFirestore.getInstance()
                val pSettings = HashMap<String, Any>()
                pSettings["shuffle"] = mode
                val docRef = db.collection("settings").document(usuario.uid)
                    .collection("playlists").document(idPlaylist)
                docRef.set(pSettings, SetOptions.merge())
            }
        }
    }

    /**
     * The setting name is used as a field name on the user's own settings document, not on a
     * playlist's document.
     */
    override fun saveSettingFS(setting: String, b:Boolean) {
        val usuario = FirebaseAuth.getInstance().currentUser
        if(usuario != null) {
            val db = FirebaseFirestore.getInstance()
            val docRef = db.collection("settings").document(usuario.uid)
            val settings = HashMap<String, Any>()
            settings[setting] = b
            docRef.set(settings, SetOptions.merge())

        }

    }

    /**
     * keyFB must be set, from getSkips or createNewSkipFB, or the !! throws. If both skip and
     * skipFinal are null, the whole entry is removed, including the id written just above.
     */
    override fun updateSkipsFB(skip: Skip) {
        val usuario = FirebaseAuth.getInstance().currentUser
        if (usuario != null) {
            val db = FirebaseDatabase.getInstance().reference
                .child("playlists")
                .child(usuario.uid)
                .child("skips")
                .child(skip.keyFB!!)
            db.child("id").setValue(skip.id)
            if (skip.skip != null || skip.skipFinal != null) {
                db.child("skip").setValue(skip.skip)
                db.child("skipFinal").setValue(skip.skipFinal)
            } else {
                db.removeValue()
            }
        }
    }

    override suspend fun createNewSkipFB(skip: Skip): Resource<String> {

            val usuario = FirebaseAuth.getInstance().currentUser
            val db = FirebaseDatabase.getInstance().reference
            // As with playlists, push() on the root only produces the key, and the skip is stored
            // under playlists/<uid>/skips/<key>. Success carries the key even when no user is
            // signed in and nothing was written.
            val key = db.push().key.toString()
            if(usuario != null) {
                if (key.isNotEmpty())
                    db.child("playlists").child(usuario.uid).child("skips")
                        .child(key).setValue(skip)
            }
            return Resource.Success(key)

    }

}
