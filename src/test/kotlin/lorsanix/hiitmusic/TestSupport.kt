package lorsanix.hiitmusic

import android.os.Looper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.robolectric.Shadows.shadowOf

/** Runs what the app has posted to the main thread. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Screens load on background threads: wait for what the user would see. */
fun until(condition: () -> Boolean) {
    repeat(200) {
        idle()
        if (condition()) return
        Thread.sleep(10)
    }
}

/** The Realtime Database's node at [path], read once as the app reads it. */
fun snapshot(path: String): DataSnapshot {
    var s: DataSnapshot? = null
    FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) { s = snapshot }
        override fun onCancelled(error: DatabaseError) {}
    })
    idle()
    return s!!
}
