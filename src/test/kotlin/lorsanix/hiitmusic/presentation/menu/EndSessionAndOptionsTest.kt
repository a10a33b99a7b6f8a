/*
 * Starts the main activity, signed in, on seeded Realtime Database and Firestore data. It then
 * walks through the end-of-session screen, history, Options with profile and theme, timer
 * settings, Google sign-in, the notifications bell and badge, and the calendar reminder. Each test
 * calls start first. start signs out, signs in anonymously, puts the new id in place of UID in
 * both seeds and launches the activity. Helpers open Options through the toolbar avatar and read a
 * text from a list row. Every activity started through launch is recorded so tearDown can destroy
 * it.
 */
package lorsanix.hiitmusic.presentation.menu

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager
import lorsanix.hiitmusic.data.local.datastore.DataStorePreferencesImpl
import lorsanix.hiitmusic.domain.model.CronoInfo
import lorsanix.hiitmusic.idle
import lorsanix.hiitmusic.presentation.caldroid.Caldroid
import lorsanix.hiitmusic.presentation.login.GoogleSignInActivity
import lorsanix.hiitmusic.presentation.newcrono.model.CronometroSettings
import lorsanix.hiitmusic.snapshot
import lorsanix.hiitmusic.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** End of session, history, options, timer settings, notifications feed, calendar reminder, sign-in. */
@RunWith(RobolectricTestRunner::class)
class EndSessionAndOptionsTest {

    private lateinit var activity: MainActivity
    private lateinit var uid: String
    /**
     * Every controller started through launch, in order, so the first is the main activity's.
     */
    private val started = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started += it }.setup().get()

    /** The app's start, signed in, on the given data ("UID" stands for the user's id). */
    private fun start(database: String = "", firestore: String = "") {
        // Signing out first gives each start a fresh anonymous user and uid.
        FirebaseAuth.getInstance().signOut()
        uid = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        FirebaseDatabase.seed(database.replace("UID", uid))
        FirebaseFirestore.seed(firestore.replace("UID", uid))
        activity = launch(MainActivity::class.java)
        idle()
    }

    /**
     * Looked up on each use because a test may replace activity after a recreate.
     */
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Home's toolbar avatar, then the given Options row. */
    private fun openOptions(row: Int? = null) {
        // The avatar is the item's action view, so the view itself is clicked.
        activity.findViewById<Toolbar>(R.id.toolbar_main_rutinas).menu.findItem(R.id.action_options).actionView!!.performClick()
        idle()
        // Without a row the test stays on Options itself.
        row?.let { activity.findViewById<View>(it).performClick(); idle() }
    }

    /**
     * The row must already be laid out; otherwise the !! fails the test.
     */
    private fun row(list: Int, position: Int, text: Int): String =
        activity.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<TextView>(text).text.toString()

    /** A theme change recreates every live activity: end this test's ones. */
    @After
    fun tearDown() {
        // Paused, stopped and destroyed in lifecycle order.
        started.forEach { it.pause().stop().destroy() }
        // The default night mode belongs to the whole process, so the theme test would otherwise
        // affect later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun finishedSessionShowsItsSummaryAndIsLoggedOnce() {
        start()
        // What the timer stores before it opens the end screen.
        runBlocking { DataStorePreferencesImpl(activity.applicationContext).putCronoInfo(CronoInfo("r1", 125, "Tabata", "", "")) }
        nav.navigate(R.id.endSessionFragment)
        idle()
        val summary = activity.findViewById<TextView>(R.id.textView_Roboto_Regular8)
        // The summary fills in asynchronously, so the test waits for it.
        until { summary.text.startsWith("Tabata") }

        assertEquals("Tabata  02:05", summary.text.toString())
        val logs = snapshot("logs/$uid")
        // The session is logged exactly once, with its duration stored as a string of seconds.
        assertEquals(1L, logs.childrenCount)
        assertEquals("Tabata", logs.children.first().child("nombre").value)
        assertEquals("125", logs.children.first().child("duracion").value)

        activity.findViewById<View>(R.id.btn_continuar).performClick()
        idle()
        assertEquals(R.id.HomeFragment, nav.currentDestination!!.id)
        // Continuing to Home adds no second log entry.
        assertEquals(1L, snapshot("logs/$uid").childrenCount)
    }

    @Test
    fun endScreenKeepsItsSummaryWhenRecreated() {
        start()
        runBlocking { DataStorePreferencesImpl(activity.applicationContext).putCronoInfo(CronoInfo("r1", 125, "Tabata", "", "")) }
        nav.navigate(R.id.endSessionFragment)
        idle()
        until { activity.findViewById<TextView>(R.id.textView_Roboto_Regular8).text.startsWith("Tabata") }

        // The first controller is the main activity launched by start; recreating it must keep the
        // summary and must not log again.
        activity = started.first().recreate().get() as MainActivity
        idle()

        assertEquals("Tabata  02:05", activity.findViewById<TextView>(R.id.textView_Roboto_Regular8).text.toString())
        assertEquals(1L, snapshot("logs/$uid").childrenCount)
    }

    @Test
    fun historyListsTheLogAndDeletesItOnlyAfterConfirming() {
        // Calendar months start at 0, so this is 5 March at 18:00 local time.
        val date = Calendar.getInstance().apply { set(2024, 2, 5, 18, 0) }.timeInMillis
        start(database = """{"logs": {"UID": {"l1": {"nombre": "Tabata", "duracion": "125", "date": $date}}}}""")
        openOptions(R.id.bt_option_historial)

        assertEquals("Tabata", row(R.id.mRecyclerHistory, 0, R.id.txt_rutinaName))
        // The same pattern and default locale as the app, so the check holds in any language.
        assertEquals(SimpleDateFormat("EEE d").format(date), row(R.id.mRecyclerHistory, 0, R.id.txt_date))
        assertEquals("02:05", row(R.id.mRecyclerHistory, 0, R.id.txt_duracion))

        activity.findViewById<RecyclerView>(R.id.mRecyclerHistory).findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        // A long click alone asks for confirmation and deletes nothing.
        assertTrue(snapshot("logs/$uid").hasChild("l1"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertFalse(snapshot("logs/$uid").hasChild("l1"))
        // After the delete, the list is empty and the empty-state text shows.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.mRecyclerHistory).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txt_history_list_empty).visibility)
    }

    @Test
    fun optionsShowsTheProfileAndAppliesTheChosenTheme() {
        start(firestore = """{"usuarios": {"UID": {"UID": "UID", "nick": "Runner", "bio": "Every day"}}}""")
        openOptions()
        assertEquals("Runner", activity.findViewById<TextView>(R.id.tv_username_options).text.toString())
        assertEquals("Every day", activity.findViewById<TextView>(R.id.tvbio_options).text.toString())

        val temas = activity.findViewById<Spinner>(R.id.spin_Tema)
        temas.setSelection(temas.adapter.count - 1) // the last entry is Dark
        idle()

        // The choice is stored as "dark" under "Tema" and applied process-wide at once.
        assertEquals("dark", SettingsPreferencesManager.readString("Tema", ""))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun googleSignInFromOptionsSignsTheUserIn() {
        start()
        openOptions(R.id.btn_google_options_fragment)
        // Options starts the sign-in screen for a result. The test runs that screen itself with
        // the same intent and hands its result back.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GoogleSignInActivity::class.java.name, request.intent.component!!.className)

        val signIn = launch(GoogleSignInActivity::class.java, request.intent)
        signIn.findViewById<View>(R.id.btn_google).performClick()
        idle()
        assertTrue(signIn.isFinishing)
        shadowOf(activity).receiveResult(request.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        idle()

        // The user is now a signed-in Google user, so the sign-in button is hidden.
        assertFalse(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_google_options_fragment).visibility)
    }

    @Test
    fun timerSettingsAreSavedWhereTheTimerReadsThem() {
        start()
        openOptions(R.id.bt_option_setting)
        activity.findViewById<CheckBox>(R.id.check_vibrate).performClick()
        activity.findViewById<Spinner>(R.id.spinPreparation).setSelection(2) // 10 s
        idle()

        // One click turns vibration off, so the check expects it on by default.
        assertFalse(CronometroSettings.loadFromSharedPreferences(activity).modovibracion)
        // The 5 is only the fallback for a missing key; the stored value must be 10.
        assertEquals(10, SettingsPreferencesManager.readInt("preparacionTime", 5))
    }

    @Test
    fun bellListsTheNotificationsAndHomeShowsTheNewBadge() {
        // A last-read time of 0 makes every seeded notification count as new.
        lastRead(0L)
        val now = System.currentTimeMillis()
        // n1 goes to this user only and n2 to "all"; n1 is one second newer.
        start(firestore = """{"notificaciones": {
            "n1": {"fecha": ${now - 1000}, "idsDestinatarios": ["UID"], "tipo": "follow", "extraUsuarioNick": "Ana"},
            "n2": {"fecha": ${now - 2000}, "idsDestinatarios": ["all"], "tipo": "global", "extraUrlText": "New routines"}}}""")
        until { activity.findViewById<View>(R.id.ic_toolbar_notifications).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ic_toolbar_notifications).visibility)

        openOptions()
        // The bell is the toolbar's menu action on the Options screen.
        activity.findViewById<Toolbar>(R.id.toolbar_options).menu.performIdentifierAction(R.id.action_campana, 0)
        until { activity.findViewById<RecyclerView?>(R.id.mRecyclerNotificaciones)?.adapter != null }

        assertEquals(2, activity.findViewById<RecyclerView>(R.id.mRecyclerNotificaciones).adapter!!.itemCount)
        // Row 0 is n1, the newer one, with its text built from the follow string and the nick.
        assertEquals(activity.getString(R.string.notificacion_follow, "Ana"), row(R.id.mRecyclerNotificaciones, 0, R.id.txt_texto))
        assertEquals("New routines", row(R.id.mRecyclerNotificaciones, 1, R.id.txt_texto))
    }

    @Test
    fun homeShowsTheNewBadgeWhenNoNotificationIsForAll() {
        lastRead(0L)
        start(firestore = """{"notificaciones": {
            "n1": {"fecha": ${System.currentTimeMillis() - 1000}, "idsDestinatarios": ["UID"], "tipo": "follow", "extraUsuarioNick": "Ana"}}}""")
        val badge = activity.findViewById<View>(R.id.ic_toolbar_notifications)
        until { badge.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, badge.visibility)
    }

    private fun lastRead(time: Long) {
        // commit writes synchronously, so the value is in place before start launches the
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("Notificaciones", Context.MODE_PRIVATE)
            .edit().putLong("fechaUltimaLeida", time).commit()
    }

    @Test
    fun calendarSchedulesADailyReminderWhoseNotificationOpensTheApp() {
        start()
        openOptions(R.id.bt_option_calendario)
        // Options opens the calendar with a plain start; the test launches that activity from the
        // intent itself.
        val intent = shadowOf(activity).nextStartedActivity
        val caldroid = launch(Caldroid::class.java, intent)
        assertEquals("Workout", caldroid.findViewById<TextView>(R.id.tvNombreRutina).text.toString())

        caldroid.findViewById<View>(R.id.btn_settime).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Sets the time to 7:30 before confirming.
        picker.updateTime(7, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val alarms = shadowOf(caldroid.getSystemService(AlarmManager::class.java))
        // Exactly one alarm, firing at 7:30 local time and repeating every day.
        val alarm = alarms.scheduledAlarms.single()
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(Calendar.MINUTE))
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)

        alarms.fireAlarm(alarm)
        idle()
        // Firing the alarm posts exactly one notification, and its tap intent opens the main
        // activity.
        val notification = shadowOf(caldroid.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val opens = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
    }
}
