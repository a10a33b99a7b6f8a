/*
 * Loads session logs from a snapshot into the caller's list, which is cleared first. The list is
 * reversed, each entry whose month differs from the entry before it is flagged, and the list is
 * published through LiveData.
 */
package lorsanix.hiitmusic.data.firebase

import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import lorsanix.hiitmusic.domain.model.LogSession
import java.util.Calendar

class HistorialListener(
    private val listLogs: MutableList<LogSession>,
    private val mutableData: MutableLiveData<List<LogSession>>,
) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        listLogs.clear()
        val count = dataSnapshot.value
        for (ds in dataSnapshot.children) {
            val logSession = ds.getValue(LogSession::class.java)
            // The database key becomes the log's id.
            logSession?.id = ds.key
            listLogs.add(logSession!!)
        }
        listLogs.reverse()
        // mark the first entry of each month/year as a separator
        var buffMes = ""
        for (i in listLogs.indices) {
            val cal = Calendar.getInstance()
            // Every log needs a date, because !! throws when it is null.
            cal.timeInMillis = listLogs[i].date!!
            // MONTH is zero-based, so the third month gives "2" followed by the year digits. A
            // flag is set only when this key differs from the previous entry's key, so entries of
            // one month must sit next to each other.
            val idMes = cal[Calendar.MONTH].toString() + cal[Calendar.YEAR].toString()
            if (idMes != buffMes) {
                listLogs[i].separador = true
                buffMes = idMes
            } else {
                listLogs[i].separador = false
            }
        }
        mutableData.setValue(listLogs)
    }
    override fun onCancelled(databaseError: DatabaseError) = Unit
}
