/*
 * Adds a nombre tiebreaker to any song comparator: the wrapped comparator decides first, and
 * nombre is consulted only when it returns zero.
 */
package lorsanix.hiitmusic.presentation.music

import lorsanix.hiitmusic.domain.model.Song

// Desempate por nombre
private object ThenByNombre {
    private class Step(
        private val comparator: Comparator<Song>
    ) : Comparator<Song> {
        override fun compare(
            a: Song,
            b: Song
        ): Int {
            val c = comparator.compare(a, b)
            // compareValues also accepts null, ranking it before any non-null nombre.
            return if (c != 0) c else compareValues(a.nombre, b.nombre)
        }
    }

    /**
     * Each call wraps the receiver in a new Step, so tiebreakers can be chained.
     */
    fun Comparator<Song>.thenByNombre(): Comparator<Song> = Step(this)
}
