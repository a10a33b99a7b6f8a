package lorsanix.hiitmusic

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.crono.CronoActivity
import lorsanix.hiitmusic.crono.CronoLauncher
import lorsanix.hiitmusic.crono.CronoService
import lorsanix.hiitmusic.model.Ciclo
import lorsanix.hiitmusic.model.Ejercicio
import lorsanix.hiitmusic.model.RutinaCompartida
import lorsanix.hiitmusic.model.RutinaNew
import lorsanix.hiitmusic.utils.AdminNotificationForm
import lorsanix.hiitmusic.utils.ChartActivity
import lorsanix.hiitmusic.utils.Historial
import lorsanix.hiitmusic.utils.SplashActivity
import lorsanix.hiitmusic.presentation.login.GoogleSignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The older screens in the build each start, from the app's start, with the extras their callers put. */
@RunWith(RobolectricTestRunner::class)
class OldScreensTest {

    @Test
    fun olderScreensStart() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val ctx = RuntimeEnvironment.getApplication()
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
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ctx, Uri.parse(song)), ShadowMediaPlayer.MediaInfo(180000, 0))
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
            Intent(ctx, EndSessionActivity::class.java).putExtra("tiempoTotal", 60).putExtra("eventoId", null as String?)
                .putExtra("nombreEnLog", "Tabata").putExtra("nombreEvento", null as String?).putExtra("colorEvento", null as String?),
            Intent(ctx, OptionsActivity::class.java),
        )
        for (intent in intents) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(cls.simpleName, activity.isFinishing)
        }
        // The older timer's launcher starts its service and its screen, as the routine lists open it.
        val launcher = Robolectric.buildActivity(CronoLauncher::class.java,
            Intent(ctx, CronoLauncher::class.java).putExtra("id", "r1").putExtra("rutina", rutina)).setup().get()
        val service = shadowOf(launcher).nextStartedService
        assertEquals(CronoService::class.java.name, service.component!!.className)
        val svc = Robolectric.buildService(CronoService::class.java, service).create().startCommand(0, 1).get()
        shadowOf(ctx).setComponentNameAndServiceForBindService(service.component, svc.onBind(service))
        val crono = Robolectric.buildActivity(CronoActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(crono.isFinishing)
        // The splash hands on to the sign-in screen and closes.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(GoogleSignInActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
