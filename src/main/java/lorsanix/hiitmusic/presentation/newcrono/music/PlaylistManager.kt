package lorsanix.hiitmusic.presentation.newcrono.music

import android.util.Log
import lorsanix.hiitmusic.domain.model.Playlist
import lorsanix.hiitmusic.domain.model.Song
import lorsanix.hiitmusic.presentation.newcrono.music.utils.getMode
import lorsanix.hiitmusic.presentation.newcrono.music.utils.getSkipInicial
import lorsanix.hiitmusic.presentation.newcrono.music.utils.orderList
import lorsanix.hiitmusic.presentation.newcrono.music.utils.setProgressSong
import lorsanix.hiitmusic.utils.toMinutesAndSecondsString
import javax.inject.Inject

/**
 * PlaylistManager class
 * It manages the playlist of songs to be played. It manages the order of the songs and the actions to be performed on the playlist.
 *
 * @property cronoMediaPlayer CronoMediaPlayer object to manage the music.
 *
 * @constructor Creates a PlaylistManager object to manage the playlist of songs.
 */
class PlaylistManager @Inject constructor(
    private val cronoMediaPlayer: CronoMediaPlayer
) : MusicListener {

    private var currentPositionGo = 0
    private var currentPositionRest = 0
    private var lastSongPlaying: Song? = null
    private var lastTipoPlaying: String? = null
    /**
     * Must be set through setPlaylist before inicialize, or reading it throws.
     */
    private lateinit var playlist: Playlist
    private var playlistManagerListener: PlaylistManagerListener? = null
    /**
     * Replaced only when orderList returns a non-null list, so an absent list keeps the previous
     * one.
     */
    private var listGo : List<Song> = mutableListOf()
    private var listRest : List<Song> = mutableListOf()
    /**
     * Saved play positions used as the starting skip when a song is played again. Cleared when
     * position saving is turned off.
     */
    private val progressMap: MutableMap<String, Int> = mutableMapOf()
    private lateinit var musicMode: MusicMode
    private var savePositionSetting: Boolean = true

    companion object {
        const val TAG = "PlaylistManager"
    }

    /**
     * setPlaylist method
     * It sets the playlist.
     *
     * @param playlist Playlist. It represents the playlist.
     */
    fun setPlaylist(playlist: Playlist) {
        this.playlist = playlist
    }

    fun setPlaylistManagerListener(listener: PlaylistManagerListener) {
        this.playlistManagerListener = listener
    }

    private fun updateCurrentSong(song: Song?) {
        playlistManagerListener?.onCurrentSongChanged(song)
    }

    /**
     * inicialize method
     * It initializes the PlaylistManager object.
     */
    fun inicialize() {
        // The listener is attached before the player is initialized, so completion callbacks reach
        // this manager.
        cronoMediaPlayer.setMusicListener(this)
        cronoMediaPlayer.initializeMediaPlayer()

        musicMode = playlist.getMode()
        Log.i(TAG, musicMode.toString())
        orderedList()
    }

    fun setSavePositionSongSetting(savePosition: Boolean) {
        this.savePositionSetting = savePosition
        if (!savePosition) {
            // Dropping stored positions means songs start from the beginning even if saving is
            // turned back on later.
            progressMap.clear()
        }
        cronoMediaPlayer.setSavePositionSongSetting(savePositionSetting)
    }

    private fun orderedList() {
        val (goList, restList) = playlist.orderList()
        if (goList != null)
            listGo = goList
        if (restList != null)
            listRest = restList
    }

    /**
     * setShuffle method
     * It sets the shuffle mode on or off.
     *
     * @param shuffle Boolean. It represents if the shuffle mode is on or off.
     */
    fun setShuffle(shuffle: Boolean) {
        // This changes the settings object only. The lists already built by inicialize keep their
        // order until inicialize runs again.
        playlist.settings.shuffle = shuffle
    }

    /**
     * action method
     * It executes the action on the playlist.
     *
     * @param playlistAction PlaylistAction. It represents the action to be executed on the playlist.
     */
    fun action(playlistAction: PlaylistAction) {
        when (playlistAction) {
            PlaylistAction.StopMusic -> {
                cronoMediaPlayer.stopMusic()
            }

            PlaylistAction.PauseMusic -> cronoMediaPlayer.pauseMusic()

            PlaylistAction.ContinueMusic -> cronoMediaPlayer.resumeMusic()

            PlaylistAction.LowerVolume -> cronoMediaPlayer.lowerVolume()

            PlaylistAction.IncreaseVolume -> cronoMediaPlayer.increaseVolume()

            PlaylistAction.Mute -> cronoMediaPlayer.muteMusic()

            PlaylistAction.Unmute -> cronoMediaPlayer.unmuteMusic()

            is PlaylistAction.NextSong -> {
                if (lastSongPlaying != null) {
                    // The current position is read before nextSong replaces the playing song, so
                    // it is stored under the outgoing song.
                    saveProgressSong()
                }
                nextSong(playlistAction.tipo)
            }

            PlaylistAction.Clear -> {
                cronoMediaPlayer.release()
            }
        }
    }

    /**
     * saveProgressSong method
     * It saves the progress of the last song played.
     */
    private fun saveProgressSong() {
        if (savePositionSetting) {
            val lastSong = lastSongPlaying
            if (lastSong != null) {
                Log.i(
                    TAG, "saveProgressSong: " + cronoMediaPlayer.getCurrentProgressOfSong()
                        ?.let { toMinutesAndSecondsString(it) } + " of " + lastSongPlaying?.nombre
                )
                progressMap.setProgressSong(
                    lastSong,
                    cronoMediaPlayer.getCurrentProgressOfSong()
                )
            }
        }
    }

    /**
     * getNextSongToPlay method
     * It gets the next song to play.
     *
     * @param tipo String. It represents the type of interval being played.
     * @return Song?. It represents the next song to play.
     */
    private fun getNextSongToPlay(tipo: String?): Song? {
        var songToPlay: Song? = null
        if (playlist.settings.musicaContinua) {
            // With continuous music on, only the go list is used and the interval type is ignored.
            songToPlay = getNextSong(listGo, currentPositionGo)?.copy()
        } else {
            when (tipo) {
                "warmup", "go" -> {
                    songToPlay = getNextSong(listGo, currentPositionGo)?.copy()
                }
                "cooldown", "rest", "pausa" -> {
                    // Cooldown reads from the rest list, and updateCurrentPosition advances the
                    // rest position after a cooldown song.
                    songToPlay = getNextSong(listRest, currentPositionRest)?.copy()
                }
            }
        }
        return songToPlay
    }

    /**
     * playSong method
     * It plays the next song.
     *
     * @param songToPlay Song?. It represents the next song to play.
     * @param tipo String. It represents the type of interval being played.
     */
    private fun playSong(songToPlay: Song?, tipo: String?) {
        songToPlay?.let {
            // Must run before playSong so the player starts from the stored offset.
            it.skipInicial = it.getSkipInicial(progressMap)
            lastSongPlaying = it
            lastTipoPlaying = tipo
            cronoMediaPlayer.playSong(it)
            Log.i(
                TAG, "playProgressSong: " + it.skipInicial?.let { siniciak ->
                    toMinutesAndSecondsString(
                        siniciak
                    )
                } + " of " + it.nombre
            )
            Log.i(TAG, "$tipo - songToPlay = $it")
            var type: String? = null
            if (playlist.settings.musicaContinua) {
                // Continuous music always draws from the go list, so only the go position
                // advances.
                type = "go"
            } else {
                type = tipo
            }
            updateCurrentPosition(type)
        }
    }

    /**
     * stopMusicIfNecessary method
     * It stops the music if necessary.
     *
     * @param songToPlay Song?. It represents the next song to play.
     */
    private fun stopMusicIfNecessary(songToPlay: Song?) {
        if (songToPlay == null) {
            if (!playlist.settings.musicaContinua) {
                lastSongPlaying = null
                cronoMediaPlayer.stopMusic()
            }
        }
    }

    /**
     * nextSong method
     * It plays the next song.
     */
    private fun nextSong(tipo: String?) {
        val songToPlay = getNextSongToPlay(tipo)

        // Check if the song is the same as the last song played
        if (songToPlay?.nombre != lastSongPlaying?.nombre) {
            playSong(songToPlay, tipo)
        }

        // Runs even when the same song was kept. It only acts when no song was found and
        // continuous music is off.
        stopMusicIfNecessary(songToPlay)
        updateCurrentSong(songToPlay)
    }

    /**
     * getNextSong method
     * It gets the next song to play.
     *
     * @param songList List<Song>. The list to take the song from.
     * @param currentPosition Int. The position of the song in the list.
     * @return Song?. It represents the next song to play.
     */
    private fun getNextSong(songList: List<Song>, currentPosition: Int): Song? {
        // An out-of-range position, including any position in an empty list, gives null instead of
        // throwing.
        return if (currentPosition in songList.indices) songList[currentPosition] else null
    }

    /**
     * updateCurrentPosition method
     * It updates the current position.
     *
     * @param tipo String. It represents the type of interval being played.
     */
    private fun updateCurrentPosition(tipo: String?) {
        when (tipo) {
            "warmup", "go" -> {
                currentPositionGo++
                if (currentPositionGo >= listGo.size) {
                    currentPositionGo = 0
                }
                Log.i(TAG, "songPos go = $currentPositionGo")
            }
            "cooldown", "rest", "pausa" -> {
                currentPositionRest++
                if (currentPositionRest >= listRest.size) {
                    currentPositionRest = 0
                }
                Log.i(TAG, "songPos rest = $currentPositionRest")
            }
        }
    }

    /**
     * onSongCompleted method
     * It is called when the song is completed.
     *
     * @param song Song. It represents the song that has been completed.
     */
    override fun onSongCompleted(song: Song) {
        // A finished song's stored progress is reset, so it starts from the beginning next time.
        progressMap.setProgressSong(song, null)
        // Continues with the same interval type as the song that just ended. Before any song has
        // played, nothing follows.
        lastTipoPlaying?.let { nextSong(it) }
    }

    /**
     * onMusicStarted method
     * It is called when the music starts.
     */
    override fun onMusicStarted() = Unit
    /**
     * onMusicResumed method
     * It is called when the music is resumed.
     */
    override fun onMusicResumed() = Unit
    /**
     * onMusicPaused method
     * It is called when the music is paused.
     */
    override fun onMusicPaused() = Unit
    /**
     * onMusicStopped method
     * It is called when the music is stopped.
     */
    override fun onMusicStopped() = Unit
}
