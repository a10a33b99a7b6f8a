/*
 * Drives the older routine editor with a routine read back from a seeded Realtime Database. It
 * signs in anonymously, seeds one routine with one cycle and opens the editor. It taps the cycle's
 * go button and answers the picker request with 45 seconds. It then checks the total in the header
 * and in the row, leaves with back, and reads the stored go time and total.
 */
package lorsanix.hiitmusic

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import lorsanix.hiitmusic.model.RutinaNew
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.details.numberpicker.NumbersPicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older routine editor: a cycle's go time picked in its row changes the routine's total, shown and stored. */
@RunWith(RobolectricTestRunner::class)
class OlderRoutineEditorTest {

    @Test
    fun pickedGoTimeChangesTheStoredTotal() {
        // The anonymous user's id keys the seeded path rutinas/<uid>.
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        FirebaseFirestore.seed("")
        // One cycle: 2 rounds of 20 s go with 10 s rest between them, 50 s in all.
        FirebaseDatabase.seed("""{"rutinas":{"$uid":{"r1":{"nombre":"Legs","totalTime":"50","ciclos":{"ciclo0":{
            "go":"20","rest":"10","rounds":"2","pausa":"30","repeticionesCiclo":"1","ejercicios":{
            "ejercicio0":{"nombreEjercicio":"Squats","goEjercicio":"0","restEjercicio":"0"},
            "ejercicio1":{"nombreEjercicio":"","goEjercicio":"0","restEjercicio":"0"}}}}}}}}""")
        // The routine list reads the routine and opens the editor as RutinasAdapter.editRutina does.
        val rutina = snapshot("rutinas/$uid/r1").getValue(RutinaNew::class.java)!!.apply { id = "r1" }
        val intent = Intent(RuntimeEnvironment.getApplication(), RutinaEditarActivity::class.java)
            .putExtra("rutina", rutina).putExtra("editable", true).putExtra("id", rutina.id)
        val activity = Robolectric.buildActivity(RutinaEditarActivity::class.java, intent).setup().get()
        idle()
        val recycler = activity.findViewById<RecyclerView>(R.id.mRecyclerView)

        // Position 0 is the only cycle's row in this editor.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_go).performClick()
        // The picker is started for a result. Its extras carry the mode and the cycle's stored go
        // time, 20, as the starting value.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NumbersPicker::class.java.name, picker.intent.component!!.className)
        assertEquals("go", picker.intent.getStringExtra("modo"))
        assertEquals(20, picker.intent.getIntExtra("tiempo", 0))
        // The reply names the cycle and its row through posicion and posicionCiclo, both 0 for the
        // single cycle.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("result", 45).putExtra("posicion", 0).putExtra("posicionCiclo", 0))
        idle()

        // 2 x 45 s go + 10 s rest.
        assertEquals("01:40", activity.findViewById<TextView>(R.id.txt_total_time).text.toString())
        // The cycle's own total shows the same value as the header.
        assertEquals("01:40", recycler.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.btn_totalTime).text.toString())
        // Leaving with back is what stores the routine checked below.
        activity.onBackPressed()
        idle()
        // Values are stored as strings. The total is kept in seconds: 2 × 45 + 10 = 100, shown
        // above as 01:40.
        assertEquals("45", snapshot("rutinas/$uid/r1/ciclos/ciclo0/go").value)
        assertEquals("100", snapshot("rutinas/$uid/r1/totalTime").value)
    }
}
