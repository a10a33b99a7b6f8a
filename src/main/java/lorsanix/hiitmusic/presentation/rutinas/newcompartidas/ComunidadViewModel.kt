/*
 * Holds the state of the community routine list. Filter choices, filter-panel visibility and the
 * loading spinner live in one StateFlow, while the user's profile and the fetched routines are
 * exposed as LiveData. When the view model is created, the filter mode is restored from shared
 * preferences, and every profile emission triggers a reload. getRutinasCompartidas cancels any
 * running load and starts either a friends query built from the profile's followings or a
 * community query paged through lastVisibleItem. setFilter saves the choice, updates the state,
 * clears the list and reloads.
 */
package lorsanix.hiitmusic.presentation.rutinas.newcompartidas

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt
import lorsanix.hiitmusic.domain.repository.local.SharedPreferenceManager
import lorsanix.hiitmusic.domain.usecase.ComunidadUseCases
import lorsanix.hiitmusic.domain.usecase.GetMiPerfil
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ComunidadViewModel @Inject constructor(
    private val sharedPreferences: SharedPreferenceManager,
    private val comunidadUseCases: ComunidadUseCases,
    private val getMiPerfil: GetMiPerfil

) : ViewModel() {

    /**
     * When this is still null in friends mode, getRutinasCompartidas builds no query.
     */
    val miPerfilLiveData: MutableLiveData<PerfilCompletoKt> by lazy { MutableLiveData<PerfilCompletoKt>() }

    var listRutinasCompartidas: MutableLiveData<List<RutinaCompartidakt>> = MutableLiveData()
    /**
     * Passed as a flow to the community query. setFilter resets it to 0 outside friends mode, so
     * paging restarts from the top.
     */
    val lastVisibleItem = MutableStateFlow(0)
    /**
     * Holds the current load so the next call can cancel it. This keeps one collection at a time
     * writing to listRutinasCompartidas.
     */
    var jobForCancel: Job? = null

    private val _viewState = MutableStateFlow(ComunidadViewState())
    val viewState: StateFlow<ComunidadViewState>
        get() = _viewState

    init {

        // Only the data mode is restored from preferences; difficulty and language always start at
        // 0 here.
        _viewState.value = ComunidadViewState(
            filterTypeOfDataSelected = sharedPreferences.getTypeOfData(),
            filterSelectedDifficult = 0,
            filterSelectedLanguage = 0,
        )

        viewModelScope.launch {
            // Each new profile, for example one with changed followings, reloads the list with it.
            getMiPerfil.invoke().collect { miPerfil ->
                miPerfilLiveData.value = miPerfil
                getRutinasCompartidas()
            }
        }


    }




    private fun showLoadingSpinner() {
        _viewState.value = _viewState.value.copy(showLoading = true)
    }
     fun hideLoadingSpinner() {
         _viewState.value = _viewState.value.copy(showLoading = false)
    }

    fun getRutinasCompartidas() {
        jobForCancel?.cancel()
        println("collect getRutinasCompartidas - ${_viewState.value.filterTypeOfDataSelected}")

        jobForCancel = viewModelScope.launch {
            showLoadingSpinner()
            // Null filters fall back to 0. If the profile is not loaded yet, listItems is null,
            // nothing is collected, and showLoading stays true until another load emits.
            val listItems: Flow<List<RutinaCompartidakt>>? = if (_viewState.value.filterTypeOfDataSelected == TypeOfData.FRIENDS.value) {
                println("getitems - amigos")
                miPerfilLiveData.value?.let {
                    comunidadUseCases.getRutinasCompartidasAmigos(
                        it.followings,_viewState.value.filterSelectedDifficult?:0,_viewState.value.filterSelectedLanguage?:0
                    )
                }
            } else {
                println("getitems - OTROS")
                comunidadUseCases.getRutinasCompartidasComunidad(
                    lastVisibleItem,_viewState.value.filterTypeOfDataSelected?:0,_viewState.value.filterSelectedDifficult?:0,_viewState.value.filterSelectedLanguage?:0
                )
            }
            // Every emission hides the spinner and posts a new copy of the list. postValue
            // delivers the list to the main thread asynchronously.
            listItems?.collect {
                println( "collect - ${_viewState.value.filterTypeOfDataSelected}")
                hideLoadingSpinner()
                listRutinasCompartidas.postValue(it.toMutableList())
                println("lositems - CARGA-----------------------------------------------")
                it.toMutableList().mapIndexed { index, rutinaCompartidakt ->
                    println("lositems - ${rutinaCompartidakt.keyCompartida} num= $index")
                }
            }

            // Reached only after the flow completes; cancellation by a newer load skips it.
            println("ComunidadFragment - getRutinasCompartidas filters:modo= ${_viewState.value.filterTypeOfDataSelected}difficult= ${_viewState.value.filterSelectedDifficult}language= ${_viewState.value.filterSelectedLanguage}")

        }
    }

    fun onClickFilterButton() {
        // Toggling the main panel always collapses both sub-panels, so each opening starts with
        // neither shown.
        _viewState.value = _viewState.value.copy(showFilters = !_viewState.value.showFilters, showFiltersDifficult = false, showFiltersLanguage = false)
    }

    private fun showDiffLayout() {
        _viewState.value = _viewState.value.copy(showFiltersDifficult = true, showFiltersLanguage = false)
    }

    private fun showLangLayout() {
        _viewState.value = _viewState.value.copy(showFiltersDifficult = false,showFiltersLanguage = true)

    }


    fun onClickFilterDifficult() {

        // Opening difficulty closes language through showDiffLayout, so at most one sub-panel is
        // visible.
        if (!_viewState.value.showFiltersDifficult) showDiffLayout() else _viewState.value = _viewState.value.copy(showFiltersDifficult = false)
    }


    fun onClickFilterLanguage() {
        if (!_viewState.value.showFiltersLanguage) showLangLayout() else _viewState.value = _viewState.value.copy(showFiltersLanguage = false)
    }


    fun setFilter(filter:Filter) {
        // The choice is stored before the state changes, so the init block reads it on the next
        // creation.
        sharedPreferences.setFilter(filter)
        when(filter){
            is TypeOfData->{
                _viewState.value = _viewState.value.copy(filterTypeOfDataSelected = filter.value)
            }
            is Difficult->{
                _viewState.value = _viewState.value.copy(filterSelectedDifficult = filter.value)
            }
            is Language->{
                _viewState.value = _viewState.value.copy(filterSelectedLanguage = filter.value)
            }
        }

        // Cleared at once so results from the previous filter are not shown while the new query
        // loads.
        listRutinasCompartidas.value = arrayListOf()
        // Example: changing the language in community mode with lastVisibleItem at 40 sets it back
        // to 0 before the reload.
        if (viewState.value.filterTypeOfDataSelected != TypeOfData.FRIENDS.value) lastVisibleItem.value= 0
        getRutinasCompartidas()

    }

}
