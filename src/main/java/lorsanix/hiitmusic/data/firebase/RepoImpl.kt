/*
 * Gives the app's online repository over Firebase Auth, the Realtime Database and Firestore, with
 * no state of its own beyond the injected context. Each call fetches the Firebase singletons and
 * the signed-in user afresh. In the Realtime Database it keeps the user's routines, logs,
 * exercises and the favourites and finished-event trees. In Firestore it keeps shared routines,
 * the two profile collections (usuarios and infoUsuarioRutina), comments, notifications and
 * per-event settings. Reads come back as suspend results, LiveData filled by long-lived listeners,
 * or a callbackFlow. Most writes are fire-and-forget and never report back, and several methods
 * use !! on the current user, so they need someone signed in.
 */
package lorsanix.hiitmusic.data.firebase

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.FirebaseDatabase
import kotlin.jvm.internal.Ref
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions

import dagger.hilt.android.qualifiers.ApplicationContext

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
import lorsanix.hiitmusic.domain.repository.online.IRepo

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await

/**
 * One instance is shared app-wide through Hilt. Since the signed-in user is read at every call
 * rather than cached, results follow whoever is signed in when each method runs.
 */
@Singleton
class RepoImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : IRepo {



    /**
     * Returns null when nobody is signed in; createNewUserCompleto, getMiPerfil and the follow and
     * favourite updates branch on this.
     */
    override fun getCurrentUserId(): String? {
        return FirebaseAuth.getInstance().currentUser?.uid
    }

    /**
     * Returns true only when a user is signed in, one of their provider entries is Google, and
     * their email equals the fixed address. Any other provider or no user gives false.
     * updateRutinaEvento uses this to gate its writes.
     */
    override fun soyAdmin(): Boolean {
        val user = FirebaseAuth.getInstance().currentUser
        return if(user != null) {
            for (profile in user.providerData) {
                if (profile.providerId == GoogleAuthProvider.PROVIDER_ID) {
                    if(user.email != null && user.email == "admin@mail.example") return true
                }
            }
            false
        } else { false }

    }

    /**
     * Keeps two mirrored trees in step: one keyed by user then event, one keyed by event then
     * user. This lets favourites be listed from either side. true writes the same fixed string at
     * both paths and false removes both. With no user signed in nothing is written.
     */
    override fun setFavoritoFB(favBool: Boolean, eventoKey: String) {
        val user = FirebaseAuth.getInstance().currentUser
        if(user != null){

            val userFavoritosRef = FirebaseDatabase.getInstance().getReference("interacciones").child("favoritos").child("porusuario").child(user.uid).child(eventoKey)
            val eventoFavoritosRef = FirebaseDatabase.getInstance().getReference("interacciones").child("favoritos").child("porevento").child(eventoKey).child(user.uid)

            if(favBool){
                userFavoritosRef.setValue("random")
                eventoFavoritosRef.setValue("random")
            } else {
                userFavoritosRef.removeValue()
                eventoFavoritosRef.removeValue()
            }
        }
    }

    /**
     * Suspends until CheckEventoDiaListener resumes cont, and passes it a Ref whose element starts
     * as the empty string. keepSynced(true) keeps this node cached locally so the single read can
     * be served offline. The listener is only registered when a user is signed in.
     */
    override suspend fun checkEventoDiaRealizado(eventoKey: String) = suspendCancellableCoroutine<String> { cont ->
        var estaRealizado: String = ""
        val user = FirebaseAuth.getInstance().currentUser
        if(user != null) {
            val eventoRealizadoRef = FirebaseDatabase.getInstance().getReference("interacciones")
                .child("finalizados").child("porusuario").child(user.uid).child(eventoKey)
            eventoRealizadoRef.keepSynced(true)
            eventoRealizadoRef.addListenerForSingleValueEvent(CheckEventoDiaListener(Ref.ObjectRef<String?>().apply { element = estaRealizado }, cont))
        }
    }

    /**
     * Returns the LiveData at once; FavoritosKeysListener fills it later, given the key list, this
     * repository and the LiveData. addValueEventListener stays attached, so it runs again on every
     * change under the user's favourites node. With no user the LiveData gets no value here.
     */
    override fun getEventos(): LiveData<List<Eventokt>> {
        val user = FirebaseAuth.getInstance().currentUser
        val listaEventos = MutableLiveData<List<Eventokt>>()
        if(user != null) {
            val eventosList = mutableListOf<String>()
            val userFavoritosRef = FirebaseDatabase.getInstance().getReference("interacciones")
                .child("favoritos").child("porusuario").child(user.uid)
            userFavoritosRef.addValueEventListener(FavoritosKeysListener(eventosList, this, listaEventos))
        }
        return listaEventos
    }

    /**
     * Makes two reads. The first gets this author's available shared routines, newest first; the
     * second gets the author's infoUsuarioRutina document. Each routine is then stamped with its
     * document id, the author's nick and image, and compartido = true. Index i lines up with
     * listarutinas because toObjects keeps snapshot order. No matches gives Resource.Empty(true).
     */
    override suspend fun getRutinasCompartidasUser(userId: String): Resource<out List<RutinaCompartidakt>> {
        val rutinas = FirebaseFirestore.getInstance().collection("rutinasCompartidas")
            .whereEqualTo("disponible", true).orderBy("date", Query.Direction.DESCENDING)
            .whereEqualTo("keyautor", userId).get().await()
        val listarutinas = rutinas.toObjects(RutinaCompartidakt::class.java)
        val name = FirebaseFirestore.getInstance().collection("infoUsuarioRutina").document(userId).get()
            .await()
        val user = name.toObject(InfoUser::class.java)
        rutinas.forEachIndexed { i, document ->
            listarutinas[i].keyCompartida = document.id
            listarutinas[i].nick = user?.getnick()
            listarutinas[i].imageURL = user?.imageURL
            listarutinas[i].compartido = true
        }
        return if(listarutinas.isNullOrEmpty()){
            Resource.Empty(true)
        } else {
            Resource.Success(listarutinas)
        }
    }

    /**
     * Runs whatever query the caller built and hands back the raw snapshot, so the caller maps
     * documents itself. A snapshot with no documents gives Empty.
     */
    override suspend fun getRutinasCompartidasComunidad(
        query: Query
    ): Resource<out QuerySnapshot> {
        val snapshot = query.get().await()
        return if (snapshot.documents.isEmpty()){
            Resource.Empty(true)
        } else {
            Resource.Success(snapshot)
        }
    }

    /**
     * toObject returns null for a missing document, which maps to Empty. Otherwise the document id
     * is copied into keyCompartida.
     */
    override suspend fun getRutinaCompartida(key: String): Resource<RutinaCompartidakt> {
        val rutina = FirebaseFirestore.getInstance().collection("rutinasCompartidas").document(key)
            .get().await()
        val rutinaCompartida = rutina.toObject(RutinaCompartidakt::class.java)
        return if(rutinaCompartida == null){
            Resource.Empty(true)
        } else {
            rutinaCompartida.keyCompartida = rutina.id
            Resource.Success(rutinaCompartida)
        }
    }

    /**
     * Only the map's keys are used; the Boolean values are ignored. Each id is fetched in turn
     * with its own await, and ids with no document are skipped. i always equals the list size, so
     * add(i, …) appends. For example, ids a, b, c with b missing give [a, c], in the HashMap's
     * iteration order.
     */
    override suspend fun getListaInfoUser(listaIDs: HashMap<String, Boolean>): Resource<out List<InfoUser>> {
        val listaInfoUser = mutableListOf<InfoUser>()
        var i = 0
        listaIDs.forEach {
            val name = FirebaseFirestore.getInstance().collection("infoUsuarioRutina").document(it.key)
                .get().await()
            if(name.exists()){
                listaInfoUser.add(i, name.toObject(InfoUser::class.java)!!)
                i++
            }
        }

        return if (listaInfoUser.isNullOrEmpty()){
            Resource.Empty(true)
        } else {
            Resource.Success(listaInfoUser)
        }
    }

    /**
     * uid is filled from the document id, since it comes from the path. A document that doesn't
     * exist gives Empty.
     */
    override suspend fun getInfoUser(id: String): Resource<out InfoUser> {
        val name = FirebaseFirestore.getInstance().collection("infoUsuarioRutina").document(id)
            .get().await()
        var usuario: InfoUser? = name.toObject(InfoUser::class.java)
        if(usuario != null){
            usuario.uid = name.id
        }
        return if (name.exists()){
            Resource.Success(usuario!!)
        } else{
            Resource.Empty(true)
        }
    }

    /**
     * Atomically adds score to the author's document, not the caller's, via FieldValue.increment,
     * so concurrent bumps don't overwrite each other. Callers here pass 15 per download, 20 per
     * follow and 10 per like. Nothing happens when nobody is signed in.
     */
    override  fun scoreIncrement(score: Long, keyAutor: String) {
        val user = FirebaseAuth.getInstance().currentUser
        if(user != null) {
            val firestore = FirebaseFirestore.getInstance()
            val infoUser = firestore.collection("infoUsuarioRutina").document(keyAutor)
            infoUser.update("score", FieldValue.increment(score))
        }
    }

    /**
     * Suspends until RutinasListener resumes cont with the routines under rutinas/<uid>.
     * keepSynced(true) keeps that node cached locally.
     */
    override suspend fun getMisRutinas(): List<RutinaNewkt> = suspendCancellableCoroutine { cont ->
        val user = FirebaseAuth.getInstance().currentUser
        if(user != null) {
            val mFirebaseDatabaseReference = FirebaseDatabase.getInstance().reference.child("rutinas").child(user.uid)
            mFirebaseDatabaseReference.keepSynced(true)
            mFirebaseDatabaseReference.addListenerForSingleValueEvent(RutinasListener(cont))
        }
    }

    /**
     * Throws if nobody is signed in. The query orders logs by their date child, and
     * HistorialListener stays attached, pushing a new list into listaLogs on each change.
     */
    override fun getHistorial(): LiveData<List<LogSession>> {
        val listaLogs = MutableLiveData<List<LogSession>>()
        val userId = FirebaseAuth.getInstance().currentUser!!.uid
        val logsList = mutableListOf<LogSession>()
        val query = FirebaseDatabase.getInstance().reference
            .child("logs")
            .child(userId)
            .orderByChild("date")

        query.addValueEventListener(HistorialListener(logsList, listaLogs))
        return listaLogs
    }

    /**
     * An empty idRutina makes push() generate a fresh key on the client without a network round
     * trip. The key actually used is returned so callers can save to the same node later. setValue
     * replaces the whole routine node. With no user, the input id is returned unchanged and
     * nothing is written.
     */
    override fun saveRutina(rutina: RutinaNewkt, idRutina: String): String {
        var idrutina = idRutina
        val user = FirebaseAuth.getInstance().currentUser
        val mFirebaseDatabaseReference = FirebaseDatabase.getInstance().reference
        if(user != null){
            if(idrutina.isEmpty()){
                idrutina = mFirebaseDatabaseReference.push().key.toString()
            }
            if(idrutina.isNotEmpty()){
                mFirebaseDatabaseReference.child("rutinas").child(user.uid).child(idrutina).setValue(rutina)
            }
        }
        return idrutina
    }

    /**
     * Suspends until SaveRutinaSiExisteListener resumes cont. Only cont reaches the listener;
     * rutina and idRutina are not passed on.
     */
    override suspend fun saveRutinaSiExiste(rutina: RutinaNewkt, idRutina: String) = suspendCancellableCoroutine<Boolean> { cont ->
        val user = FirebaseAuth.getInstance().currentUser
        if(user != null) {
            val mFirebaseDatabaseReference = FirebaseDatabase.getInstance().reference.child("rutinas")
                .child(user.uid).child(idRutina)
            mFirebaseDatabaseReference.addListenerForSingleValueEvent(SaveRutinaSiExisteListener(cont))
        }
    }

    /**
     * Chooses the storage key by ownership. The author saves under the routine's own id; anyone
     * else saves under keyCompartida, which must be non-null here. When signed in it then counts
     * the download and marks it in the user's descargas map, which needs keyautor non-null. It
     * returns Success with the same routine whatever the writes do.
     */
    override fun descargarCompartida(rutina: RutinaNewkt, preDescarga: Boolean): Resource<RutinaNewkt> {
        var key = ""
        val user = FirebaseAuth.getInstance().currentUser
        val myKey = user?.uid
        if(myKey == rutina.keyautor){
            key = rutina.id
        } else {
            key = rutina.keyCompartida!!
        }
        saveRutina(rutina, key)
        if(myKey != null) {
            addDescarga(key, preDescarga, rutina.keyautor!!, myKey)
            addDescargaUsuarioFS(key)
        }
        return Resource.Success(rutina)
    }

    /**
     * Writes the routine into the event's rutinas node only for an admin (see soyAdmin), with both
     * ids non-empty and a user signed in; otherwise it does nothing.
     */
    override fun updateRutinaEvento(rutina: RutinaNewkt, idRutina: String, idEvento: String) {
        val esAdmin = soyAdmin()
        if(esAdmin){
            if (idRutina.isNotEmpty() && idEvento.isNotEmpty() && FirebaseAuth.getInstance().currentUser != null) {
                val mFirebaseDatabaseReference = FirebaseDatabase.getInstance().reference
                mFirebaseDatabaseReference.child("eventos").child(idEvento).child("rutinas").child(idRutina).setValue(rutina)
            }
        }

    }

    /**
     * For a routine that came from a shared copy, both its own id and its keyCompartida are set to
     * false in descargas, so either key stops counting as downloaded. Then the routine node is
     * removed from rutinas/<uid>.
     */
    override fun eliminarRutina(rutina: RutinaNewkt) {
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null) {
            if (rutina.keyCompartida != null && rutina.keyCompartida!!.isNotEmpty()) {
                val firestore = FirebaseFirestore.getInstance()
                val docOptions = firestore.collection("usuarios").document(user.uid)
                docOptions.update("descargas.${rutina.id}", false)
                docOptions.update("descargas.${rutina.keyCompartida}", false)
            }
            val mFirebaseDatabaseReference = FirebaseDatabase.getInstance().reference.child("rutinas").child(user.uid)
            mFirebaseDatabaseReference.child(rutina.id).removeValue()
        }
    }

    /**
     * Writes only the position child of each routine, as separate writes that are not atomic
     * across routines. For example {"a":0,"b":1} updates rutinas/<uid>/a/position to 0 and
     * …/b/position to 1.
     */
    override fun updateRutinasPosition(positionsMap: Map<String, Int>) {
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null) {
            positionsMap.forEach { (rutinaID, newPosition) ->
                val mFirebaseDatabaseReference = FirebaseDatabase.getInstance().reference.child("rutinas").child(user.uid).child(rutinaID).child("position")
                mFirebaseDatabaseReference.setValue(newPosition)
            }
        }
    }

    /**
     * Makes two queries, one for notifications addressed to this uid and one for those addressed
     * to "all", each up to 10 and newest first. The result holds the user's list followed by the
     * broadcast list, not re-sorted, so up to 20 items. A document listing both the uid and "all"
     * appears in both halves. Throws if nobody is signed in.
     */
    override suspend fun getNotificaciones(): Resource<out List<Notificacion>> {
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val querySnapshotNotis = FirebaseFirestore.getInstance().collection("notificaciones")
            .whereArrayContains("idsDestinatarios", uid).limit(10)
            .orderBy("fecha", Query.Direction.DESCENDING).get().await()
        val querySnapshotNotis2 = FirebaseFirestore.getInstance().collection("notificaciones")
            .whereArrayContains("idsDestinatarios", "all").limit(10)
            .orderBy("fecha", Query.Direction.DESCENDING).get().await()
        val notificaciones = querySnapshotNotis.toObjects(Notificacion::class.java)
        val notificaciones2 = querySnapshotNotis2.toObjects(Notificacion::class.java)
        notificaciones.addAll(notificaciones2)
        return if(notificaciones.isNullOrEmpty()){
            Resource.Empty(true)
        } else {
            Resource.Success(notificaciones)
        }
    }

    /**
     * Same pair of queries as getNotificaciones but capped at 1 each, so the result holds at most
     * two items: the newest personal one and the newest broadcast.
     */
    override suspend fun getLastNotificacions(): Resource<out List<Notificacion>> {
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val querySnapshotNotis = FirebaseFirestore.getInstance().collection("notificaciones")
            .whereArrayContains("idsDestinatarios", uid).limit(1)
            .orderBy("fecha", Query.Direction.DESCENDING).get().await()
        val querySnapshotNotis2 = FirebaseFirestore.getInstance().collection("notificaciones")
            .whereArrayContains("idsDestinatarios", "all").limit(1)
            .orderBy("fecha", Query.Direction.DESCENDING).get().await()
        val notificaciones = querySnapshotNotis.toObjects(Notificacion::class.java)
        val notificaciones2 = querySnapshotNotis2.toObjects(Notificacion::class.java)
        notificaciones.addAll(notificaciones2)
        return if(notificaciones.isNullOrEmpty()){
            Resource.Empty(true)
        } else {
            Resource.Success(notificaciones)
        }
    }

    /**
     * Throws if nobody is signed in; removes the log node under logs/<uid>.
     */
    override fun removeLog(idLog: String) {
        val userId = FirebaseAuth.getInstance().currentUser!!.uid
        FirebaseDatabase.getInstance().reference.child("logs").child(userId).child(idLog).removeValue()
    }

    /**
     * Updates the nick in usuarios, then in infoUsuarioRutina, passing url = null so the stored
     * image is left alone. Firestore update fails on a document that doesn't exist yet.
     */
    override fun setNombreUsuarioFS(nombre: String) {
        val userId = FirebaseAuth.getInstance().currentUser!!.uid
        val firestore = FirebaseFirestore.getInstance()
        val docOptions = firestore.collection("usuarios").document(userId)
            docOptions.update("nick", nombre)
        updateInfoUsarioRutina(userId, nombre, null)

    }

    /**
     * The dotted path sets one key inside the descargas map and leaves the other entries
     * untouched.
     */
    override fun addDescargaUsuarioFS(key: String) {
        val userId = FirebaseAuth.getInstance().currentUser!!.uid
        val firestore = FirebaseFirestore.getInstance().collection("usuarios").document(userId)
        firestore.update("descargas.${key}", true)
    }

    /**
     * Marks the key false rather than deleting it, matching how eliminarRutina clears downloads.
     */
    override fun removeDescargaUsuarioFS(key: String) {
        val userId = FirebaseAuth.getInstance().currentUser!!.uid
        val firestore = FirebaseFirestore.getInstance().collection("usuarios").document(userId)
        firestore.update("descargas.${key}", false)
    }
    override fun setBioUsuarioFS(bio: String) {
        val userId = FirebaseAuth.getInstance().currentUser!!.uid
        val firestore = FirebaseFirestore.getInstance()
        val docOptions = firestore.collection("usuarios").document(userId)
        docOptions.update("bio", bio)
    }

    /**
     * Writes the same URL to both profile collections so the full profile and the public info
     * document stay in step.
     */
    override fun setUrlFS(url: String) {
        val userId = FirebaseAuth.getInstance().currentUser!!.uid
        val firestore = FirebaseFirestore.getInstance()
        val docOptions = firestore.collection("usuarios").document(userId)
        docOptions.update("imageURL", url)
        val docOptionsUser = firestore.collection("infoUsuarioRutina").document(userId)
        docOptionsUser.update("imageURL", url)
    }

    /**
     * compartido is set before add so the stored document carries it. The continuation resumes
     * with the new Firestore document id on success. Cancellation and failure both resume with the
     * same Failure message.
     */
    override suspend fun saveRutinaCompartida(rutinaCompartida: RutinaCompartidakt) = suspendCancellableCoroutine<Resource<String>> { cont ->
        val firestore = FirebaseFirestore.getInstance()
        var idcompartida: String = ""
        rutinaCompartida.compartido = true
        firestore.collection("rutinasCompartidas").add(rutinaCompartida)
            .addOnSuccessListener {
                idcompartida = it.id
                cont.resume(Resource.Success(it.id))
            }
            .addOnCanceledListener {
                cont.resume(Resource.Failure(Exception("No se ha podido compartir la rutina, intentalo mas tarde.")))
            }
            .addOnFailureListener {
                cont.resume(Resource.Failure(Exception("No se ha podido compartir la rutina, intentalo mas tarde.")))
            }
    }

    /**
     * Only flips disponible to false, so getRutinasCompartidasUser's filter excludes the routine
     * while the document itself stays.
     */
    override fun dejarDeCompartir(idRutina: String) {
        val firestore = FirebaseFirestore.getInstance()
            firestore.collection("rutinasCompartidas")
                .document(idRutina).update("disponible", false)
    }

    /**
     * preDescarga true means the user already downloaded this routine, so neither counter moves.
     * On a first download numdownloads rises by 1 and the author's score by 15.
     */
    fun addDescarga(key: String, preDescarga: Boolean, keyAutor: String, uid: String){
        val firestore = FirebaseFirestore.getInstance()
        if(!preDescarga){
            val docCompartido = firestore.collection("rutinasCompartidas").document(key)
            docCompartido.update("numdownloads", FieldValue.increment(1))
            scoreIncrement(15,keyAutor)
        }

    }

    /**
     * Wraps the profile in Success even when the document is missing and toObject yields null, so
     * callers must handle a null value.
     */
    override suspend fun getPerfil(key: String): Resource<PerfilCompletoKt?> {
        val name = FirebaseFirestore.getInstance().collection("usuarios").document(key)
            .get().await()
        var usuario: PerfilCompletoKt? = name.toObject(PerfilCompletoKt::class.java)
        return Resource.Success(usuario)
    }

    /**
     * Loads the routine's comments oldest first, then makes one extra read per comment, in
     * sequence, for the author's nick and image. When the author document is missing, those fields
     * stay as deserialized.
     */
    override suspend fun cargarComentarios(idRutina: String): MutableList<Comentario> {
        val listaComentarios = mutableListOf<Comentario>()
        val firestore = FirebaseFirestore.getInstance().collection("comentarios")
        val query = firestore.whereEqualTo("idRutina",idRutina)
            .orderBy("fecha",Query.Direction.ASCENDING).get().await()
        query.forEach {
            val comentario = it.toObject(Comentario::class.java)
            comentario.id = it.id

            val querySnap = FirebaseFirestore.getInstance().collection("infoUsuarioRutina").document(comentario.keyAutor).get().await()
            val usuario = querySnap.toObject(InfoUser::class.java)
            if(usuario != null) {
                comentario.nick = usuario.getnick()
                comentario.imageUrl = usuario.imageURL
            }
            listaComentarios.add(comentario)
        }

        return listaComentarios
    }

    /**
     * document() generates the id on the client, so it is returned at once without waiting for the
     * set to finish.
     */
    override fun addComentario(comentario: Comentario): String {
        val db = FirebaseFirestore.getInstance()
        val newCommentId = db.collection("comentarios").document().id
        db.collection("comentarios").document(newCommentId).set(comentario)
        return newCommentId
    }

    override fun deleteComentario(idComentario: String) {
        FirebaseFirestore.getInstance().collection("comentarios").document(idComentario).delete()
    }

    /**
     * A missing routine reports Success(0) rather than Empty, so callers always get a count.
     */
    override suspend fun getNumeroDeComentarios(key: String): Resource<Int> {
        val rutina = FirebaseFirestore.getInstance().collection("rutinasCompartidas").document(key)
            .get().await()
        val rutinaCompartida = rutina.toObject(RutinaCompartidakt::class.java)
        return if(rutinaCompartida == null){
            Resource.Success(0)
        } else {
            Resource.Success(rutinaCompartida.numcomentarios)
        }
    }

    /**
     * Atomic increment, so a negative incremento lowers the count, for example -1 when a comment
     * is removed.
     */
    override fun incrementarNumComentarios(idRutina: String, incremento: Long) {
        val firestore = FirebaseFirestore.getInstance().collection("rutinasCompartidas").document(idRutina)
        firestore.update("numcomentarios", FieldValue.increment(incremento))
    }

    fun createNewUserCompleto(): PerfilCompletoKt {
        val keyuser = "User-"+ getCurrentUserId()?.take(5)
        val newUser = PerfilCompletoKt(UID = getCurrentUserId()!!, nick = keyuser)
        if(getCurrentUserId() != null) {
            val docOptions = FirebaseFirestore.getInstance().collection("usuarios")
                .document(getCurrentUserId()!!)
            docOptions.set(newUser, SetOptions.merge())
        }
        var urlAvatar = ""
        var keyAutor = keyuser
        val user = FirebaseAuth.getInstance().currentUser
        if(user != null) {
            for (profile in user.providerData) {
                if (profile.providerId == GoogleAuthProvider.PROVIDER_ID) {
                    urlAvatar = "${profile.photoUrl}"
                    if(urlAvatar.isNotEmpty() && urlAvatar != "${newUser.imageURL}"){
                        setUrlFS(urlAvatar)
                        newUser.imageURL = urlAvatar
                    }
                    keyAutor = "${profile.displayName}"
                    if(keyAutor.isNotEmpty() && keyAutor != "${newUser.nick}"){
                        setNombreUsuarioFS(keyAutor)
                        newUser.nick = keyAutor
                    }
                }
            }
        }
        val newUserInfo = InfoUser(getCurrentUserId(),keyAutor,urlAvatar)
        if(getCurrentUserId() != null) {
            createInfoUsuarioRutina(newUserInfo)
        }
        return newUser
    }
    /**
     * SetOptions.merge keeps any fields already in the document instead of replacing it.
     */
    fun createInfoUsuarioRutina(infoUser: InfoUser){
        val firestore = FirebaseFirestore.getInstance()
        val infoUserDoc = firestore.collection("infoUsuarioRutina").document(infoUser.uid)
        infoUserDoc.set(infoUser, SetOptions.merge())
    }

    /**
     * nick_lower holds the lowercase nick for the default locale, so "Ana" is stored as "ana". A
     * null url leaves the image unchanged.
     */
    fun updateInfoUsarioRutina(id: String, nick: String, url: String?): Unit{
        val firestore = FirebaseFirestore.getInstance()
        val infoUser = firestore.collection("infoUsuarioRutina").document(id)
        infoUser.update("nick",nick)
        infoUser.update("nick_lower",nick.lowercase(Locale.getDefault()))
        if(url != null ){
            infoUser.update("imageURL",url)
        }
    }

    /**
     * Emits the profile on every snapshot of usuarios/<uid>. For Google users, a differing
     * provider photo is first written back and set on the emitted profile. When the document
     * doesn't exist, a default profile is created and emitted; its merge write then triggers
     * another snapshot carrying the stored document. Null snapshots emit nothing. awaitClose
     * removes the Firestore listener when the collector cancels.
     */
    override fun getMiPerfil(): Flow<PerfilCompletoKt> = callbackFlow {
        val currentUserId = getCurrentUserId()
        if(currentUserId != null) {
            Log.w("Login-prueba","id=${currentUserId}")
            val docRef = FirebaseFirestore.getInstance().collection("usuarios").document(currentUserId)
            val listener = docRef.addSnapshotListener { snapshot, e ->
                if (snapshot != null) {
                    if (snapshot.exists()) {
                        val perfil = snapshot.toObject(PerfilCompletoKt::class.java)
                        if (perfil != null) {
                            val user = FirebaseAuth.getInstance().currentUser
                            if(user != null) {
                                for (profile in user.providerData) {
                                    if (profile.providerId == GoogleAuthProvider.PROVIDER_ID) {
                                        val urlAvatar = "${profile.photoUrl}"
                                        if (urlAvatar.isNotEmpty() && urlAvatar != "${perfil.imageURL}") {
                                            setUrlFS(urlAvatar)
                                            perfil.imageURL = urlAvatar
                                        }
                                    }
                                }
                            }
                            trySendBlocking(perfil)
                        }
                    } else {
                        trySendBlocking(createNewUserCompleto())
                    }
                }
            }
            awaitClose { listener.remove() }
        }
    }

    /**
     * Writes followings.<keyAutor> in the current user's document; updateFollower writes the
     * mirror entry in the author's document. The author gains 20 score only when preFollowing is
     * false.
     */
    override fun updateFollowing(keyAutor: String, actionBool: Boolean, preFollowing: Boolean){
        val userId = getCurrentUserId()
        if(userId != null){
            val firestore = FirebaseFirestore.getInstance()
            val docOptions = firestore.collection("usuarios").document(userId)
            val mapFollowings = HashMap<String,Boolean>()
            mapFollowings["followings.${keyAutor}"] = actionBool
            docOptions.update(mapFollowings)
            if(!preFollowing){
                scoreIncrement(20,keyAutor)
            }
        }
    }

    /**
     * Writes into the author's document, keyed by the current user's id, so the author's followers
     * map mirrors the caller's followings.
     */
    override fun updateFollower(keyAutor: String, actionBool: Boolean){
        val userId = getCurrentUserId()
        if(userId != null){
            val firestore = FirebaseFirestore.getInstance()
            val docOptions = firestore.collection("usuarios").document(keyAutor)
            docOptions.update("followers.${userId}",actionBool)
        }
    }

    /**
     * Sets favoritos.<keyRutina> in the current user's document. Only when preLike is false does
     * the routine's numlikes rise by 1 and the author gain 10 score. Unliking with actionBool
     * false lowers neither.
     */
    override fun updateFavorito(keyAutor: String, keyRutina: String, actionBool: Boolean, preLike: Boolean) {
        val userId = getCurrentUserId()
        if(userId != null){
            val firestore = FirebaseFirestore.getInstance()
            val docOptions = firestore.collection("usuarios").document(userId)
            val mapFavoritos = HashMap<String,Boolean>()
            mapFavoritos["favoritos.${keyRutina}"] = actionBool
            docOptions.update(mapFavoritos)
            if(!preLike){
                val docRutina = firestore.collection("rutinasCompartidas").document(keyRutina)
                docRutina.update("numlikes", FieldValue.increment(1))
                scoreIncrement(10,keyAutor)
            }
        }
    }

    /**
     * add assigns an automatic document id; both listeners are empty, so the outcome is not
     * reported.
     */
    override fun saveNotificacionFS(notificacion: Notificacion){
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("notificaciones").add(notificacion)
            .addOnSuccessListener { }
            .addOnFailureListener { }
    }

    /**
     * Writes every routine under the fixed key in idUser rather than the signed-in user's uid.
     * Routines with an id overwrite that node, and routines without one get a fresh push key. No
     * user check is made.
     */
    override fun copiaSeguridad(listaRutinas: List<RutinaNewkt>) {
        val mFirebaseDatabaseReference = FirebaseDatabase.getInstance().reference
        val idUser = "InPNF77M7gWWtA0FlOBUDrWYc593"
            listaRutinas.forEach {
                if(it.id.isNotEmpty()){
                    mFirebaseDatabaseReference.child("rutinas").child(idUser).child(it.id)
                        .setValue(it)
                } else {
                    val idrutina = mFirebaseDatabaseReference.push().key.toString()
                    mFirebaseDatabaseReference.child("rutinas").child(idUser).child(idrutina).setValue(it)
                }
            }
    }

    /**
     * Takes the first document whose idioma matches lang and resumes with its id_str field as
     * text. A failed query or no match resumes with "".
     */
    override suspend fun cargarTweets(lang: String) = suspendCancellableCoroutine<String> { cont ->
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("twitter")
            .whereEqualTo("idioma",lang)
            .get()
            .addOnCompleteListener {
                val doc = if (it.isSuccessful) it.result?.documents?.firstOrNull() else null
                cont.resume(if (doc != null) doc.get("id_str").toString() else "")
            }
    }

    /**
     * Reads the warmup field from settings/<uid>/eventos/<idEvento>. No user, a missing document
     * or a missing field all give Empty.
     */
    override suspend fun getEventoWarmupFS(idEvento: String): Resource<String> {
        val userId = FirebaseAuth.getInstance().currentUser ?: return Resource.Empty(true)
        val docOptions = FirebaseFirestore.getInstance().collection("settings").document(userId.uid).collection("eventos").document(idEvento).get().await()
        return if(docOptions.getString("warmup") != null){
            Resource.Success("${docOptions.getString("warmup")}")
        } else {
            Resource.Empty(true)
        }
    }

    /**
     * Same lookup as getEventoWarmupFS, reading the cooldown field instead.
     */
    override suspend fun getEventoCooldownFS(idEvento: String): Resource<String> {
        val userId = FirebaseAuth.getInstance().currentUser ?: return Resource.Empty(true)
        val docOptions = FirebaseFirestore.getInstance().collection("settings").document(userId.uid).collection("eventos").document(idEvento).get().await()
        return if(docOptions.getString("cooldown") != null){
            Resource.Success("${docOptions.getString("cooldown")}")
        } else {
            Resource.Empty(true)
        }
    }

    /**
     * The merge set creates the settings document if needed and leaves any cooldown value in
     * place.
     */
    override fun setEventoWarmupFS(idEvento: String, time: String) {
        val userId = FirebaseAuth.getInstance().currentUser
        if(userId != null){
            val firestore = FirebaseFirestore.getInstance()
            val docOptions = firestore.collection("settings").document(userId.uid).collection("eventos").document(idEvento)
            val mapFavoritos = HashMap<String,String>()
            mapFavoritos["warmup"] = time
            docOptions.set(mapFavoritos, SetOptions.merge())
        }
    }

    /**
     * Mirror of setEventoWarmupFS for the cooldown field; the merge keeps warmup intact.
     */
    override fun setEventoCooldownFS(idEvento: String, time: String) {
        val userId = FirebaseAuth.getInstance().currentUser
        if(userId != null){
            val firestore = FirebaseFirestore.getInstance()
            val docOptions = firestore.collection("settings").document(userId.uid).collection("eventos").document(idEvento)
            val mapFavoritos = HashMap<String,String>()
            mapFavoritos["cooldown"] = time
            docOptions.set(mapFavoritos, SetOptions.merge())
        }
    }

    /**
     * FieldValue.delete removes only the warmup field. update fails when the settings document
     * doesn't exist.
     */
    override fun removeEventoWarmupFS(idEvento: String) {
        val userId = FirebaseAuth.getInstance().currentUser
        if(userId != null){
            val firestore = FirebaseFirestore.getInstance()
            val docOptions = firestore.collection("settings").document(userId.uid).collection("eventos").document(idEvento)
            docOptions.update(hashMapOf("warmup" to FieldValue.delete()))
        }
    }

    /**
     * Mirror of removeEventoWarmupFS; it deletes only cooldown and likewise needs the document to
     * exist.
     */
    override fun removeEventoCooldownFS(idEvento: String) {
        val userId = FirebaseAuth.getInstance().currentUser
        if(userId != null){
            val firestore = FirebaseFirestore.getInstance()
            val docOptions = firestore.collection("settings").document(userId.uid).collection("eventos").document(idEvento)
            docOptions.update(hashMapOf("cooldown" to FieldValue.delete()))
        }
    }

    /**
     * The listener stays attached to the whole ejercicios node, and EjerciciosListener refills
     * listaEjercicios from the shared list on each change.
     */
    override fun getListaEjercicios(): LiveData<List<EjercicioItemkt>> {
        val listaEjercicios = MutableLiveData<List<EjercicioItemkt>>()
        val ejerciciosList = mutableListOf<EjercicioItemkt>()
        val mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference("ejercicios")
        mFirebaseDatabaseReference.addValueEventListener(EjerciciosListener(ejerciciosList, listaEjercicios))
        return listaEjercicios
    }


}
