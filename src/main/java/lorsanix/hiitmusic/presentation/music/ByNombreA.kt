/*
 * Orders songs by nombre ascending, delegating to a comparator built once when the object
 * initialises.
 */
package lorsanix.hiitmusic.presentation.music

import lorsanix.hiitmusic.domain.model.Song

private object ByNombreA : Comparator<Song> {
    private val comparator: Comparator<Song> = compareBy({ it.nombre })
    override fun compare(
        a: Song,
        b: Song
    ): Int = comparator.compare(a, b)
}
