/*
 * Wraps a song comparator so that songs it ranks equal are then ordered by ascending position.
 */
package lorsanix.hiitmusic.presentation.music

import lorsanix.hiitmusic.domain.model.Song

// Desempate por posición
private object ThenByPositionA {
    private class Step(
        private val comparator: Comparator<Song>
    ) : Comparator<Song> {
        override fun compare(
            a: Song,
            b: Song
        ): Int {
            val c = comparator.compare(a, b)
            // Example: if the base comparator returns 0 for positions 3 and 1, the result is
            // positive, placing position 1 first.
            return if (c != 0) c else compareValues(a.position, b.position)
        }
    }

    fun Comparator<Song>.thenByPosition(): Comparator<Song> =
            Step(this)
}
