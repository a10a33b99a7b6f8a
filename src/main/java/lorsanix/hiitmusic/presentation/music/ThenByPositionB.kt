/*
 * Wraps a song comparator so that songs it ranks equal are then ordered by ascending position.
 */
package lorsanix.hiitmusic.presentation.music

import lorsanix.hiitmusic.domain.model.Song

private object ThenByPositionB {
    private class Step(
        private val comparator: Comparator<Song>
    ) : Comparator<Song> {
        override fun compare(
            a: Song,
            b: Song
        ): Int {
            val c = comparator.compare(a, b)
            // Example: base result 0 with positions 2 and 5 gives a negative value, keeping
            // position 2 first.
            return if (c != 0) c else compareValues(a.position, b.position)
        }
    }

    /**
     * Each call wraps the receiver in a new Step, so it can follow other tiebreakers.
     */
    fun Comparator<Song>.thenByPosition(): Comparator<Song> =
            Step(this)
}
