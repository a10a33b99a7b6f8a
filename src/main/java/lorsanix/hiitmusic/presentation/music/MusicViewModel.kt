/*
 * Holds the selected playlist id and the music mode for the music screens, and passes saves on to
 * the playlist repository.
 */
package lorsanix.hiitmusic.presentation.music

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import lorsanix.hiitmusic.data.firebase.RepoImplPlaylists
import lorsanix.hiitmusic.data.local.PlaylistPreferencesManager
import javax.inject.Inject

@HiltViewModel
class MusicViewModel @Inject constructor(
    private val repo: RepoImplPlaylists
): ViewModel(){

    val id_playlistSeleccionada = MutableLiveData<String>()
    val musicMode = MutableLiveData<Boolean>()

    init {
        // Falls back to "0" when no playlist id is stored.
        id_playlistSeleccionada.value = PlaylistPreferencesManager.readPlaylistSeleccionada(PlaylistPreferencesManager.PLID, "0")
    }

    /**
     * Updates only the LiveData; the mode is persisted through saveModeMusic.
     */
    fun setMusicMode(continua: Boolean){
        musicMode.value = continua
    }
    fun saveModeMusic(mode: Boolean, idPlaylist: String){
        repo.saveModeMusicFS(mode, idPlaylist)
    }
    fun saveSettingFS(setting: String, b: Boolean) {
        repo.saveSettingFS(setting, b)
    }
}
