/*
 * Tests the routine editor reached from the routines list of MainActivity's home, over a seeded
 * routine r1 and anonymous user uid. Choices made in the number picker and name selector are fed
 * back as activity results, since those screens are only recorded as started. After saving, the
 * tests read the Realtime Database under rutinas/uid and the Firestore collection
 * rutinasCompartidas, and compare the stored total with the home row's text. start must run first:
 * it seeds the data and waits until r1's row exists.
 */
package lorsanix.hiitmusic.presentation.rutinas

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.idle
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.details.nameselector.NameSelector
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.details.numberpicker.NumbersPicker
import lorsanix.hiitmusic.snapshot
import lorsanix.hiitmusic.until
import lorsanix.hiitmusic.utils.AlertBuyPro
import lorsanix.hiitmusic.utils.FormatearTotalTime
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A new routine and a change to mine are stored; sharing mine publishes it. */
@RunWith(RobolectricTestRunner::class)
class MiRutinaDetailsFragmentTest {

    private lateinit var uid: String
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        FirebaseAuth.getInstance().signInAnonymously()
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        FirebaseFirestore.seed("")
        // r1 has one cycle, ciclo0: go 20, rest 10, 2 rounds, and two unnamed exercises.
        FirebaseDatabase.seed(
            """{"rutinas":{"$uid":{"r1":{"nombre":"Legs","ciclos":{"ciclo0":{"go":"20","rest":"10","rounds":"2",
            "ejercicios":{"ejercicio0":{},"ejercicio1":{}}}}}}}}"""
        )
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home › My routines.
        until { rutinaEnHome() != null }
    }

    /**
     * r1 is expected at adapter position 1. This returns null until that holder is bound, which is
     * what start waits for.
     */
    private fun rutinaEnHome() =
        activity.findViewById<RecyclerView>(R.id.recyclerRutinas).findViewHolderForAdapterPosition(1)?.itemView

    /** The user taps the routine and its editor opens. */
    private fun abrirRutina() {
        rutinaEnHome()!!.performClick()
        // The editor counts as open once its save button exists.
        until { activity.findViewById<View>(R.id.btn_guardar) != null }
    }

    @Test
    fun theHomeButtonCreatesANewRoutine() {
        // The centre button opens an empty editor; saving it with the name "Arms" adds a routine
        // next to "Legs".
        activity.findViewById<View>(R.id.fab_center).performClick()
        until { activity.findViewById<View>(R.id.btn_guardar) != null }
        activity.findViewById<EditText>(R.id.edit_nombre_rutina).setText("Arms")
        activity.findViewById<View>(R.id.btn_guardar).performClick()
        idle()

        // The new routine's key is not known, so only the set of names is compared.
        val nombres = (snapshot("rutinas/$uid").value as Map<*, *>).values.map { (it as Map<*, *>)["nombre"] }
        assertEquals(setOf("Legs", "Arms"), nombres.toSet())
    }

    @Test
    fun pickedTimeAndExerciseNameAreStoredAndHomeShowsTheNewTotal() {
        abrirRutina()
        val recycler = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        val ciclo = recycler.findViewHolderForAdapterPosition(1)!!.itemView
        // The cycle is at position 1. Its go button starts NumbersPicker, and 45 is returned for
        // cycle 0.
        ciclo.findViewById<View>(R.id.btn_go).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NumbersPicker::class.java.name, picker.intent.component!!.className)
        shadowOf(activity).receiveResult(
            picker.intent, Activity.RESULT_OK, Intent().putExtra("result", 45).putExtra("posicionCiclo", 0)
        )
        idle()
        // The user opens the cycle's details (a real tap: the row redraws only when pressed).
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_ver_detalles).apply { isPressed = true; performClick() }
        idle()
        // The expanded details are measured and laid out at 1080 by 6000, so the exercise row can
        // be clicked.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 6000)
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.txt_item_ejercicio).performClick()
        val selector = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NameSelector::class.java.name, selector.intent.component!!.className)
        // "Squats" is returned for exercise 0 of cycle 0.
        shadowOf(activity).receiveResult(
            selector.intent, Activity.RESULT_OK,
            Intent().putExtra("result", "Squats").putExtra("posicion", 0).putExtra("posicionCiclo", 0)
        )
        idle()
        // Adding a cycle is a pro feature: the free version shows the buy-pro screen instead.
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        idle()
        recycler.findViewHolderForAdapterPosition(recycler.adapter!!.itemCount - 1)!!.itemView
            .findViewById<View>(R.id.btn_add).performClick()
        assertEquals(AlertBuyPro::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Saving returns to home; the routine row's reappearance ends the wait.
        activity.findViewById<View>(R.id.btn_guardar).performClick()
        until { rutinaEnHome() != null }

        // go is stored as the string "45", exercise 0 is named Squats, and the refused add leaves
        // one cycle.
        assertEquals("45", snapshot("rutinas/$uid/r1/ciclos/ciclo0/go").value)
        assertEquals("Squats", snapshot("rutinas/$uid/r1/ciclos/ciclo0/ejercicios/ejercicio0/nombreEjercicio").value)
        assertEquals(1, (snapshot("rutinas/$uid/r1/ciclos").value as Map<*, *>).size)
        // The home row shows the stored totalTime as formatted by FormatearTotalTime.
        val total = snapshot("rutinas/$uid/r1/totalTime").value.toString()
        assertEquals(FormatearTotalTime(total), rutinaEnHome()!!.findViewById<TextView>(R.id.btn_totalTime).text.toString())
    }

    @Test
    fun sharingTheRoutinePublishesIt() {
        abrirRutina()
        // Sharing opens a form; its accept button publishes the routine.
        activity.findViewById<View>(R.id.btn_compartir).performClick()
        idle()
        activity.findViewById<View>(R.id.bt_aceptar_form).performClick()
        idle()
        // First share: the terms are accepted.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        // Exactly one shared document exists, named Legs with keyautor uid. r1 is marked
        // compartido, and the screen shows the shared routine's details.
        val compartidas = FirebaseFirestore.getInstance().collection("rutinasCompartidas").get().result.documents
        assertEquals(1, compartidas.size)
        assertEquals("Legs", compartidas[0].getString("nombre"))
        assertEquals(uid, compartidas[0].getString("keyautor"))
        assertEquals(true, snapshot("rutinas/$uid/r1/compartido").value)
        assertEquals(
            R.id.compartidaDetailsFragment,
            activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id
        )
    }
}
