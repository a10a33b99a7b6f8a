/*
 * Checks the My routines list of the running app against data seeded for a fresh anonymous user.
 * After each rename, duplicate, delete and undo, it compares both the rows shown and the names
 * stored. The helpers share the list field: shownNames lays the list out and reads its bound rows,
 * menuAction taps an item in a row's popup window, and answerRename fills and confirms the newest
 * dialog.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas

import android.content.Context
import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.idle
import lorsanix.hiitmusic.snapshot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Home › My routines: the user's routines in position order; rename, duplicate, delete and undo. */
@RunWith(RobolectricTestRunner::class)
class MisRutinasTest {

    /**
     * Assigned once the list page is current; each helper reads it, so calling one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var list: RecyclerView

    /** Routine names as the rows show them (row 0 is the Community row). */
    private fun shownNames(): List<String> {
        // An exact 1080 by 4000 pixel layout makes the list bind a holder for each position;
        // findViewHolderForAdapterPosition gives null for an unbound one, and the !! would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (1 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txt_nombreRutina).text.toString()
        }
    }

    /**
     * Sorted alphabetically, so the check ignores key and position order; entries whose nombre
     * reads as null are dropped.
     */
    private fun storedNames(uid: String): List<String> =
        snapshot("rutinas/$uid").children.mapNotNull { it.child("nombre").value?.toString() }.sorted()

    private fun menuAction(row: Int, action: Int) {
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.iv_menu).performClick()
        idle()
        // The row's popup menu is the newest window: click its item as a user would.
        val global = Class.forName("android.view.WindowManagerGlobal")
        // Reads WindowManagerGlobal's hidden mViews field, the root views of the added windows, by
        // reflection; the last one is the popup just opened.
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        val menu = firstOf<ListView>(windows.last() as View)!!
        // Matches by item id, so the menu's order doesn't matter; an id missing from the menu
        // makes first() throw.
        val index = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == action }
        menu.performItemClick(menu.adapter.getView(index, null, menu), index, menu.adapter.getItemId(index))
        idle()
    }

    private fun views(view: View): Sequence<View> = sequenceOf(view) +
        if (view is ViewGroup) (0 until view.childCount).asSequence().flatMap { views(view.getChildAt(it)) } else emptySequence()

    private inline fun <reified T : View> firstOf(view: View): T? = views(view).filterIsInstance<T>().firstOrNull()

    private fun answerRename(name: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        firstOf<EditText>(dialog.window!!.decorView)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun listsRenamesDuplicatesAndDeletesWithUndo() {
        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        auth.signInAnonymously()
        val uid = auth.currentUser!!.uid
        // Cardio has position 1 and Tabata position 2, so Cardio is listed first even though its
        // key r2 comes after r1.
        FirebaseDatabase.seed("""{"playlists": {"$uid": {"p1": {"nombre": "Power"}}},
            "rutinas": {"$uid": {
            "r1": {"nombre": "Tabata", "position": 2},
            "r2": {"nombre": "Cardio", "position": 1},
            "r3": "not a routine"}}}""")     // an unreadable entry is skipped, not shown
        // Links routine r1 to playlist p1 before the activity starts; commit() writes at once, and
        // the Tabata row then shows the playlist name Power.
        RuntimeEnvironment.getApplication().getSharedPreferences("PlaylistsAsociadas", Context.MODE_PRIVATE)
            .edit().putString("r1", "p1").commit()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<ViewPager>(R.id.viewpager).currentItem = 0
        idle()
        list = activity.findViewById(R.id.recyclerRutinas)
        assertEquals(listOf("Cardio", "Tabata"), shownNames())
        // Position 2 is Tabata: 0 is the Community row and 1 is Cardio.
        assertEquals("Power", list.findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<TextView>(R.id.tv_playlist_asociada).text.toString())

        menuAction(2, R.id.bt_Rename)
        answerRename("Tabata 4x4")
        assertEquals(listOf("Cardio", "Tabata 4x4"), shownNames())
        menuAction(2, R.id.bt_Rename)
        answerRename("   ")                       // a blank name leaves the routine as it is
        assertEquals(listOf("Cardio", "Tabata 4x4"), storedNames(uid))

        // Row 1 is Cardio; its copy lands between Cardio and Tabata 4x4, both on screen and in
        // sorted storage.
        menuAction(1, R.id.bt_Duplicate)
        assertEquals(listOf("Cardio", "Cardio copy", "Tabata 4x4"), shownNames())
        assertEquals(listOf("Cardio", "Cardio copy", "Tabata 4x4"), storedNames(uid))

        menuAction(1, R.id.bt_Delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Cardio copy", "Tabata 4x4"), shownNames())
        assertEquals(listOf("Cardio copy", "Tabata 4x4"), storedNames(uid))
        // The snackbar's action button undoes the delete, bringing Cardio back in both places.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idle()
        assertEquals(listOf("Cardio", "Cardio copy", "Tabata 4x4"), shownNames())
        assertEquals(listOf("Cardio", "Cardio copy", "Tabata 4x4"), storedNames(uid))
    }
}
