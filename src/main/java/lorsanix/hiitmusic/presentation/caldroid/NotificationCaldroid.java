/*
 * Turns broadcasts into reminder notifications. A boot broadcast re-schedules the reminder from
 * the values saved in LocalData through NotificationScheduler.setReminder and posts nothing. Any
 * other broadcast, normally the alarm that setReminder scheduled, shows a notification whose body
 * names the event carried in the intent's extras.
 */
package lorsanix.hiitmusic.presentation.caldroid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.application.MainActivity;

public class NotificationCaldroid extends BroadcastReceiver {

    String TAG = "NotificationCaldroid";

    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing extra gives id 0 and a null name, so a broadcast without these extras is
        // handled under id 0 with an empty name.
        int idAlarma = intent.getIntExtra("idAlarma", 0);
        String eventoNombreAlarma = intent.getStringExtra("eventName");
        if (eventoNombreAlarma == null)
            eventoNombreAlarma = "";

        if (intent.getAction() != null && context != null){
            if (intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
                // Set the alarm here.
                Log.d(TAG, "onReceive: BOOT_COMPLETED");
                Class<?> cls = NotificationCaldroid.class;

                LocalData ld = new LocalData(context);

                NotificationScheduler.setReminder(context, cls, ld.get_year(), ld.get_month(),
                        ld.get_day(), ld.get_hour(), ld.get_min(), idAlarma , eventoNombreAlarma);
                return;
            }
        }

        // Debug message
        Log.d(TAG, "onReceive: ");
        String titulo = context.getString(R.string.notification_title) ;
        // If the name is empty, a fixed string resource takes its place; either one is then put
        // into the notification_content format string.
        String cuerpo = eventoNombreAlarma.equals("")
                ? context.getString(R.string.noNameExerciseNoClickable)
                : eventoNombreAlarma ;
        cuerpo = context.getString(R.string.notification_content, cuerpo) ;

        NotificationScheduler.showNotification(context, MainActivity.class, titulo, cuerpo);
    }
}
