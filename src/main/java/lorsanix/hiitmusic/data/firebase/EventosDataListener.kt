/*
 * Rebuilds the event list on each update. Each child gets its database key and is flagged as a
 * favorite when that key is in the shared favorites list. It is kept when available or when the
 * repository reports admin.
 */
package lorsanix.hiitmusic.data.firebase

import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import lorsanix.hiitmusic.domain.model.Eventokt

class EventosDataListener(
    private val listEventos: MutableList<Eventokt>,
    private val listKeysFavs: MutableList<String>,
    private val repo: RepoImpl,
    private val mutableData: MutableLiveData<List<Eventokt>>,
) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        listEventos.clear()
        val count = dataSnapshot.value
        for (ds in dataSnapshot.children) {
            val evento = ds.getValue(Eventokt::class.java)
            if (evento != null) {
                evento.key = ds.key.toString()
                if (listKeysFavs.contains(evento.key)){
                    evento.isChivEventoFavorito = true
                }
                if (evento.isDisponible || repo.soyAdmin()){
                    listEventos.add(evento)
                }
            }
        }
        if (listEventos.size > 1) {
            listEventos.sortWith(EventoFavoritoComparator())
        }
        // sortWith is stable, so reversing after it puts favorites first and also flips snapshot
        // order within each group. For example, children A (favorite), B, C sort to B, C, A and
        // come out as A, C, B.
        listEventos.reverse()
        mutableData.setValue(listEventos)
    }

    override fun onCancelled(databaseError: DatabaseError) {

    }
}
