/*
 * Runs a timed workout as a foreground service. It expands the routine into a list of intervals,
 * counts the whole session down in one-second ticks, and on each tick plays countdown beeps, voice
 * prompts, vibrations and interval-specific music before broadcasting progress on COUNTDOWN_BR.
 * The interval position, interval seconds and total milliseconds are written to the posShared
 * preferences every tick and read back on start, so a redelivered start command resumes where it
 * stopped. Bound clients use LocalBinder to pause, resume, mute, skip ahead or change song.
 * Pausing, resuming and skipping stop or recreate the shared countdown.
 */
package lorsanix.hiitmusic.crono;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.crono.musica.PlayMp3;
import lorsanix.hiitmusic.presentation.crono.PreciseCountdown;
import lorsanix.hiitmusic.presentation.crono.voces.SoundManager;
import lorsanix.hiitmusic.model.RutinaNew;

import java.util.ArrayList;
import java.util.Locale;

public class CronoService extends Service {

    private static final String TAG = "BroadcastService";
    public static final String COUNTDOWN_BR = "newcrono.NewCronoService";
    /**
     * A single intent is reused for every broadcast, so extras put once, such as the event data,
     * ride along with each progress update.
     */
    Intent bi = new Intent(COUNTDOWN_BR);

    private PreciseCountdown countDown;
    private ArrayList<Interval> intervalList;
    private Interval intervalActual;
    /**
     * Starts at -1 so that the first nextInterval call lands on position 0. A resume sets it to
     * the saved position minus one for the same reason.
     */
    private int currentPos = -1;
    /**
     * Seconds left in the current interval. A value of 0 means the next interval's full length
     * must be loaded.
     */
    private int intervalRemainingTime = 0;
    private Boolean musicaIniciada = false;
    private Boolean ttsStatus = false;
    private boolean musicaContinua;
    private boolean atenuarMusicaREST;
    private boolean atenuarMusicaCuentaAtras;
    private boolean preparacionMusica;
    private boolean guardarPosicion;
    private float volumenVoz;

    //Delays y tiempos
    private int totalRemainingTime;
    /**
     * Passed as the countdown's third argument: DELAY_CRONO on start and resume, NO_DELAY_CRONO
     * when skipping ahead.
     */
    private static long DELAY_CRONO = 500;
    private static long NO_DELAY_CRONO = 0;

    private final IBinder mBinder = getBinder();
    private Boolean pause = false;
    private boolean modovibracion = true;
    private TextToSpeech tts;
    private boolean loquendo = false;
    private boolean mute = false;
    private Vibrator v;
    PlayMp3 playMp3;
    private SoundManager soundManager;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    String idRutina;
    private Intent intent;

    /**
     * Only "si" maps to true; every other string, including "no", gives false.
     */
    private Boolean stringToBoolean(String valor) {
        return valor.equals("si");
    }

    protected IBinder getBinder() {
        return new LocalBinder();
    }

    public IBinder onBind(Intent arg0) {
        return mBinder;
    }

    /**
     * Order matters here. The foreground notification comes first because a service started with
     * startForegroundService must enter the foreground promptly. loadShared must run before
     * SoundManager.getInstance, which takes volumenVoz, and before the loquendo and modovibracion
     * checks.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        //Abrimos notificacion para que la app no se cierre.
        openNotification();

        //Obtenemos la referencia PlayMp3 (singleton).
        playMp3 = PlayMp3.getInstance(this, idRutina);

        // Cogemos preferencias activadas/desactivadas por el usuario.
        loadShared();

        //Obtenemos la referencia del SoundManager (singleton).
        soundManager = SoundManager.getInstance(this, volumenVoz);

        Log.i(TAG, "Starting timer...");

        if (loquendo) {
            iniciarTTS();
        }

        if (modovibracion) {
            // The vibrator is fetched only when vibration is enabled, and vibrar checks the same
            // flag before using it.
            v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    /**
     * Switches in Settings are stored as "si"/"no" strings, and every default is "si" except
     * preparacionMusica. volumenVoz is a float that defaults to 1.0.
     */
    private void loadShared() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("Settings", MODE_PRIVATE);

        atenuarMusicaREST = stringToBoolean(sharedPreferences.getString("atenuarMusicaREST", "si"));
        atenuarMusicaCuentaAtras = stringToBoolean(sharedPreferences.getString("atenuarMusica", "si"));
        modovibracion = stringToBoolean(sharedPreferences.getString("vibracionActivada", "si"));
        loquendo = stringToBoolean(sharedPreferences.getString("loquendo", "si"));
        guardarPosicion = stringToBoolean(sharedPreferences.getString("guardarPosicion", "si"));
        stringToBoolean(sharedPreferences.getString("conteoActivado", "si"));
        preparacionMusica = stringToBoolean(sharedPreferences.getString("preparacionMusica", "no"));
        volumenVoz = sharedPreferences.getFloat("volumenVoz", 1.0f);
    }


    /**
     * Initialisation is asynchronous. ttsStatus stays false until onInit reports success with US
     * English available, and ConvertTextToSpeech speaks only after that.
     */
    private void iniciarTTS() {
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result;

                    try {
                        // If setLanguage throws, isLanguageAvailable supplies a result code of the
                        // same kind for the test below.
                        result = tts.setLanguage(Locale.US);
                    } catch (IllegalArgumentException e) {
                        Locale loc = Locale.US;
                        result = tts.isLanguageAvailable(loc);
                    }

                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("error", "This Language is not supported");
                        ttsStatus = false;
                    } else {
                        ttsStatus = true;
                    }

                } else {
                    Log.e("error", "Initilization Failed!");
                }
            }
        });
    }

    /**
     * The time is in milliseconds and goes straight to the system vibrator.
     */
    private void vibrar(int time) {
        if (modovibracion) {
            v.vibrate(time);
        }
    }

    //Notificacion que se muestra en barra y que abrira la app al tocar.
    private void openNotification() {
        // ANDROID OREO O SUPERIOR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Oreo and later require a notification channel; IMPORTANCE_LOW shows the notification
            // without sound.
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            NotificationChannel notificationChannel;
            NotificationManager notificationManager;
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_LOW;
            notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "e", importance);
            notificationManager.createNotificationChannel(notificationChannel);

            //Esto abre la app cuando se toca la notificacion.
            Intent mynotifintent = new Intent(getApplicationContext(), CronoActivity.class);
            mynotifintent.setAction(Intent.ACTION_MAIN);
            mynotifintent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Tapping the notification opens CronoActivity, and FLAG_UPDATE_CURRENT refreshes an
            // existing PendingIntent with the same request code.
            PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, mynotifintent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("Session in progress")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .build();
            startForeground(1, notification);
        } else {
            Intent mynotifintent = new Intent(getApplicationContext(), CronoActivity.class);
            mynotifintent.setAction(Intent.ACTION_MAIN);
            mynotifintent.addCategory(Intent.CATEGORY_LAUNCHER);
            PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, mynotifintent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new Notification.Builder(getApplicationContext())
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("Session in progress")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .build();
            startForeground(2323, notification);
        }
    }


    //Metodo para convertir texto a voz.
    private void ConvertTextToSpeech(String ejercicio) {

        // Does nothing before TTS exists, while it is still initialising or its language is
        // unsupported, when voice is disabled, or for an empty exercise name. QUEUE_FLUSH cuts off
        // anything still being spoken.
        if (tts != null) {
            if (loquendo && ttsStatus && !ejercicio.equals("")) {
                tts.setSpeechRate((float) 0.6);
                // The four-argument speak overload exists only from Lollipop on, so older versions
                // use the three-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tts.speak("next.   " + ejercicio, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    tts.speak("next.   " + ejercicio, TextToSpeech.QUEUE_FLUSH, null);

                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the music and clears the PlayMp3 and SoundManager singletons, then shuts down TTS
        // and the countdown.
        finalizarMusicService();

        if (tts != null) {
            tts.stop();
            tts.shutdown();
            Log.d("BroadcastService", "TTS Destroyed");
        }

        countDown.stop();

        Log.i(TAG, "Timer cancelled");


        stopSelf();
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Copies the session total and event fields from the start intent into the reused broadcast
     * intent; onFinished does this again before the final broadcast.
     */
    private void getExtrasToEndSession() {
        //TIEMPO TOTAL DE LA SESION
        int tiempoTotalSesion = intent.getIntExtra("tiempoTotal", 0);
        String eventoId = intent.getStringExtra("eventoId");
        String nombreEnLog = intent.getStringExtra("nombreEnLog");
        String nombreEvento = intent.getStringExtra("nombreEvento");
        String colorEvento = intent.getStringExtra("colorEvento");

        bi.putExtra("tiempoTotal", tiempoTotalSesion);
        bi.putExtra("eventoId", eventoId);
        bi.putExtra("nombreEnLog", nombreEnLog);
        bi.putExtra("nombreEvento", nombreEvento);
        bi.putExtra("colorEvento", colorEvento);
    }

    /**
     * With START_REDELIVER_INTENT the system redelivers the last start intent after killing the
     * service, and inicializarTiempos then picks up the persisted position and times.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.i("LocalService", "Received start id " + startId + ": " + intent);

        this.intent = intent;

        //Obtenemos los Extras para terminar la sesion y pasarle los putextra a la activity.
        getExtrasToEndSession();

        //Cogemos rutina del Intent
        RutinaNew rutina = intent.getParcelableExtra("rutina");

        //Creamos lista de intervals con la rutina que nos han pasado
        intervalList = new ArrayList<Interval>();
        // CronoUtils expands the routine into the ordered intervals that currentPos indexes.
        intervalList = CronoUtils.generateIntervalsList(this, rutina);

        //RECUPERAR INFORMACION DE INTENT
        idRutina = intent.getExtras().getString("idrutina");
        // Defaults to true when no musicaContinua flag was sent.
        musicaContinua = intent.getBooleanExtra("musicaContinua", stringToBoolean("si"));

        //INICIALIZAR TIEMPOS
        inicializarTiempos();

        //Inicializar primer interval
        nextInterval();

        // nextInterval must run first so that intervalActual is set before the first tick reads
        // it.
        createPreciseCountdown(DELAY_CRONO);
        countDown.start();

        return START_REDELIVER_INTENT;
    }

    /**
     * Resume example: with posInterval 3, intervalRemainingTime 12 and totalRemainingTime 90000
     * saved, currentPos becomes 2, so nextInterval moves to 3 and keeps the 12 seconds. With
     * nothing saved, currentPos is -1 and the interval length is loaded fresh. The total then
     * comes from tiempoTotal, so 635 seconds becomes 635000 ms.
     */
    private void inicializarTiempos() {
        //INICIALIZAMOS EL SHARED PREFERENCES PARA GUARDAR COSAS REMANENTES
        pref = getApplicationContext().getSharedPreferences("posShared", 0); // 0 - for private mode
        editor = pref.edit();

        //Inicializamos currentpos y intervalremainingtime
        currentPos = pref.getInt("posInterval", 0) - 1;
        intervalRemainingTime = pref.getInt("intervalRemainingTime", 0);

        //Logica para recuperar el totalremainingtime a la hora de seguir la rutina...
        //Si el totalRemainingTime no esta en el shared entonces lo generamos a traves del extra.
        totalRemainingTime = pref.getInt("totalRemainingTime", totalRemainingTime);

        Log.i(TAG, "TOTALREMAININGTIME EXTRA: " + intent.getIntExtra("totalRemainingTime", 0) * 1000);

        if (totalRemainingTime == 0) {
            //RECUPERAMOS EL TIEMPO TOTAL DE LA SESION
            totalRemainingTime = intent.getIntExtra("tiempoTotal", 0) * 1000; //Convertir a milisegundos.
            Log.i(TAG, "TOTALREMAININGTIME inicial: " + totalRemainingTime);
        }


        Log.i(TAG, "TOTALREMAININGTIME: " + totalRemainingTime);

    }

    /**
     * Advances one position and persists it, even past the end of the list; past the end,
     * intervalActual keeps the last interval. The interval's length is loaded only when no
     * remaining time is carried over, which is how a resumed interval keeps its saved seconds.
     */
    private void nextInterval() {
        currentPos++;
        if (currentPos < intervalList.size()) {
            intervalActual = intervalList.get(currentPos);

            if (intervalRemainingTime == 0) {
                initializeIntervalTime();
            }
        }
        editor.putInt("posInterval", currentPos);
        editor.commit();
    }

    private void initializeIntervalTime() {
        intervalRemainingTime = intervalActual.getTime();
        Log.i(TAG, "inicializa intervalRemainingTime: " + intervalRemainingTime);
    }

    /**
     * Every tick also calls this while pause is set, which stops a countdown that is still
     * ticking.
     */
    public void pausarCronoService() {
        pause = true;
        playMp3.pauseMusica();
        soundManager.pause();
        countDown.stop();
    }

    public void finalizarMusicService() {
        playMp3.pararMusica();
        PlayMp3.clear();
        SoundManager.clear();
    }

    /**
     * Builds a new countdown from the current totalRemainingTime, so the session continues from
     * the last tick rather than from the original total.
     */
    public void resumeCronoService() {
        pause = false;
        playMp3.continuarMusica();
        soundManager.continuar();
        createPreciseCountdown(DELAY_CRONO);
        countDown.start();
    }

    /**
     * Sends the whole seconds remaining, the current interval and its position. If intervalActual
     * is null, the NullPointerException is logged to Crashlytics and nothing is sent.
     */
    public void sendDataToActivity() {
        try {
            bi.putExtra("countdown", totalRemainingTime / 1000);
            bi.putExtra("timeActual", intervalActual.getTimeActual());
            bi.putExtra("currentPos", currentPos);
            bi.putExtra("intervalActual", intervalActual);
            sendBroadcast(bi);
        } catch (NullPointerException e) {
            String excep = "Error en sendDataToActivity, algunos datos son null.";
            FirebaseCrashlytics.getInstance().log(excep);
        }
    }

    /**
     * When the next interval starts, this also raises music that cuentaAtras lowered at 3 seconds,
     * unless REST attenuation applies to a non-go interval.
     */
    private void modificarVolumenMusica() {
        if (atenuarMusicaREST && !intervalActual.getTipo().equals("go")) {
            playMp3.bajarVolumen();
        } else {
            playMp3.subirVolumen();
        }
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (mute) {
            playMp3.mutear(true);
        } else {
            playMp3.mutear(false);
        }
    }

    public Boolean getPause() {
        return pause;
    }

    /**
     * Jumps to the last four seconds of the current interval, whatever its type, and takes the
     * skipped seconds off the total. Example: with 15 seconds left it removes 11000 ms, leaves 4,
     * and restarts the countdown with no delay. With 4 seconds or fewer left it does nothing.
     */
    public void saltarPause() {
        //Saltar hasta los ultimos 4 segundos del intervalo.
        if (intervalRemainingTime > 4) {
            totalRemainingTime -= ((intervalRemainingTime - 4) * 1000);
            intervalRemainingTime = 4;

            countDown.stop();

            createPreciseCountdown(NO_DELAY_CRONO);
            countDown.start();
        }

    }

    /**
     * Contador de 3 2 1
    **/
    private void cuentaAtras() {
        // Runs on ticks with 3, 2 or 1 interval seconds left. Each plays its number sound and a 90
        // ms vibration, and at 3 the music is also lowered when atenuarMusica is on.
        switch (intervalRemainingTime) {
            case 3:
                soundManager.playSound(SoundManager.SOUNDPOOLSND_THREE);
                vibrar(90);
                if (atenuarMusicaCuentaAtras) {
                    playMp3.bajarVolumen();
                }
                break;

            case 2:
                soundManager.playSound(SoundManager.SOUNDPOOLSND_TWO);
                vibrar(90);
                break;

            case 1:
                soundManager.playSound(SoundManager.SOUNDPOOLSND_ONE);
                vibrar(90);
                break;
        }
    }

    /**
     * Runs once a new interval is current. In interval music mode every change switches to a song
     * for the new type, except at position 1 when preparacionMusica already started the music; a
     * pausa interval also vibrates for 200 ms. In continuous mode music starts only once, at
     * position 1. A rest or go sound then marks the change; other types play none.
     */
    private void onTickCambioInterval() {
        if (!musicaContinua) {
            if (intervalActual.getTipo().equals("pausa")) {
                vibrar(200);
            }
            if (currentPos == 1) {
                if (!preparacionMusica) {
                    playMp3.nextSong(intervalActual.getTipo());
                    musicaIniciada = true;
                }
            } else {
                playMp3.nextSong(intervalActual.getTipo());
            }
        } else {
            if (!musicaIniciada) {
                if (currentPos == 1) {
                    playMp3.nextSong(intervalActual.getTipo());
                    musicaIniciada = true;
                }
            }
        }

        switch (intervalActual.getTipo()) {
            case "rest":
            case "pausa":
            case "cooldown":
                soundManager.playSound(SoundManager.SOUNDPOOLSND_REST);
                break;
            case "go":
                soundManager.playSound(SoundManager.SOUNDPOOLSND_GO);
                break;
        }
    }


    /**
     * With preparacionMusica on, the first go song starts as soon as the first countdown is
     * created, before position 1 is reached. The countdown covers totalRemainingTime in 1000 ms
     * ticks.
     */
    private void createPreciseCountdown(long updateTimeMS) {
        if (preparacionMusica) {
            if (!musicaIniciada) {
                musicaIniciada = true;
                playMp3.nextSong("go");
            }
        }

        countDown = new PreciseCountdown(totalRemainingTime, 1000, updateTimeMS) {
            public void onTick(long millisUntilFinished) {
                //Mirar si pause esta activado o no.
                if (pause) {
                    pausarCronoService();
                }
                //INICIALIZACION TTS SIGUIENTE EJERCICIO
                if (intervalRemainingTime == intervalActual.getTime() - 2) {
                    if (!intervalActual.getTipo().equals("go")) {
                        ConvertTextToSpeech(intervalActual.getNextEjercicio());
                    }else{
                        if (intervalActual.isStartOfLastRound()){
                            soundManager.playSound(SoundManager.SOUNDPOOLSND_LASTROUND);
                        }
                    }
                }
                //ANALIZAMOS SI HA CAMBIADO EL INTERVALO
                if (intervalRemainingTime == 0) {

                    //Si el modo de musica es modo por intervals guardamos la posicion del mp3 antes de cambiar de interval.
                    if (guardarPosicion && !musicaContinua) {
                        playMp3.guardarPosicionSong(intervalActual.getTipo());
                    }

                    nextInterval();
                    //AJUSTAMOS VOLUMEN DE LA MUSICA
                    modificarVolumenMusica();
                    onTickCambioInterval();
                }
                //CUENTA ATRAS REAL
                if (intervalRemainingTime <= 3) {
                    cuentaAtras();
                }

                Log.i(TAG, "Countdown TOTAL seconds remaining: " + millisUntilFinished / 1000);
                Log.i(TAG, "Countdown INTERVAL seconds remaining: " + intervalRemainingTime);

                intervalActual.setTimeActual(intervalRemainingTime);

                // Saved before the decrements below, so a resume replays the second in progress.
                editor.putInt("totalRemainingTime", totalRemainingTime);
                editor.putInt("intervalRemainingTime", intervalRemainingTime);
                editor.commit();

                // Interval seconds drop before the broadcast but total milliseconds drop after it,
                // so each broadcast carries the total as it stood at the start of the tick.
                intervalRemainingTime -= 1;
                sendDataToActivity();
                totalRemainingTime -= 1000;

            }

            public void onFinished() {
                //Tick de final de finalizacion de la rutina.
                soundManager.playSound(SoundManager.SOUNDPOOLSND_STOP);
                playMp3.pararMusica();
                countDown.stop();

                //Cargar informacion extras para el listener
                getExtrasToEndSession();

                bi.putExtra("finalizado", true);
                sendBroadcast(bi);
                vibrar(250);
            }
        };
    }


    /**
     * Switches song on request, but only once music has started. The type is go in continuous mode
     * and the current interval's type otherwise; during a warmup interval it switches only when
     * preparacionMusica plays music there.
     */
    public void playNextSong() {
        String valorTipo;

        if (musicaContinua) {
            valorTipo = "go";
        } else {
            valorTipo = intervalActual.getTipo();
        }

        if (musicaIniciada) {
            if (guardarPosicion && !musicaContinua) {
                playMp3.guardarPosicionSong(valorTipo);
            }

            if (intervalActual.getTipo().equals("warmup")) {
                if (preparacionMusica) {
                    playMp3.nextSong(valorTipo);
                }
            } else {
                playMp3.nextSong(valorTipo);
            }
        }
    }


    /**
     * Returned by onBind so that bound clients can call the service's public methods directly.
     */
    class LocalBinder extends Binder {
        public CronoService getService() {
            return CronoService.this;
        }
    }
}
