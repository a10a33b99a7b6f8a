/*
 * Schedules, cancels and posts the daily reminders used by the calendar screens. setReminder
 * enables the receiver component and registers a repeating alarm whose PendingIntent is keyed by
 * the alarm id. The cancel methods disable the component and cancel the alarms that match a
 * request code. showNotification builds the notification that opens an activity. The static
 * DAILY_REMINDER_REQUEST_CODE is shared state: setReminder writes it, and showNotification reads
 * it as both the PendingIntent request code and the notification id, so a notification uses the id
 * from the most recent setReminder call in the process.
 */
package lorsanix.hiitmusic.presentation.caldroid;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.DateCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class NotificationScheduler {

    public static final String TAG = "NotificationScheduler";
    /**
     * Set by setReminder and read by showNotification; it holds 0 until the first setReminder call
     * in the process.
     */
    public static int DAILY_REMINDER_REQUEST_CODE = 0;
    public static String eventName;


    /**
     * month follows Calendar's zero-based numbering; for example, 0 is January.
     */
    public static void setReminder(Context context, Class<?> cls, int year, int month, int day, int hour, int min , int idAlarma , String eventName ) {
        Calendar setcalendar = Calendar.getInstance();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);

        DAILY_REMINDER_REQUEST_CODE=idAlarma;
        NotificationScheduler.eventName=eventName;

        // A time already past today moves to the next day. For example, 08:00 requested at 09:00
        // fires at 08:00 tomorrow.
        if(calendar.before(setcalendar)){
            calendar.add(Calendar.DATE , 1);
        }

        // Enable the receiver so that reminders are restored after the device reboots
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        // The receiver has to be enabled before the alarm can deliver to it; a cancel method may
        // have disabled it earlier.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        // The request code and the target component identify this PendingIntent; extras do not, so
        // a later call with the same id replaces this one.
        Intent intent = new Intent(context, cls);
        intent.putExtra("idAlarma", DAILY_REMINDER_REQUEST_CODE);
        intent.putExtra("eventName", eventName);


        PendingIntent pendingIntent = null;
        // From API 23 the PendingIntent is immutable, and with an existing request code its
        // extras are replaced by the new ones.
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getBroadcast(context, DAILY_REMINDER_REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        }else {
            pendingIntent = PendingIntent.getBroadcast(context, DAILY_REMINDER_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        }

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Repeat daily
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                1000 * 60 * 60 * 24, pendingIntent);

    }

    // Remove a previously scheduled reminder
    // Remove reminder should be called before it is set, with same request code
    public static void cancelReminder(Context context, Class<?> cls, int idNotificacion) {

        // Disable the receiver so that it doesn't automatically restart the reminder
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        // No extras are needed, because PendingIntent matching ignores extras; only idNotificacion
        // and the component must match the scheduled alarm.
        Intent intent = new Intent(context, cls);

        PendingIntent pendingIntent = null ;
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getBroadcast(context, idNotificacion, intent, PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent = PendingIntent.getBroadcast(context, idNotificacion, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Removes the alarm from AlarmManager and then cancels the PendingIntent itself, so it
        // cannot be sent again.
        am.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    public static void cancelAllReminders(Context context, Class<?> cls, Map<String, Object> mapListaCaldroid) {
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent = new Intent(context, cls);

        // Each map value must be a DateCalendar; the cast comes before the try, so any other type
        // ends the method with an exception.
        Iterator it = mapListaCaldroid.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();

                System.out.println("Key = " + pair.getKey() + ", Value = " + pair.getValue());

                DateCalendar dateCalendar = (DateCalendar) pair.getValue();
                Date actualFecha = dateCalendar.getDated();
                // Entries with no date are skipped.
                if (actualFecha != null) {
                    try {
                        Calendar fechaC = Calendar.getInstance();
                        fechaC.setTime(actualFecha);
                        int idNotificacion = 0;

                            // The id is the sum of the year, the zero-based month and the day. In
                            // one year, MONTH 2 with DATE 9 and MONTH 1 with DATE 10 both give
                            // year+11, so they share one id.
                            idNotificacion = fechaC.get(Calendar.YEAR)
                                    + fechaC.get(Calendar.MONTH)
                                    + fechaC.get(Calendar.DATE);

                        PendingIntent reminderIntentActualizar = null;
                        if (Build.VERSION.SDK_INT >= 23) {
                            reminderIntentActualizar = PendingIntent.getBroadcast(context, idNotificacion, intent, PendingIntent.FLAG_IMMUTABLE);

                        } else {
                            reminderIntentActualizar = PendingIntent.getBroadcast(context, idNotificacion, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        }
                        AlarmManager alarmManagerActualizar = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        alarmManagerActualizar.cancel(reminderIntentActualizar);
                        reminderIntentActualizar.cancel();

                        Log.e("cancelReminder", "AlarmManager update was canceled: " + dateCalendar.getNombre());
                    } catch (Exception e) {
                        Log.e("cancelReminder", "AlarmManager update was not canceled. " + e.toString());
                    }
                }
            }

    }


    public static void showNotification(Context context, Class<?> cls, String title, String content) {

        Uri alarmSound= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        //La intención de lo que se va a abrir al tocar la push
        Intent notificationIntent = new Intent(context, cls);
        // With CLEAR_TOP, if the activity is already in the task, the activities above it are
        // closed instead of a new copy being stacked on top.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the declared parent activities of cls, so Back from the opened screen walks up
        // through them instead of leaving the app.
        stackBuilder.addParentStack(cls);
        stackBuilder.addNextIntent(notificationIntent);


        PendingIntent pendingIntent = null ;
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = stackBuilder.getPendingIntent(DAILY_REMINDER_REQUEST_CODE, PendingIntent.FLAG_IMMUTABLE);

        }else {
            pendingIntent = stackBuilder.getPendingIntent(DAILY_REMINDER_REQUEST_CODE, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        final String CHANNEL_ID = "default";



        Notification notification = new NotificationCompat.Builder(context,CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O on; creating one that already exists leaves its
        // importance and settings as they are, so repeating this on every call is harmless.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Channel name",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Channel description");
            notificationManager.createNotificationChannel(channel);
        }

        // Posting with an id already showing replaces that notification instead of adding another
        // one.
        notificationManager.notify(DAILY_REMINDER_REQUEST_CODE, notification);
    }


}
