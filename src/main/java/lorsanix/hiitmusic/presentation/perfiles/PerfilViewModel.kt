/*
 * Exposes the signed-in user's profile and applies profile edits and follow actions through
 * RepoImpl. On creation it starts collecting the repository's profile flow in viewModelScope and
 * pushes each emission into miPerfilLiveData until the ViewModel is cleared. Following someone
 * updates the following side, then the follower side, and on a follow also saves a notification
 * for the followed user.
 */
package lorsanix.hiitmusic.presentation.perfiles

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import lorsanix.hiitmusic.auth.AuthViewModel
import lorsanix.hiitmusic.data.firebase.RepoImpl
import lorsanix.hiitmusic.domain.model.Notificacion
import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PerfilViewModel @Inject constructor(
    private val repo: RepoImpl,
) : AuthViewModel(){

    init {
        fetchMiPerfilFlow()
    }

    val miPerfilLiveData by lazy {
        MutableLiveData<PerfilCompletoKt?>()
    }

    fun setNombreUsuarioFS(nombre: String) {
        // Exceptions from the repository call are only logged, with their message when they have
        // one, and the caller gets no result.
        try {
            repo.setNombreUsuarioFS(nombre)
        }
        catch ( e: Exception ) {
            e.message?.let { Log.e("ERROR:", it) }
        }
    }

    fun setBioUsuarioFS(nombre: String) {
        try {
            repo.setBioUsuarioFS(nombre)
        }
        catch ( e: Exception ) {
            e.message?.let { Log.e("ERROR:", it) }
        }
    }

    fun fetchMiPerfilFlow(){

        // viewModelScope runs on the main dispatcher, so the collector may assign LiveData.value
        // directly.
        viewModelScope.launch {
            val p = repo.getMiPerfil()
            p.collect { miPerfilLiveData.value = it }

        }
    }

    fun getCurrentId(): String{
        return repo.getCurrentUserId().toString()
    }


    /**
     * isPreFollowing is read from miPerfil as passed in, before either update runs.
     */
    fun seguir(keyAutor: String, seguir: Boolean, miPerfil: PerfilCompletoKt) {

        //Pre following es si el follow existia antes o no
        //update following
        updateFollowing(keyAutor, seguir, miPerfil.isPreFollowing(keyAutor))


        //Cambiar el estado de seguidor y seguidores
        updateFollower(keyAutor, seguir)

        //Crear notificacion
        if(seguir){
            // Only a follow sends a notification; an unfollow sends nothing.
            crearNotificacionFollow(keyAutor, miPerfil)
        }
    }

    private fun crearNotificacionFollow(idDestinatario: String, miPerfil: PerfilCompletoKt){


        val notifi = Notificacion()
        notifi.fecha = System.currentTimeMillis()
        // The type constant is read from the notification instance itself.
        notifi.tipo = notifi.TIPOFOLLOW

        // The routine fields stay empty because a follow refers to no routine, and the sender is
        // identified by nick and UID.
        notifi.extraRutinaId = ""
        notifi.extraRutinaNombre = ""
        notifi.extraUsuarioNick = miPerfil.nick
        notifi.extraUsuarioId = miPerfil.UID

        // A one-element list that holds only the followed user.
        notifi.idsDestinatarios = object : ArrayList<String>() {
            init {
                add(idDestinatario)
            }
        }

        repo.saveNotificacionFS(notifi)

    }

    private fun updateFollower(keyAutor: String, actionBool: Boolean) {
        repo.updateFollower(keyAutor, actionBool)
    }

    private fun updateFollowing(keyAutor: String, actionBool: Boolean, preFollowing: Boolean) {
        repo.updateFollowing(keyAutor, actionBool, preFollowing)
    }

    fun updateFavorito(keyAutor: String, keyRutina: String, actionBool: Boolean, preLike: Boolean) {
        repo.updateFavorito(keyAutor, keyRutina, actionBool, preLike)
    }

}
