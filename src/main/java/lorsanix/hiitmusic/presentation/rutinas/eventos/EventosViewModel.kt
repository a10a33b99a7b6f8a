/*
 * Holds the event list, the selected event and a difficulty position for the event screens, and
 * passes writes such as favorites, routine updates and warm-up or cool-down times on to the
 * repository. The event list copies the repository's LiveData through an observer registered
 * during construction. Selecting an event resets the position to 0. For tipo "1" events it then
 * moves the position to the routine after the one recorded as done. The position is stored in
 * SavedStateHandle under "posDificultad", so it is restored when the ViewModel is recreated.
 */
package lorsanix.hiitmusic.presentation.rutinas.eventos

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.data.firebase.RepoImpl
import lorsanix.hiitmusic.domain.model.CronoInfo
import lorsanix.hiitmusic.domain.model.Eventokt
import lorsanix.hiitmusic.domain.model.RutinaNewkt
import lorsanix.hiitmusic.domain.usecase.DataStoreUseCases
import lorsanix.hiitmusic.utils.ordenarRutinas

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class EventosViewModel @Inject constructor(
    private val repo: RepoImpl, state: SavedStateHandle,
    private val dataStoreUseCases: DataStoreUseCases
) : ViewModel(), LifecycleObserver {


    val listEventosLiveData: MutableLiveData<List<Eventokt>> =
        MutableLiveData<List<Eventokt>>()

    val eventoSelected: MutableLiveData<Eventokt> =
        MutableLiveData<Eventokt>()

    /**
     * Assigned in init from the saved state with a default of 0; setPosDificultad needs it
     * assigned before it is called.
     */
    private lateinit var _posDificultad: MutableLiveData<Int>

    init {
        getEventosList()
        _posDificultad = state.getLiveData("posDificultad", 0)
    }

    /**
     * Controller Dificultad y seleccion de sets
     */
    val posDificultad: LiveData<Int>
        get() = _posDificultad

    fun setFavoritoFB(favBool: Boolean, eventoKey: String) {
        repo.setFavoritoFB(favBool, eventoKey)
    }


    private fun getEventosList(): LiveData<List<Eventokt>> {
        // The observer is registered with observeForever, so every repository update replaces the
        // list value without any lifecycle owner.
        repo.getEventos().observeForever {

            listEventosLiveData.value = it

        }

        return listEventosLiveData

    }

     fun soyAdmin()=repo.soyAdmin()


    fun updateRutinaEvento(
        rutina: RutinaNewkt,
        idRutina: String,
        idEvento: String
    ) {
        repo.updateRutinaEvento(rutina, idRutina, idEvento)
    }

    fun setEventoSelected(evento: Eventokt) {

        /** Setear Dificultad descartando dia realizado*/
        setPosDificultad(0)



        eventoSelected.value = evento
        // Only tipo "1" events look up the day already done; other events keep position 0.
        if (evento.tipo=="1"){
            getDiaRealizado(eventoSelected.value!!.key).observeForever {
                val rutinasOrdenadas: List<Map.Entry<String, RutinaNewkt>> =
                    eventoSelected.value!!.rutinas.ordenarRutinas()

                val nombreEvento: String = eventoSelected.value!!.nombre
                // Matches the stored string against "evento (rutina)" over the sorted routines. If
                // nothing matches, indexOfFirst gives -1.
                val posDiaRealiado = rutinasOrdenadas.indexOfFirst { rutinaParaSpinner ->
                    nombreEvento + " (" + rutinaParaSpinner.value.nombre + ")" == it
                }
                // Moves to the next routine unless the match is the last one. With 3 routines, a
                // match at 0 gives 1, a match at 2 stays 2, and no match (-1) gives 0.
                setPosDificultad(
                    if (posDiaRealiado != rutinasOrdenadas.size - 1)
                        posDiaRealiado + 1
                    else
                        posDiaRealiado)
            }

        }



    }

    /** Dia Realizado*/
    fun getDiaRealizado(eventoKey: String): LiveData<String> {

        val diaRealizado = MutableLiveData<String>()
        // The returned LiveData stays empty until the repository call finishes. Observers get one
        // value later, not right away.
        viewModelScope.launch {

            val diaRealizadoAwait=async {
                    repo.checkEventoDiaRealizado(eventoKey)
                }
            diaRealizado.value=diaRealizadoAwait.await()
        }

        return diaRealizado
    }

     fun setPosDificultad(pos: Int) {
        _posDificultad.value = pos
    }

    /**CRONOMETRO*/

    /**Warm Up*/
    fun getEventoWarmupFS(idEvento: String): LiveData<Resource<String>> = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        // Loading is emitted first so the UI can show progress before the IO-dispatched repository
        // call returns.
        emit(Resource.Loading())
        try {
           val warmupFS=repo.getEventoWarmupFS(idEvento)
            emit(warmupFS)
        }catch (e:Exception){
            emit(Resource.Failure(e))
        }

    }

    /**
     * Follows the same Loading, then result or Failure sequence as the warm-up read.
     */
    fun getEventoCooldownFS(idEvento: String): LiveData<Resource<String>> = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        emit(Resource.Loading())
        try {
            val cooldownFS=repo.getEventoCooldownFS(idEvento)
            emit(cooldownFS)
        }catch (e:Exception){
            emit(Resource.Failure(e))
        }

    }

    fun setEventoWarmupFS(idEvento: String, time: String) {
        repo.setEventoWarmupFS(idEvento,time)
    }
    fun setEventoCooldownFS(idEvento: String, time: String) {
        repo.setEventoCooldownFS(idEvento,time)
    }

    fun removeEventoWarmupFS(idEvento: String) {
        repo.removeEventoWarmupFS(idEvento)
    }

    fun removeEventoCooldownFS(idEvento: String) {
        repo.removeEventoCooldownFS(idEvento)
    }


    /**
     * Runs in viewModelScope, so the write is cancelled if the ViewModel is cleared first.
     */
    fun putCronoInfo(cronoInfo: CronoInfo) {
        viewModelScope.launch {
            dataStoreUseCases.putCronoInfo(cronoInfo)
        }
    }



}
