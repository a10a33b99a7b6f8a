/*
 * Declares the online data contract for users, routines, comments, events, notifications and
 * profiles. Suspending reads mostly return a Resource wrapper that callers must unpack. Several
 * setters and removers return Unit and do not suspend, so callers get no result or error from
 * them. History, exercises and events are exposed as LiveData, and the caller's own profile is
 * exposed as a Flow.
 */
package lorsanix.hiitmusic.domain.repository.online

import androidx.lifecycle.LiveData

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.domain.model.Comentario
import lorsanix.hiitmusic.domain.model.EjercicioItemkt
import lorsanix.hiitmusic.domain.model.Eventokt
import lorsanix.hiitmusic.domain.model.InfoUser
import lorsanix.hiitmusic.domain.model.LogSession
import lorsanix.hiitmusic.domain.model.Notificacion
import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt
import lorsanix.hiitmusic.domain.model.RutinaNewkt

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface IRepo {

    /**
     * The return is nullable, so callers must handle the case where there is no current user id.
     */
    fun getCurrentUserId(): String?
    suspend fun checkEventoDiaRealizado(eventoKey: String): String
    suspend fun cargarTweets(lang: String): String
    fun addComentario(comentario: Comentario): String
    suspend fun cargarComentarios(idRutina: String): MutableList<Comentario>
    suspend fun getNumeroDeComentarios(key: String): Resource<Int>
    suspend fun getInfoUser(id: String): Resource<InfoUser>
    /**
     * Only a HashMap keyed by String is accepted, and the result is a single Resource covering the
     * whole list.
     */
    suspend fun getListaInfoUser(listaIDs: HashMap<String, Boolean>):Resource<List<InfoUser>>
    suspend fun getMisRutinas(): List<RutinaNewkt>
    suspend fun getRutinaCompartida(key: String): Resource<RutinaCompartidakt>
    /**
     * This call does not suspend and returns nothing, so the caller cannot confirm the update from
     * here.
     */
    fun updateRutinaEvento(
        rutina: RutinaNewkt,
        idRutina: String,
        idEvento: String
    )
    /**
     * The Boolean result is the only signal the caller gets about this save.
     */
    suspend fun saveRutinaSiExiste(rutina: RutinaNewkt, idRutina: String):Boolean
    suspend fun saveRutinaCompartida(rutinaCompartida: RutinaCompartidakt): Resource<String>
    /**
     * Even a successful Resource may carry a null profile, so callers must check both.
     */
    suspend fun getPerfil(key: String): Resource<PerfilCompletoKt?>
    fun getMiPerfil(): Flow<PerfilCompletoKt>
/**
 * The caller builds the Firestore Query, and the raw QuerySnapshot is handed back inside a
 * Resource for the caller to map.
 */
suspend fun getRutinasCompartidasComunidad(query: Query): Resource<QuerySnapshot>
    suspend fun getRutinasCompartidasUser(userId: String): Resource<List<RutinaCompartidakt>>

    /**
     * The warmup and cooldown members form matching get, set and remove groups keyed by event id,
     * with times passed as Strings.
     */
    suspend fun getEventoWarmupFS(idEvento: String): Resource<String>
    fun setEventoWarmupFS(idEvento: String, time: String)
    fun removeEventoWarmupFS(idEvento: String)
    suspend fun getEventoCooldownFS(idEvento: String): Resource<String>
    fun setEventoCooldownFS(idEvento: String, time: String)
    fun removeEventoCooldownFS(idEvento: String)
    fun setUrlFS(url: String)
    fun setFavoritoFB(favBool: Boolean, eventoKey: String)
    fun setBioUsuarioFS(bio: String)
    fun setNombreUsuarioFS(nombre: String)
    /**
     * Both actionBool and preLike must be supplied on each call.
     */
    fun updateFavorito(
        keyAutor: String,
        keyRutina: String,
        actionBool: Boolean,
        preLike: Boolean
    )

    fun deleteComentario(idComentario: String)
    fun removeDescargaUsuarioFS(key: String)
    /**
     * The score is a Long, matching the Long increment that incrementarNumComentarios also takes.
     */
    fun scoreIncrement(score: Long, keyAutor: String)
    fun incrementarNumComentarios(idRutina: String, incremento: Long)
    fun removeLog(idLog: String)
    fun updateFollowing(
        keyAutor: String,
        actionBool: Boolean,
        preFollowing: Boolean
    )

    fun updateFollower(keyAutor: String, actionBool: Boolean)
    fun addDescargaUsuarioFS(key: String)

    fun saveNotificacionFS(notificacion: Notificacion)
    suspend fun getLastNotificacions(): Resource<List<Notificacion>>
    suspend fun getNotificaciones(): Resource<List<Notificacion>>
    fun copiaSeguridad(listaRutinas: List<RutinaNewkt>)
    fun soyAdmin(): Boolean
    /**
     * This call is not suspending yet returns a Resource, so any result comes back on the calling
     * thread.
     */
    fun descargarCompartida(rutina: RutinaNewkt, preDescarga: Boolean): Resource<RutinaNewkt>
    fun eliminarRutina(rutina: RutinaNewkt)
    fun getHistorial(): LiveData<List<LogSession>>
    fun getListaEjercicios(): LiveData<List<EjercicioItemkt>>
    fun getEventos(): LiveData<List<Eventokt>>
    fun saveRutina(rutina: RutinaNewkt, idRutina: String): String
    /**
     * The map pairs String keys with Int positions.
     */
    fun updateRutinasPosition(positionsMap: Map<String, Int>)
    fun dejarDeCompartir(idRutina: String)
}
