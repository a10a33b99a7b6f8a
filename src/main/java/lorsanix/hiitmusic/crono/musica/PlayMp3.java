/*
 * Builds two song queues for a workout timer from the device's MediaStore music: "hard" songs for
 * work intervals and "rest" songs for rest intervals, using category tags kept in
 * SharedPreferences, and hands one song at a time to MediaPlayerMp3. The constructor picks the
 * playlist's preference file, reads the shuffle and continuous-music flags, then starts an
 * AsyncTask that queries MediaStore in the background. When the task finishes, it fills goList2
 * and restList2, sets musicMode and allocates one resume position per song. A nextSong request
 * made before loading ends is parked in cancionEnEspera and replayed when loading completes.
 * guardarPosicionSong and resetearPosicionSong write into the slot of the song last started, so
 * they depend on nextSong having advanced the counter first.
 */
package lorsanix.hiitmusic.crono.musica;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lorsanix.hiitmusic.crono.voces.MediaPlayerMp3;
import lorsanix.hiitmusic.model.ItemMp3;
import lorsanix.hiitmusic.utils.PositionSorterItemMp3;
import lorsanix.hiitmusic.utils.SharedPref;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class PlayMp3 {
    private final String TAG = "PlayMp3";

    /**
     * Single shared instance, built on the first getInstance call and dropped only by clear().
     */
    private static PlayMp3 mPlayMp3;
    /**
     * Stays empty until onPostExecute sets it; nextSong reads the empty value as "loading not
     * finished" and parks the request.
     */
    String musicMode = "";//no, dual, onlyGO, onlyREST

    /**
     * Every MediaStore music row, in title order, appended on the UI thread by onProgressUpdate.
     */
    ArrayList<ItemMp3> itemsMp3 = new ArrayList<>();
    /**
     * Songs tagged "hard"; restList2 below holds songs tagged "rest" and is filled only when
     * musicaContinua is false.
     */
    ArrayList<ItemMp3> goList2 = new ArrayList<>();
    ArrayList<ItemMp3> restList2 = new ArrayList<>();
    int rondas;
    int tiempoTotal;
    int go;
    int rest;
    int preparacion;
    String nombreCancionActual = "";
    String pathCancionActual = "";
    String duracionCancionActual;

    private MediaPlayerMp3 mediaPlayerMp3;
    private Context context;
    /**
     * Parallel to goList2 by index, holding the player position each song should resume from; null
     * means not played yet, and it becomes 0 on first play.
     */
    private Integer[] listGOpos;//lista de posiciones donde se ha pausado la música
    private Integer[] listRESTpos;
    private String idrutina;
    private String id_playlist;
    /**
     * Preference file named after the playlist id, holding the shuffle flag, the musicaContinua
     * flag and per-song order positions keyed by title plus duration.
     */
    SharedPreferences prefsPositions;

    /**
     * Set only at the very end of onPostExecute, after any parked request has been replayed.
     */
    private boolean cargarMusicaCompletado = false;
    /**
     * Index of the next song to play; right after a play it points one past the current song.
     */
    private Integer contGO = 0;
    private Integer contREST = 0;
    private Boolean musicaContinua = false;
    /**
     * Re-entry guard for nextSong, raised for the duration of one selection and cleared
     * afterwards.
     */
    private Boolean chivatoNextSong = false;
    /**
     * Song type requested before the music finished loading, or "" when nothing is waiting.
     */
    private String cancionEnEspera = "";


    private Boolean shuffleActivado = false;


    /**
     * Returns the existing instance whatever the arguments; a second call with another idrutina
     * still gets the first routine's instance until clear() runs.
     */
    public static PlayMp3 getInstance(Context context, String idrutina) {
        if (mPlayMp3 == null) {
            mPlayMp3 = new PlayMp3(context, idrutina);

        }
        return mPlayMp3;
    }

    public PlayMp3(Context context, String idrutina) {
        this.context = context;
        this.idrutina = idrutina;
        Log.i("PlayMp3", "INICIADO idrutina: " + idrutina);

        SharedPreferences prefPlaylist = context.getSharedPreferences("PlaylistsAsociadas", 0);
        id_playlist = prefPlaylist.getString(idrutina, "no");

        if (id_playlist.equals("no")) {
            SharedPref.initPlaylistSeleccionada(context);
            id_playlist = SharedPref.readPlaylistSeleccionada("id", "0");
        }
        Log.i("PlayMp3", "INICIADO id_playlist: " + id_playlist);

/*
        Si obtiene "no", hay que referirlo a la playlist seleccionada.
        Pero si tiene valor, significa que la rutina requiere una determinada playlist, y por ello cargará su ID particular.
        */
        prefsPositions = context.getSharedPreferences(id_playlist, 0);
        // Both flags default to true when the playlist has no stored value, since
        // stringToBoolean("si") is true.
        shuffleActivado = prefsPositions.getBoolean("shuffle", stringToBoolean("si"));
        musicaContinua = prefsPositions.getBoolean("musicaContinua", stringToBoolean("si"));

        // The player gets a reference back to this object before loading starts.
        mediaPlayerMp3 = new MediaPlayerMp3(context, this);
        // Loading is asynchronous, so the constructor returns while the song lists are still
        // empty.
        cargarMusica();
    }

    public String getMusicMode() {
        return musicMode;
    }

    /**
     * True only for the exact string "si".
     */
    private Boolean stringToBoolean(String i) {
        return i.equals("si");
    }


    /**
     * Shuffles the given list in place, seeded from nanoTime, and returns that same list object.
     */
    public ArrayList<ItemMp3> randomizarListaFiles(ArrayList<ItemMp3> lista) {
        long seed = System.nanoTime();
        Collections.shuffle(lista, new Random(seed));
        return lista;
    }

    public void cargarMusica() {

        LongOperation taskCargarMusica = new LongOperation(context);
        taskCargarMusica.execute();
    }

    /**
     * Returns false, after stopping playback, only when the requested "go" or "rest" list is
     * empty; any other type such as "warmup" or "dual" returns true. Before loading ends both
     * lists are empty, so a "go" or "rest" check stops the music then.
     */
    private boolean debeSonar(String cancionEnEspera) {
        if (cancionEnEspera.equals("go")) {
            if (goList2.isEmpty()) {
                pararMusica();
                return false;
            }
        } else if (cancionEnEspera.equals("rest")) {
            if (restList2.isEmpty()) {
                pararMusica();
                return false;
            }
        }
        return true;
    }

    /**
     * Maps the requested type to a queue: "go" and "warmup" use goList2; "rest", "pausa" and
     * "cooldown" use restList2; "dual" becomes "rest" only in dual mode. Any other value plays
     * nothing.
     */
    public void nextSong(String cancionEnEspera) {


        // Example: during loading, nextSong("go") meets an empty goList2, so debeSonar stops the
        // music, but the !cargarMusicaCompletado term still lets the call through and "go" is
        // parked.
        if (debeSonar(cancionEnEspera) || !cargarMusicaCompletado) {
            if (!chivatoNextSong) {
                chivatoNextSong = true;
                if (musicMode.equals("")) {// No se ha cargado la música todavia
                    this.cancionEnEspera = cancionEnEspera;
                } else {//La musica está cargada y ya se puede reproducir, manda a reproducir con el métodos siguiente.
                    this.cancionEnEspera = "";

                    if (cancionEnEspera.equals("dual") && musicMode.equals("dual")) {
                        cancionEnEspera = "rest";
                    }
                    if (cancionEnEspera.equals("go") || cancionEnEspera.equals("warmup")) {
                        // Wraps the queue. With three songs, after index 2 has played, contGO is 3
                        // and resets to 0, so the list loops.
                        if (contGO >= goList2.size()) {//si indice sobrepasa el tamaño volver a empezar
                            contGO = 0;
                        }
                        try {
                            // For "warmup" with an empty goList2, listGOpos has length 0, so this
                            // access throws; the catch below logs it and nothing plays.
                            if (listGOpos[contGO] == null) { //si la posicion está vacía
                                listGOpos[contGO] = 0;  //la inicia como 0, empezar desde el principio de la cancion
                            }

                            nombreCancionActual = goList2.get(contGO).getNombre();
                            duracionCancionActual = goList2.get(contGO).getTimeRaw();
                            pathCancionActual = goList2.get(contGO).getRutaFile();
                            // The stored position is passed, so a song cut off during an earlier
                            // interval resumes where it stopped.
                            mediaPlayerMp3.PlayMusic(pathCancionActual, listGOpos[contGO], nombreCancionActual, duracionCancionActual, "go");//Método de reproducción

                            // Incremented only after a successful play call, so contGO - 1 is the
                            // index of the song now playing.
                            contGO++;
                        } catch (ArrayIndexOutOfBoundsException aioobe) {
                            FirebaseCrashlytics.getInstance().log("PlayMp3: El rango se ha salido de la cantidad de músicas seleccionadas.");
                        }
                    } else if (cancionEnEspera.equals("rest") || cancionEnEspera.equals("pausa") || cancionEnEspera.equals("cooldown")) {
                        // Same wrap-around as the go queue, applied to the rest queue.
                        if (contREST >= restList2.size()) {//si indice sobrepasa el tamaño volver a empezar
                            contREST = 0;
                        }
                        try {
                            if (listRESTpos[contREST] == null) {
                                listRESTpos[contREST] = 0;
                            }

                            nombreCancionActual = restList2.get(contREST).getNombre();
                            duracionCancionActual = restList2.get(contREST).getTimeRaw();
                            pathCancionActual = restList2.get(contREST).getRutaFile();
                            mediaPlayerMp3.PlayMusic(pathCancionActual, listRESTpos[contREST], nombreCancionActual, duracionCancionActual, "rest");

                            contREST++;
                        } catch (ArrayIndexOutOfBoundsException aioobe) {
                            FirebaseCrashlytics.getInstance().log("PlayMp3: El rango se ha salido de la cantidad de músicas seleccionadas.");
                        }
                    }
                }
                chivatoNextSong = false;
            }
        }
    }


    /**
     * Only when musicaContinua is false and the matching list is non-empty. Example:
     * nextSong("go") played goList2[2], so contGO is 3 and the current position is stored in
     * listGOpos[2]; when index 2 comes round again it resumes from there.
     */
    public void guardarPosicionSong(String tipoMusica) {
        if (debeSonar(tipoMusica)) {
            if (!musicaContinua) {


                if (tipoMusica.equals("go")) {

                    try {
                        listGOpos[contGO - 1] = mediaPlayerMp3.getPositionMusic();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        // Reached when contGO is 0, meaning no go song has started yet; slot 0 is
                        // written instead.
                        String mensaje = "Ha entrado en guardarPosicionSong y contGO es 0 o menos! Modo es: " + tipoMusica + ",MusicMode es: " + musicMode + ", contGO es" + contGO;
                        FirebaseCrashlytics.getInstance().log(mensaje);
                        listGOpos[0] = mediaPlayerMp3.getPositionMusic();
                    }

                    Log.d("GO:", "finaliza: " + mediaPlayerMp3.getPositionMusic());

                } else if (tipoMusica.equals("rest")) {

                    try {
                        listRESTpos[contREST - 1] = mediaPlayerMp3.getPositionMusic(); //se reemplaza la posición exacta donde se ha pausado
                    } catch (ArrayIndexOutOfBoundsException e) {
                        String mensaje = "Ha entrado en guardarPosicionSong y contREST es 0 o menos! Modo es: " + tipoMusica + ",MusicMode es: " + musicMode + ", contREST es: " + contREST;
                        FirebaseCrashlytics.getInstance().log(mensaje);
                        listRESTpos[0] = mediaPlayerMp3.getPositionMusic();
                    }

                }
            }
        }
    }


    /**
     * Sets the current song's slot back to 0 so its next play starts from the beginning. Unlike
     * guardarPosicionSong, it ignores musicaContinua and the list checks, and its fallback writes
     * slot 0 only when the array is not empty.
     */
    public void resetearPosicionSong(String tipoMusica) {

        if (tipoMusica.equals("go")) {
            try {
                listGOpos[contGO - 1] = 0;
            } catch (ArrayIndexOutOfBoundsException e) {
                String mensaje = "Ha entrado en resetearPosicionSong y contGO es 0 o menos! Modo es: " + tipoMusica + ",MusicMode es: " + musicMode + ", contGO es" + contGO;
                FirebaseCrashlytics.getInstance().log(mensaje);
                if (listGOpos.length > 0) listGOpos[0] = 0;
            }

        } else if (tipoMusica.equals("rest")) {
            try {
                listRESTpos[contREST - 1] = 0; //se vuelve a poner la posición al principio de la canción
            } catch (ArrayIndexOutOfBoundsException e) {
                String mensaje = "Ha entrado en resetearPosicionSong y contREST es 0 o menos! Modo es: " + tipoMusica + ",MusicMode es: " + musicMode + ", contREST es: " + contREST;
                FirebaseCrashlytics.getInstance().log(mensaje);
                if (listRESTpos.length > 0) listRESTpos[0] = 0;
            }

        }
    }


    /**
     * Skip requests are passed to the player's timerPause. These delegates check for null because
     * clear() nulls the player.
     */
    public void nextSongVoluntario() {
        if (mediaPlayerMp3 != null) {
            mediaPlayerMp3.timerPause();
        }
    }


    public void pararMusica() {
        if (mediaPlayerMp3 != null) {
            mediaPlayerMp3.stopMusic();
        }
    }

    public void pauseMusica() {
        if (mediaPlayerMp3 != null) {
            mediaPlayerMp3.pauseMusic();
        }
    }

    public void continuarMusica() {
        if (mediaPlayerMp3 != null) {
            mediaPlayerMp3.continuarMusic();
        }
    }

    public void bajarVolumen() {
        if (mediaPlayerMp3 != null) {
            mediaPlayerMp3.bajarVolumen();
        }
    }

    public void subirVolumen() {
        if (mediaPlayerMp3 != null) {
            mediaPlayerMp3.subirVolumen();
        }
    }

    public void mutear(boolean silenciar) {
        if (mediaPlayerMp3 != null) {
            mediaPlayerMp3.mutear(silenciar);
        }
    }


    /**
     * doInBackground queries MediaStore off the UI thread and publishes each row. onProgressUpdate
     * then appends it to itemsMp3 on the UI thread. onPostExecute, also on the UI thread, splits
     * the items into the two queues.
     */
    private class LongOperation extends AsyncTask<Void, ItemMp3, Void> {

        private Context mContext;
        String tip;
        /**
         * Limits the query to rows MediaStore flags as music.
         */
        String selection = "is_music != 0";


        /**
         * Column order matters: the code reads title at index 0, artist at 1 and duration at 4 by
         * position.
         */
        String[] projection = new String[]{
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION
        };
        final String sortOrder = MediaStore.Audio.AudioColumns.TITLE + " ASC";
        ItemMp3 item;
        ProgressDialog progressDialog = null;

        SharedPreferences prefsLista;
        SharedPreferences prefsListaSKIP;

        public LongOperation(Context contexto) {
            mContext = contexto;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Both preference files are opened before the background work so doInBackground only
            // reads from them.
            prefsListaSKIP = mContext.getSharedPreferences("SkipMp3New", 0); //0 si solo puede ser utilizada por este
            //MODE_PRIVATE
            prefsLista = mContext.getSharedPreferences("ListaMp3NewAuxiliar", 0); //0 si solo puede ser utilizada por este


        }


        @Override
        protected Void doInBackground(Void... voids) {
            Cursor cur = null;
            try {
                Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

                cur = mContext.getContentResolver().query(uri, projection, selection, null, sortOrder);

                if (cur != null) {
                    cur.moveToFirst();
                    item = new ItemMp3();

                    while (!cur.isAfterLast()) {
                        // Lookup key is the title followed by the duration string, e.g. "Song" and
                        // "215000" give "Song215000"; the same key is used for skip count,
                        // category and order position.
                        int skip = prefsListaSKIP.getInt(cur.getString(0) + cur.getString(4), 0);
                        String categoria = prefsLista.getString(cur.getString(0) + cur.getString(4), "");

                        String ruta = cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.DATA));//se añade esta columna a projection {}

                        item = new ItemMp3(context, "0", cur.getString(0), categoria, ruta, cur.getString(0), cur.getString(1), cur.getString(4), "");
                        if (!shuffleActivado) {
                            // A saved order position is read only without shuffle; songs with no
                            // saved value get 1000.
                            int posicion = prefsPositions.getInt(cur.getString(0) + cur.getString(4), 1000);
                            item.setPosition(posicion);

                        }


                        // The cursor advances before publishing; the item was already built from
                        // the current row.
                        cur.moveToNext();
                        publishProgress(item);


                    }


                }
            } catch (Exception e) {
                Log.e("TAG", e.toString());
            } finally {
                if (cur != null) {
                    cur.close();
                }


            }
            return null;
        }

        @Override
        protected void onProgressUpdate(ItemMp3... values) {
            super.onProgressUpdate(values);
            ItemMp3 item = values[0];
            itemsMp3.add(item);
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            for (int k = 0; k < itemsMp3.size(); k++) {
                // Category is looked up again with name plus raw time as the key. "rest" songs are
                // kept only when musicaContinua is false, so continuous music ends as "onlyGO" or
                // "no".
                String id = prefsLista.getString(itemsMp3.get(k).getNombre() + itemsMp3.get(k).getTimeRaw(), "");
                if (id.equals("hard")) {
                    goList2.add(itemsMp3.get(k));
                }
                if (!musicaContinua) {
                    if (id.equals("rest")) {
                        restList2.add(itemsMp3.get(k));
                    }
                }

            }

            // Sets the mode, orders or shuffles each non-empty list, and sizes the position arrays
            // to match the lists; both lists empty give mode "no" and zero-length arrays.
            if (!goList2.isEmpty() && !restList2.isEmpty()) {
                musicMode = "dual";
                if (shuffleActivado) {
                    goList2 = randomizarListaFiles(goList2); //randomizar ambas listas
                    restList2 = randomizarListaFiles(restList2);
                } else {
                    Collections.sort(restList2, new PositionSorterItemMp3()); //Ordenar por posicion ambas listas
                    Collections.sort(goList2, new PositionSorterItemMp3());
                }
                listGOpos = new Integer[goList2.size()]; //las posiciones quedan a null y se inician a 0 al reproducir cada canción
                listRESTpos = new Integer[restList2.size()];

            } else if (!goList2.isEmpty() & restList2.isEmpty()) {
                musicMode = "onlyGO";
                if (shuffleActivado) {
                    goList2 = randomizarListaFiles(goList2);
                } else {
                    Collections.sort(goList2, new PositionSorterItemMp3());
                }
                listGOpos = new Integer[goList2.size()];
                listRESTpos = new Integer[0]; //no hay canciones en la categoría rest
            } else if (goList2.isEmpty() & !restList2.isEmpty()) {
                musicMode = "onlyREST";
                if (shuffleActivado) {
                    restList2 = randomizarListaFiles(restList2);
                } else {
                    Collections.sort(restList2, new PositionSorterItemMp3());
                }
                listGOpos = new Integer[0]; //no hay canciones en la categoría hard
                listRESTpos = new Integer[restList2.size()];
            } else if (goList2.isEmpty() & restList2.isEmpty()) {
                musicMode = "no";
                listGOpos = new Integer[0]; //no hay canciones en la categoría hard
                listRESTpos = new Integer[0]; //no hay canciones en la categoría rest
            }

            Log.i("SHUFFLE activacion", " " + String.valueOf(shuffleActivado));
            Log.i("SHUFFLE PlayMp3 GO", goList2.toString());
            Log.i("SHUFFLE PlayMp3 REST", restList2.toString());

            // musicMode is set now, so the replayed nextSong plays instead of parking; the volume
            // is lowered first.
            if (!cancionEnEspera.equals("")) {//si antes de cargar la música se ha pedido una canción, se reproduce ahora
                bajarVolumen();
                if (cancionEnEspera.equals("dual") && musicMode.equals("dual")) {
                    nextSong("rest");
                } else {
                    nextSong(cancionEnEspera);
                }
                cancionEnEspera = "";
            }

            // Set last, so during the replay above nextSong still treats loading as unfinished.
            cargarMusicaCompletado = true;
        }


    }

    /**
     * Drops the player reference and the singleton, so the next getInstance builds a new instance
     * that reloads the music.
     */
    public static void clear() {
        if (mPlayMp3 != null){
            mPlayMp3.mediaPlayerMp3 = null;

        }
        mPlayMp3 = null;
    }

    /**
     * Returns true at the first MediaStore song tagged "rest" or "hard". It returns false when
     * none is found, the cursor is null or the query throws, and the finally block closes the
     * cursor even on the early return.
     */
    public static Boolean tieneMp3(Context context) {
        Cursor cur = null;
        SharedPreferences prefsLista = context.getSharedPreferences("ListaMp3NewAuxiliar", 0);
        String selection = "is_music != 0";
        String[] projection = new String[]{
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION
        };
        final String sortOrder = MediaStore.Audio.AudioColumns.TITLE + " ASC";


        try {
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

            cur = context.getContentResolver().query(uri, projection, selection, null, sortOrder);
            if (cur != null) {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    String categoriaMusicSelect = prefsLista.getString(cur.getString(0) + cur.getString(4), "");
                    if (categoriaMusicSelect.equals("rest")) {//Si hay una sola música que sea rest, devuelve true
                        return true;
                    } else if (categoriaMusicSelect.equals("hard")) {
                        return true;
                    }
                    cur.moveToNext();
                }

            }
        } catch (Exception e) {
            Log.e("TAG", e.toString());
        } finally {
            if (cur != null) {
                cur.close();
            }

        }
        return false;
    }
}
