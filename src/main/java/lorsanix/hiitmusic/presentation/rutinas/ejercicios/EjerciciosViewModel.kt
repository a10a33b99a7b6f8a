/*
 * Fills listEjerciciosLiveData with the exercise list from the repository as soon as the ViewModel
 * is built.
 */
package lorsanix.hiitmusic.presentation.rutinas.ejercicios

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import lorsanix.hiitmusic.data.firebase.RepoImpl
import lorsanix.hiitmusic.domain.model.EjercicioItemkt
import javax.inject.Inject

@HiltViewModel
class EjerciciosViewModel @Inject constructor(
    private val repo: RepoImpl
) : ViewModel(), LifecycleObserver {

    val listEjerciciosLiveData=MutableLiveData<List<EjercicioItemkt>>()

    init{
        fetchEjercicios()
    }

    private fun fetchEjercicios() : LiveData<List<EjercicioItemkt>> {
        // Each list the repository publishes replaces the current value, so observers of
        // listEjerciciosLiveData see every later update as well as the first one.
        repo.getListaEjercicios().observeForever {
            listEjerciciosLiveData.value=it
        }

        return listEjerciciosLiveData
    }
}
