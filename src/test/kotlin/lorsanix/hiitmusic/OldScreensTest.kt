/*
 * Starts each older screen of the app under Robolectric with the extras its callers put, and
 * checks that none of them finishes at once. It then checks the older routine lists inside
 * MainActivity's navigation host, the community screen, the timer chain from launcher to service
 * to screen, and the splash. Three tests set up MainActivity before reading FirebaseAuth's current
 * user. Data is seeded into the Realtime Database or Firestore before the screen that reads it
 * starts. The main looper is idled after each start so that posted work and listeners finish
 * before the assertions.
 */
package lorsanix.hiitmusic

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import lorsanix.hiitmusic.adapters.RutinasAdapter
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import lorsanix.hiitmusic.application.MainActivity
import androidx.navigation.findNavController
import lorsanix.hiitmusic.crono.CronoActivity
import lorsanix.hiitmusic.fragments.EventosFragment
import lorsanix.hiitmusic.fragments.FavoritosFragment
import lorsanix.hiitmusic.fragments.ListaRutinasFragment
import lorsanix.hiitmusic.crono.CronoLauncher
import lorsanix.hiitmusic.crono.CronoService
import lorsanix.hiitmusic.model.Ciclo
import lorsanix.hiitmusic.model.Ejercicio
import lorsanix.hiitmusic.model.Evento
import lorsanix.hiitmusic.model.Perfil
import lorsanix.hiitmusic.model.RutinaCompartida
import lorsanix.hiitmusic.model.RutinaNew
import lorsanix.hiitmusic.utils.AdminNotificationForm
import lorsanix.hiitmusic.utils.ChartActivity
import lorsanix.hiitmusic.utils.Historial
import lorsanix.hiitmusic.utils.PerfilDetalles
import lorsanix.hiitmusic.utils.PerfilLista
import lorsanix.hiitmusic.utils.PlaylistActivity
import lorsanix.hiitmusic.utils.SplashActivity
import lorsanix.hiitmusic.presentation.login.GoogleSignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** The older screens in the build each start, from the app's start, with the extras their callers put. */
@RunWith(RobolectricTestRunner::class)
class OldScreensTest {

    /**
     * The order matters: MainActivity first so that currentUser is non-null, then the fourteen
     * intents, then the seeded lists, then the timer chain, and the splash last.
     */
    @Test
    fun olderScreensStart() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if no user is signed in after MainActivity's setup; this uid is
        // the comments' author, the shared routine's owner and the key of the seeded routines
        // tree.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val ctx = RuntimeEnvironment.getApplication()
        // The uid "other" matches the keyAutorRutina of the comments intent and the owner of the
        // shared routine in the RutinaCompartidaActivity intent.
        val perfil = Perfil().apply { setUID("other"); setnick("Other") }
        // totalTime 60 and totalGo 40 fit two rounds of go 20 plus rest 10 (2 × 30 = 60, 2 × 20 =
        // 40); the map keys ciclo0 and ejercicio0 follow the same pattern as the seeded JSON
        // below.
        val rutina = RutinaNew().apply {
            id = "r1"; nombre = "Tabata"; totalTime = "60"; totalGo = "40"
            ciclos = hashMapOf("ciclo0" to Ciclo().apply {
                go = "20"; rest = "10"; rounds = "2"; pausa = "30"
                ejercicios = hashMapOf("ejercicio0" to Ejercicio().apply { nombreEjercicio = "Burpees" },
                    "ejercicio1" to Ejercicio().apply { nombreEjercicio = "Squats" })
            })
        }
        // The song the player opens is on the device.
        val song = "/sdcard/Music/song.mp3"
        // Gives ShadowMediaPlayer a 180000 ms duration with no preparation delay for this URI, the
        // same length the Mp3player intent passes as duracion.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ctx, Uri.parse(song)), ShadowMediaPlayer.MediaInfo(180000, 0))
        // The null eventoId, nombreEvento and colorEvento are cast to String? so that Kotlin picks
        // the String overload of putExtra and the extras are present but null.
        val intents = listOf(
            Intent(ctx, CommentsActivity::class.java).putExtra("idRutina", "r1").putExtra("nombreRutina", "Tabata")
                .putExtra("keyAutor", uid).putExtra("keyAutorRutina", "other").putExtra("nick", "me"),
            Intent(ctx, FormularioCompartirRutinaActivity::class.java)
                .putExtra("rutinaCompartida", RutinaCompartida().apply { setRutinaToCompartida(rutina, uid) })
                .putExtra("id_rutina", "r1"),
            Intent(ctx, Mp3player::class.java).putExtra("nombresong", "song.mp3").putExtra("duracion", "180000")
                .putExtra("artistasong", "Artist").putExtra("urlsong", song).putExtra("tipo", "go"),
            Intent(ctx, AdminNotificationForm::class.java),
            Intent(ctx, ChartActivity::class.java).putExtra("rutina", rutina),
            Intent(ctx, Historial::class.java),
            Intent(ctx, RutinaEditarActivity::class.java).putExtra("rutina", rutina).putExtra("editable", true).putExtra("id", "r1"),
            Intent(ctx, RutinaCompartidaActivity::class.java).putExtra("id", "c1").putExtra("editable", false).putExtra("deLocal", false)
                .putExtra("rutina", RutinaCompartida().apply { setRutinaToCompartida(rutina, "other"); id = "c1" }).putExtra("lvl", "lvl.01"),
            Intent(ctx, RutinaOnlineActivity::class.java).putExtra("evento_key", "e1").putExtra("id", "rutina online")
                .putExtra("evento", Evento().apply { key = "e1"; textcolor = "-1"; rutinas = hashMapOf("rutina0" to rutina) })
                .putExtra("editable", false),
            Intent(ctx, PerfilDetalles::class.java).putExtra("perfil", perfil),
            Intent(ctx, PerfilLista::class.java).putExtra("perfil", perfil).putExtra("follow", "followers"),
            Intent(ctx, PlaylistActivity::class.java),
            Intent(ctx, EndSessionActivity::class.java).putExtra("tiempoTotal", 60).putExtra("eventoId", null as String?)
                .putExtra("nombreEnLog", "Tabata").putExtra("nombreEvento", null as String?).putExtra("colorEvento", null as String?),
            Intent(ctx, OptionsActivity::class.java),
        )
        for (intent in intents) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            // setup takes the activity through create, start and resume with this intent.
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // A screen that closes itself on a missing extra or a failed read is caught here after
            // the idle, and the simple name in the message tells which one it was.
            assertFalse(cls.simpleName, activity.isFinishing)
        }
        // The older lists, in the app's shell as the older start hosted them, and their "Community" button's screen.
        FirebaseDatabase.seed("""{"rutinas":{"$uid":{"r1":{"nombre":"Tabata","totalTime":"60","position":0,"ciclos":{"ciclo0":{
            "go":"20","rest":"10","rounds":"2","pausa":"30","repeticionesCiclo":"1"}}}}}}""")
        // The seeded tree holds the single routine r1 under the current uid, so the routines list
        // is expected to count exactly one item.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Their pager uses the activity's fragment manager, so they sit in the navigation host's.
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.beginTransaction()
            .add(R.id.nav_host_fragment, ListaRutinasFragment()).add(R.id.nav_host_fragment, FavoritosFragment()).commitNow()
        // Lets the fragments' reads and adapter updates run before the view tree is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // Depth-first walk that collects every RecyclerView without looking inside one; a view
        // that is not a ViewGroup gives an empty list.
        fun lists(v: View): List<RecyclerView> =
            if (v is RecyclerView) listOf(v) else (v as? ViewGroup)?.children?.flatMap { lists(it) }?.toList().orEmpty()
        // first takes the first RutinasAdapter list in tree order, and its count of 1 is the
        // seeded routine r1.
        assertEquals(1, lists(main.window.decorView).first { it.adapter is RutinasAdapter }.adapter!!.itemCount)
        val comunidad = Robolectric.buildActivity(ComunidadActivity::class.java).setup().get()
        // The community screen's navigation host must open on newComunidadFragment.
        assertEquals(R.id.newComunidadFragment, comunidad.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        // The older timer's launcher starts its service and its screen, as the routine lists open it.
        val launcher = Robolectric.buildActivity(CronoLauncher::class.java,
            Intent(ctx, CronoLauncher::class.java).putExtra("id", "r1").putExtra("rutina", rutina)).setup().get()
        // nextStartedService removes and returns the first service intent the launcher started,
        // which must name CronoService.
        val service = shadowOf(launcher).nextStartedService
        assertEquals(CronoService::class.java.name, service.component!!.className)
        // The service is created and started with the launcher's own intent, flags 0 and start id
        // 1.
        val svc = Robolectric.buildService(CronoService::class.java, service).create().startCommand(0, 1).get()
        // Registers this service's binder for its component, so that a bindService to CronoService
        // reaches the running instance.
        shadowOf(ctx).setComponentNameAndServiceForBindService(service.component, svc.onBind(service))
        // CronoActivity is built from the same intent the launcher started.
        val crono = Robolectric.buildActivity(CronoActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(crono.isFinishing)
        // Skipping the warmup hides its hint, and the next layout pass keeps it hidden.
        crono.saltarPause()
        // A layout pass runs after the skip, so the check covers whether the hint stays INVISIBLE
        // through it and not only right after saltarPause.
        layOut(crono.findViewById(R.id.motionLayout), 1920)
        assertEquals(View.INVISIBLE, crono.findViewById<View>(R.id.tvClickTo).visibility)
        // The splash hands on to the sign-in screen and closes.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash's first started activity must be GoogleSignInActivity.
        assertEquals(GoogleSignInActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun commentsListWhenAnAuthorHasNoProfile() {
        // Two comments on r1, by ana (fecha 1) and by bob (fecha 2), but only ana has an
        // infoUsuarioRutina entry.
        FirebaseFirestore.seed("""{"comentarios":{
            "k1":{"texto":"Hi","idRutina":"r1","keyAutor":"ana","fecha":1},"k2":{"texto":"Yo","idRutina":"r1","keyAutor":"bob","fecha":2}},
            "infoUsuarioRutina":{"ana":{"nick":"Ana"}}}""")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentsActivity::class.java).putExtra("idRutina", "r1")
            .putExtra("nombreRutina", "Tabata").putExtra("keyAutor", "me").putExtra("keyAutorRutina", "ana").putExtra("nick", "Me")
        val comments = Robolectric.buildActivity(CommentsActivity::class.java, intent).setup().get()
        idle()
        // A count of 2 means bob's comment is listed even though he has no profile, and a GONE
        // progress bar means loading ended.
        assertEquals(2, comments.findViewById<RecyclerView>(R.id.recyclerComentarios).adapter?.itemCount)
        assertEquals(View.GONE, comments.findViewById<View>(R.id.progressBarComment).visibility)
    }

    @Test
    fun olderTimerLauncherWithoutARoutineSaysSoAndCloses() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val ctx = RuntimeEnvironment.getApplication()
        val launcher = Robolectric.buildActivity(CronoLauncher::class.java, Intent(ctx, CronoLauncher::class.java).putExtra("id", "r1")).setup().get()
        // Without the rutina extra the launcher must finish, start no service (nextStartedService
        // is null) and show the generic error toast.
        assertTrue(launcher.isFinishing)
        assertNull(shadowOf(launcher).nextStartedService)
        assertEquals("OOPS! Something went wrong. Please try again later.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun olderEventsListPutsAFavouriteFirstWhenItArrivesAfterTheEvents() {
        // Two available events, e1 "First" then e2 "Second", so putting e2 first can only come
        // from the favourite.
        FirebaseDatabase.seed("""{"eventos":{"e1":{"descripcion":"First","disponible":true},"e2":{"descripcion":"Second","disponible":true}}}""")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Its own host: the list looks its views up on the activity, and Home has a current events list.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val eventos = EventosFragment()
        // The fragment is added to the activity's content view and committed at once, so its views
        // exist before the visibility hint.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, eventos).commitNow()
        eventos.setUserVisibleHint(true)
        idle()
        // The favourites read answers after the events have been listed.
        FirebaseDatabase.getInstance().getReference("interacciones/favoritos/porusuario/$uid/e2").setValue("random")
        eventos.EventosFavoritosDelUsuario()
        idle()
        val lista = activity.findViewById<RecyclerView>(R.id.recyclerEventos)
        layOut(lista)
        // Position 0 gets a view holder only after the layout pass; it must be e2, moved ahead of
        // e1, with its like icon shown.
        val primera = lista.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Second", primera.findViewById<TextView>(R.id.txt_descripcion).text.toString())
        assertEquals(View.VISIBLE, primera.findViewById<View>(R.id.img_like_evento).visibility)
    }

    @Test
    fun eventWithoutColourOpens() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val rutina = RutinaNew().apply {
            id = "r1"; nombre = "Tabata"; totalTime = "60"; totalGo = "40"
            ciclos = hashMapOf("ciclo0" to Ciclo().apply { go = "20"; rest = "10"; rounds = "1"; pausa = "30" })
        }
        // An empty colour stands for "no custom colour", as the event screen's header reads it.
        val intent = Intent(RuntimeEnvironment.getApplication(), RutinaOnlineActivity::class.java).putExtra("evento_key", "e1")
            .putExtra("id", "rutina online").putExtra("editable", false)
            .putExtra("evento", Evento().apply { key = "e1"; textcolor = ""; rutinas = hashMapOf("rutina0" to rutina) })
        // Same as the RutinaOnlineActivity start in the first test, but with an empty textcolor
        // instead of "-1".
        val activity = Robolectric.buildActivity(RutinaOnlineActivity::class.java, intent).setup().get()
        idle()
        assertFalse(activity.isFinishing)
    }
}
