/*
 * Turns a routine into one ordered list of timed intervals and provides helpers that format
 * seconds and set the timer's icons. For each repetition of each cycle, the builder adds a warmup
 * (first repetition only) or a pause, then go intervals with rests between them, and finally a
 * cooldown after the last repetition. Each new go's exercise name is copied backwards onto the
 * intervals before it, so every interval knows what comes next. Every duration is clamped to
 * 0..3599 seconds, and numeric fields are parsed with toInt, so a non-numeric string throws.
 */
package lorsanix.hiitmusic.presentation.newcrono.utils

import android.content.Context
import android.widget.ImageView

import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.domain.model.Ciclokt
import lorsanix.hiitmusic.domain.model.RutinaNewkt
import lorsanix.hiitmusic.presentation.newcrono.Interval

import java.text.DecimalFormat
import java.util.ArrayList

fun generateIntervalsListAsync(
    preparacionTime:Int,
    cooldownTime:Int,
    rutina: RutinaNewkt
    ): ArrayList<Interval> {

    val intervalsList = ArrayList<Interval>()
    val ciclos = rutina.ciclos.toSortedMap()

    // Si totalRepeticionesCiclo vale "" se calcula a partir de las repeticiones de cada ciclo.
    val totalRepeticionesCiclo = if (rutina.totalRepeticionesCiclo.isEmpty()) {
        // A cycle with zero repetitions counts as one here, which matches the loop below.
        calcularTotalRepeticionesCiclo(ciclos)
    } else rutina.totalRepeticionesCiclo.toInt()

    // This holds the pause of the cycle that just ended, so the pause before repetition o comes
    // from the previous repetition's cycle.
    var pausaCiclo = "0"
    // o counts repetitions across all cycles. Repetition 0 gets the warmup and repetition
    // totalRepeticionesCiclo-1 gets the cooldown. For example, repetitions 2 and 0 give a total of
    // 3, so o runs 0, 1, 2.
    var o = 0
    for (i in 0 until rutina.ciclos.size) {

        // Si no existe el ciclo, se sustituye por los datos del primer ciclo.
        val repeticionesCiclo = if(ciclos["ciclo$i"]==null) ciclos["ciclo1"]!!.repeticionesCiclo.toInt()
                                else ciclos["ciclo$i"]!!.repeticionesCiclo.toInt()

        // With zero repetitions the cycle still runs once.
        for (j in 0 until if(repeticionesCiclo==0) 1 else repeticionesCiclo) {

            val ciclokt = if(ciclos["ciclo$i"]==null) ciclos["ciclo1"] else ciclos["ciclo$i"]
            
            if(o==0) {
                val warmupInterval = generateIntervalPreparacion(
                    preparacionTime,
                    rutina.warmup,
                    totalRepeticionesCiclo,
                    ciclokt!!.rounds.toInt()-1,
                    ciclokt.nombre
                )
                intervalsList.add(warmupInterval)
            } else {
                val pausaInterval = generateIntervalPausa(
                    pausaCiclo,
                    o,
                    totalRepeticionesCiclo,
                    ciclokt!!.rounds.toInt()-1,
                    ciclokt.nombre
                )
                intervalsList.add(pausaInterval)
            }

            // Round k plays exercise k of the cycle.
            for (k in 0 until ciclokt!!.rounds.toInt()) {

                val interval = generateIntervalGo(
                    ciclokt,
                    o,
                    totalRepeticionesCiclo,
                    k,
                    ciclokt.rounds.toInt()-1
                )

                if(k==ciclokt.rounds.toInt()-1) interval.isLastOfRound=true

                // This marks the first round of the final repetition of the last cycle index, but
                // only when the routine has more than one repetition in total.
                if(totalRepeticionesCiclo>1 && i==rutina.ciclos.size-1 && j==(if(repeticionesCiclo==0) 1 else repeticionesCiclo)-1 && k==0) {
                    interval.isStartOfLastRound=true
                }

                intervalsList.add(interval)

                // Asignar ejercicio a los intervals anteriores hasta el anterior go
                assignNextEjercicioToPreviousInterval(intervalsList,interval.ejercicio )
                
                // No rest follows the last round. A rest that resolves to 0 seconds comes back as
                // null and is skipped.
                if(k!=ciclokt.rounds.toInt()-1) {
                    val restInterval = generateIntervalRest(
                        ciclokt,
                        o,
                        totalRepeticionesCiclo,
                        k,
                        ciclokt.rounds.toInt()-1
                    )

                    if (restInterval != null) {
                        intervalsList.add(restInterval)
                    }
                }
            }
            pausaCiclo=ciclokt.pausa
            // The cooldown is added only once, at the last repetition overall, and only if the
            // routine defines one.
            if(totalRepeticionesCiclo-1==o && rutina.cooldown!="") {
                // Añadir cooldown en la última repetición de los ciclos
                val cooldownInterval = generateIntervalCooldown(
                    cooldownTime,
                    rutina.cooldown,
                    rutina.ciclos.size,
                    o,
                    o,
                    ciclokt.rounds.toInt() -1
                )

                intervalsList.add(cooldownInterval)
            }
            o += 1
        }
    }
    return intervalsList
}

/**
 * Walks backwards from the interval before the newly added go and sets nextEjercicio on each one,
 * stopping after the first go, warmup or pausa it reaches. For example, for [warmup, go A, rest]
 * plus go B, the rest and go A get B. An empty name changes nothing.
 */
private fun assignNextEjercicioToPreviousInterval(intervalsList: ArrayList<Interval>, ejercicio: String) {
    if (ejercicio.isNotEmpty()) {
        var j = intervalsList.size - 1

        var isGoEjercicio = false
        // The pre-decrement starts at size-2, so the go just added is skipped.
        while (!isGoEjercicio && --j >= 0) {

            // Se asigna a todos los tipos para que en cada fragmento se refleje el siguiente ejercicio;
            // la búsqueda termina en un go, warmup o pausa
            if (intervalsList[j].tipo == "go") {
                intervalsList[j].nextEjercicio = ejercicio
                isGoEjercicio = true
            } else (if (intervalsList[j].tipo == "warmup" || intervalsList[j].tipo == "pausa") {
                intervalsList[j].nextEjercicio = ejercicio
                isGoEjercicio = true
            } else {
                intervalsList[j].nextEjercicio = ejercicio
            })

        }
    }
}

/**
 * A non-empty warmup string overrides preparacionTime. Both counters show 0, e.g. "0/5" rounds and
 * "0/4" exercises for a four-round cycle.
 */
private fun generateIntervalPreparacion(
    preparacionTime: Int,
    warmup: String,
    totalRound: Int,
    totalReps:Int,
    cicloName:String
): Interval {
    var preparacion1 = preparacionTime
    if (warmup != "") {
        preparacion1 = warmup.toInt()
    }

    preparacion1 = when {
        preparacion1 < 0 -> 0
        preparacion1 > 3599 -> 3599
        else -> preparacion1
    }

    return Interval(
        preparacion1,
        "warmup",
        "",
        "",
        "",
        cicloName,
        "0/${totalRound}",
        "0/${totalReps+1}"
    )
}

private fun generateIntervalGo(ciclokt: Ciclokt,
                       o:Int,
                       totalRound:Int,
                       k: Int,
                       totalReps:Int): Interval {

    // The !! throws if the cycle has no exercise for round k.
    val ejercicio = ciclokt.ejercicios["ejercicio$k"]!!
    
    // The exercise's own go time is used unless it is "0", in which case the cycle's go time
    // applies. For example, a cycle go of "40" with an exercise value of "0" gives 40, and 5000 is
    // clamped to 3599.
    var goTime = if(ejercicio.goEjercicio=="0") ciclokt.go.toInt() else ejercicio.goEjercicio.toInt()

    goTime = when {
        goTime < 0 -> 0
        goTime > 3599 -> 3599
        else -> goTime
    }

    return Interval(
        goTime,
        "go",
        ejercicio.nombreEjercicio,
        "",
        ciclokt.nombre,
        "",
        "${o+1}/${totalRound}",
        "${k + 1}/${totalReps+1}",
        )
}

private fun generateIntervalRest(ciclo: Ciclokt,
                         o:Int,
                         totalRound:Int,
                         k: Int,
                         totalReps:Int
                         ): Interval? {

    val ejercicio = ciclo.ejercicios["ejercicio$k"]!!
    
    // This uses the same fallback as the go time, from the exercise's own rest to the cycle's
    // rest.
    var restTime = if(ejercicio.restEjercicio=="0") ciclo.rest.toInt() else ejercicio.restEjercicio.toInt()

    restTime = when {
        restTime < 0 -> 0
        restTime > 3599 -> 3599
        else -> restTime}

        return if (restTime != 0) Interval(
        restTime,
        "rest",
        "",
        "",
        ciclo.nombre,
        "",
        "${o+1}/${totalRound}",
        "${k + 1}/${totalReps+1}",
    ) else null
}

private fun generateIntervalPausa(pausa:String,
                          o:Int,
                          totalRound:Int,
                          totalReps:Int,
                          cicloName:String
                          ): Interval {

    // The pause comes from the previous cycle, and its exercise counter is 0.
    var pausaT = pausa.toInt()
    pausaT = when {
        pausaT < 0 -> 0
        pausaT > 3599 -> 3599
        else -> pausaT
    }

    return Interval(pausaT,
        "pausa",
        "",
        "",
        "",
        cicloName,
        "${o + 1}/${totalRound}",
        "0/${totalReps+1}")
}

private fun generateIntervalCooldown(cooldownTime:Int,
                             cooldown:String,
                             round:Int,
                             totalRound:Int,
                             repeticion:Int,
                             totalReps:Int ): Interval {

    var cooldownT = cooldownTime
    // A non-empty cooldown string overrides cooldownTime.
    if(cooldown!="") cooldownT = cooldown.toInt()
    cooldownT = when {
        cooldownT < 0 -> 0
        cooldownT > 3599 -> 3599
        else -> cooldownT
    }

    return Interval(cooldownT,
     "cooldown",
    "",
    "",
        "",
        "",
    "${round + 1}/${totalRound}",
    "${repeticion + 1}/${totalReps+1}")
}

fun clearSharedPersistency(context: Context) {
    // This clears every entry in the "posShared" preferences. apply() writes them asynchronously.
    val sharedPref = context.getSharedPreferences("posShared", Context.MODE_PRIVATE)

    with (sharedPref.edit()) {
        clear()
        apply()
    }
}

/**
 * Seconds are formatted as mm:ss, e.g. 125 gives "02:05". Values of 6000 and above show "+99:99".
 */
fun FormatearTotal(total:Int):String {
    val str: String
    if(total>=6000) {
        str="+99:99"
    } else {
        val mt = total / 60
        val st = total - mt * 60
        str = DecimalFormat("00").format(mt) + ":" + DecimalFormat("00").format(st)
    }
    return str
}

/**
 * Under one minute only the bare seconds are shown: 7 gives "7" and 45 gives "45", while 125 gives
 * "02:05".
 */
fun formatearCrono(tiempo: Int):String {
    var str: String
    if(tiempo>=6000) {
        str="+99:99"
    } else {
        val m = tiempo / 60
        val s = tiempo - m * 60

        if (m <= 0) {
            str = if (s < 10) {
                DecimalFormat("0").format(s)
            } else {
                DecimalFormat("00").format(s)
            }
        } else {
            str = DecimalFormat("00").format(m) + ":" + DecimalFormat("00").format(s)
        }
    }

    return str
}

/**
 * Missing indexes fall back to ciclo1, and zero repetitions count as one. For example, repetitions
 * "3" and "0" give 4.
 */
fun calcularTotalRepeticionesCiclo(ciclos: Map<String, Ciclokt>): Int {

    var totalRepeticionesCiclo = 0
    for (x in 0 until ciclos.size) {
        val repeticionesCiclo = if (ciclos["ciclo$x"] == null) ciclos["ciclo1"]!!.repeticionesCiclo.toInt()
        else ciclos["ciclo$x"]!!.repeticionesCiclo.toInt()
        totalRepeticionesCiclo += if (repeticionesCiclo == 0) 1 else repeticionesCiclo
    }
    return totalRepeticionesCiclo
}

// Converts milliseconds to whole seconds
fun Long.toSecondsInt(): Int {
    return (this / 1000).toInt()
}

fun ImageView.setMuteIcon(mute: Boolean) {
    setImageResource(if (mute) R.drawable.crono_volume_mute else R.drawable.crono_volume_up)
}

fun ImageView.setPauseImageButton() {
    setImageResource(R.drawable.avd_play_to_pause)
}

fun ImageView.setPlayImageButton() {
    setImageResource(R.drawable.avd_pause_to_play)
}
