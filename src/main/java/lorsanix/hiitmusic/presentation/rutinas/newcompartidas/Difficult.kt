package lorsanix.hiitmusic.presentation.rutinas.newcompartidas

/**
 * Declaration order matches value 0..4, the same order as the difficulty labels array built in the
 * view holder.
 */
enum class Difficult(val value: Int) : Filter {
    TODOS(0),
    NOVATO(1),
    NORMAL(2),
    AVANZADO(3),
    MAESTRIA(4)
}
