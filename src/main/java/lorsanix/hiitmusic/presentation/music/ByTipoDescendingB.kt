package lorsanix.hiitmusic.presentation.music

import lorsanix.hiitmusic.domain.model.Song

/**
 * Orders songs by tipo descending, so the highest tipo comes first.
 */
private object ByTipoDescendingB : Comparator<Song> {
    private val s0: Comparator<Song> = compareByDescending({ it.tipo })
    override fun compare(
        a: Song,
        b: Song
    ): Int = s0.compare(a, b)
}
