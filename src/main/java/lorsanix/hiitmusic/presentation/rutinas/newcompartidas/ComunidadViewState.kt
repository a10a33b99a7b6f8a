/*
 * View state with a loading flag, three filter-panel visibility flags and nullable Int selections
 * for data type, difficulty and language.
 */
package lorsanix.hiitmusic.presentation.rutinas.newcompartidas

data class ComunidadViewState(
    val showLoading: Boolean = false,
    val showFilters: Boolean = false,
    val showFiltersDifficult: Boolean = false,
    val showFiltersLanguage: Boolean = false,
    val filterTypeOfDataSelected: Int? = null,
    var filterSelectedDifficult: Int? = null,
    var filterSelectedLanguage: Int? = null
)
