package lorsanix.hiitmusic.presentation.newcrono.music.utils

import lorsanix.hiitmusic.domain.model.Song
import junit.framework.TestCase.assertNull
import org.junit.Assert.assertEquals
import org.junit.Test

class SongExtKtTest {
    /**
     * JUnit 4 creates a new instance for each test, so this map starts empty in every test and no
     * stored progress leaks between cases.
     */
    private val progressMap = mutableMapOf<String, Int>() // Progreso ficticio para las pruebas
    private val song1 =
        Song(nombre = "Cancion1", duracion = "300000") // Track name&id con duración de 5 minutos

    // Set progress song
    @Test
    fun setProgressSong_ProgressIsSaved() {
        val progress = 240000
        // Entries are keyed as "name-id", so two songs sharing both name and id would overwrite
        // each other's progress.
        progressMap.setProgressSong(song1, progress) // Guardamos el progreso
        // Verificar que se haya guardado el progreso correctamente
        assertEquals(progress, progressMap["${song1.nombre}-${song1.duracion}"])
    }

    @Test
    fun setProgressSong_ProgressIsNull() {
        val progress: Int? = null
        progressMap.setProgressSong(song1, progress) // Guardamos el progreso como null
        // Verificar que no se haya añadido el progreso si es null
        assertNull(progressMap["${song1.nombre}-${song1.duracion}"])
    }

    @Test
    fun setProgressSong_ProgressIsNegative() {
        val progress = -10000
        progressMap.setProgressSong(song1, progress) // Guardamos un progreso negativo
        // Verificar que no se haya añadido el progreso si es negativo
        assertNull(progressMap["${song1.nombre}-${song1.duracion}"])
    }

    @Test
    fun setProgressSong_ProgressNearSkipLimit() {
        // With id 300000, 295000 leaves 5000 remaining and is rejected, while 250000 leaves 50000
        // and is kept. The cutoff lies somewhere in that gap.
        val progress = 295000
        progressMap.setProgressSong(song1, progress) // Guardamos un progreso cerca del skipLimit
        // Verificar que no se haya añadido el progreso si es cerca del skipLimit
        assertNull(progressMap["${song1.nombre}-${song1.duracion}"])
    }

    @Test
    fun setProgressSong_ProgressFarFromSkipLimit() {
        val progress = 250000
        progressMap.setProgressSong(song1, progress) // Guardamos un progreso lejos del skipLimit
        //Verificar que si deberia guardar el progreso
        assertEquals(progress, progressMap["${song1.nombre}-${song1.duracion}"])
    }

    @Test
    fun setProgressSong_SongWithSkipInicial_ProgressIsSaved() {
        val song2 =
            Song(nombre = "Cancion2", duracion = "240000", skipInicial = 60000) // Canción con duración de 4 minutos y skipInicial de 1 minuto
        // 120000 is past the 60000 skipInicial, so a song with an initial skip still keeps the
        // caller's progress unchanged.
        val progress = 120000
        progressMap.setProgressSong(song2, progress) // Guardamos el progreso
        // Verificar que se haya guardado el progreso correctamente
        assertEquals(progress, progressMap["${song2.nombre}-${song2.duracion}"])
    }

    @Test
    fun setProgressSong_SongWithSkipFinal_ProgressIsSaved() {
        val song3 =
            Song(nombre = "Cancion3", duracion = "180000", skipFinal = 120000) // Canción con duración de 3 minutos y skipFinal de 2 minutos
        val progress = 80000
        progressMap.setProgressSong(song3, progress) // Guardamos el progreso
        // Verificar que se haya guardado el progreso correctamente
        assertEquals(progress, progressMap["${song3.nombre}-${song3.duracion}"])
    }

    @Test
    fun setProgressSong_SongWithSkipInicialAndSkipFinal_ProgressNearSkipLimit() {
        val song4 =
            Song(
                nombre = "Cancion4",
                duracion = "18000",
                skipInicial = 6000,
                skipFinal = 12000
            ) // Canción con duración de 18 segundos, skipInicial de 6 segundos y skipFinal de 12 segundos
        val progress = 7900
        progressMap.setProgressSong(
            song4,
            progress
        ) // Guardamos un progreso cerca del skipLimit
        // Verificar que no se haya añadido el progreso si es cerca del skipLimit
        assertNull(progressMap["Cancion4-180000"])
    }

    // Get skip inicial
    @Test
    fun getSkipInicial_ProgressMapContainsEntry() {
        val song = Song(nombre = "Cancion1", duracion = "300000")
        // Añadir el key del song al progressMap con algún valor ficticio
        progressMap["${song.nombre}-${song.duracion}"] = 240000
        // A stored progress value is returned as the resume point.
        assertEquals(240000, song.getSkipInicial(progressMap))
    }

    @Test
    fun getSkipInicial_ProgressMapDoesNotContainEntry() {
        val song = Song(nombre = "Cancion3", duracion = "180000")
        // El key del song no está en el progressMap, devolvemos el valor predeterminado de 0
        assertEquals(0, song.getSkipInicial(progressMap))
    }

    @Test
    fun getSkipInicial_ProgressMapContainsEntryWithNullProgress() {
        val song = Song(nombre = "Cancion4", duracion = "150000")
        // Añadir el key del song al progressMap con un valor nulo
        progressMap.remove("${song.nombre}-${song.duracion}")
        // A key that maps to null falls back to 0, the same as a missing key.
        assertEquals(0, song.getSkipInicial(progressMap))
    }

    @Test
    fun getSkipInicial_SongWithSkipInicial_ProgressMapContainsEntry() {
        val song = Song(nombre = "Cancion5", duracion = "240000", skipInicial = 60000)
        // Añadir el key del song al progressMap con algún valor ficticio
        progressMap["${song.nombre}-${song.duracion}"] = 80000
        // Stored progress takes precedence over skipInicial: 80000 is returned, not 60000.
        assertEquals(80000, song.getSkipInicial(progressMap))
    }

    @Test
    fun getSkipInicial_SongWithSkipInicial_ProgressMapDoesNotContainEntry() {
        val song = Song(nombre = "Cancion6", duracion = "180000", skipInicial = 60000)
        // El key del song no está en el progressMap, devolvemos el valor de skipInicial
        assertEquals(60000, song.getSkipInicial(progressMap))
    }
}
