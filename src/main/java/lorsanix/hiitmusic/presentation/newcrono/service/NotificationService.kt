/*
 * Builds and reposts the timer's notification. Its text shows the remaining time, and a single
 * action button sends a PAUSE or RESUME intent back to NewCronoService. updateNotification stores
 * whether the timer is playing before rebuilding, and buildNotification picks the icon, label and
 * pending intent from that stored flag.
 */
package lorsanix.hiitmusic.presentation.newcrono.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.utils.toMinutesAndSecondsString
import javax.inject.Inject

class NotificationService @Inject constructor(private val context: Context) {
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Starts as true, so the notification built for startForeground offers Pause.
     */
    private var isPlaying = true // Default state

    private val playIntent = Intent(context, NewCronoService::class.java)
    private val pauseIntent = Intent(context, NewCronoService::class.java)

    init {
        playIntent.action = NewCronoService.Actions.RESUME.toString()
        pauseIntent.action = NewCronoService.Actions.PAUSE.toString()
    }

    /**
     * Both pending intents use request code 1 but carry different actions, so Android keeps them
     * as two separate pending intents and neither replaces the other.
     */
    val playPendingIntent: PendingIntent = PendingIntent.getService(
        context,
        1,
        playIntent,
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else 0
    )

    val pausePendingIntent: PendingIntent = PendingIntent.getService(
        context,
        1,
        pauseIntent,
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            0
        } else PendingIntent.FLAG_IMMUTABLE
    )

    private val notificationId = ID_NOTIFICACION

    fun buildNotification(nuevoTiempo: String): Notification {
        // This string, which includes the formatted time, becomes the content text, while the
        // content title is just the app name.
        val title = "${context.getString(R.string.app_name)} - time: $nuevoTiempo"
        val icon = if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
        val text = if (isPlaying) "Pause" else "Play"
        val intent = if (isPlaying) pausePendingIntent else playPendingIntent

        val actionButton = NotificationCompat.Action.Builder(
            icon,
            text,
            intent
        ).build()

        return NotificationCompat.Builder(context, "my_channel_01")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(title)
            .addAction(actionButton)
            .build()
    }

    /**
     * newTime is in milliseconds and is formatted as minutes and seconds. Posting with the same id
     * replaces the notification that is already shown.
     */
    fun updateNotification(newTime: Long, isPlaying: Boolean) {
        val nuevoTiempo = toMinutesAndSecondsString(newTime)
        this.isPlaying = isPlaying
        val notification = buildNotification(nuevoTiempo)
        notificationManager.notify(notificationId, notification)
        Log.d("NotificationService", "Notification updated with isPlaying=$isPlaying")
    }

}
