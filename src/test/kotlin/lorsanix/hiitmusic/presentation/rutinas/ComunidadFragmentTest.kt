/*
 * Drives the community of shared routines through MainActivity's views under Robolectric. Before
 * each test, a user signs in anonymously, twelve shared routines by Ana are seeded in Firestore,
 * and the flow goes from the first Home routine row to Community, accepting the terms dialog and
 * waiting for a first page. The tests check paging and the difficulty filter, the friends filter
 * and its author nicks, liking, following and downloading, and adding and deleting a comment.
 * Results are read back from the views, from Firestore documents and from Realtime Database
 * snapshots. The lista, comentarios and doc helpers look up their view or document again on each
 * call.
 */
package lorsanix.hiitmusic.presentation.rutinas

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.presentation.rutinas.newcompartidas.adapter.AdapterRutinasCompartidas
import lorsanix.hiitmusic.idle
import lorsanix.hiitmusic.snapshot
import lorsanix.hiitmusic.until
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The community of shared routines, a routine's details and its comments. */
@RunWith(RobolectricTestRunner::class)
class ComunidadFragmentTest {

    /**
     * Set in start from the anonymous sign-in; it keys the user's usuarios document and the
     * rutinas/$uid download path.
     */
    private lateinit var uid: String
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        FirebaseAuth.getInstance().signInAnonymously()
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        FirebaseDatabase.seed("")
        // Twelve shared routines by Ana, half of them for beginners (difficulty 1).
        val compartidas = (0 until 12).joinToString(",") {
            """"c$it":{"nombre":"R$it","keyautor":"ana","keyrutina":"k$it","dificultad":${1 + it % 2},
            "numlikes":$it,"date":$it,"disponible":true,"compartido":true}"""
        }
        // c0 to c11 have numlikes and date equal to their index, so c11 is the most liked.
        // dificultad is 1 + it % 2, which gives 1 to the six even indexes and 2 to the six odd
        // ones.
        FirebaseFirestore.seed(
            """{"rutinasCompartidas":{$compartidas},
            "usuarios":{"$uid":{"UID":"$uid","nick":"Me"},"ana":{"UID":"ana","nick":"Ana"}}}"""
        )
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Home › My routines › Community, accepting the terms.
        val home = { activity.findViewById<RecyclerView>(R.id.recyclerRutinas).findViewHolderForAdapterPosition(0) }
        // Waits until Home's routine list has a first row, which holds the Community entry.
        until { home() != null }
        home()!!.itemView.findViewById<View>(R.id.lay_comunidad).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The lambda looks the list up on each poll, so it keeps working while the community
        // screen replaces Home.
        until { lista().adapter!!.itemCount > 0 }
    }

    @Test
    fun theCommunityPagesOnScrollAndFiltersByDifficulty() {
        // The first page holds 10 of the 12 routines; scrolling to position 9, the last loaded
        // one, brings in the other 2.
        assertEquals(10, lista().adapter!!.itemCount)
        lista().scrollToPosition(9)
        until { lista().adapter!!.itemCount == 12 }
        assertEquals(12, lista().adapter!!.itemCount)

        // Difficulty 1 leaves c0, c2, …, c10, which is six routines.
        activity.findViewById<View>(R.id.radio_dificultad_1).performClick()
        until { lista().adapter!!.itemCount == 6 }
        assertEquals(6, lista().adapter!!.itemCount)
    }

    @Test
    fun theFriendsListEndsEmptyAndNamesEveryFollowedAuthor() {
        // Following nobody, the list ends empty.
        activity.findViewById<View>(R.id.btn_orden_3).performClick()
        val spinner = activity.findViewById<View>(R.id.loading_spinner)
        // With no followings the spinner must stop; INVISIBLE rather than GONE is the state
        // expected.
        until { spinner.visibility != View.VISIBLE }
        assertEquals(View.INVISIBLE, spinner.visibility)

        // Following Ana (12 routines) and Bob (11), every routine has its author's nick.
        val db = FirebaseFirestore.getInstance()
        // Bob's profile and his 11 routines are written before the followings update, so the list
        // can reach 12 + 11 = 23 with every author known.
        db.collection("usuarios").document("bob").set(mapOf("UID" to "bob", "nick" to "Bob"))
        (0 until 11).forEach {
            db.collection("rutinasCompartidas").document("b$it").set(mapOf("nombre" to "B$it", "keyautor" to "bob", "disponible" to true))
        }
        db.collection("usuarios").document(uid).update("followings", mapOf("ana" to true, "bob" to true))
        until { lista().adapter!!.itemCount == 23 }
        val rutinas = (lista().adapter as AdapterRutinasCompartidas).rutinas
        // Grouping nicks by author must give exactly one nick per author, the one in that author's
        // usuarios document.
        assertEquals(mapOf("ana" to setOf("Ana"), "bob" to setOf("Bob")),
            rutinas.groupBy({ it.keyautor }, { it.nick }).mapValues { it.value.toSet() })
    }

    @Test
    fun aSharedRoutineIsLikedItsAuthorFollowedAndItIsDownloaded() {
        // Opens c11, Ana's most liked routine; its top row names the author.
        val top = abrirPrimera()
        assertEquals("Ana", top.findViewById<TextView>(R.id.tv_Nombre).text.toString())

        top.findViewById<View>(R.id.btn_like).performClick()
        top.findViewById<View>(R.id.btn_follow_compartida).performClick()
        activity.findViewById<View>(R.id.btn_descargar).performClick()
        // Waits for the download to write c11's name under the user's routines in the Realtime
        // Database; the like and follow writes are checked after that.
        until { snapshot("rutinas/$uid/c11/nombre").value != null }

        val yo = doc("usuarios/$uid")
        assertEquals(true, (yo["favoritos"] as Map<*, *>)["c11"])
        assertEquals(true, (yo["followings"] as Map<*, *>)["ana"])
        // Following writes both sides: ana in the user's followings and the user's uid in Ana's
        // followers.
        assertEquals(true, (doc("usuarios/ana")["followers"] as Map<*, *>)[uid])
        assertEquals("R11", snapshot("rutinas/$uid/c11/nombre").value)
    }

    @Test
    fun aCommentIsAddedAndDeleted() {
        abrirPrimera().findViewById<View>(R.id.btn_comments).performClick()
        until { comentarios()?.adapter != null }

        activity.findViewById<EditText>(R.id.tvTexto).setText("Great")
        activity.findViewById<View>(R.id.bt_enviar).performClick()
        idle()
        // Firestore must hold exactly one comment, with the text Great, and the list must show it.
        val escritos = FirebaseFirestore.getInstance().collection("comentarios").get().result.documents
        assertEquals(listOf("Great"), escritos.map { it.getString("texto") })
        assertEquals(1, comentarios()!!.adapter!!.itemCount)

        // Deleting through the row's icon must remove the document and empty the list.
        comentarios()!!.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.img_delete_comentario).performClick()
        idle()
        assertEquals(0, FirebaseFirestore.getInstance().collection("comentarios").get().result.documents.size)
        assertEquals(0, comentarios()!!.adapter!!.itemCount)
    }

    /** Opens the most liked routine; returns its top row once the author has loaded. */
    private fun abrirPrimera(): View {
        lista().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The details list is looked up again on each call, because its row is rebound once the
        // author loads.
        val detalles = { activity.findViewById<RecyclerView>(R.id.mRecyclerView).findViewHolderForAdapterPosition(0)?.itemView }
        // Waits for the author's nick to fill tv_Nombre, not only for the row to exist.
        until { detalles()?.findViewById<TextView>(R.id.tv_Nombre)?.text?.isNotEmpty() == true }
        return detalles()!!
    }

    private fun lista() = activity.findViewById<RecyclerView>(R.id.recyclerRutinasComunidad)

    /**
     * Nullable, because the comments list exists only once the comments screen is open.
     */
    private fun comentarios(): RecyclerView? = activity.findViewById(R.id.recyclerComentarios)

    /**
     * Splits the path at its first slash into collection and document id, so "usuarios/ana" reads
     * document ana of usuarios; the task's result is read directly, without waiting.
     */
    @Suppress("UNCHECKED_CAST")
    private fun doc(path: String) = FirebaseFirestore.getInstance().collection(path.substringBefore("/")).document(path.substringAfter("/"))
        .get().result.data as Map<String, Any?>
}
