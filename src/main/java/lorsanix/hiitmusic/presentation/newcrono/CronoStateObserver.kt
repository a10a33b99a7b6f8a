/*
 * Renders each interval state onto the fragment's views: exercise names, cycle and round labels,
 * exercise image and progress bar. In "go" mode with animarCambio on, the names change through
 * animateEjercicioChange. Otherwise they are written directly. A null state blanks the text views
 * and still passes a null mode and duration to cambioProgressBar.
 */
package lorsanix.hiitmusic.presentation.newcrono

import lorsanix.hiitmusic.presentation.newcrono.utils.descargarImagenEjercicio
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class CronoStateObserver(
    private val flow: StateFlow<IntervalState?>,
    private val fragment: CronoFragmentNew
) {
    suspend fun observe() {
        flow.collectLatest { state ->
            if (state != null && state.mode == "go" && fragment.animarCambio) {
                fragment.animateEjercicioChange(
                    state.actualExerciseText,
                    state.nextExerciseText
                )
            } else {
                fragment.binding.tvEjercicioActual.text = state?.actualExerciseText
                fragment.binding.tvEjercicioSiguiente.text = state?.nextExerciseText
            }

            fragment.binding.includeTopInfoCrono.tvCicloNumero.text = state?.cicloTextFirst
            fragment.binding.includeTopInfoCrono.tvCicloNumero2.text = state?.cicloTextSecond
            fragment.binding.includeTopInfoCrono.tvRondaNumero.text = state?.roundTextFirst
            fragment.binding.includeTopInfoCrono.tvRondaNumero2.text = state?.roundTextSecond

            // The image only reloads when a URL is present, so a null state or URL keeps the
            // previous image.
            state?.exerciseImageUrl?.let { url ->
                fragment.binding.imgEjercicioA.descargarImagenEjercicio(url)
            }

            fragment.cambioProgressBar(state?.mode, state?.duration)
        }
    }
}
