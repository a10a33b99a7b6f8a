/*
 * Language filter options with Int codes 0 and 1.
 */
package lorsanix.hiitmusic.presentation.rutinas.newcompartidas

enum class Language(val value: Int) : Filter {
    TODOS(0),
    PROPIO(1)
}
