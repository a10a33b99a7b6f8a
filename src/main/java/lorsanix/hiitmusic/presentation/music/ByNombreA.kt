package lorsanix.hiitmusic.presentation.music

import lorsanix.hiitmusic.domain.model.Song

/**
 * Orders songs by nombre ascending, using its natural ordering.
 */
private object ByNombreA : Comparator<Song> {
    private val s0: Comparator<Song> = compareBy({ it.nombre })
    override fun compare(
        a: Song,
        b: Song
    ): Int = s0.compare(a, b)
}
