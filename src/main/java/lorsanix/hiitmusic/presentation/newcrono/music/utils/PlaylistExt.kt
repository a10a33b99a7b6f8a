/*
 * Helpers over a playlist's GO and REST song lists. One reports which lists hold songs, treating a
 * null list as empty. The other returns mutable copies that are shuffled or sorted by position,
 * according to the playlist's shuffle setting.
 */
package lorsanix.hiitmusic.presentation.newcrono.music.utils

import lorsanix.hiitmusic.domain.model.Playlist
import lorsanix.hiitmusic.domain.model.Song
import lorsanix.hiitmusic.presentation.newcrono.music.MusicMode

fun Playlist.getMode(): MusicMode {
    val lstGo = this.goList ?: emptyList()
    val lstRest = this.restList ?: emptyList()

    return when {
        lstGo.isNotEmpty() && lstRest.isNotEmpty() -> MusicMode.Dual
        lstGo.isNotEmpty() && lstRest.isEmpty() -> MusicMode.OnlyGO
        lstGo.isEmpty() && lstRest.isNotEmpty() -> MusicMode.OnlyREST
        else -> MusicMode.No
    }
}

fun Playlist.orderList(): Pair<MutableList<Song>?, MutableList<Song>?> {
    val listGo = this.goList?.toMutableList()
    val listRest = this.restList?.toMutableList()

    if (settings.shuffle) {
        listGo?.shuffle()
        listRest?.shuffle()
    } else {
        // A list of zero or one song is left unsorted, and a null list stays null in the returned
        // pair, with GO first and REST second.
        if (listGo != null && listGo.size > 1) {
            listGo.sortBy { it.position }
        }
        if (listRest != null && listRest.size > 1) {
            listRest.sortBy { it.position }
        }
    }
    return Pair(listGo, listRest)
}
