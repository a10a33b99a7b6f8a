/*
 * Holds the playlist screen state and forwards playlist edits to the playlists repository.
 * Playlist lists come from repository LiveData observed forever, and each observer's removal
 * closure is stored so onCleared can detach them all. cargarPlaylist runs repository calls in a
 * fixed sequence: existence check, playlist, skips, settings, then songs. It publishes Loading
 * first and then a single final Resource. Skip editing state is changed through the setters and
 * reset together once a skip is saved or created, while playlist–routine links are written both to
 * shared preferences and to the repository.
 */
package lorsanix.hiitmusic.presentation.music.playlists

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.data.firebase.RepoImplPlaylists
import lorsanix.hiitmusic.data.local.PlaylistPreferencesManager
import lorsanix.hiitmusic.domain.model.Playlist
import lorsanix.hiitmusic.domain.model.PlaylistSettings
import lorsanix.hiitmusic.domain.model.Skip
import lorsanix.hiitmusic.domain.model.Song
import lorsanix.hiitmusic.presentation.music.playlists.PlaylistsAdapter.PlaylistRow
import lorsanix.hiitmusic.utils.SharedMusicaSettings
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class PlaylistsViewModel @Inject constructor(
    @ApplicationContext private val context: Context, private val repo: RepoImplPlaylists
) : ViewModel() {

    val nombrePlaylistLivedata = MutableLiveData<String>()

    /**
     * Editing state for a skip. These four fields and saveChanges are reset together by
     * clearPlayerValues after updateSkipsFB or createNewSkipFB.
     */
    var pos: Int? = null
    var songSelected : Song? = null
    var skip : Int? = null
    var skipFinal : Int? = null

    var isAnonUser : Boolean? = null

    var changeModeLiveData = MutableLiveData<Boolean>()

    val listaCategorias = arrayListOf<String>()

    val listPlaylistsLD = MutableLiveData<List<Playlist>>()
    val listPlaylistsLiveData = MutableLiveData<List<Playlist>>()
    /**
     * Id of the playlist being loaded; "0" is the default selection and also the fallback when a
     * requested id no longer exists.
     */
    var idPlaylist = "0"

    /**
     * Shared result of cargarPlaylist when allSongs is true; calls with allSongs false get their
     * own LiveData instead.
     */
    var playlistLiveData = MutableLiveData<Resource<Playlist>>()

    var filteredListSongsLiveData = MutableLiveData<MutableList<Song>>()

    /**
     * Removal closures for every forever observer added through observarSiempre, all run in
     * onCleared.
     */
    private val quitarObservadores = mutableListOf<() -> Unit>()
    /**
     * Removal closure for the current fetchPlaylists observer, so a repeated call replaces that
     * observer instead of stacking a second one.
     */
    private var quitarObservadorPlaylists: (() -> Unit)? = null

    init {
        fetchPlaylists(context)
    }

    /**
     * Replaced by cargarPlaylist from the repository settings, or reset to defaults when those
     * settings come back as a null Success.
     */
    var settings = PlaylistSettings()
    /**
     * Number of songs with a start or end skip in the most recent successful song load.
     */
    var skipsCount= 0

    fun fetchPlaylists(context: Context) {
        // The previous observer is removed before a new one is added, and each emission
        // appends a no-music entry to the list it receives.
        quitarObservadorPlaylists?.let { it(); quitarObservadores.remove(it) }
        // Both list LiveData receive the same list object on every emission.
        quitarObservadorPlaylists = observarSiempre(repo.obtenerListaPlaylists(), Observer { playlists ->
            playlists as MutableList
            // Extra entry for playing without music
            val playlistAlone = Playlist()
            playlistAlone.id = "1"
            playlistAlone.nombre = context.getString(R.string.noMusicPlaylist)
            playlists.add(playlistAlone)
            listPlaylistsLD.value = playlists
            listPlaylistsLiveData.value = playlists
        })
    }

    fun fetchPlaylistsRow(): MutableLiveData<List<PlaylistRow>> {
        val liveData = MutableLiveData<List<PlaylistRow>>()
        // playlistsRow is created for each emission, so the rows are replaced rather than
        // appended to.
        observarSiempre(repo.obtenerListaPlaylists(), Observer { playlists ->
            val playlistsRow = arrayListOf<PlaylistRow>()
            playlists.forEach { playlist ->
                playlistsRow.add(PlaylistRow.PlaylistLocal(playlist))
            }
            liveData.value = orderRows(playlistsRow)

        })
        return liveData
    }

    /**
     * observeForever keeps the observer active regardless of any lifecycle, so the returned
     * closure is also recorded for onCleared. A caller that runs it early must also remove it from
     * quitarObservadores, as fetchPlaylists does.
     */
    private fun <T> observarSiempre(source: LiveData<T>, observer: Observer<T>): () -> Unit {
        source.observeForever(observer)
        val quitar = { source.removeObserver(observer) }
        quitarObservadores.add(quitar)
        return quitar
    }

    /**
     * Detaches every remaining forever observer; without this the repository LiveData would keep
     * holding these observers after the ViewModel is gone.
     */
    override fun onCleared() {
        quitarObservadores.forEach { it() }
        quitarObservadores.clear()
        super.onCleared()
    }

    fun orderRows(playlists: List<PlaylistRow>): MutableList<PlaylistRow> {

        // Groups rows by type, each group preceded by its category header
        return playlists.groupBy { it.rowType }.map {
            // The key's name picks a header from listaCategorias, which must contain the index
            // used or this throws; any other type gets the header "error". Example: rows Local A,
            // Local B give Header(listaCategorias[0]), A, B. Groups follow the order in which each
            // type first appears.
            val rowName = when(it.key.name) {
                "PlaylistLocal" -> listaCategorias[0]
                "PlaylistSpotifyUser" -> listaCategorias[1]
                "PlaylistSpotifyLorsanix" -> listaCategorias[2]
                else -> "error"
            }
            listOf(PlaylistRow.Header(rowName)) + it.value
        }.flatten().toMutableList()
    }

    fun eliminarPlaylistFB(id: String) {
        repo.eliminarPlaylist(id)
    }

    fun addPlaylistFB(fullPlaylist: Playlist, id: String) {
        repo.addPlaylistFB(fullPlaylist, id)
    }

    fun renamePlaylistFB(id_playlist: String, nombre: String) {
        repo.renamePlaylistFB(id_playlist, nombre)
    }

    /**
     * The returned LiveData only receives a value when the repository result is non-null; on null
     * it stays without any value.
     */
    fun createNewPlaylistFB(playlist: Playlist): MutableLiveData<String> {
        val liveData = MutableLiveData<String>()
        viewModelScope.launch {
            val data = async {repo.createNewPlaylistFB(playlist)}
            val result = data.await()
            if (result != null) {
                liveData.value = result
            }
        }
        return liveData
    }

    /**
     * Returns the playlist id stored for the routine in "PlaylistsAsociadas", or "no" when the
     * routine id is empty or nothing is stored for it.
     */
    fun isAsociada(idRutina: String): String {
        var playlistAsociada = "no"
        if (idRutina != "") {
            val musicaSettings =
                context.getSharedPreferences("PlaylistsAsociadas", Context.MODE_PRIVATE)
            val playlistAsociadaShared = musicaSettings.getString(idRutina, "no")
            playlistAsociada = playlistAsociadaShared.toString()
        }
        return playlistAsociada
    }

    /**
     * Writes the link to local preferences first and then to the repository; desasociarPlaylist
     * stores "no", the same value isAsociada reports for no link.
     */
    fun asociarPlaylist(idPlaylist: String, idrutina: String) {
        SharedMusicaSettings.initAsociadasShared(context)
        SharedMusicaSettings.writeAsociadasShared(idrutina, idPlaylist)
        repo.asociarPlaylist(idrutina, idPlaylist)
    }

    fun desasociarPlaylist(idRutina: String) {
        SharedMusicaSettings.initAsociadasShared(context)
        SharedMusicaSettings.writeAsociadasShared(idRutina, "no")
        repo.removeAsociacion(idRutina)
    }

    fun setFilteredListSongs(filteredList: MutableList<Song>) {
        filteredListSongsLiveData.value = filteredList
    }

    private fun setNombrePlaylist(nombre: String) {
        nombrePlaylistLivedata.value = nombre
    }

    //region COSAS PALYER

    fun cargarMusica() {
        // Clears the shown name before loading so the previous playlist's name is not displayed in
        // the meantime.
        nombrePlaylistLivedata.value = ""
        PlaylistPreferencesManager.init(context)
        // Reads the stored selection, defaulting to "0" when none is saved.
        idPlaylist = PlaylistPreferencesManager.readPlaylistSeleccionada("id", "0")!!
        changeIdPlaylist(idPlaylist)
    }

    fun changeIdPlaylist(id: String) {
        // The returned LiveData is ignored because, with allSongs true, the result is published on
        // playlistLiveData.
        cargarPlaylist(id, true)
    }

    fun cargarPlaylist(idplaylist: String, allSongs: Boolean): LiveData<Resource<Playlist>> {

        idPlaylist = idplaylist
        val resultado = if (allSongs) playlistLiveData else MutableLiveData<Resource<Playlist>>()

        // Loading is set synchronously, before the coroutine starts, so observers see it
        // immediately.
        resultado.value = Resource.Loading()

        viewModelScope.launch {
            try {
                var idCargar = idplaylist
                // "0" and "skips" skip the existence check; any other id that no longer exists
                // resets the stored selection to "0", and the fetch below then loads "0".
                if (idplaylist != "0" && idplaylist != "skips") {
                    val isOn = async{repo.checkPlaylistExist(idPlaylist)}
                    val result = isOn.await()
                    if (!result) {
                        idPlaylist = "0"
                        idCargar = "0"
                        // Resets the stored selection as well, so a later cargarMusica does not
                        // request the missing id again.
                        PlaylistPreferencesManager.writePlaylistSeleccionada(
                            PlaylistPreferencesManager.PLID, "0"
                        )
                    }
                }

                    val auxPlaylist = async {
                        Log.d("pruebando", "getPlaylist")
                        repo.getPlaylist(idCargar) }

                    // Each async is awaited right after it starts, so the repository calls run one
                    // after another rather than in parallel.
                    val auxPlaylistResult = auxPlaylist.await()
                    Log.d("pruebando", "getPlaylist - result")
                    // Only a full load updates the shown playlist name.
                    if (allSongs) setNombrePlaylist(auxPlaylistResult.nombre)

                    val skips = async {
                        Log.d("pruebando", "getSkips")
                        repo.getSkips() }
                    val skipsRes = skips.await()
                    Log.d("pruebando", "getSkips- result")


                    // Any result other than Success becomes null, and fetchSongs then receives no
                    // skips.
                    val skipsResult = when (skipsRes) {
                        is Resource.Empty -> null
                        is Resource.Failure -> null
                        is Resource.Loading -> null
                        is Resource.Success -> skipsRes.data
                    }

                    val pSettings = async {
                        Log.d("pruebando", "getPlaylistSettings")
                        repo.getPlaylistSettings(idCargar) }
                    val pSettingsRes = pSettings.await()
                    // Empty, Failure and Loading leave settings unchanged. Success with non-null
                    // data goes into the playlist and, for a full load only, into settings.
                    // Success with null data resets settings to defaults even when allSongs is
                    // false.
                    when (pSettingsRes) {
                        is Resource.Empty -> {
                            Log.d("settingsPruebamenta","empty de getPlaylistSettings")
                        }
                        is Resource.Failure -> {
                            Log.d("settingsPruebamenta","failure de getPlaylistSettings")
                        }
                        is Resource.Loading -> {
                            Log.d("settingsPruebamenta","else de getPlaylistSettings")
                        }
                        is Resource.Success -> {
                            Log.d("settingsPruebamenta","success "+pSettingsRes.data)
                            if (pSettingsRes.data != null) {
                                auxPlaylistResult.settings = pSettingsRes.data!!
                                if (allSongs) {
                                    settings = pSettingsRes.data!!
                                }
                            } else {
                                settings = PlaylistSettings()
                            }
                        }
                    }

                    val songs = async {
                        Log.d("pruebando", "fetchSongs")
                        repo.fetchSongs(
                            allSongs,
                            auxPlaylistResult,
                            skipsResult
                        )
                    }

                    val songsRes = songs.await()

                    // Empty is passed on as Empty; Loading leaves resultado at Loading.
                    when (songsRes) {
                        is Resource.Empty -> {
                            resultado.value = Resource.Empty(songsRes.empty)
                        }

                        is Resource.Failure -> {
                            resultado.value = Resource.Failure(songsRes.exception)
                        }

                        is Resource.Loading -> {

                        }

                        is Resource.Success -> {
                            auxPlaylistResult.playlistProduccion = songsRes.data
                            auxPlaylistResult.playlistProduccion?.let { playlist ->
                                val songsWithSkipsList =
                                    playlist.filter { it.skipInicial != null || it.skipFinal != null }
                                // Example: three songs, one with skipInicial 10 and another with
                                // only skipFinal set, give skipsCount 2.
                                skipsCount = songsWithSkipsList.size
                                Log.d("skipsCount", skipsCount.toString())
                            }
                           resultado.value = Resource.Success(auxPlaylistResult)
                        }
                    }
            } catch (e: Exception) {
                // An exception from any of the repository calls ends the load as Failure, so a
                // thrown error never leaves resultado stuck at Loading.
                resultado.value = Resource.Failure(e)
            }
        }
        return resultado
    }

    /**
     * As with createNewPlaylistFB, a null result leaves the returned LiveData without a value.
     */
    fun saveTipoFB(tipo: String, song: Song, idPlaylist: String): MutableLiveData<String> {
        val liveData = MutableLiveData<String>()
        viewModelScope.launch {
            val result = repo.saveTipoFB(tipo, song, idPlaylist)
            if (result != null) {
                liveData.value = result
            }
        }
        return liveData
    }

    fun removeTipoFB(tipo: String, song: Song, idPlaylist: String) {
        repo.removeTipoFB(tipo, song, idPlaylist)
    }

    fun saveOrdenFS(ordenFS: Map<String, Int>, idPlaylist: String) {
        repo.saveOrdenFS(ordenFS, idPlaylist)
    }

    fun saveShuffleFS(mode: Boolean, idPlaylist: String) {
        repo.saveShuffleFS(mode, idPlaylist)
    }

    fun updateSkipsFB(skip: Skip) {
        repo.updateSkipsFB(skip)
        clearPlayerValues()
    }

    fun createNewSkipFB(skip: Skip) : MutableLiveData<Resource<String>> {
        val liveData = MutableLiveData<Resource<String>>()
        viewModelScope.launch {
            val result = async {repo.createNewSkipFB(skip)}
            // The repository Resource is published as is, and editing state is cleared afterwards
            // whatever the outcome.
            liveData.value = result.await()
            clearPlayerValues()
        }
        return liveData
    }

    /**
     * Resets all skip editing state, including saveChanges, so the next edit starts empty.
     */
    private fun clearPlayerValues() {
        pos = null
        songSelected = null
        skip = null
        skipFinal = null
        saveChanges = false
    }

    var saveChanges : Boolean = false

    /**
     * saveChanges turns true only when the value actually changes: with skip 5,
     * setNewSkipInicial(5) does nothing, while 6 or null sets it.
     */
    fun setNewSkipInicial(newSkip: Int?) {
        if (skip != newSkip) {
            skip = newSkip
            saveChanges = true
        }
    }

    /**
     * Same rule as setNewSkipInicial, applied to the end skip.
     */
    fun setNewSkipFinal(newSkip: Int?) {
        if (skipFinal != newSkip) {
            skipFinal = newSkip
            saveChanges = true
        }
    }
//endregion
    var closePlayerLiveData = MutableLiveData(false)

}
