package lorsanix.hiitmusic.presentation.music

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lorsanix.hiitmusic.domain.model.Playlist
import lorsanix.hiitmusic.domain.model.Song

class CronoPlayMusic(private val context: Context, private val idrutina: String, var playlist: Playlist?) {

    private  val TAG = "PlayMp3"

    var musicMode: String = ""
    var itemsMp3: ArrayList<Song> = arrayListOf<Song>()
    var goList2: MutableList<Song> = mutableListOf<Song>()
    var restList2: MutableList<Song> = mutableListOf<Song>()
    private var mediaPlayerMp3: MediaPlayerMp3? = null

    //PARA TIEMPO MUSICA
    var nombreCancionActual: String = ""
    var duracionCancionActual: String? = null

    private var musicaContinua: Boolean = true
    private var cancionEnEspera: String = ""


    var tiempoTotal = 0
    var go = 0
    var rest = 0
    var rondas = 0

    private var shuffleActivado: Boolean = true




    init {

        playlist?.playlistProduccion?.let { playlistFinal ->
            if (playlistFinal.isNotEmpty()) {
                goList2 = playlistFinal.filter { it.tipo == "hard" }.toMutableList()
                restList2 = playlistFinal.filter { it.tipo == "rest" }.toMutableList()
            }
        }


        Log.i(TAG, "INICIADO idrutina: " + idrutina)
        context.getSharedPreferences("PlaylistsAsociadas", Context.MODE_PRIVATE)// Context.MODE_PRIVATE -> Es solo accesible a esta app

        // Cargar preferencias
        playlist?.settings?.shuffle?.let { shuffle ->
            shuffleActivado = shuffle
        }

        playlist?.settings?.musicaContinua?.let { musicaContinua ->
            this.musicaContinua = musicaContinua
        }


        //OBJETO QUE SE ENCARGARÁ DE PONER MUSICA
        mediaPlayerMp3 = MediaPlayerMp3(context, this)

        cargarMusica()

    }




    fun randomizarListaFiles(itemMp3: MutableList<Song>): MutableList<Song> {

        itemMp3.shuffle() //Shuffle

        return itemMp3
    }


    private var contGO = 0
    private var contREST = 0

    private lateinit var listGOpos: Array<Int?>
    private lateinit var listRESTpos: Array<Int?>



    //METODO PARA NO TENER QUE PONER IF EN TODAS LAS LLAMADAS
    private fun debeSonar(modeInterval: String): Boolean {

        //Comprobaciones

        if(modeInterval == "go") {//go
            if(goList2.isEmpty()){
                pararMusica() //por si se esta reproduciendo un audio ahora sin musica
                return false //no suena por no haber musica seleccionada
            }
        }
        else if(modeInterval == "rest"){
            if(restList2.isEmpty())  { //rest
                pararMusica() //por si se esta reproduciendo un audio ahora sin musica

                return false                       //no suena por no haber musica seleccionada
            }
        }


        return true
    }


    private var chivatoNextSong = false

    fun nextSong(modeInterval: String) {

        var modeInterval = modeInterval

        // The second condition lets a call through before cargarMusica has finished, even with
        // empty lists, so the request can be parked in cancionEnEspera instead of being dropped.
        if (debeSonar(modeInterval) || !cargarMusicaCompletado) { //cargarMusicaCompletado es necesario por si tenemos cero musicas seleccionadas(No podriamos avanzar con next)

            //ANTI REBOTE
            if(!chivatoNextSong) { //si cuando entra aqui chivatoNextSong está en false, entonces se sigue y se deja en true y cuando llega al final, se pone a false
                // Guards against re-entry: cargarMusica calls nextSong from inside init, and a
                // nested call while this flag is true is ignored rather than starting a second
                // song.
                chivatoNextSong = true
                //################

                if (musicMode == "") {//ES NECESARIO POR SI ESTO SE LLAMA ANTES DE QUE TERMINE cargarMusica()
                    // musicMode is empty only until cargarMusica sets it; the interval is
                    // remembered here and replayed at the end of cargarMusica.
                    cancionEnEspera = modeInterval
                } else {

                    cancionEnEspera = ""

                    if (modeInterval == "dual") {
                        // Si es dual y el modo musical es dual, se pone rest
                        if (musicMode == "dual") {
                            // With both lists loaded, a "dual" interval plays from the rest list;
                            // in any other mode "dual" matches no branch below and nothing plays.
                            modeInterval = "rest"
                        }
                    }
                    //######

                    when (modeInterval) {
                        "warmup", "go" -> {

                            // Wraps the cursor so songs repeat in order, e.g. with 3 songs the
                            // cursor runs 0,1,2,0,1.
                            if (contGO >= goList2.size) {
                                contGO = 0

                            }

                            try {
                                // A null slot means this song has never been paused mid-way, so it
                                // starts from position 0.
                                if (listGOpos[contGO] == null) {//Si es null, la time de la cancion es cero
                                    listGOpos[contGO] = 0

                                }


                                nombreCancionActual = goList2[contGO].nombre
                                duracionCancionActual = goList2[contGO].timeRaw
                                val uri = goList2[contGO].contentUri
                                val skip_inicial = goList2[contGO].skipInicial ?: 0
                                val skip_final = goList2[contGO].skipFinal ?: 0

                                duracionCancionActual?.let { duracionCancionActual ->
                                    mediaPlayerMp3?.PlayMusic(uri, listGOpos[contGO]!!, nombreCancionActual, duracionCancionActual, "go", skip_inicial, skip_final)

                                }

                                // After this, contGO points one past the playing song;
                                // guardarPosicionSong and resetearPosicionSong rely on contGO-1
                                // being the current one.
                                contGO++


                            } catch (aio: ArrayIndexOutOfBoundsException) {
                                FirebaseCrashlytics.getInstance().log("PlayMp3: El rango se ha salido de la cantidad de músicas seleccionadas.")
                            }

                        }

                        "cooldown", "rest","pausa" -> {

                            // Same wrap-around as the go list, e.g. 2 rest songs give 0,1,0,1.
                            if (contREST >= restList2.size) {
                                contREST = 0

                            }


                            try {
                                if (listRESTpos[contREST] == null) { //Si es null, la time de la cancion es cero

                                    listRESTpos[contREST] = 0

                                }


                                nombreCancionActual = restList2[contREST].nombre
                                duracionCancionActual = restList2[contREST].timeRaw
                                val uri = restList2[contREST].contentUri
                                val skip_inicial = restList2[contREST].skipInicial ?: 0
                                val skip_final = restList2[contREST].skipFinal ?: 0

                                duracionCancionActual?.let { duracionCancionActual ->
                                    mediaPlayerMp3?.PlayMusic(uri, listRESTpos[contREST]!!, nombreCancionActual, duracionCancionActual, "rest", skip_inicial, skip_final)
                                }
                                // Leaves contREST one past the playing song, matching the
                                // contREST-1 used when saving or resetting its position.
                                contREST++

                            } catch (arrayInexaOOb: ArrayIndexOutOfBoundsException) {
                                FirebaseCrashlytics.getInstance().log("PlayMp3: El rango se ha salido de la cantidad de músicas seleccionadas.")
                            }


                        }

                    }
                }
                //################
                chivatoNextSong = false //SE PONE A FALSE

            }
             //################
       }
    }




    //Guarda la posicion de la cancion actual si la musica no es continua
    fun guardarPosicionSong(modeInterval: String) {

        // With continuous music each song restarts from 0, so positions are only stored when
        // musicaContinua is false.
        if (debeSonar(modeInterval) && !musicaContinua) {

            if(modeInterval == "go"){

                    try {
                        // contGO-1 is the song started by the last nextSong; if nothing has played
                        // yet, contGO is 0 and the index is -1, which lands in the catch.
                        listGOpos[contGO-1] = mediaPlayerMp3?.positionMusic

                    }
                    catch (e:ArrayIndexOutOfBoundsException){

                        //NO DEBERIA DE ENTRAR AQUI
                        val mensaje = "Ha entrado en guardarPosicionSong y contGO es 0 o menos! " +
                                "Modo es: " + modeInterval + ",MusicMode es: " + musicMode + ", contGO es" + contGO
                        FirebaseCrashlytics.getInstance().log(mensaje)

                        //Se guarda en la primera posicion
                        listGOpos[0] = mediaPlayerMp3?.positionMusic

                    }


                    Log.d("GO:", "finaliza: ${mediaPlayerMp3?.positionMusic}")


            }
            else if(modeInterval == "rest"){

                try {

                    // contREST-1 is the rest song now playing; -1 before any rest song has played
                    // falls into the catch.
                    listRESTpos[contREST-1] = mediaPlayerMp3?.positionMusic
                }
                catch (e:ArrayIndexOutOfBoundsException){
                    //NO DEBERIA DE ENTRAR AQUI
                    val mensaje = "Ha entrado en guardarPosicionSong y contREST es 0 o menos! " +
                            "Modo es: " + modeInterval + ",MusicMode es: " + musicMode + ", contREST es: " + contREST
                    FirebaseCrashlytics.getInstance().log(mensaje)

                    //Se guarda en la primera posicion
                    listRESTpos[0] = mediaPlayerMp3?.positionMusic

                }


            }
        }
    }

    //PONE LA POSICION DE LA CANCION ACTUAL A CERO
    fun resetearPosicionSong(modeInterval: String) {
        // La próxima vez que se reproduzca empezará en 0:00

        if(modeInterval == "go"){

            try {
                // Clears the saved position of the current go song so its next turn starts at
                // 0:00.
                listGOpos[contGO-1] = 0 //Metemos mode cero

            }
            catch (e:ArrayIndexOutOfBoundsException){
                //NO DEBERIA DE ENTRAR AQUI
                val mensaje = "Ha entrado en resetearPosicionSong y contGO es 0 o menos! " +
                        "Modo es: " + modeInterval + ",MusicMode es: " + musicMode + ", contGO es" + contGO
                FirebaseCrashlytics.getInstance().log(mensaje)

                //Se pone a cero la primera posicion
                if (listGOpos.isNotEmpty()) listGOpos[0] = 0

            }


        }
        else if(modeInterval == "rest") {

            try {
                // Clears the saved position of the current rest song so its next turn starts at
                // 0:00.
                listRESTpos[contREST-1] = 0 //Metemos mode cero

            }
            catch (e:ArrayIndexOutOfBoundsException){
                //NO DEBERIA DE ENTRAR AQUI
                val mensaje = "Ha entrado en resetearPosicionSong y contREST es 0 o menos! " +
                        "Modo es: " + modeInterval + ",MusicMode es: " + musicMode + ", contREST es: " + contREST
                FirebaseCrashlytics.getInstance().log(mensaje)

                //Se pone a cero la primera posicion
                if (listRESTpos.isNotEmpty()) listRESTpos[0] = 0

            }


        }

    }




    fun nextSongVoluntario() {

        mediaPlayerMp3?.timerPause() //Pausamos el timer del mediaPlayerMp3
    }

    fun pararMusica(){

        mediaPlayerMp3?.stopMusic()
    }


    fun pauseMusica() {

        mediaPlayerMp3?.pauseMusic()
    }

    fun continuarMusica(){

        mediaPlayerMp3?.continuarMusic()
    }


    fun bajarVolumen(){
        mediaPlayerMp3?.bajarVolumen()
    }
    fun subirVolumen(){
        mediaPlayerMp3?.subirVolumen()
    }




    fun mutear(mute:Boolean) { //Si mute es true, silencia la musica

        mediaPlayerMp3?.mutear(mute)

    }


    private var cargarMusicaCompletado = false // para controlar que se acabe de ejecutar cargarMusica
    fun cargarMusica() {

        // Picks musicMode from which lists are non-empty and sizes the position arrays to match;
        // every branch assigns both lateinit arrays, so nextSong can index them afterwards.
        if (goList2.isNotEmpty() && restList2.isNotEmpty()) {

            musicMode = "dual"

            Log.d("ordenMusic", "${restList2}")

            //Ordenar por posicion
            if(restList2.size > 1) restList2.sortBy { it.position }
            // Sorting happens before shuffling, so with shuffle off both lists keep their stored
            // order.
            if(goList2.size > 1) goList2.sortBy { it.position }

            Log.d("ordenMusic", "${restList2}")


            if (shuffleActivado) {
                goList2 = randomizarListaFiles(goList2)
                restList2 = randomizarListaFiles(restList2)
            }
            // One saved-position slot per song, all null (start at 0) until a position is stored.
            listGOpos = arrayOfNulls<Int>(goList2.size)
            listRESTpos= arrayOfNulls<Int>(restList2.size)
        }
        else if(goList2.isNotEmpty() && restList2.isEmpty()){

            musicMode = "onlyGO"

            if(shuffleActivado) {
                goList2 = randomizarListaFiles(goList2)
            }
            else{
                //Ordenar por posicion
                if(goList2.size > 1) goList2.sortBy { it.position }

            }

            listGOpos = arrayOfNulls<Int>(goList2.size)
            // Zero-length array so the lateinit field is initialised even though no rest songs
            // exist.
            listRESTpos = arrayOfNulls<Int>(0)
        }
        else if(goList2.isEmpty() && restList2.isNotEmpty()){

            musicMode = "onlyREST"

            if(shuffleActivado) {
                restList2 = randomizarListaFiles(restList2)
            }
            else{
                //Ordenar por posicion
                if(restList2.size > 1) restList2.sortBy { it.position }

            }

            // Zero-length array so the lateinit field is initialised even though no go songs
            // exist.
            listGOpos = arrayOfNulls<Int>(0)
            listRESTpos = arrayOfNulls<Int>(restList2.size)
        }
        else if(goList2.isEmpty() && restList2.isEmpty()){

            // Neither list has songs; debeSonar will stop the music for both go and rest.
            musicMode = "no" //No sonara ninguna música
            listGOpos = arrayOfNulls<Int>(0)
            listRESTpos = arrayOfNulls<Int>(0)

        }


        Log.i("SHUFFLE activacion", " " + shuffleActivado)
        Log.i("SHUFFLE PlayMp3 GO", goList2.toString())
        Log.i("SHUFFLE PlayMp3 REST", restList2.toString())

        //######
        if(cancionEnEspera != ""){

            bajarVolumen()

            if(cancionEnEspera == "dual"){
                if(musicMode == "dual"){
                    nextSong("rest")
                }
                else{
                    nextSong(cancionEnEspera)
                }

            }
            else{
                nextSong(cancionEnEspera)
            }

            // Cleared here as well because nextSong only clears it when it actually runs.
            cancionEnEspera = ""

        }

        //###
        cargarMusicaCompletado = true
    }






    /**
     * A single shared player: later getInstance calls return the first instance and ignore their
     * own routine id and playlist until clear() runs.
     */
    companion object {
        private var mCronoPlayMusic: CronoPlayMusic? = null

        @JvmStatic
        fun getInstance(context: Context, idRutina: String, playlist: Playlist?): CronoPlayMusic {
            if (mCronoPlayMusic == null) {
                mCronoPlayMusic = CronoPlayMusic(context, idRutina, playlist)
            }
            return mCronoPlayMusic!!
        }
    }


    fun clear(){
        // Drops the player reference on the shared instance before forgetting it, so the next
        // getInstance builds a fresh one with its own MediaPlayerMp3.
        mCronoPlayMusic?.mediaPlayerMp3 = null
        mCronoPlayMusic = null
    }


}
