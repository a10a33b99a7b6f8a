/*
 * Maps each child of a snapshot to an exercise and publishes the caller's list through LiveData.
 * Children that map to null, or whose disponible flag is false, are left out. The list is appended
 * to and not cleared, so entries already in it stay.
 */
package lorsanix.hiitmusic.data.firebase

import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import lorsanix.hiitmusic.domain.model.EjercicioItemkt

class EjerciciosListener(
    private val listEjercicios: MutableList<EjercicioItemkt>,
    private val mutableData: MutableLiveData<List<EjercicioItemkt>>,
) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val count = dataSnapshot.value
        for (ds in dataSnapshot.children) {
            val ejercicio = ds.getValue(EjercicioItemkt::class.java)
            if (ejercicio != null && ejercicio.disponible){
                listEjercicios.add(ejercicio)
            }
        }
        mutableData.setValue(listEjercicios)
    }

    override fun onCancelled(databaseError: DatabaseError) {

    }
}
