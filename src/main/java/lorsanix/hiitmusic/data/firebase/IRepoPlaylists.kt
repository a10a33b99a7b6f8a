/*
 * Declares the playlist data contract over Playlist, PlaylistSettings, Skip and Song models.
 * Playlists are observed through LiveData, creation and lookups suspend, and most setters return
 * nothing.
 */
package lorsanix.hiitmusic.data.firebase

import androidx.lifecycle.LiveData
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.model.Playlist
import lorsanix.hiitmusic.model.PlaylistSettings
import lorsanix.hiitmusic.model.Skip
import lorsanix.hiitmusic.model.Song

/**
 * Every member is abstract, so an implementing class must provide all of them.
 */
interface IRepoPlaylists {
    fun obtenerListaPlaylists(): LiveData<List<Playlist>>
    fun asociarPlaylist(idRutina: String, idPlaylist: String)
    suspend fun getSkips(): Resource<List<Skip>>
    /**
     * The nullable String result means callers must handle a missing id.
     */
    suspend fun saveTipoFB(tipo: String, song: Song, idPlaylist: String): String?
    fun removeTipoFB(tipo: String, song: Song, idPlaylist: String)
    fun updateSkipsFB(skip: Skip)
    suspend fun createNewPlaylistFB(playlist: Playlist): String?
    fun saveShuffleFS(mode: Boolean, idPlaylist: String)
    fun saveModeMusicFS(mode: Boolean, idPlaylist: String)
    fun saveOrdenFS(ordenFS: Map<String, Int>, idPlaylist: String)
    fun addPlaylistFB(fullPlaylist: Playlist, id: String)
    suspend fun createNewSkipFB(skip: Skip): Resource<String>
    fun saveSettingFS(setting: String, b: Boolean)
    fun eliminarPlaylist(id : String)
    fun renamePlaylistFB(id: String, name: String)
    /**
     * Unlike getPlaylistSettings, this returns a bare Playlist with no Resource wrapper, even
     * though the id may be null.
     */
    suspend fun getPlaylist(id : String?): Playlist
    /**
     * This does not suspend, and both playlist and skips accept null, which callers may pass.
     */
    fun fetchSongs(allSongs: Boolean, playlist : Playlist?, skips: List<Skip>?): Resource<List<Song>>
    suspend fun getPlaylistSettings(id : String?): Resource<PlaylistSettings>
    suspend fun checkPlaylistExist(id : String): Boolean
    fun removeAsociacion(idRutina: String)

}
