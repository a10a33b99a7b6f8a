/*
 * Drives the events screen of the running app in one Robolectric test, using in-memory Realtime
 * Database and Firestore data seeded for an anonymous user before the activity is built. It opens
 * the Events tab and checks the list order, then opens an event and steps to its next difficulty.
 * It marks the event favourite, goes back, and finally presses play, checking the started
 * service's extras and the navigation destination. The helpers find a row by the text it shows,
 * and idle() follows each click.
 */
package lorsanix.hiitmusic.presentation.rutinas.eventos

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.domain.model.Eventokt
import lorsanix.hiitmusic.domain.model.RutinaNewkt
import lorsanix.hiitmusic.idle
import lorsanix.hiitmusic.snapshot
import lorsanix.hiitmusic.presentation.newcrono.service.NewCronoService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // the whole list on the screen
class EventosTest {

    /**
     * Reads names from the RecyclerView's attached child views in screen order, not from its
     * adapter, so only rows laid out count; rows without a name view are dropped.
     */
    private fun eventNames(activity: MainActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerEventos)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.txt_nombreEvento)?.text?.toString() }
    }

    /** Clicks the row or tab of [parent] that shows [text]. */
    private fun click(parent: ViewGroup, text: String) {
        (0 until parent.childCount).map { parent.getChildAt(it) }.first { it.shows(text) }.performClick()
        idle()
    }

    /**
     * Depth-first: true for a TextView whose text equals the string, or a ViewGroup with any
     * descendant that does; && binds tighter than ||.
     */
    private fun View.shows(text: String): Boolean =
        this is TextView && this.text == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    /**
     * Each event gets two difficulties, Easy with totalTime 60 and Hard with totalTime 125, which
     * the details screen later shows as 01:00 and 02:05.
     */
    private fun evento(nombre: String) = """{"nombre": "$nombre", "descripcion": "$nombre event", "textcolor": "0", "rutinas": {
        "rutina0": {"nombre": "Easy", "totalTime": "60", "ciclos": {"ciclo0": {"go": "20", "rest": "10", "rounds": "2"}}},
        "rutina1": {"nombre": "Hard", "totalTime": "125", "ciclos": {"ciclo0": {"go": "40", "rest": "5", "rounds": "3"}}}}}"""

    @Test
    fun eventsListFavouriteFirstThenDetailsDifficultyFavouriteAndPlay() {
        // The Task's result is read at once, so the sign-in task must already be complete; its uid
        // keys both the favourite and the Firestore settings below.
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        FirebaseDatabase.seed("""{"eventos": {"ev1": ${evento("Alpha")}, "ev2": ${evento("Beta")}, "ev3": ${evento("Gamma")}},
            "interacciones": {"favoritos": {"porusuario": {"$uid": {"ev3": "random"}}}}}""")
        // Alpha's own warmup, kept per user and event.
        FirebaseFirestore.seed("""{"settings": {"$uid": {"__collections__": {"eventos": {"ev1": {"warmup": "30"}}}}}}""")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idle()

        // Home > Events: the seeded events, the favourite first.
        click(activity.findViewById<ViewGroup>(R.id.viewpagertabRutinas).getChildAt(0) as ViewGroup, "Events")
        assertEquals(listOf("Gamma", "Beta", "Alpha"), eventNames(activity))
        click(activity.findViewById(R.id.recyclerEventos), "Alpha")

        // Details: the first difficulty's routine; the next difficulty shows its own times.
        val total = activity.findViewById<TextView>(R.id.txt_total_time)
        assertEquals("01:00", total.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fab_editarAdmin).visibility) // admins only
        activity.findViewById<View>(R.id.btn_dificultad_siguiente).performClick()
        // Advances the main looper's clock by one second, so work it holds with a delay up to that
        // long runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
        // Hard's 125 seconds is 2 minutes 5 seconds, shown as 02:05.
        assertEquals("02:05", activity.findViewById<TextView>(R.id.txt_total_time).text.toString())

        // Favourite: stored for the user and the list puts it with the favourites, first.
        activity.findViewById<View>(R.id.btn_like).performClick()
        idle()
        // The favourite is written under the same per-user path the seed uses, with the same
        // value.
        assertEquals("random", snapshot("interacciones/favoritos/porusuario/$uid/ev1").value)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Alpha now sits with Gamma among the favourites, both ahead of Beta.
        assertEquals(listOf("Gamma", "Alpha", "Beta"), eventNames(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_nav).visibility)

        // Play: the timer service runs the shown routine with the event's warmup, and the timer screen opens.
        click(activity.findViewById(R.id.recyclerEventos), "Alpha")
        activity.findViewById<View>(R.id.btn_play).performClick()
        idle()
        // nextStartedService takes the next intent passed to startService from the shadow
        // application's queue.
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(NewCronoService::class.java.name, service.component!!.className)
        val rutina = service.getParcelableExtra<RutinaNewkt>("rutina")!!
        // Reopening Alpha shows its first difficulty again, Easy; the warmup 30 comes from the
        // Firestore settings seed, since the event JSON has none.
        assertEquals("Easy" to "30", rutina.nombre to rutina.warmup)
        assertEquals("ev1", service.getParcelableExtra<Eventokt>("evento")!!.key)
        assertEquals(R.id.cronoFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        controller.pause().stop().destroy() // other tests recreate the live activities
    }
}
