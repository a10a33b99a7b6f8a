/*
 * Serves the comment screen of a shared routine by passing each call to the injected RepoImpl, so
 * it holds no state of its own. Loading runs on the IO dispatcher and reaches the screen as
 * LiveData. Adding and deleting comments does not change the routine's comment count here, so that
 * count moves only through the separate increment and decrement methods.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import lorsanix.hiitmusic.auth.AuthViewModel
import lorsanix.hiitmusic.data.firebase.RepoImpl
import lorsanix.hiitmusic.domain.model.Comentario
import lorsanix.hiitmusic.domain.model.Notificacion
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

@HiltViewModel
class ComentariosViewModel @Inject constructor(
    private val repo: RepoImpl
) : AuthViewModel() {

    fun cargarComentarios(idRutina: String): LiveData<List<Comentario>> =
        liveData(Dispatchers.IO) {
            emit(repo.cargarComentarios(idRutina))
        }

    fun addComentario(comentario: Comentario): String = repo.addComentario(comentario)

    fun crearNotificacionComentario(
        keyRutina: String,
        nombreRutina: String,
        keyAutor: String,
        nombreComentarista: String,
        idComentarista: String
    ) {
        val notificacion = Notificacion().apply {
            fecha = System.currentTimeMillis()
            tipo = TIPOCOMENTARIO
            extraRutinaId = keyRutina
            extraRutinaNombre = nombreRutina
            extraUsuarioNick = nombreComentarista
            extraUsuarioId = idComentarista
            // Holds only the author's key, so the routine's author is the only recipient.
            idsDestinatarios = object : ArrayList<String>() {
                init {
                    add(keyAutor)
                }
            }
        }
        repo.saveNotificacionFS(notificacion)

    }

    fun scoreIncrementComentario(keyAutor: String) {
        // Each comment adds a fixed 2 points to the author's score.
        repo.scoreIncrement(2, keyAutor)
    }

    fun deleteComentario(idComentario: String) {
        repo.deleteComentario(idComentario)
    }

    fun incrementarNumeroComentarios(key: String) {
        repo.incrementarNumComentarios(key, 1)
    }

    fun decrementarNumeroComentarios(key: String) {
        // Uses the same repository call as the increment, with a step of -1.
        repo.incrementarNumComentarios(key, -1)
    }

}
