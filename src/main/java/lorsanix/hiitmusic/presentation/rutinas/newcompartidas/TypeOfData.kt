/*
 * Data-type filter options with Int codes 0, 1 and 2.
 */
package lorsanix.hiitmusic.presentation.rutinas.newcompartidas

enum class TypeOfData(val value: Int) : Filter {
    POPULAR(0),
    DATE(1),
    FRIENDS(2)
}
