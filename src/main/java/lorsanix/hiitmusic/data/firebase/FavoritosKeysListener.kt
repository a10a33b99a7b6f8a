/*
 * Refills the shared favorites key list from a snapshot, then attaches an EventosDataListener to
 * the "eventos" node so events are marked against these keys. The same listKeysFavs instance is
 * passed along, so the events listener reads whatever this listener last stored.
 */
package lorsanix.hiitmusic.data.firebase

import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import lorsanix.hiitmusic.domain.model.Eventokt

class FavoritosKeysListener(
    private val listKeysFavs: MutableList<String>,
    private val repo: RepoImpl,
    private val mutableData: MutableLiveData<List<Eventokt>>,
) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        listKeysFavs.clear()
        val count = dataSnapshot.value
        for (ds in dataSnapshot.children) {
            // Only child keys are kept; their values are never read.
            listKeysFavs.add(ds.key.toString())
        }
        val listEventos: MutableList<Eventokt> = arrayListOf()
        val refEventos = FirebaseDatabase.getInstance().reference.child("eventos")
        refEventos.addValueEventListener(
            EventosDataListener(
                listEventos,
                listKeysFavs,
                repo,
                mutableData
            )
        )
    }
    override fun onCancelled(databaseError: DatabaseError) = Unit
}
