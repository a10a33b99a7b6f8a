/*
 * Connects the shared-routines screens to the repository and the data store. Most reads are
 * `liveData` builders on the IO dispatcher. They emit `Loading`, then the repository result, and
 * turn a thrown exception into `Failure`. Saving a shared routine is sequential: the repository
 * returns a key, the key is published through `keyCompartidaLiveData`, and then a notification is
 * stored for the followers that `FollowersList` selects. Deleting, backing up and plain saves pass
 * straight to the repository and report nothing back.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

import dagger.hilt.android.lifecycle.HiltViewModel

import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.data.firebase.RepoImpl
import lorsanix.hiitmusic.domain.model.CronoInfo
import lorsanix.hiitmusic.domain.model.InfoUser
import lorsanix.hiitmusic.domain.model.Notificacion
import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt
import lorsanix.hiitmusic.domain.model.RutinaNewkt
import lorsanix.hiitmusic.domain.usecase.DataStoreUseCases

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class CompartidasViewModel  @Inject constructor(
    private val repo: RepoImpl,
    private val dataStoreUseCases: DataStoreUseCases) : ViewModel() {

    /**
     * Emits the repository's string once, with no `Loading` state and no `catch`, so an exception
     * from the repository is not turned into a value.
     */
    fun cargarTweets(language:String): LiveData<String> = liveData(Dispatchers.IO) {
        emit(repo.cargarTweets(language))
    }

    /**
     * Created on first access and written only after a successful save, so a failed save leaves
     * observers with their previous value.
     */
    val keyCompartidaLiveData: MutableLiveData<Resource<String>> by lazy {
        MutableLiveData<Resource<String>>()
    }

    fun saveRutinaCompartidaFS(rutinaCompartida: RutinaCompartidakt, miPerfil: PerfilCompletoKt) {
        viewModelScope.launch {
            // `async` followed at once by `await` runs the save sequentially, because the
            // notification needs the returned key.
            val keyRutina = async { repo.saveRutinaCompartida(rutinaCompartida) }.await()
            // The key is published and the notification is created only for a `Success` with
            // non-null data. Setting `value` here works because `viewModelScope` launches on the
            // main dispatcher.
            if (keyRutina is Resource.Success && keyRutina.data != null) {
                keyCompartidaLiveData.value = keyRutina
                crearNotificacionCompartir(miPerfil, rutinaCompartida, keyRutina.data!!)
            }
        }
    }

    /**
     * Builds a notification that links the new routine's id and name with the sender's nick and
     * UID.
     */
    private fun crearNotificacionCompartir(
        miPerfil: PerfilCompletoKt,
        rutinaCompartida: RutinaCompartidakt,
        keyRutina: String
    ) {
        val notificacion = Notificacion()
        notificacion.fecha = System.currentTimeMillis()
        notificacion.tipo = notificacion.TIPONEWRUTINA
        notificacion.extraRutinaId = keyRutina
        notificacion.extraRutinaNombre = rutinaCompartida.nombre
        notificacion.extraUsuarioNick = miPerfil.nick
        notificacion.extraUsuarioId = miPerfil.UID
        // Recipients are the followers flagged `true`, so `{a=true, b=false}` gives `[a]`.
        notificacion.idsDestinatarios =
            FollowersList(miPerfil)
        repo.saveNotificacionFS(notificacion)
    }

    /**
     * Unlike the fetches below, this emits neither `Loading` nor `Failure`, so exceptions
     * propagate.
     */
    fun getPerfil(key:String): LiveData<Resource<PerfilCompletoKt?>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(repo.getPerfil(key))
    }

    fun fetchRutinasCompartidasUser(idPerfil: String): LiveData<Resource<List<RutinaCompartidakt>>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            // `Loading` is emitted first so the UI can show progress before the repository call
            // returns.
            emit(Resource.Loading())
            try {
                emit(repo.getRutinasCompartidasUser(idPerfil))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }

    fun fetchRutinasCompartidasComunidad(query: Query): LiveData<Resource<QuerySnapshot>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(Resource.Loading())
            try {
                emit(repo.getRutinasCompartidasComunidad(query))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }

    fun getRutinaCompartida(key:String) : LiveData<Resource<RutinaCompartidakt>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(Resource.Loading())
            try {
                emit(repo.getRutinaCompartida(key))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }

    /**
     * This fetch emits no `Loading` state, so observers see only the result or `Failure`.
     */
    fun fetchNumeroComentarios(key:String) : LiveData<Resource<Int?>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            try {
                emit(repo.getNumeroDeComentarios(key))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }


    fun fetchInfoUser(id:String) : LiveData<Resource<InfoUser?>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(Resource.Loading())
            try {
                emit(repo.getInfoUser(id))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }

    fun descargarRutina(rutinaCompartidakt: RutinaCompartidakt, preDescarga: Boolean,uid:String): LiveData<Resource<RutinaNewkt>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(Resource.Loading())
            // The conversion to the local model runs outside the `try`, so its exceptions are not
            // emitted as `Failure`.
            val rutina = RutinaNewkt()
            rutina.setCompartidaToNew(rutinaCompartidakt, uid)
            try {
                emit(repo.descargarCompartida(rutina, preDescarga))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }

    /**
     * Fire-and-forget: the caller gets no result or error.
     */
    fun dejarDeCompartir(idRutina: String) {
        repo.dejarDeCompartir(idRutina)
    }

    fun copiaDeSeguridadRutinasCompartidas(listaRutinas: List<RutinaNewkt>) {
        repo.copiaSeguridad(listaRutinas)
    }

    fun saveRutinaSiExiste(rutina: RutinaNewkt, idRutina: String): LiveData<Boolean> =
        liveData(Dispatchers.IO) {
            emit(repo.saveRutinaSiExiste(rutina, idRutina))
        }

    fun saveRutina(rutina: RutinaNewkt) {
        // The routine's own `id` is used as the storage key.
        repo.saveRutina(rutina, rutina.id)
    }

    fun putCronoInfo(cronoInfo : CronoInfo){
        // Runs in `viewModelScope`, so the write is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            dataStoreUseCases.putCronoInfo(cronoInfo)
        }
    }

}
