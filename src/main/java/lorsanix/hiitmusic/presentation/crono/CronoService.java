/*
 * Runs an interval workout timer as a foreground, bindable Android service. onStartCommand reads
 * the routine and playlist from the start intent, builds the interval list, restores saved
 * progress from the "posShared" preferences and starts a one-second PreciseCountdown. Each tick
 * lowers the interval and total remaining times, saves them, speaks the next exercise, plays
 * countdown and go/rest sounds, vibrates, changes or fades music through CronoPlayMusic, and
 * broadcasts the state. Bound clients use LocalBinder to pause, resume, skip, mute or change
 * songs; these calls use playMp3 and countDown, so they need onStartCommand to have run first.
 */
package lorsanix.hiitmusic.presentation.crono;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.application.MainActivity;
import lorsanix.hiitmusic.domain.model.Playlist;
import lorsanix.hiitmusic.domain.model.RutinaNewkt;
import lorsanix.hiitmusic.presentation.music.CronoPlayMusic;
import lorsanix.hiitmusic.presentation.newcrono.Interval;
import lorsanix.hiitmusic.utils.CronoUtils;
import lorsanix.hiitmusic.presentation.crono.voces.SoundManager;

import java.util.ArrayList;
import java.util.Locale;

public class CronoService extends Service {

    private static final String TAG = "BroadcastService";
    /**
     * Action of the reused broadcast intent bi, which carries each tick's state and the
     * end-of-session extras.
     */
    public static final String COUNTDOWN_BR = "newcrono.NewCronoService";
    private Boolean ttsStatus;
    /**
     * Seconds left in the current interval. It is compared with 3, 2, 1 for the countdown and with
     * 4 for skipping, and is reset from the interval's time only when it reaches 0.
     */
    private int intervalRemainingTime;
    private final IBinder mBinder;
    /**
     * Milliseconds left in the whole session: the tiempoTotal extra in seconds times 1000, minus
     * 1000 per tick. It is broadcast divided by 1000.
     */
    private int totalRemainingTime;
    SharedPreferences.Editor editor;
    CronoPlayMusic playMp3;
    private PreciseCountdown countDown;
    private Boolean pause;
    private Intent intent;
    private TextToSpeech tts;
    private boolean modovibracion;
    private Vibrator vibrator;
    /**
     * Start delays handed to PreciseCountdown: starting and resuming use 500, skipping uses 0.
     */
    private static long DELAY_CRONO = 500;
    private static long NO_DELAY_CRONO = 0;
    private boolean atenuarMusicaREST, atenuarMusicaCuentaAtras, loquendo, mute;
    private ArrayList<Interval> intervalList;
    /**
     * isCountdown is set at the 3-second mark and cleared when the interval changes; the speech
     * listener reads it to keep music lowered through the countdown.
     */
    private boolean isCountdown, musicaContinua,guardarPosicion,preparacionMusica;
    /**
     * Set to the saved position minus one before the first nextInterval call, so that call's
     * increment lands on the saved index.
     */
    private int currentPos = -1;

    SharedPreferences pref;

    private Interval intervalActual;
    private float volumenVoz;
    private SoundManager soundManager;

    /**
     * One intent object reused for every broadcast, so extras put earlier stay on it for later
     * sends.
     */
    Intent bi = new Intent(COUNTDOWN_BR);
    String idRutina;
    private Boolean musicaIniciada=false;


    /**
     * modovibracion and loquendo set here are only defaults; loadShared overwrites them in
     * onCreate.
     */
    public CronoService() {
        ttsStatus = false;
        intervalRemainingTime = 0;
        mBinder = getBinder();
        pause = false;
        modovibracion = true;
        loquendo = false;
        mute = false;
        isCountdown=false;

    }

    /**
     * Returns true only for exactly "si"; every other stored value counts as false.
     */
    private Boolean stringToBoolean(String string) {
        return string.equals("si");
    }

    protected IBinder getBinder() {
        return new LocalBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // startForeground runs first; loadShared must come before SoundManager because it supplies
        // volumenVoz.
        openNotification();
        loadShared();
        soundManager = SoundManager.getInstance(this, volumenVoz);

        Log.i(TAG, "Starting timer...");
        if (loquendo) iniciarTTS();
        // The vibrator is fetched only when vibration is on; vibrar checks the same flag, and
        // nothing else changes it after this point.
        if (modovibracion) vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

    }

    private void loadShared() {
        // Every flag is stored as a "si"/"no" string; the defaults apply when a key has never been
        // written.
        SharedPreferences pref = getSharedPreferences("Settings", MODE_PRIVATE);
        atenuarMusicaREST = stringToBoolean(pref.getString("atenuarMusicaREST", "si"));
        atenuarMusicaCuentaAtras = stringToBoolean(pref.getString("atenuarMusica", "si"));
        modovibracion = stringToBoolean(pref.getString("vibracionActivada", "si"));
        loquendo = stringToBoolean(pref.getString("loquendo", "si"));
        guardarPosicion = stringToBoolean(pref.getString("guardarPosicion", "si"));
        stringToBoolean(pref.getString("conteoActivado", "si"));
        preparacionMusica= stringToBoolean(pref.getString("preparacionMusica", "no"));

        volumenVoz = pref.getFloat("volumenVoz", 1f);
    }

    /**
     * Initialization is asynchronous: ttsStatus becomes true only once the US locale is accepted,
     * and ConvertTextToSpeech drops any text until then.
     */
    private void iniciarTTS() {
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result;
                    try {
                        result = tts.setLanguage(Locale.US);
                    } catch (IllegalArgumentException e) {
                        // If setLanguage throws, the availability check gives the result code that
                        // is tested below.
                        result = tts.isLanguageAvailable(Locale.US);
                    }
                    if (result == TextToSpeech.LANG_MISSING_DATA ||
                            result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("error", "This Language is not supported");
                        ttsStatus = false;
                    } else {
                        ttsStatus = true;
                    }
                    // Speech start lowers the music when attenuation is on. Speech end raises it
                    // again unless the 3-2-1 countdown has begun, so the music stays down into the
                    // countdown.
                    tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {
                            Log.d("TextToSpeech", "On Start");
                            if (atenuarMusicaCuentaAtras)
                                playMp3.bajarVolumen();
                        }
                        @Override
                        public void onDone(String utteranceId) {
                            Log.d("TextToSpeech", "On Done");

                            if (!isCountdown) {
                                if (atenuarMusicaCuentaAtras)
                                    playMp3.subirVolumen();
                            }else {
                                Log.d("TextToSpeech","coincide");

                            }
                        }
                        @Override
                        public void onError(String utteranceId) {
                            Log.d("TextToSpeech", "On Error");
                        }
                    });
                } else {
                    Log.e("TextToSpeech", "Initilization Failed!");
                }
            }
        });
    }

    /**
     * Duration is in milliseconds; the call does nothing when vibration is disabled.
     */
    private void vibrar(int milisegundos) {
        if (modovibracion)
        vibrator.vibrate(milisegundos);

    }

    /**
     * Posts the ongoing notification and puts the service in the foreground. Before Android O it
     * uses the platform builder and id 2323; from O on it creates a low-importance channel and
     * uses id 1.
     */
    private void openNotification() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
            notificationIntent.setAction(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // build notification
            Notification.Builder mBuilder = new Notification.Builder(getApplicationContext());
            mBuilder.setContentTitle(getString(R.string.app_name))
                    .setContentText("Session in progress")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(intent)
                    .setAutoCancel(true);
            Notification notification = mBuilder.build();
            startForeground(2323, notification);
        } else {

            // On API 26 and later a channel must exist before a notification can be posted on it.
            final NotificationChannel channel = new NotificationChannel("my_channel_01", "e", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
            notificationIntent.setAction(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0,
                    notificationIntent, PendingIntent.FLAG_IMMUTABLE);

            // build notification
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_channel_01");
            Notification notification = notificationBuilder.setContentTitle(getString(R.string.app_name))
                    .setContentText("Session in progress")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(intent)
                    .setAutoCancel(true)
                    .build();
            startForeground(1, notification);

        }
    }

    /**
     * Speaks "next." followed by the text at rate 0.6; QUEUE_FLUSH drops any speech still queued.
     * Empty text, a missing engine or a failed init speaks nothing.
     */
    private void ConvertTextToSpeech(String text) {
        if (tts != null && loquendo && ttsStatus && !text.equals("")) {
            // TTS is on
            tts.setSpeechRate((float) 0.6);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The four-argument form passes the utterance id that the progress listener's
                // callbacks receive.
                tts.speak("next.   " + text, TextToSpeech.QUEUE_FLUSH, null, "MyUniqueUtteranceId");
        } else {
                tts.speak("next.   " +text, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Music is stopped first, then speech, then the timer, so no tick or speech runs against
        // released players.
        finalizarMusicService();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            Log.d(TAG, "TTS Destroyed");
        }
        //Compruebo si el contador no es nulo antes de pararlo
        if (countDown != null)
            countDown.stop();

        Log.i(TAG, "Timer cancelled");
        stopSelf();
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Copies the session-identifying extras from the start intent onto bi. It runs at start and
     * again in onFinished so the final broadcast carries them.
     */
    private void getExtrasToEndSession() {
        int tiempoTotal = intent.getIntExtra("tiempoTotal", 0);
        String eventoId = intent.getStringExtra("eventoId");
        String nombreEnLog = intent.getStringExtra("nombreEnLog");
        String nombreEvento = intent.getStringExtra("nombreEvento");
        String colorEvento = intent.getStringExtra("colorEvento");
        bi.putExtra("tiempoTotal", tiempoTotal);
        bi.putExtra("eventoId", eventoId);
        bi.putExtra("nombreEnLog", nombreEnLog);
        bi.putExtra("nombreEvento", nombreEvento);
        bi.putExtra("colorEvento", colorEvento);
    }


    /**
     * START_REDELIVER_INTENT makes the system restart the service with the same intent; the
     * progress saved in "posShared" then lets the session continue where it was.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("LocalService", "Received start id " + startId + ": " + intent);
        this.intent = intent;
        getExtrasToEndSession();
        RutinaNewkt rutina = intent.getParcelableExtra("rutina");
        Playlist playlist = intent.getParcelableExtra("playlist");

        intervalList = new ArrayList<>();
        // One Interval per timed segment of the routine, in play order.
        intervalList = CronoUtils.generateIntervalsList(this, rutina);

        idRutina = intent.getExtras().getString("idrutina");
        if (playlist != null)
            musicaContinua = playlist.getSettings().getMusicaContinua();

        playMp3 = CronoPlayMusic.getInstance(this,idRutina,playlist);

        // inicializarTiempos must run before nextInterval: it creates the editor that nextInterval
        // writes to and sets currentPos to saved-minus-one.
        inicializarTiempos();
        nextInterval();
        createPreciseCountdown(DELAY_CRONO);

        countDown.start();
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * Restores progress. For example, a saved posInterval of 3 gives currentPos 2, which
     * nextInterval then makes 3. A saved intervalRemainingTime of 0 means the interval starts
     * fresh.
     */
    private void inicializarTiempos() {
        pref = getApplicationContext().getSharedPreferences("posShared", MODE_PRIVATE);
        this.editor = pref.edit();
        currentPos = pref.getInt("posInterval", 0) - 1;
        intervalRemainingTime = pref.getInt("intervalRemainingTime", 0);
        totalRemainingTime = pref.getInt("totalRemainingTime", totalRemainingTime);
        int tiempoExtra = intent.getIntExtra("totalRemainingTime", 0)*1000;
        Log.i(TAG, "TOTALREMAININGTIME EXTRA: " + tiempoExtra);
        // A total of 0 means no saved session, so it is computed from the extra: a tiempoTotal of
        // 600 seconds gives 600000 ms.
        if (totalRemainingTime == 0) {
            int tiempoFor = intent.getIntExtra("tiempoTotal", 0);
            totalRemainingTime= tiempoFor * 1000;
            Log.i(TAG, "TOTALREMAININGTIME inicial: " + totalRemainingTime);
        }

        Log.i(TAG, "TOTALREMAININGTIME: " + totalRemainingTime );
    }


    /**
     * Advances to the next interval. Past the end of the list intervalActual stays on the last
     * one. A nonzero remaining time, as after a restore, is kept instead of being reset.
     */
    private void nextInterval() {
        currentPos++;
        if (currentPos < intervalList.size()) {
            intervalActual = intervalList.get(currentPos);
            if (intervalRemainingTime == 0) {
                initializeIntervalTime();
            }
        }
        // commit writes synchronously, so the position is on disk before the next tick.
        this.editor.putInt("posInterval", currentPos);
        this.editor.commit();

    }




    private void initializeIntervalTime() {
        intervalRemainingTime = intervalActual.getTime();
        Log.i(TAG, "inicializa intervalRemainingTime: " + intervalRemainingTime);
    }


    /**
     * The stopped countdown is not reused; resumeCronoService builds a new one.
     */
    public void pausarCronoService() {
        pause = true;
        playMp3.pauseMusica();
        soundManager.pause();
        countDown.stop();

    }

    public void finalizarMusicService() {
        playMp3.pararMusica();
        playMp3.clear();
        SoundManager.clear();
    }

    /**
     * A new countdown starts from totalRemainingTime, which the ticks have already reduced, so the
     * session continues where it paused.
     */
    public void resumeCronoService() {
        pause = false;
        playMp3.continuarMusica();
        soundManager.continuar();
        createPreciseCountdown(DELAY_CRONO);
        countDown.start();
    }

    public void sendDataToActivity() {
        try {
            // The total is sent in seconds; a NullPointerException from missing interval data is
            // logged to Crashlytics instead of ending the tick.
            bi.putExtra("countdown", totalRemainingTime / 1000);
            bi.putExtra("timeActual", intervalActual.getTimeActual());
            bi.putExtra("currentPos", currentPos);
            bi.putExtra("intervalActual", intervalActual);
            sendBroadcast(bi);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().log("Error en sendDataToActivity, algunos datos son null.");
        }

    }

    private void modificarVolumenMusica() {
        // With REST attenuation on, every interval type other than "go" lowers the music;
        // otherwise the music is raised.
        if (atenuarMusicaREST && !intervalActual.getTipo().equals("go")) {
            playMp3.bajarVolumen();
        } else {
            playMp3.subirVolumen();
        }
    }

    /**
     * Hands in-process clients the service instance itself so they can call its public methods.
     */
    public class LocalBinder extends Binder {
        public CronoService getService() {
            return CronoService.this;
        }
    }

    public boolean isMute() {
        return mute;
    }

    /**
     * Passes the flag to the music player; the field keeps it for isMute.
     */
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
     * Jumps to the last 4 seconds of the current interval. For example, with 20 s left and a total
     * of 100000 ms, the total becomes 84000 and the interval 4, and a new countdown starts with no
     * delay so the 3-2-1 follows at once. Nothing happens at 4 seconds or less.
     */
    public void saltarPause() {
        if (intervalRemainingTime > 4) {
            totalRemainingTime -= ( (intervalRemainingTime-4) * 1000);
            intervalRemainingTime = 4;
            countDown.stop();
            createPreciseCountdown(NO_DELAY_CRONO);
            countDown.start();

        }
    }
    /**
     * Plays the 3, 2, 1 sounds with a short vibration. The 3 mark also lowers the music when
     * countdown attenuation is on.
     */
    private void cuentaAtras(){
        switch (intervalRemainingTime){
            case 3:
                //Si la cuenta atras esta activada , pongo isCountdown a true para que cuando leea el siguiente ejercicio
                //no suba el volumen
                isCountdown=true;

                soundManager.playSound(SoundManager.SOUNDPOOLSND_THREE);
                vibrar(90);
                if (atenuarMusicaCuentaAtras)
                        playMp3.bajarVolumen();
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
     * Runs just after nextInterval. Without continuous music the song changes on every interval,
     * except at position 1 when preparacionMusica is on, because createPreciseCountdown has
     * already started it then. With continuous music a song starts only once, at position 1.
     */
    private void onTickCambioInterval(){
        if (!musicaContinua) {
            if (intervalActual.getTipo().equals("pausa"))
                vibrar(200);
            if (currentPos == 1){
                if (!preparacionMusica){
                    playMp3.nextSong(intervalActual.getTipo());
                    musicaIniciada=true;
                }
            }else
                playMp3.nextSong(intervalActual.getTipo());
        }else{
            if (!musicaIniciada && currentPos == 1){
                playMp3.nextSong(intervalActual.getTipo());
                musicaIniciada=true;
            }
        }
        // Types not listed here, such as "warmup", play no sound.
        switch (intervalActual.getTipo()) {
            case "go":
                soundManager.playSound(SoundManager.SOUNDPOOLSND_GO);
                break;
            case "cooldown":
            case "rest":
            case "pausa":
                soundManager.playSound(SoundManager.SOUNDPOOLSND_REST);
                break;
        }
    }
    /**
     * With preparacionMusica, music starts with the "go" list once, before the first tick. The
     * countdown runs on totalRemainingTime with 1000 ms ticks, while the per-interval seconds are
     * tracked separately in fields.
     */
    private void createPreciseCountdown(long delay) {

        if (preparacionMusica && !musicaIniciada){
            musicaIniciada=true;
            playMp3.nextSong("go");
        }

        countDown = new PreciseCountdown(totalRemainingTime, 1000, delay) {
            @Override
            public void onTick(long millisUntilFinished) {

                //Si pauso in onTick, no continua
                if (pause)
                    pausarCronoService();

                // True two ticks after the interval starts: with a 30-second interval it fires at
                // 28.
                if ((intervalRemainingTime == intervalActual.getTime() - 2)) {
                    // Si no es una linea de GO, se anuncia el siguiente ejercicio
                    if (!intervalActual.getTipo().equals("go")) {
                        ConvertTextToSpeech(intervalActual.getNextEjercicio());
                    } else { // Si es una linea de GO
                        if (intervalActual.isStartOfLastRound()) {
                            soundManager.playSound(SoundManager.SOUNDPOOLSND_LASTROUND);
                        }
                    }
                }

                // Zero means the interval has ended. After nextInterval resets the time, the check
                // below sees the new interval's seconds.
                if (intervalRemainingTime == 0) {
                    isCountdown=false;
                    if (guardarPosicion && !musicaContinua)
                        playMp3.guardarPosicionSong(intervalActual.getTipo());
                    nextInterval();
                    modificarVolumenMusica();
                    onTickCambioInterval();
                }
                if (intervalRemainingTime <= 3) {
                   cuentaAtras();
                }

                Log.i(TAG, "Countdown TOTAL seconds remaining: " + millisUntilFinished / 1000);
                Log.i(TAG, "Countdown INTERVAL seconds remaining: " + intervalRemainingTime);
                // Stores the value shown for this tick on the interval before the decrement below.
                intervalActual.setTimeActual(intervalRemainingTime);

                // Saved before the decrement, so a restart resumes from this same tick.
                editor.putInt("totalRemainingTime", totalRemainingTime);
                editor.putInt("intervalRemainingTime", intervalRemainingTime);
                editor.commit();

                intervalRemainingTime--;

                // The broadcast carries the already decremented interval seconds but the total
                // from before its decrement.
                sendDataToActivity();
                totalRemainingTime -= 1000;
            }

            @Override
            public void onFinished() {
                // Plays the stop sound, stops the music, re-adds the session extras and broadcasts
                // "finalizado" as true.
                soundManager.playSound(SoundManager.SOUNDPOOLSND_STOP);
                playMp3.pararMusica();
                countDown.stop();
                getExtrasToEndSession();
                bi.putExtra("finalizado", true);
                sendBroadcast(bi);
                vibrar(250);
            }
        };

    }

   /**
    * With continuous music the "go" list is always used. The current song's position is saved
    * first when enabled. During warmup the song changes only when preparacionMusica is on, and
    * nothing happens before music has started.
    */
   public void playNextSong() {
        String tipoInterval;
        if (musicaContinua)
            tipoInterval="go";
        else
            tipoInterval= intervalActual.getTipo();

       if (musicaIniciada ){
           if (guardarPosicion && !musicaContinua)
               playMp3.guardarPosicionSong(tipoInterval);

           if (intervalActual.getTipo().equals("warmup")){
               if (preparacionMusica)
                playMp3.nextSong(tipoInterval);
           }else
               playMp3.nextSong(tipoInterval);



       }

    }

}
