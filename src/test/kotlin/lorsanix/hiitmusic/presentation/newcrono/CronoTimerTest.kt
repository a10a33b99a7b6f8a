package lorsanix.hiitmusic.presentation.newcrono

import android.app.NotificationManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.layOut
import lorsanix.hiitmusic.presentation.newcrono.service.ID_NOTIFICACION
import lorsanix.hiitmusic.presentation.newcrono.service.NewCronoService
import lorsanix.hiitmusic.presentation.newcrono.service.onCronoFinish
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Playing a routine runs its intervals in order on the timer screen, pauses, resumes and ends. */
@RunWith(RobolectricTestRunner::class)
class CronoTimerTest {

    /**
     * A getter, so every use reaches the main looper's shadow.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun playingARoutineRunsItsIntervalsToTheEndScreen() {
        val activity = playRoutine(go = "3", ejercicios = listOf("Squats", "Jumps"))
        val app = RuntimeEnvironment.getApplication()

        val crono = activity.findViewById<TextView>(R.id.tvCronoA)
        val ejercicio = activity.findViewById<TextView>(R.id.tvEjercicioActual)
        advance(500) // checks fall mid-second

        assertEquals("Get ready", ejercicio.text.toString())
        // The 2 s warmup with 0.5 s gone still shows 00:02, so partial seconds round up.
        assertEquals("00:02", crono.text.toString())
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertTrue(shadowOf(notifications).getNotification(ID_NOTIFICACION) != null)

        advance(2000) // warmup over: first GO
        // A 3 s GO has just started.
        assertEquals("00:03", crono.text.toString())
        advance(1000)
        assertEquals("Squats", ejercicio.text.toString())
        assertEquals("00:02", crono.text.toString())
        advance(2000) // REST
        assertEquals("REST", ejercicio.text.toString())
        assertEquals("00:02", crono.text.toString())

        activity.findViewById<View>(R.id.ibContinue).performClick()
        // While paused, five seconds pass with no change.
        advance(5000)
        assertEquals("REST", ejercicio.text.toString())
        assertEquals("00:02", crono.text.toString())

        // Resumed from the notification's button, as the user may do with the screen off.
        val play = shadowOf(notifications).getNotification(ID_NOTIFICACION).actions.single()
        assertEquals("Play", play.title.toString())
        // Delivers the action's intent as the platform would; startId 2 follows the first start's
        // 1.
        service.withIntent(shadowOf(play.actionIntent).savedIntent).startCommand(0, 2)
        advance(500)
        // 0.5 s of REST ran before the pause and 0.5 s after, leaving 1 s.
        assertEquals("00:01", crono.text.toString())
        advance(1000) // second GO
        assertEquals("00:03", crono.text.toString())
        advance(1000)
        assertEquals("Jumps", ejercicio.text.toString())

        advance(2000) // the end opens the end-of-session screen and stops the timer
        assertEquals(R.id.endSessionFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(NewCronoService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }

    @Test
    fun skippingTheLastIntervalEndsTheSessionOnce() {
        val activity = playRoutine(go = "5")
        advance(2500) // the GO has 4 s left
        activity.findViewById<View>(R.id.ibNextExercise).performClick()
        advance(6000) // past the GO's own end
        // The skip and the GO's own end must not both send the finish broadcast.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.count { it.action == onCronoFinish })
    }

    @Test
    fun goingBackOnTheFirstIntervalRestoresTheTotal() {
        val activity = playRoutine(go = "3")
        advance(1500)
        activity.findViewById<View>(R.id.ibPreviousExercise).performClick()
        advance(500)
        // Going back restarts the first interval, so the total shows its full value again.
        assertEquals("00:05", activity.findViewById<TextView>(R.id.tvTotalNumero).text.toString())
    }

    /** The timer's service, which the platform brings up for the screen. */
    private lateinit var service: ServiceController<NewCronoService>

    /** Plays a routine of a 2 s warmup and one round of [go] s per exercise from My routines. */
    private fun playRoutine(go: String, ejercicios: List<String> = listOf("Squats")): MainActivity {
        val auth = FirebaseAuth.getInstance()
        auth.signInAnonymously()
        // One entry per exercise, keyed ejercicio0, ejercicio1 and so on.
        val nombres = ejercicios.withIndex().joinToString { (i, nombre) -> """"ejercicio$i": {"nombreEjercicio": "$nombre"}""" }
        // One cycle, with one round per exercise and 2 s of REST.
        FirebaseDatabase.seed("""{"rutinas": {"${auth.currentUser!!.uid}": {"r1": {"nombre": "Legs", "warmup": "2",
            "ciclos": {"ciclo0": {"nombre": "C", "go": "$go", "rest": "2", "rounds": "${ejercicios.size}", "pausa": "0", "repeticionesCiclo": "1",
            "ejercicios": {$nombres}}}}}}}""")
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        activity.findViewById<ViewPager>(R.id.viewpager).currentItem = 0
        looper.idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerRutinas)
        layOut(list, 2000)
        // The platform's part: the service comes up and answers the screen's binding.
        service = Robolectric.buildService(NewCronoService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, NewCronoService::class.java), service.get().onBind(null)
        )
        // The routine's row sits at position 1 of this list.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.bt_play).performClick()
        // Delivers the start intent the play button sent, as the service's first start.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        looper.idle()
        // From here animation frames wait for the clock instead of moving it.
        ShadowChoreographer.setPaused(true)
        return activity
    }

    /** In short steps, so that frames and the timer's ticks run in their order. */
    private fun advance(ms: Long) = repeat((ms / 10).toInt()) { looper.idleFor(Duration.ofMillis(10)) }
}
