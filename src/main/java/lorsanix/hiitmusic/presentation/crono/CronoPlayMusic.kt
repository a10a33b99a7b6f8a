/*
 * Chooses and plays workout music for an interval timer: it splits a playlist's songs into "hard"
 * (go) and "rest" lists, orders or shuffles them, and hands one song at a time to MediaPlayerMp3
 * when the timer announces an interval. The constructor filters the lists, reads the linked
 * playlist id and the shuffle and continuous-music settings, then calls cargarMusica, which sets
 * musicMode and sizes one resume-position array per list. nextSong walks each list with its own
 * cursor, wrapping to the start, and passes that song's saved position; guardarPosicionSong and
 * resetearPosicionSong write to the slot of the song last started. One shared instance lives in
 * the companion object until clear drops it.
 */
package lorsanix.hiitmusic.presentation.crono

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lorsanix.hiitmusic.data.local.PlaylistPreferencesManager
import lorsanix.hiitmusic.model.Playlist
import lorsanix.hiitmusic.model.Song
import lorsanix.hiitmusic.presentation.crono.voces.MediaPlayerMp3

class CronoPlayMusic(private val context: Context, private val idrutina: String, var playlist: Playlist?) {
    /**
     * Stays false until cargarMusica finishes; until then nextSong does not return early when
     * debeSonar says the interval has no songs.
     */
    private var cargarMusicaCompletado: Boolean = false
    private val TAG = "PlayMp3"
    var tiempoTotal: Int = 0
    var rondas: Int = 0
    var go: Int = 0
    var rest: Int = 0
    var musicMode: String = ""
    var itemsMp3: ArrayList<Song> = arrayListOf()
    var goList2: MutableList<Song> = mutableListOf()
    var restList2: MutableList<Song> = mutableListOf()
    var nombreCancionActual: String = ""
    var duracionCancionActual: String? = null
    /**
     * Set while nextSong is choosing a song, so a nested or overlapping call to nextSong is
     * ignored instead of starting a second song.
     */
    private var chivatoNextSong: Boolean = false

    /**
     * Index of the next song to play in goList2 and restList2; after a play it points one past the
     * song just started, which is why the save and reset methods use the counter minus one.
     */
    private var contGO = 0
    private var contREST = 0
    /**
     * When true, guardarPosicionSong saves nothing, so each song keeps its stored start position
     * instead of resuming where it stopped.
     */
    private var musicaContinua = true
    /**
     * Interval name asked for before musicMode was set; cargarMusica replays it once loading ends,
     * and an empty string means nothing is pending.
     */
    private var cancionEnEspera: String = ""
    private var shuffleActivado = true
    /**
     * One resume position per song, same index as the matching song list; null means never played
     * and becomes 0 on first play. Both arrays are assigned only in cargarMusica.
     */
    private lateinit var listGOpos: Array<Int?>
    private lateinit var listRESTpos: Array<Int?>

    private var id_playlist: String? = null
    private var mediaPlayerMp3: MediaPlayerMp3? = null

    init {
        val playlistProduccion = playlist?.playlistProduccion
        // Songs whose tipo is neither "hard" nor "rest" go into neither list and are never played.
        if (playlistProduccion != null && playlistProduccion.isNotEmpty()) { // revisar si esta vacio o es nulo

            //Separamos en goList2 todos los mp3 que son tipo hard y restList2 los que son tipo rest
            // y lo guardamos en diferentes listas
            goList2 = playlistProduccion.filter { it.tipo == "hard" }.toMutableList()
            restList2 = playlistProduccion.filter { it.tipo == "rest" }.toMutableList()
        }

        Log.i(TAG, "INICIADO idrutina: $idrutina")

        // Leemos la playlist asociada a esa rutina
        val sharedPref = context.getSharedPreferences("PlaylistsAsociadas", Context.MODE_PRIVATE)
        // "no" marks that this rutina has no associated playlist, which triggers the fallback to
        // the globally selected one.
        id_playlist = sharedPref.getString(idrutina, "no")

        // Leemos el ID de la playlist seleccionada
        if (id_playlist == "no") {
            PlaylistPreferencesManager.init(context)
            id_playlist = PlaylistPreferencesManager.readPlaylistSeleccionada(PlaylistPreferencesManager.PLID, "0")
        }

        // Cargamos si la opcion de Shuffle esta activada
        playlist?.settings?.let { shuffleActivado = it.shuffle }
        // Without settings both flags keep their default of true.
        playlist?.settings?.let { musicaContinua = it.musicaContinua }

        // Creamos una instancia de MediaPlayerMp3 y le pasamos el this (cronoplaymusic)
        mediaPlayerMp3 = MediaPlayerMp3(context, this)


        cargarMusica()
    }


    /**
     * Shuffles the given list in place and returns that same list, so callers assigning the result
     * get the same object back.
     */
    fun randomizarListaFiles(list: MutableList<Song>): MutableList<Song> {
        // Randomizar la lista
        list.shuffle()
        return list
    }


    fun nextSong(modeInterval: String) {
/*        modeInterval -> Nombre del intervalo que se va a ejecutar.
tipos de intervalo y tipo de cancion siguiente.
        ---INTERVALOS---               ---CANCION---
        ->WARM UP -> Canciones GO
        ->GO/HIIT -> Canciones GO
        ->REST -> Canciones REST
        ->COOLDOWN -> Cancion REST
        ->PAUSE -> Canciones REST
        ->DUAL -> Canciones REST (solo en modo dual)

*/

        if (!debeSonar(modeInterval) && cargarMusicaCompletado) return // si la musica no debe soonar que salga
        if(!chivatoNextSong) {
            chivatoNextSong = true;
            // musicMode is still empty only while cargarMusica has not yet run.
            if (musicMode == "") { //Esto es por si el crono Inteval le dice que ponga una cancion y esta todavia cargando, se pongo el modIinter en cancionEspera y se
            //vuelve a ejecutar esta funcion cuando la musica acabe de cargarse.
                cancionEnEspera = modeInterval
                chivatoNextSong = false
                return
            } else cancionEnEspera = ""

            //En modo dual, el intervalo dual pone canciones REST
            var odd = modeInterval
            // "dual" plays rest songs only when both lists exist; otherwise odd stays "dual", no
            // branch below matches and nothing plays.
            if (modeInterval == "dual" && musicMode == "dual") {
                odd = "rest"
            }

            when (odd) {
                "go", "warmup" -> {
                    // Wraps the cursor: with 3 go songs, contGO 3 becomes 0 and the first song
                    // plays again.
                    if (contGO >= goList2.size) contGO = 0
                    // If goList2 is empty, for example "warmup" with only rest songs, listGOpos
                    // has size 0 and index 0 throws; the error is logged and nothing plays.
                    try {
                        if (listGOpos[contGO] == null) listGOpos[contGO] = 0
                        nombreCancionActual = goList2[contGO].nombre
                        duracionCancionActual = goList2[contGO].timeRaw
                        val contentUri = goList2[contGO].contentUri
                        val skip = goList2[contGO].skip ?: 0
                        val skipFinal = goList2[contGO].skipFinal ?: 0
                        // A song with no timeRaw is skipped silently, but the cursor still
                        // advances past it.
                        duracionCancionActual?.let { duracion ->
                            mediaPlayerMp3?.PlayMusic(contentUri, listGOpos[contGO]!!, nombreCancionActual, duracion, "go", skip, skipFinal)
                        }
                        // Advanced only after PlayMusic, so contGO - 1 is the song just handed to
                        // the player.
                        contGO += 1
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        val mensajeError = "PlayMp3: El rango se ha salido de la cantidad de músicas seleccionadas."
                        FirebaseCrashlytics.getInstance().log(mensajeError)
                    }
                }
                "rest" -> {
                    if (contREST >= restList2.size) contREST = 0
                    try {
                        if (listRESTpos[contREST] == null) listRESTpos[contREST] = 0
                        nombreCancionActual = restList2[contREST].nombre
                        duracionCancionActual = restList2[contREST].timeRaw
                        val contentUri = restList2[contREST].contentUri
                        val skip = restList2[contREST].skip ?: 0
                        val skipFinal = restList2[contREST].skipFinal ?: 0
                        duracionCancionActual?.let { duracion ->
                            mediaPlayerMp3?.PlayMusic(contentUri, listRESTpos[contREST]!!, nombreCancionActual, duracion, "rest", skip, skipFinal)
                        }
                        contREST += 1
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        val mensajeError = "PlayMp3: El rango se ha salido de la cantidad de músicas seleccionadas."
                        FirebaseCrashlytics.getInstance().log(mensajeError)
                    }
                }
                "cooldown", "pausa" -> {
                    if (contREST >= restList2.size) contREST = 0
                    try {
                        if (listRESTpos[contREST] == null) listRESTpos[contREST] = 0
                        nombreCancionActual = restList2[contREST].nombre
                        duracionCancionActual = restList2[contREST].timeRaw
                        val contentUri = restList2[contREST].contentUri
                        val skip = restList2[contREST].skip ?: 0
                        val skipFinal = restList2[contREST].skipFinal ?: 0
                        duracionCancionActual?.let { duracion ->
                            mediaPlayerMp3?.PlayMusic(contentUri, listRESTpos[contREST]!!, nombreCancionActual, duracion, "rest", skip, skipFinal)
                        }
                        contREST += 1
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        val mensajeError = "PlayMp3: El rango se ha salido de la cantidad de músicas seleccionadas."
                        FirebaseCrashlytics.getInstance().log(mensajeError)
                    }
                }
            }
            chivatoNextSong=false;
        }
    }

    /**
     * Stores the player's current position in the slot of the last song started, only for "go" and
     * "rest" and only when music is not continuous. Example: contGO 2 writes slot 1, the second
     * song, which nextSong then resumes from after the cursor wraps.
     */
    fun guardarPosicionSong(modeInterval: String) {
        // This function saves the current position of the music to listGOpos or listRESTpos,
        // allowing the app to resume the song from the same place when it comes to this interval again.
        if(!debeSonar(modeInterval) || musicaContinua) return ;
        if (modeInterval == "go") {
            try {
                listGOpos[contGO - 1] = mediaPlayerMp3?.positionMusic
            } catch (e: ArrayIndexOutOfBoundsException) {
                val mensajeError = "Ha entrado en guardarPosicionSong y contGO es 0 o menos! Modo es: $modeInterval," +
                        "MusicMode es: $musicMode, contGO es$contGO"
                FirebaseCrashlytics.getInstance().log(mensajeError)
                // contGO is 0 when no go song has started yet, so the first slot is used instead.
                listGOpos[0] = mediaPlayerMp3?.positionMusic
            }
            Log.d("GO:", "finaliza: ${mediaPlayerMp3?.positionMusic}")
        } else if (modeInterval == "rest") {
            try {
                listRESTpos[contREST - 1] = mediaPlayerMp3?.positionMusic
            } catch (e: ArrayIndexOutOfBoundsException) {
                val mensajeError = "Ha entrado en guardarPosicionSong y contREST es 0 o menos! Modo es: $modeInterval," +
                        "MusicMode es: $musicMode, contREST es: $contREST"
                FirebaseCrashlytics.getInstance().log(mensajeError)
                listRESTpos[0] = mediaPlayerMp3?.positionMusic
            }
        }
    }

    /**
     * Unlike the save method, this runs whatever musicaContinua is and without the debeSonar
     * check.
     */
    fun resetearPosicionSong(modeInterval: String) {
        // This function sets the saved position of the last song of the interval to zero,
        // so the song plays again from the beginning when it comes to this interval again.
        if (modeInterval == "go") {
            try {
                listGOpos[contGO - 1] = 0
            } catch (e: ArrayIndexOutOfBoundsException) {
                val mensajeError = "Ha entrado en resetearPosicionSong y contGO es 0 o menos! Modo es: $modeInterval," +
                        "MusicMode es: $musicMode, contGO es$contGO"
                FirebaseCrashlytics.getInstance().log(mensajeError)
                // The size check keeps an empty array, as in onlyREST or "no" mode, from throwing
                // again inside the handler.
                if (listGOpos.isNotEmpty()) listGOpos[0] = 0
            }
        } else if (modeInterval == "rest") {
            try {
                listRESTpos[contREST - 1] = 0
            } catch (e: ArrayIndexOutOfBoundsException) {
                val mensajeError = "Ha entrado en resetearPosicionSong y contREST es 0 o menos! Modo es: $modeInterval," +
                        "MusicMode es: $musicMode, contREST es: $contREST"
                FirebaseCrashlytics.getInstance().log(mensajeError)
                if (listRESTpos.isNotEmpty()) listRESTpos[0] = 0
            }
        }
    }

    fun nextSongVoluntario() {
        mediaPlayerMp3?.timerPause()
    }

    fun pararMusica() {
        mediaPlayerMp3?.stopMusic()
    }

    /**
     * Only "go" and "rest" are checked; every other interval name returns true. Returning false
     * also stops the music already playing.
     */
    private fun debeSonar(modeInterval: String): Boolean {
        if(modeInterval == "go") {
            if(goList2.isEmpty()) {
                pararMusica();
                return false
            }
        } else if(modeInterval=="rest") {
            if(restList2.isEmpty()) {
                pararMusica();
                return false
            }
        }
        return true
    }

    fun pauseMusica() {
        mediaPlayerMp3?.pauseMusic()
    }

    fun continuarMusica() {
        mediaPlayerMp3?.continuarMusic()
    }

    fun bajarVolumen() {
        mediaPlayerMp3?.bajarVolumen()
    }

    fun subirVolumen() {
        mediaPlayerMp3?.subirVolumen()
    }

    fun mutear(mute: Boolean) {
        mediaPlayerMp3?.mutear(mute)
    }

    /**
     * Sets musicMode from which lists have songs. In dual mode both lists are sorted by position
     * and then shuffled when shuffle is on; with a single list it is shuffled or sorted, not both.
     * Each call makes fresh position arrays of nulls, dropping saved positions.
     */
    fun cargarMusica() {
        if (goList2.isNotEmpty() && restList2.isNotEmpty()) {
            musicMode="dual"
            Log.d("ordenMusic", restList2.toString())
            if (restList2.size>1) restList2.sortBy { it.position }
            if (goList2.size>1) goList2.sortBy { it.position }
            Log.d("ordenMusic", restList2.toString())
            if (shuffleActivado) {
                // Si activado, randomizar
                goList2= randomizarListaFiles(goList2)
                restList2 = randomizarListaFiles(restList2)
            }
            // Sized after shuffling so each slot lines up with the final song order.
            listGOpos = arrayOfNulls(goList2.size)
            listRESTpos = arrayOfNulls(restList2.size)
        } else if (goList2.isNotEmpty() && restList2.isEmpty()) {
            musicMode="onlyGO"
            if (shuffleActivado) {
                // Si activado, randomizar
                goList2 = randomizarListaFiles(goList2)
            } else {
                // Si desactivado, ordenamos
                if (goList2.size>1) goList2.sortBy { it.position }
            }
            listGOpos = arrayOfNulls(goList2.size)
            listRESTpos = arrayOfNulls(0)
        } else if (goList2.isEmpty() && restList2.isNotEmpty()) {
            musicMode="onlyREST"
            if (shuffleActivado) {
                // Si activado, randomizar
                restList2 = randomizarListaFiles(restList2)
            } else {
                // Si desactivado, ordenamos
                if (restList2.size>1) restList2.sortBy { it.position }
            }
            listGOpos = arrayOfNulls(0)
            listRESTpos= arrayOfNulls(restList2.size)
        } else if (goList2.isEmpty() && restList2.isEmpty()) {
            musicMode="no"
            listGOpos = arrayOfNulls(0)
            listRESTpos = arrayOfNulls(0)
        }

        Log.i("SHUFFLE activacion", " " + shuffleActivado)
        Log.i("SHUFFLE PlayMp3 GO", goList2.toString())
        Log.i("SHUFFLE PlayMp3 REST", restList2.toString())

        // Replays an interval requested during loading, lowering the volume first.
        // cargarMusicaCompletado is still false here, so nextSong's early return cannot skip the
        // replay.
        if(cancionEnEspera!="") {
            bajarVolumen()
            if(cancionEnEspera=="dual"&&musicMode=="dual") {
                nextSong("rest")
            } else  nextSong(cancionEnEspera)
            cancionEnEspera = ""
        }
        // Set last, so the replay above still ran under loading rules.
        cargarMusicaCompletado=true
    }

    /**
     * Drops the player reference and the shared instance so the next getInstance builds a new
     * object; the shown code does not call stopMusic here.
     */
    fun clear() {
        //Vaciamos la instancia de esta clase para que getInstance cree una nueva
        mCronoPlayMusic?.mediaPlayerMp3 = null
        mCronoPlayMusic = null
    }
    companion object {

        private var mCronoPlayMusic: CronoPlayMusic? = null

        /**
         * The arguments are used only when no instance exists; later calls return the existing one
         * and ignore the new rutina and playlist.
         */
        @JvmStatic fun getInstance(context: Context, idRutina: String, playlist: Playlist?): CronoPlayMusic? {
            if (mCronoPlayMusic == null) mCronoPlayMusic = CronoPlayMusic(context,idRutina, playlist)
            return mCronoPlayMusic
        }
    }

}
