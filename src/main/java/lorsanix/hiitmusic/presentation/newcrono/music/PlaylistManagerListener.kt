package lorsanix.hiitmusic.presentation.newcrono.music

import lorsanix.hiitmusic.domain.model.Song

/**
 * PlaylistManagerListener interface
 * It represents the listener methods for the PlaylistManager class.
 *
 * Methods:
 * - onCurrentSongChanged: Called when the current song changes.
 */
interface PlaylistManagerListener {
    /**
     * A null song means nothing is playing for the current interval.
     */
    fun onCurrentSongChanged(song: Song?)
}
