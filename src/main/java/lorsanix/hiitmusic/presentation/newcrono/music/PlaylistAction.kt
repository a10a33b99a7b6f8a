package lorsanix.hiitmusic.presentation.newcrono.music

/**
 * PlaylistAction class
 * It represents the actions that can be performed on a playlist.
 *
 * Actions:
 * - StopMusic: Stop the music.
 * - PauseMusic: Pause the music.
 * - ContinueMusic: Continue the music.
 * - LowerVolume: Lower the volume.
 * - IncreaseVolume: Increase the volume.
 */
sealed class PlaylistAction {
    object StopMusic : PlaylistAction()
    object PauseMusic : PlaylistAction()
    object ContinueMusic : PlaylistAction()
    object LowerVolume : PlaylistAction()
    object IncreaseVolume : PlaylistAction()
    object Mute : PlaylistAction()
    /**
     * The interval type decides which list the next song comes from. A null or unknown type
     * selects no song, which stops the music unless continuous music is on.
     */
    data class NextSong(val tipo: String?) : PlaylistAction()
    object Unmute : PlaylistAction()
    /**
     * Releases the media player. Afterwards inicialize must be called before playing again.
     */
    object Clear : PlaylistAction()
}
