/*
 * Declares the data-access contract over the RutinaNewkt, RutinaCompartidakt, Comentario,
 * InfoUser, PerfilCompletoKt, Eventokt, Notificacion and LogSession models. Results reach callers
 * in three ways. Suspend members must run inside a coroutine and return plain values or a Resource
 * wrapper. Some accessors return LiveData or a Flow to observe. The other plain members return
 * nothing or an immediate value.
 */
package lorsanix.hiitmusic.data.firebase

import androidx.lifecycle.LiveData
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.model.Comentario
import lorsanix.hiitmusic.model.EjercicioItemkt
import lorsanix.hiitmusic.model.Eventokt
import lorsanix.hiitmusic.model.InfoUser
import lorsanix.hiitmusic.model.LogSession
import lorsanix.hiitmusic.model.Notificacion
import lorsanix.hiitmusic.model.PerfilCompletoKt
import lorsanix.hiitmusic.model.RutinaCompartidakt
import lorsanix.hiitmusic.model.RutinaNewkt
import kotlinx.coroutines.flow.Flow

/**
 * Every member is abstract with no default body, so an implementing class must supply all of them.
 */
interface IRepo {
    suspend fun getMisRutinas(): List<RutinaNewkt>
    fun eliminarRutina(rutina: RutinaNewkt)
    /**
     * Unlike the other Resource-returning members, this one does not suspend, so its Resource
     * comes back directly to the calling code.
     */
    fun descargarCompartida(rutina: RutinaNewkt, preDescarga: Boolean): Resource<RutinaNewkt>
    suspend fun saveRutinaSiExiste(rutina: RutinaNewkt, idRutina: String): Boolean
    fun updateFavorito(keyAutor: String, keyRutina: String, actionBool: Boolean, preLike: Boolean)
    fun incrementarNumComentarios(idRutina: String, incremento: Long)
    fun dejarDeCompartir(idRutina: String)
    suspend fun saveRutinaCompartida(rutinaCompartida: RutinaCompartidakt): Resource<String>
    fun updateRutinaEvento(rutina: RutinaNewkt, idRutina: String, idEvento: String)
    suspend fun cargarComentarios(idRutina: String): List<Comentario>
    /**
     * The result is nullable, so callers must handle a null String.
     */
    fun addComentario(comentario: Comentario): String?
    fun setFavoritoFB(favBool: Boolean, eventoKey: String)
    fun copiaSeguridad(listaRutinas: List<RutinaNewkt>)
    suspend fun getNumeroDeComentarios(key: String): Resource<Int>
    fun saveRutina(rutina: RutinaNewkt, idRutina: String): String
    fun updateFollower(keyAutor: String, actionBool: Boolean)
    fun updateFollowing(keyAutor: String, actionBool: Boolean, preFollowing: Boolean)
    fun soyAdmin(): Boolean
    /**
     * The caller builds the Firestore Query, and the raw QuerySnapshot comes back inside a
     * Resource, so mapping documents to models is left to the caller.
     */
    suspend fun getRutinasCompartidasComunidad(query: Query): Resource<QuerySnapshot>
    suspend fun getInfoUser(id: String): Resource<InfoUser>
    fun updateRutinasPosition(positionsMap: Map<String, Int>)
    /**
     * The ids are passed as a HashMap with Boolean values rather than as a list.
     */
    suspend fun getListaInfoUser(listaIDs: HashMap<String, Boolean>): Resource<List<InfoUser>>
    fun getEventos(): LiveData<List<Eventokt>>
    /**
     * The Flow may emit null, while getPerfil below returns a non-null PerfilCompletoKt inside a
     * Resource.
     */
    fun getMiPerfil(): Flow<PerfilCompletoKt?>
    suspend fun getPerfil(key: String): Resource<PerfilCompletoKt>
    fun getListaEjercicios(): LiveData<List<EjercicioItemkt>>
    suspend fun getRutinasCompartidasUser(userId: String): Resource<List<RutinaCompartidakt>>
    /**
     * The LiveData itself, the list it holds and each LogSession in it are all nullable, so
     * observers must null-check at three levels.
     */
    fun getHistorial(): LiveData<MutableList<LogSession?>?>?
    fun removeLog(idLog: String?)
    fun deleteComentario(idComentario: String)
    fun scoreIncrement(score: Long, keyAutor: String?)
    suspend fun getNotificaciones(): Resource<List<Notificacion>>
    suspend fun getLastNotificacions(): Resource<List<Notificacion>>
    fun saveNotificacionFS(notificacion: Notificacion)
    /**
     * The return type is non-null String, unlike most id parameters in this interface.
     */
    fun getCurrentUserId(): String
    suspend fun checkEventoDiaRealizado(eventoKey: String): String?
    suspend fun cargarTweets(lang: String?): String?
    fun setUrlFS(url: String)
    /**
     * Both the Resource wrapper and its content are nullable; the same holds for the cooldown and
     * warmup getters below.
     */
    suspend fun getRutinaCompartida(key: String?): Resource<RutinaCompartidakt?>?
    fun setBioUsuarioFS(bio: String?)
    fun setNombreUsuarioFS(nombre: String?)
    fun setEventoCooldownFS(idEvento: String?, time: String)
    suspend fun getEventoCooldownFS(idEvento: String?): Resource<String?>?
    fun removeEventoCooldownFS(idEvento: String?)
    fun setEventoWarmupFS(idEvento: String?, time: String)
    suspend fun getEventoWarmupFS(idEvento: String?): Resource<String?>?
    fun removeEventoWarmupFS(idEvento: String?)
    fun addDescargaUsuarioFS(key: String?)
    fun removeDescargaUsuarioFS(key: String?)
}
