/*
 * Callbacks through which the player reports playback state changes and completed songs.
 */
package lorsanix.hiitmusic.presentation.newcrono.music

import lorsanix.hiitmusic.domain.model.Song

interface MusicListener {
    fun onMusicStarted()
    fun onMusicPaused()
    fun onMusicStopped()
    fun onMusicResumed()
    fun onSongCompleted(song: Song)
}
