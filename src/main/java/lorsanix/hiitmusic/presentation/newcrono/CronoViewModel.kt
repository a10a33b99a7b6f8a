/*
 * Holds the timer screen's state as state flows for start, pause, finish, mute, times, interval
 * and song info, each null until set and reset by clearLiveData. Screen settings are preference
 * live data turned into state flows that run only while collected. At creation it loads the
 * exercise list from the repository, and every interval update carries that list along.
 */
package lorsanix.hiitmusic.presentation.newcrono

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import lorsanix.hiitmusic.domain.model.EjercicioItemkt
import lorsanix.hiitmusic.domain.repository.local.SharedPreferenceManager
import lorsanix.hiitmusic.domain.repository.online.IRepo
import lorsanix.hiitmusic.utils.ResourcesProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class CronoViewModel @Inject constructor(
    private val repo: IRepo,
    private val resourcesProvider: ResourcesProvider,
    private val sharedPreferenceManager: SharedPreferenceManager
) : ViewModel() {
    /**
     * Cleared and refilled on each repository emission, and passed to every IntervalState built in
     * updateInterval.
     */
    private val _listEjercicios: ArrayList<EjercicioItemkt> = arrayListOf()
    private val _cronoIniciado = MutableStateFlow<Boolean?>(null)
    val cronoIniciado = _cronoIniciado as StateFlow<Boolean?>
    private val _pauseState = MutableStateFlow<Boolean?>(null)
    val pauseState = _pauseState as StateFlow<Boolean?>
    private val _cronoFinished: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val cronoFinished = _cronoFinished as StateFlow<Boolean?>
    private val _muteState = MutableStateFlow<Boolean?>(null)
    val muteState = _muteState as StateFlow<Boolean?>
    private val _tiemposState = MutableStateFlow<TiemposState?>(null)
    val tiemposState = _tiemposState as StateFlow<TiemposState?>
    private val _intervalState = MutableStateFlow<IntervalState?>(null)
    val intervalState = _intervalState as StateFlow<IntervalState?>
    private val _bottomSheetState = MutableStateFlow<UiBottomSheetState?>(null)
    val bottomSheetState = _bottomSheetState as StateFlow<UiBottomSheetState?>
    private val _cancionInfo = MutableStateFlow<String?>(null)
    val cancionInfo = _cancionInfo as StateFlow<String?>

    /**
     * Holds null until the preference live data first emits; upstream collection stops as soon as
     * the last subscriber leaves.
     */
    val mantenerPantallaEncendida: StateFlow<Boolean?> = sharedPreferenceManager
        .getKeepScreenOn().asFlow()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )

    val invertirColores: StateFlow<Boolean?> = sharedPreferenceManager
        .getInvertColors().asFlow()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )

    /**
     * The initial value 2 is used until the stored orientation arrives.
     */
    val orientacion: StateFlow<Int> =
        sharedPreferenceManager.getScreenOrientation().asFlow().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            2
        )

    init {
        // Runs once per view-model instance, so the repository observer is registered at
        // construction.
        fetchEjercicios()
    }

    fun toggleOrientation(lock: Int) {
        sharedPreferenceManager.setScreenOrientation(lock)
    }

    fun setPauseState(newValue: Boolean) {
        _pauseState.value = newValue
    }

    fun setCronoIniciado() {
        _cronoIniciado.value = true
    }

    fun setFinishCrono() {
        _cronoFinished.value = true
    }

    fun toggleMuteState() {
        _muteState.run {
            // Null counts as not muted: null becomes true, true becomes false, false becomes true.
            value = value?.not() ?: true
        }
    }

    fun updateTiemposState(intervalTime: Long, totalTime: Long) {
        // tryEmit on a MutableStateFlow always succeeds; a TiemposState equal to the current one
        // (same two times) is not re-delivered, since data-class equality applies.
        _tiemposState.tryEmit(TiemposState(intervalTime, totalTime))
    }

    fun updateInterval(interval: Interval) {
        // The list holds whatever the latest repository emission put there, and is empty before
        // the first one.
        _intervalState.tryEmit(IntervalState(resourcesProvider, interval, _listEjercicios))
    }

    fun updateCancionInfo(info: String?) {
        _cancionInfo.tryEmit(info)
    }

    private fun fetchEjercicios() {
        // observeForever keeps delivering updates without any lifecycle owner.
        repo.getListaEjercicios().observeForever { ejerciciosList ->
            _listEjercicios.clear()
            _listEjercicios.addAll(ejerciciosList)
        }
    }

    data class TiemposState(
        val intervalTime: Long,
        val tiempoTotal: Long
    )

    /**
     * Returns every session flow to null so a new timer run starts from nothing; the
     * preference-backed flows are not touched.
     */
    fun clearLiveData() {
        _pauseState.value = null
        _muteState.value = null
        _tiemposState.value = null
        _intervalState.value = null
        _cronoFinished.value = null
        _cronoIniciado.value = null
        _cancionInfo.value = null
    }

    data class UiBottomSheetState(val prueba: String = "")
}
