/*
 * Declares the playlist contract. Playlists are listed as LiveData and linked to routines. Songs
 * are fetched and filtered with Skip entries, and per-playlist settings such as mode, shuffle,
 * order and song types are saved.
 */
package lorsanix.hiitmusic.domain.repository.online

import androidx.lifecycle.LiveData

import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.domain.model.Playlist
import lorsanix.hiitmusic.domain.model.PlaylistSettings
import lorsanix.hiitmusic.domain.model.Skip
import lorsanix.hiitmusic.domain.model.Song

interface IRepoPlaylists {

    fun obtenerListaPlaylists(): LiveData<List<Playlist>>
    fun asociarPlaylist(idRutina: String, idPlaylist: String)
    /**
     * A null routine id is accepted here, unlike asociarPlaylist.
     */
    fun removeAsociacion(idRutina: String?)
   suspend fun checkPlaylistExist(id: String):Boolean

    fun saveModeMusicFS(mode: Boolean, idPlaylist: String)
    fun saveShuffleFS(mode: Boolean, idPlaylist: String)
    /**
     * The nullable String result means callers must handle a missing value.
     */
    suspend fun saveTipoFB(tipo: String, song: Song, idPlaylist: String): String?
    fun updateSkipsFB(skip: Skip)
    suspend fun getSkips(): Resource<List<Skip>>
    suspend fun createNewSkipFB(skip: Skip): Resource<String>
    suspend fun createNewPlaylistFB(playlist: Playlist): String
    suspend fun getPlaylistSettings(id: String): Resource<PlaylistSettings?>
    fun removeTipoFB(tipo: String, song: Song, idPlaylist: String)
    fun eliminarPlaylist(id: String)
    fun addPlaylistFB(fullPlaylist: Playlist, id: String)
   suspend fun getPlaylist(id: String): Playlist
    fun renamePlaylistFB(id: String, name: String)
    fun saveSettingFS(setting: String, b: Boolean)
    fun saveOrdenFS(ordenFS: Map<String, Int>, idPlaylist: String)
    /**
     * fetchSongs does not suspend, and skips may be null, so callers may pass no Skip list at all.
     */
    fun fetchSongs(
        allSongs: Boolean,
        playlist: Playlist,
        skips: List<Skip>?
    ): Resource<List<Song>>
}
