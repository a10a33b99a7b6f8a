package lorsanix.hiitmusic.presentation.caldroid

import android.content.Context

/** The day and time of the calendar reminder, kept so it can be set again after a reboot. */
class LocalData(context: Context) {

    private val prefs = context.getSharedPreferences("Caldroid", Context.MODE_PRIVATE)

    /**
     * Each getter returns 0 when nothing was stored, so read them only after set.
     */
    fun get_year() = prefs.getInt("year", 0)
    fun get_month() = prefs.getInt("month", 0)
    fun get_day() = prefs.getInt("day", 0)
    fun get_hour() = prefs.getInt("hour", 0)
    fun get_min() = prefs.getInt("min", 0)

    fun set(year: Int, month: Int, day: Int, hour: Int, min: Int) {
        // All five values go in one edit. apply updates memory at once and writes to disk in the
        // background.
        prefs.edit().putInt("year", year).putInt("month", month).putInt("day", day)
            .putInt("hour", hour).putInt("min", min).apply()
    }
}
