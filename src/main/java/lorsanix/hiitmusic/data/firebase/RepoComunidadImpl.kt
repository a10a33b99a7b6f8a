/*
 * Reads shared routines and user profiles from Firestore. The community query becomes a paged
 * flow, while the friends query runs one query per followed author and joins them before sending
 * one list. Profiles found by getPerfiles are kept in fields of this singleton, so each call's
 * result also holds the profiles from all earlier calls.
 */
package lorsanix.hiitmusic.data.firebase

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import lorsanix.hiitmusic.domain.model.PerfilCompletoKt
import lorsanix.hiitmusic.domain.model.RutinaCompartidakt
import lorsanix.hiitmusic.domain.repository.online.IRepoComunidad
import lorsanix.hiitmusic.utils.paginate
import lorsanix.hiitmusic.utils.setFilterDifficult
import lorsanix.hiitmusic.utils.setFilterLanguage
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RepoComunidadImpl @Inject constructor(

) : IRepoComunidad{

    /**
     * Uses the default Firestore instance, so each call builds a new reference to the same
     * collection.
     */
    fun collection(path: String): CollectionReference = Firebase.firestore.collection(path)
    /**
     * These lists are only appended to and never cleared, so they grow for the life of the
     * singleton.
     */
    private val listPerfilesAcumulados = ArrayList<PerfilCompletoKt>()
    private val listIdsAcumulados = ArrayList<String>()

    /**
     * typeOfData 0 sorts by likes and any other value sorts by date, both newest or highest first.
     * The !! throws if a document cannot be turned into a routine.
     */
    override suspend fun getRutinasCompartidasComunidad(lastVisibleItem: Flow<Int>, typeOfData: Int, difficult: Int, language: Int) =
        collection("rutinasCompartidas").setFilterDifficult(difficult).setFilterLanguage(
            language
        ).whereEqualTo("disponible", true).orderBy(
            if (typeOfData == 0) "numlikes" else "date",
            Query.Direction.DESCENDING
        ).paginate(lastVisibleItem).map { querySnapshot ->
            querySnapshot.map { documentSnapshot ->
                (documentSnapshot.toObject(RutinaCompartidakt::class.java))!!.apply {
                    // The document id is stored on the object so later code can refer to this
                    // shared routine.
                    keyCompartida = documentSnapshot.id
                }
            }
        }

    override suspend fun getRutinasCompartidasAmigos(followings: HashMap<String, Boolean?>, difficult: Int, language: Int): Flow<List<RutinaCompartidakt>> =
        callbackFlow<List<RutinaCompartidakt>> {
            val listIdsCreadores = ArrayList<String>()

            val listTasks = ArrayList<Task<QuerySnapshot>>()

            // Only entries whose value is true make a query. For example, {a=true, b=false,
            // c=null} starts one query, for a.
            followings.forEach { (key, value) ->
                if (value == true) {
                    listTasks.add(collection("rutinasCompartidas").setFilterDifficult(difficult).setFilterLanguage(language).
                    whereEqualTo("disponible", true).whereEqualTo("keyautor", key).get())
                }
            }

            val listaRutinasCompartidasAmigos = arrayListOf<RutinaCompartidakt>()

            // With no followings set to true the task array is empty and whenAllSuccess completes
            // at once with an empty list. If any query fails, the list is sent as it is, empty.
            Tasks.whenAllSuccess<QuerySnapshot>(*listTasks.toTypedArray()).addOnSuccessListener { snapss ->
                snapss.forEach { snaps ->
                    snaps.forEach { snap ->
                        (snap.toObject(RutinaCompartidakt::class.java)).apply {
                            keyCompartida = snap.id
                        }.let {
                            listIdsCreadores.add(it.keyautor)
                            listaRutinasCompartidasAmigos.add(it)
                        }
                    }
                }
                // The listener is not a coroutine, so the suspending profile lookup is started in
                // the callbackFlow's scope.
                launch {
                    // When no friend routine is found the empty list is sent.
                    if(listIdsCreadores.isNotEmpty()){
                        val perfiles = getPerfiles(listIdsCreadores)
                        listaRutinasCompartidasAmigos.forEach { rutina->
                            perfiles.lastOrNull{it.UID == rutina.keyautor}?.let{
                                rutina.nick = it.nick
                                rutina.imageURL = it.imageURL
                            }
                        }
                    }
                    trySend(listaRutinasCompartidasAmigos)
                }
            }.addOnFailureListener { trySend(listaRutinasCompartidasAmigos) }
            // The flow stays open after its one send until the collector cancels it.
            awaitClose()
        }

    override suspend fun getPerfiles(listIds: List<String>): List<PerfilCompletoKt>{
        val result = ArrayList<PerfilCompletoKt>()

        listIdsAcumulados.addAll(listIds)

        //Se consultan los ids, sin repetir, de 10 en 10 con whereIn
        listIds.distinct().chunked(10).forEach { ids ->
            val snapss = FirebaseFirestore.getInstance().collection("usuarios")
                .whereIn(FieldPath.documentId(), ids).get().await()

            snapss.forEach { snaps ->
                result.add(snaps.toObject(PerfilCompletoKt::class.java))
            }
        }

        listPerfilesAcumulados.addAll(result)

        // Duplicates are removed by equality over all accumulated profiles, not only the ones
        // fetched in this call.
        return listPerfilesAcumulados.distinct()
    }

}
