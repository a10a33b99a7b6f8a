package lorsanix.hiitmusic.presentation.caldroid

import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import lorsanix.hiitmusic.databinding.ActivityCaldroidBinding
import lorsanix.hiitmusic.databinding.TimepickerHeaderBinding
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * Calendar reminder for a workout (extra "eventName"): pick a day on the calendar (today until one
 * is tapped) and a time; from then on a reminder comes every day at that time. Switching it off or
 * removing the date cancels it.
 */
class Caldroid : AppCompatActivity(), CompactCalendarView.CompactCalendarViewListener {

    private lateinit var binding: ActivityCaldroidBinding
    /**
     * Today until a day is tapped. Only year, month and day are read from it; the time comes from
     * the picker.
     */
    private val fecha: Calendar = Calendar.getInstance()
    private var eventName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaldroidBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // A missing extra gives an empty name.
        eventName = intent.getStringExtra("eventName") ?: ""
        binding.tvNombreRutina.text = eventName
        binding.calendarView.setListener(this)
        showFecha()

        // The receiver is enabled only while a reminder is set (NotificationScheduler).
        val receiver = ComponentName(this, NotificationCaldroid::class.java)
        // The receiver being enabled is the sign that a reminder is set. The time shown is the one
        // LocalData stored.
        if (packageManager.getComponentEnabledSetting(receiver) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            val ld = LocalData(this)
            binding.tvSettime.text = hora(ld.get_hour(), ld.get_min())
            binding.timerSwitch.isChecked = true
        }
        // Only switching off acts: it cancels the reminder. Switching on by hand sets nothing;
        // only the time picker sets a reminder.
        binding.timerSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                NotificationScheduler.cancelReminder(this, NotificationCaldroid::class.java, ID_ALARMA)
                binding.tvSettime.text = ""
            }
        }
        // Unchecking goes through the listener above and cancels. When the switch is already off,
        // no change fires.
        binding.removeDate.setOnClickListener { binding.timerSwitch.isChecked = false }
        binding.btnSettime.setOnClickListener { pickTime() }
    }

    override fun onDayClick(dateClicked: Date) {
        fecha.time = dateClicked
        showFecha()
    }

    override fun onMonthScroll(firstDayOfNewMonth: Date) {}

    private fun showFecha() {
        binding.txtdatecalendar.text = DateFormat.getDateInstance().format(fecha.time)
    }

    private fun pickTime() {
        val now = Calendar.getInstance()
        // The picker opens at the current time, in 12- or 24-hour form as the device is set.
        val dialog = TimePickerDialog(this, { _, hour, min -> setReminder(hour, min) },
            now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
            android.text.format.DateFormat.is24HourFormat(this))
        dialog.setCustomTitle(TimepickerHeaderBinding.inflate(layoutInflater).root)
        dialog.show()
    }

    private fun setReminder(hour: Int, min: Int) {
        val year = fecha.get(Calendar.YEAR)
        // Calendar's zero-based month: 0 is January.
        val month = fecha.get(Calendar.MONTH)
        val day = fecha.get(Calendar.DATE)
        // Stored before scheduling, so a reboot can set the same reminder again.
        LocalData(this).set(year, month, day, hour, min)
        // NotificationScheduler: remove the reminder before setting it again with the same code.
        NotificationScheduler.cancelReminder(this, NotificationCaldroid::class.java, ID_ALARMA)
        NotificationScheduler.setReminder(this, NotificationCaldroid::class.java, year, month, day, hour, min, ID_ALARMA, eventName)
        binding.tvSettime.text = hora(hour, min)
        // Fires the listener with true, which does nothing.
        binding.timerSwitch.isChecked = true
    }

    /**
     * For example, 7 and 5 give "07:05".
     */
    private fun hora(hour: Int, min: Int) = String.format("%02d:%02d", hour, min)

    companion object {
        // One reminder at a time; a reboot sets it again under code 0 (NotificationCaldroid).
        private const val ID_ALARMA = 0
    }
}
