package lorsanix.hiitmusic

import android.os.Looper
import android.view.View
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.robolectric.Shadows.shadowOf

/** Runs what the app has posted to the main thread. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** A layout pass over [view], as the next frame runs it. */
fun layOut(view: View, height: Int = 4000) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, height)
}

/** Screens load on background threads: wait for what the user would see. */
fun until(condition: () -> Boolean) {
    // At most 200 rounds of about 10 ms, so roughly two seconds. If the condition never holds this
    // returns without failing, and the caller's assertions report it.
    repeat(200) {
        idle()
        if (condition()) return
        Thread.sleep(10)
    }
}

/** The Realtime Database's node at [path], read once as the app reads it. */
fun snapshot(path: String): DataSnapshot {
    // Set only by onDataChange. A cancelled read, or one not answered within the single idle pass,
    // leaves it null and the !! below throws.
    var s: DataSnapshot? = null
    FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) { s = snapshot }
        override fun onCancelled(error: DatabaseError) {}
    })
    idle()
    return s!!
}
