/*
 * Orders songs by tipo from highest to lowest; equal tipo values compare as 0, leaving ties to a
 * chained tiebreaker.
 */
package lorsanix.hiitmusic.presentation.music

import lorsanix.hiitmusic.domain.model.Song

private object ByTipoDescendingB : Comparator<Song> {
    private val comparator: Comparator<Song> = compareByDescending({ it.tipo })
    override fun compare(
        a: Song,
        b: Song
    ): Int = comparator.compare(a, b)
}
