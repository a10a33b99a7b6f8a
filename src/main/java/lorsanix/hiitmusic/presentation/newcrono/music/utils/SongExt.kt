/*
 * Saves and reads a per-song resume point in a map keyed by the song's name, a dash and its
 * duration. A point is kept only while more than tiempoLimite remains before skipFinal, or before
 * the full duration when there is no skipFinal. Reading falls back to skipInicial, then to 0.
 */
package lorsanix.hiitmusic.presentation.newcrono.music.utils

import lorsanix.hiitmusic.domain.model.Song

fun Song.getSkipInicial(progressMap: Map<String, Int>):Int{
    progressMap[nombre + "-" + duracion]?.let {
        if (it>=0 ){
            return it
        } else {
            return this.skipInicial ?: 0
        }
    }
    return skipInicial ?: 0
}

fun MutableMap<String, Int>.setProgressSong(song: Song, progress: Int?){
    val keyProgress = song.nombre + "-" + song.duracion
    if (progress != null && progress >= 0){
        val limit = song.skipFinal ?: song.duracion.toInt()
        val remaining = limit - progress
        val tiempoMinimo = tiempoLimite
        // Example: duration 200000, no skipFinal and progress 196000 leave 4000, which is not
        // above 5000, so the entry is removed and the song will start again from skipInicial.
        if (remaining > tiempoMinimo){
            this[keyProgress] = progress
        } else {
            this.remove(keyProgress)
        }
    } else {
        this.remove(keyProgress)
    }
}


const val tiempoLimite =
    5_000L  // <- es el tiempo mínimo que debe quedar de una cancion para que se guarde el progreso.
const val TAG = "SongExt"
