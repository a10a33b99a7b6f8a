/*
 * Keeps one timestamp in a private preferences file: write() stores the current time as when
 * notifications were last read, and read() returns it. init must run before either call.
 */
package lorsanix.hiitmusic.data.local

import android.content.Context
import android.content.SharedPreferences

object NotificacionPreferencesManager {

    private const val PREFS_NAME = "Notificaciones"
    const val KEY_ULTIMA_NOTIFICACION_LEIDA = "fechaUltimaLeida"

    private lateinit var prefs : SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun read() : Long {
        // If nothing was stored yet, the default is the current time, so the first read reports
        // "now".
        return prefs.getLong(KEY_ULTIMA_NOTIFICACION_LEIDA, System.currentTimeMillis())
    }

    fun write() {
        val systemTime = System.currentTimeMillis()

        prefs.edit().apply {
            putLong(KEY_ULTIMA_NOTIFICACION_LEIDA,systemTime)
            commit()
        }
    }
}
