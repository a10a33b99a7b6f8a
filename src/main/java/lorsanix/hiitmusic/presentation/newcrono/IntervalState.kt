/*
 * Turns one Interval into the strings and values a workout screen shows. The secondary constructor
 * starts from empty defaults and then calls setData. setData fills in the exercise labels, the
 * round and cycle fractions and the image URL, and copies the mode and duration unchanged.
 */
package lorsanix.hiitmusic.presentation.newcrono

import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.domain.model.EjercicioItemkt
import lorsanix.hiitmusic.utils.ResourcesProvider

data class IntervalState(
    var actualExerciseText: String = "",
    var nextExerciseText: String = "",
    var cicloTextFirst: String = "",
    var cicloTextSecond: String = "",
    var roundTextFirst: String = "",
    var roundTextSecond: String = "",
    var exerciseImageUrl: String = "",
    var mode: String = "",
    var duration: Int = 0
){

    constructor(resourcesProvider: ResourcesProvider, interval: Interval, listEjercicios: List<EjercicioItemkt>) : this() {
        setData(resourcesProvider, interval, listEjercicios)
    }

    private fun setData(resourcesProvider: ResourcesProvider, interval: Interval, listEjercicios: List<EjercicioItemkt>) {
        updateExercisesText(resourcesProvider, interval)
        updateRoundsText(interval)
        updateExerciseImgUrl(interval, listEjercicios)

        mode = interval.tipo
        duration = interval.time
    }

    private fun updateExerciseImgUrl(interval: Interval, listEjercicios: List<EjercicioItemkt>) {
        // For warmup, cooldown, rest and pausa, the image belongs to the upcoming exercise, while
        // for go it belongs to the current one. Names are matched ignoring case. Any other type,
        // or no match at all, yields "".
        exerciseImageUrl = listEjercicios.find {
                it.nombre.equals(
                    when (interval.tipo) {
                        "warmup", "cooldown",
                        "rest", "pausa" -> interval.nextEjercicio
                        "go" -> interval.ejercicio
                        else -> ""
                    }
                    , ignoreCase = true
                )}?.url ?: ""
    }

    private fun updateRoundsText(interval: Interval) {
        // Both round and repeticion must contain "/", or the [1] index throws. For example, "2/5"
        // splits into "2" and "/5".
        val auxciclo = interval.round.split("/")
        val auxround = interval.repeticion.split("/")

        cicloTextFirst = auxciclo[0]
        cicloTextSecond = "/" + auxciclo[1]
        roundTextFirst = auxround[0]
        roundTextSecond = "/" + auxround[1]
    }

    private fun updateExercisesText(resourcesProvider: ResourcesProvider, interval: Interval) {
        actualExerciseText = when(interval.tipo){
            "warmup" -> resourcesProvider.getString(R.string.ready)
            "cooldown" -> resourcesProvider.getString(R.string.timeCooldown)
            "go" -> interval.ejercicio.ifEmpty { resourcesProvider.getString(R.string.GO) }
            "rest" -> resourcesProvider.getString(R.string.REST)
            "pausa" -> resourcesProvider.getString(R.string.timePausa)
            "finish" -> resourcesProvider.getString(R.string.workout_completed)
            else -> ""
        }
        // Cooldown is the last phase, so no next exercise is shown for it.
        nextExerciseText = if (interval.tipo != "cooldown") interval.nextEjercicio else ""
    }
}
