/*
 * Shows a running interval workout timer that a bound CronoService drives through local broadcasts
 * and that it can pause, resume, skip, mute and stop. Each broadcast carries the remaining times,
 * the interval position and the current Interval. updateGUI writes the clock every tick and
 * redraws mode, labels, status bar colour, progress animation and exercise image only when the
 * position changes. The exercise image URLs come from a one-time Firebase read of "ejercicios" and
 * are matched by exercise name. The pause flag, progress play time, current interval and exercise
 * list are saved and restored across recreation, and the chosen orientation is stored in the
 * "Settings" preferences.
 */
package lorsanix.hiitmusic.crono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import lorsanix.hiitmusic.EndSessionActivity;
import lorsanix.hiitmusic.application.MainActivity;
import lorsanix.hiitmusic.application.MyApp;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.domain.model.EjercicioItemkt;
import lorsanix.hiitmusic.utils.UtilsFunctionsKt;

import java.util.ArrayList;

/**
 * Handles clicks for the clock, the hint and the play/pause button. Handles raw touches for the
 * mute, next-song and orientation buttons so they can show pressed feedback.
 */
public class CronoActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Play time of progressAnimator in milliseconds, taken when pausing or saving state.
     * continuarCrono and onCreate feed it back through setCurrentPlayTime so the bar resumes where
     * it stopped.
     */
    public long mProgressStatus;
    CronoService mService;
    /**
     * Result of bindService in onStart. Cleared after unbinding so that onStop and onDestroy never
     * unbind twice.
     */
    boolean isBound = false;
    SharedPreferences prefsSettings;
    /**
     * Only true between onServiceConnected and onServiceDisconnected. onBackPressed ignores the
     * key while it is false.
     */
    boolean serviceConnected = false;
    private String TAG = "NewCronoACtivity";
    private ImageView imgEjercicio;
    private ObjectAnimator progressAnimator;
    private MotionLayout motionLayout;
    /**
     * Position of the last interval drawn. It starts at -1 so the first broadcast always counts as
     * a change of interval.
     */
    int oldPos;
    /**
     * Available exercises, used only to look up image URLs. It is filled from Firebase or restored
     * from saved state.
     */
    public ArrayList<EjercicioItemkt> arrayListEjercicios = new ArrayList<>();
    private Boolean pause = false;
    private Boolean mute = false;
    private Interval intervalActual;
    private TextView tvTotalNumero, tvRepeticiones, tvRounds, tvEjercicioActual, tvEjercicioSiguiente, tvClickTo;
    private TextView tvPlaceHolder;
    private TextView tvCrono;
    private ImageButton ibContinue, ivMute, ibNextSong, ibOrientation;
    private ProgressBar pbarProgreso;
    private Drawable drawableGO;
    private Drawable drawableREST;
    /**
     * Seconds left in the current interval, from the "timeActual" extra. It is formatted into the
     * clock text.
     */
    private int timeInterval;
    /**
     * Set once the service reports "finalizado". It stops state restore in onCreate and the
     * initial-data request when rebinding.
     */
    private boolean cronoFinalizado = false;


    private BroadcastReceiver br;
    private int currentPos;
    /**
     * Total remaining time from the "countdown" extra. The log divides it by 1000, so it is
     * handled as milliseconds.
     */
    private int timeTotal;

    /**
     * The receiver is created once here, so the same instance is registered in onStart and
     * unregistered in onStop or onDestroy.
     */
    public CronoActivity(){
        oldPos = -1;

        br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The end-of-session broadcast takes priority: the activity hands over to
                // EndSessionActivity and ignores any timing extras.
                if (intent.getBooleanExtra("finalizado", false)) {
                    cronoFinalizado = true;
                    openEndSession(intent);
                } else {
                    getCronoServiceExtras(intent);
                    // A broadcast flagged as initial data also carries the service's pause state,
                    // so the play/pause icon and blinking match the service after (re)binding.
                    if (intent.getBooleanExtra("initialData", false)) {
                        pause = intent.getBooleanExtra("pause", false);
                        Log.i(TAG, "Pause de Initial Data.");

                        intercambiarBotones(pause);
                    }
                }
            }
        };

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crono);

        // Both settings default to "si" when missing, so keep-screen-on and the default colour
        // scheme are the defaults.
        prefsSettings = getSharedPreferences("Settings", MODE_PRIVATE);
        if (prefsSettings.getString("keepScreen", "si").equals("si")) {
            //Mantiene la pantalla activada
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The default scheme draws GO intervals with the red progress drawable and rest with the
        // green one. Any other value swaps them.
        if (prefsSettings.getString("Colors", "si").equals("si")) {
            drawableGO = ContextCompat.getDrawable(this, R.drawable.progress_red);

            drawableREST = ContextCompat.getDrawable(this, R.drawable.progress_green);
        } else {
            drawableGO = ContextCompat.getDrawable(this, R.drawable.progress_green);

            drawableREST = ContextCompat.getDrawable(this, R.drawable.progress_red);
        }

        // 1 = horizontal, 2 = vertical
        int orientation = prefsSettings.getInt("orientation", 2);

        // setOrientation also writes the value back to preferences. Reapplying the stored value is
        // harmless.
        setOrientation(orientation);
        initializeViews();

        // Nothing is restored or fetched unless CronoService is already running. Without it the
        // screen keeps its initial layout.
        if (isMyServiceRunning(CronoService.class)) {
            if(savedInstanceState != null){
                cronoFinalizado = savedInstanceState.getBoolean("cronoFinalizado");
                // A finished session restores nothing, so openEndSession is not followed by a
                // stale screen.
                if (!cronoFinalizado) {
                    pause = savedInstanceState.getBoolean("pause");
                    intervalActual = savedInstanceState.getParcelable("intervalActual");
                    oldPos = savedInstanceState.getInt("oldPos", -1);
                    arrayListEjercicios = savedInstanceState.getParcelableArrayList("arrayListEjercicios");
                    tvClickTo.setVisibility(savedInstanceState.getInt("visibilidadClickTo"));
                    mute = savedInstanceState.getBoolean("mute");
                    pintarBotonMute(mute);

                    // cambioProgressBar resets the duration and starts the bar unless paused, then
                    // the saved play time moves it. Example: a 30 s GO interval saved at 12000 ms
                    // sets the bar to 4000 of 10000.
                    if (intervalActual != null) {
                        mProgressStatus = savedInstanceState.getLong("mProgressStatus");
                        cambioProgressBar(intervalActual.getTipo(), intervalActual.getTime());
                        progressAnimator.setCurrentPlayTime(mProgressStatus);
                        intercambiarBotones(pause);
                        // Passing false draws the labels directly, without the slide animation
                        // reserved for a new interval.
                        cambioModo(intervalActual.getTipo(), false);
                    }
                }
            } else {
                // First launch: show the pause icon without blinking and load the exercise list
                // for image URLs.
                intercambiarBotones(false);
                obtenerListaEjercicios();
            }
        }
    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        savedInstanceState.putBoolean("pause", pause);
        savedInstanceState.putInt("oldPos", oldPos);
        savedInstanceState.putParcelable("intervalActual", intervalActual);
        savedInstanceState.putInt("visibilidadClickTo", tvClickTo.getVisibility());
        savedInstanceState.putBoolean("mute", mute);
        savedInstanceState.putBoolean("cronoFinalizado", cronoFinalizado);

        // While paused the animator is cancelled, so the value captured in pausarCrono is saved
        // instead of reading it again.
        if (pause) {
            savedInstanceState.putLong("mProgressStatus", mProgressStatus);
        } else {
            mProgressStatus = progressAnimator.getCurrentPlayTime();
            savedInstanceState.putLong("mProgressStatus", mProgressStatus);
        }
        savedInstanceState.putParcelableArrayList("arrayListEjercicios", arrayListEjercicios);

        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Checks whether a running service's class name equals the given class.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void initializeViews() {
        tvCrono = findViewById(R.id.tvCronoA);
        tvCrono.setOnClickListener(this);

        pbarProgreso = findViewById(R.id.progressbar);
        // The bar uses a neutral colour until the first GO or REST interval sets its drawable.
        pbarProgreso.setProgressDrawable(ContextCompat.getDrawable(this, R.color.tw__composer_black));
        // Animates the progress property from 0 to 10000. cambioProgressBar sets the duration for
        // each interval.
        progressAnimator = ObjectAnimator.ofInt(pbarProgreso, "progress", 0, 10000);
        motionLayout = findViewById(R.id.motionLayout);

        tvTotalNumero = findViewById(R.id.tvTotalNumero);
        tvRepeticiones = findViewById(R.id.tvRondaNumero);
        tvRounds = findViewById(R.id.tvCicloNumero);
        tvEjercicioActual = findViewById(R.id.tvEjercicioActual);
        tvPlaceHolder = findViewById(R.id.tvPlaceHolder);
        imgEjercicio = findViewById(R.id.img_ejercicioA);

        tvEjercicioSiguiente = findViewById(R.id.tvEjercicioSiguiente);
        tvClickTo = findViewById(R.id.tvClickTo);
        tvClickTo.setOnClickListener(this);

        ibContinue = findViewById(R.id.ibContinue);
        ibContinue.setOnClickListener(this);
        ivMute = findViewById(R.id.mute);
        // The three small buttons use touch listeners so ACTION_DOWN can dim them and ACTION_UP
        // can restore them and act.
        ivMute.setOnTouchListener(this);

        ibNextSong = findViewById(R.id.ibNextSong);
        ibNextSong.setOnTouchListener(this);

        ibOrientation = findViewById(R.id.ibLockOrientation);
        ibOrientation.setOnTouchListener(this);
    }

    /**
     * Copies the service's pause flag, then asks the service to send its current data. The reply
     * is handled by br.
     */
    private void getInitialData() {
            pause = mService.getPause();
            mService.sendDataToActivity();
    }

    @Override
    protected void onStart() {
        Intent intent = new Intent(getApplicationContext(), CronoService.class);
        // Binds through the application context, and both unbind calls use the same context.
        // BIND_AUTO_CREATE creates the service if needed.
        isBound = getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        IntentFilter iFilter = new IntentFilter("newcrono.NewCronoService");
        // Registered as not exported, so only broadcasts from inside the app with this action
        // reach br.
        ContextCompat.registerReceiver(this, br, iFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMyServiceRunning(CronoService.class)) {
            Log.d("servicerunning", "true");
        } else {
            Log.d("servicerunning", "false");
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press pauses a running session. A back press while paused ends it and
        // stops the service.
        if (serviceConnected) {
            if (pause) {
                finalizarCronoForzado();
                stopService(new Intent(this, CronoService.class));
            } else {
                pausarCrono();
                mService.pausarCronoService();
            }
        }
    }

    @Override
    public void onStop() {
        // onStop and onDestroy both unbind and unregister. The isBound guard and the empty catch
        // absorb the second call, when the receiver is no longer registered.
        if (isBound) {
            getApplicationContext().unbindService(mConnection);
            this.isBound = false;
        }
        try {
            unregisterReceiver(br);
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (isBound) {
            getApplicationContext().unbindService(mConnection);
            this.isBound = false;
        }
        try {
            unregisterReceiver(br);
        } catch (Exception e) {
        }
        Log.i(TAG, "Stopped service");
        super.onDestroy();
    }

    /**
     * The binder is cast to CronoService.LocalBinder, so this only works for the in-process
     * service bound in onStart.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            CronoService.LocalBinder mLocalBinder = (CronoService.LocalBinder) binder;
            mService = mLocalBinder.getService();
            serviceConnected = true;
            // After the session has ended, the activity does not ask for data again when it
            // rebinds.
            if (!cronoFinalizado) {
                getInitialData();
            }
        }

        public void onServiceDisconnected(ComponentName arg0) {
            serviceConnected = false;
        }
    };

    /**
     * Copies the timing extras into fields and redraws. Missing extras default to 0, while
     * intervalActual stays whatever the intent holds.
     */
    private void getCronoServiceExtras(Intent i) {

        if (i.getExtras() != null) {
            timeTotal = i.getIntExtra("countdown", 0);
            currentPos = i.getIntExtra("currentPos", 0);


            timeInterval = i.getIntExtra("timeActual", 0);
            intervalActual = i.getParcelableExtra("intervalActual");

            updateGUI();
        }
    }

    /**
     * Every tick updates the clock and total text. Mode, labels and progress bar are redrawn only
     * when the interval position changes.
     */
    private void updateGUI() {
        String formattedCrono = CronoUtils.formatearCrono(timeInterval);
        CronoUtils.formatearCrono(intervalActual.getTimeActual());
        Log.i(TAG, "Countdown total seconds remaining (con cooldown): " + timeTotal / 1000);
        Log.i(TAG, "Countdown interval seconds remaining: " + intervalActual.getTimeActual());
        String totalCronoFormatted = CronoUtils.FormatearTotal(timeTotal - 0);
        tvCrono.setText(formattedCrono);

        // Example: oldPos 3, currentPos 4, 40 s interval, 40 s left gives cambio true and animated
        // labels. If the activity joined with 25 s left, cambio is false and the bar runs from 0
        // over the remaining 25 s.
        if (oldPos != currentPos) {
            cambioModo(intervalActual.getTipo(), timeInterval == intervalActual.getTime());
            cambioProgressBar(intervalActual.getTipo(), timeInterval);
        }

        tvTotalNumero.setText(totalCronoFormatted);
        // Recorded after drawing, so the next broadcast with the same position only updates the
        // texts.
        oldPos = currentPos;
    }

    /**
     * Maps the interval type to a mode, sets labels, hint and status bar colour, and picks an
     * image URL. An unknown type leaves the mode at -1, changes no labels and hides the image in
     * portrait.
     */
    private void cambioModo(String tipo, boolean cambio) {
        tvRounds.setText(intervalActual.getRound());
        tvRepeticiones.setText(intervalActual.getRepeticion());
        int modo = -1;
        String url = "";

        switch (tipo) {
            case "warmup":
                modo = 0;
                break;
            case "go":
                modo = 1;
                break;
            case "rest":
                modo = 2;
                break;
            case "pausa":
                modo = 3;
                break;
            case "cooldown":
                modo = 4;
                break;
        }
        switch (modo) {
            case 0://warmup
                tvEjercicioActual.setText(R.string.ready);
                tvEjercicioSiguiente.setText(intervalActual.getNextEjercicio());
                tvClickTo.setText(getString(R.string.clicktostart));
                tvClickTo.setVisibility(View.VISIBLE);
                url = obtenerURLdeEjercicio(intervalActual.getNextEjercicio());
                break;
            case 1://GO
                // cambio is true only on the first tick of a new GO interval, which is when the
                // labels slide. Otherwise they are set directly, for example after recreation.
                if (cambio) {
                    animarCambioEjercicio(intervalActual.getEjercicio(), intervalActual.getNextEjercicio());
                } else {
                    tvEjercicioActual.setText(intervalActual.getEjercicio());
                    tvEjercicioSiguiente.setText(intervalActual.getNextEjercicio());
                }
                colorStatusBar(1);

                tvClickTo.setVisibility(View.INVISIBLE);
                break;
            case 2://REST
                tvEjercicioActual.setText(R.string.REST);
                tvEjercicioSiguiente.setText(intervalActual.getNextEjercicio());
                colorStatusBar(2);
                tvClickTo.setVisibility(View.INVISIBLE);
                url = obtenerURLdeEjercicio(intervalActual.getNextEjercicio());
                break;
            case 3://Pausa
                tvEjercicioActual.setText(R.string.timePausa);
                tvEjercicioSiguiente.setText(intervalActual.getNextEjercicio());
                colorStatusBar(0);
                tvClickTo.setText(getString(R.string.clicktostart));
                tvClickTo.setVisibility(View.VISIBLE);
                url = obtenerURLdeEjercicio(intervalActual.getNextEjercicio());
                break;
            case 4://cooldown
                tvEjercicioActual.setText(R.string.timeCooldown);
                tvEjercicioSiguiente.setText("");
                colorStatusBar(0);
                tvClickTo.setText(getString(R.string.clicktofinish));
                tvClickTo.setVisibility(View.VISIBLE);
                break;
        }
        // The exercise image is only touched in portrait. In landscape it keeps whatever state it
        // had.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            // On the first tick of a REST or pause interval, the clock motion animation runs and
            // loads the image when it ends. GO always has an empty URL, so its image is hidden
            // directly.
            if ((!tipo.equals("warmup")) && (!tipo.equals("cooldown"))) {
                if ((cambio && !tipo.equals("go"))) {
                    animarCambioCrono(url);
                } else {
                    descargarImagenEjercicio(url);
                }
            } else {
                descargarImagenEjercicio(url);
            }
        }
    }

    /**
     * 0 is the neutral border colour, 1 the GO colour and 2 the REST colour. Other values and
     * devices below API 21 leave the bar unchanged.
     */
    public void colorStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            switch (color) {
                case 0:
                    window.setStatusBarColor(ContextCompat.getColor(this, R.color.Borde));
                    break;
                case 1:
                    window.setStatusBarColor(ContextCompat.getColor(this, UtilsFunctionsKt.getColorGo()));
                    break;
                case 2:
                    window.setStatusBarColor(ContextCompat.getColor(this, UtilsFunctionsKt.getColorRest()));
                    break;
            }
        }
    }

    /**
     * GO and REST restart the bar from 0 over time seconds, and it starts only if not paused.
     * Pause and cooldown only switch to the neutral drawable. Warmup leaves the bar as it is.
     */
    public void cambioProgressBar(String tipo, int time) {
        int modo = -1;

        switch (tipo) {
            case "warmup":
                modo = 0;
                break;
            case "go":
                modo = 1;
                break;
            case "rest":
                modo = 2;
                break;
            case "pausa":
                modo = 3;
                break;
            case "cooldown":
                modo = 4;
                break;
        }
        switch (modo) {
            case 1://GO
                pbarProgreso.setProgressDrawable(drawableGO);
                progressAnimator.setDuration(time * 1000);
                // cancel before start makes start() run from the beginning, even if the previous
                // interval's animation was still running.
                progressAnimator.cancel();
                if (!pause) {
                    progressAnimator.start();
                }
                break;
            case 2://rest
                pbarProgreso.setProgressDrawable(drawableREST);
                progressAnimator.setDuration(time * 1000);
                progressAnimator.cancel();
                if (!pause) {
                    progressAnimator.start();
                }
                break;
            case 3:
                pbarProgreso.setProgressDrawable(ContextCompat.getDrawable(this, R.color.tw__composer_black));
                break;
            case 4://cooldown
                pbarProgreso.setProgressDrawable(ContextCompat.getDrawable(this, R.color.tw__composer_black));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the clock or the hint skips a waiting interval. The continue button updates the
        // screen first and then tells the service.
        switch (v.getId()) {
            case R.id.tvClickTo:
            case R.id.tvCronoA:
                saltarPause();
                break;
            case R.id.ibContinue:
                if (mService == null) {
                    break;
                }
                if (pause) {
                    continuarCrono();
                    mService.resumeCronoService();
                } else {
                    pausarCrono();
                    mService.pausarCronoService();
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.ibLockOrientation:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ibOrientation.setAlpha(0.4f);
                        break;
                    case MotionEvent.ACTION_UP:
                        ibOrientation.setAlpha(1.0f);
                        // Switches to the opposite of the current orientation and stores it, so
                        // the choice survives the next launch.
                        int orientation = getResources().getConfiguration().orientation;
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setOrientation(2);
                        } else {
                            setOrientation(1);
                        }
                        break;
                }
                break;
            case R.id.ibNextSong:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ibNextSong.setAlpha(0.4f);
                        break;
                    case MotionEvent.ACTION_UP:
                        ibNextSong.setAlpha(1.0f);
                        if (isMyServiceRunning(CronoService.class)) {
                            if(isBound && mService != null){
                                mService.playNextSong();
                            }
                        }
                        break;
                }
                break;
            case R.id.mute:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ivMute.setAlpha(0.4f);
                        break;
                    case MotionEvent.ACTION_UP:
                        ivMute.setAlpha(1.0f);
                        if (isMyServiceRunning(CronoService.class)) {
                            if(isBound && mService != null){
                                // Both calls read isMute before setMute changes it, so the icon
                                // and the service receive the same negated value.
                                pintarBotonMute(!mService.isMute());
                                mService.setMute(!mService.isMute());
                            }
                        }
                        break;
                }
                break;
        }
        return false;
    }

    /**
     * valor true shows the muted icon. The mute field is updated here so onSaveInstanceState
     * stores what the button shows.
     */
    public void pintarBotonMute(Boolean valor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!valor) {
                ivMute.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_on, getApplicationContext().getTheme()));
            } else {
                ivMute.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_mute, getApplicationContext().getTheme()));
            }
        } else {
            if (!valor) {
                ivMute.setImageResource(R.drawable.ic_volume_on);
            } else {
                ivMute.setImageResource(R.drawable.ic_volume_mute);
            }
        }
        mute = valor;
    }

    /**
     * true means paused: the button shows play and the clock and button blink. false shows pause
     * and stops the blink.
     */
    public void intercambiarBotones(Boolean valor) {
        if (valor) {
            ibContinue.setVisibility(View.VISIBLE);
            ibContinue.setImageResource(R.drawable.crono_button_play);
        } else {
            ibContinue.setVisibility(View.VISIBLE);
            ibContinue.setImageResource(R.drawable.crono_button_pause);
        }
        blink(valor);
    }

    /**
     * Starting a zero-duration animation replaces the infinite blink on both views, which stops
     * it.
     */
    private void blink(boolean start) {
        Animation animation = new AlphaAnimation(1, (float) 0.1); // Change alpha from fully visible to almost invisible
        if (start) {
            animation.setDuration(500); // duration - half a second
            animation.setStartOffset(20); // Start delay in milliseconds
            animation.setRepeatMode(Animation.REVERSE); // alternate fade out and fade in
            animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
            tvCrono.startAnimation(animation);
            ibContinue.startAnimation(animation);
        } else {
            animation.setDuration(0);
            tvCrono.startAnimation(animation);
            ibContinue.startAnimation(animation);
        }
    }

    /**
     * Over 900 ms the current label slides up one height and fades out. The next label slides into
     * its place and fades in, and the placeholder brings in the following name. Each end listener
     * sets the final text and moves its view back to the saved Y so the next animation starts from
     * the same spot.
     */
    private void animarCambioEjercicio(String actualEjercicio, String siguienteEjercicio) {
        final float actualOldY = tvEjercicioActual.getY();
        tvEjercicioActual.animate().translationY(-tvEjercicioActual.getHeight() - 0).alpha(0.0f)
                .setDuration(900).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (actualEjercicio.equals("")) {
                    tvEjercicioActual.setText(getString(R.string.GO));
                } else {
                    tvEjercicioActual.setText(actualEjercicio);
                }
                tvEjercicioActual.setAlpha(1.0f);
                tvEjercicioActual.setY(actualOldY);
            }
        });

        // An empty exercise name shows "GO" in both labels instead of a blank.
        if (actualEjercicio.equals("")) {
            tvEjercicioSiguiente.setAlpha(0);
            tvEjercicioSiguiente.setText(getString(R.string.GO));
        }

        final float siguienteOldY = tvEjercicioSiguiente.getY();
        tvEjercicioSiguiente.animate().translationY(-tvEjercicioSiguiente.getHeight() - 0).alpha(1.0f)
                .setDuration(900).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvEjercicioSiguiente.setText(siguienteEjercicio);
                tvEjercicioSiguiente.setAlpha(0.5f);
                tvEjercicioSiguiente.setY(siguienteOldY);
            }
        });

        final float placeholderOldY = tvPlaceHolder.getY();
        tvPlaceHolder.setText(siguienteEjercicio);
        tvPlaceHolder.animate().translationY(-tvPlaceHolder.getHeight() - 0).alpha(0.5f)
                .setDuration(900).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvPlaceHolder.setAlpha(0.0f);
                tvPlaceHolder.setY(placeholderOldY);
            }
        });
    }

    /**
     * Shows "0" during the MotionLayout transition. When it reaches the end state, it restores the
     * saved clock text, loads or hides the image and transitions back to start.
     */
    private void animarCambioCrono(String url) {

        final CharSequence guardarCrono = tvCrono.getText();
        tvCrono.setText("0");

        // The listener is replaced on every call, so only the latest URL and clock text are
        // applied when the transition completes.
        motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {

            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {
                Log.w("motionLayout", "onTransitionStarted." + i + " " + i1);
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {
                Log.w("motionLayout", "onTransitionChange." + i + " " + i1);
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int current) {
                Log.w("motionLayout", "onTransitionCompleted." + current);

                if (current == R.id.end) {
                    if (url.isEmpty()) {
                        imgEjercicio.setVisibility(View.GONE);
                    } else {
                        descargarImagenEjercicio(url);
                    }
                    tvCrono.setText(guardarCrono);
                    motionLayout.transitionToState(R.id.start);
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

            }
        });

        // If the layout is mid-transition, in neither state, no transition is started.
        switch (motionLayout.getCurrentState()) {
            case R.id.start:
                motionLayout.transitionToState(R.id.end);
                break;
            case R.id.end:
                motionLayout.transitionToState(R.id.start);
                break;
        }
    }

    /**
     * Only warmup, pause and cooldown intervals can be skipped. A NullPointerException from an
     * unbound service is caught and logged.
     */
    public void saltarPause() {

        if (intervalActual != null && (intervalActual.getTipo().equals("warmup") || intervalActual.getTipo().equals("pausa") || intervalActual.getTipo().equals("cooldown"))) {
            try {
                mService.saltarPause();
                tvClickTo.setVisibility(View.INVISIBLE);
            } catch (NullPointerException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().log("");
            }
        }
    }

    /**
     * The play time is read before cancel so it can be restored later. Example: a 20 s REST paused
     * at 8000 ms resumes with the bar at 4000.
     */
    public void pausarCrono() {
        try {
            if (progressAnimator != null) {
                mProgressStatus = progressAnimator.getCurrentPlayTime();
                progressAnimator.cancel();
            }

            intercambiarBotones(true);
            pause = true;
            blink(true);
        } catch(NullPointerException e){
            e.printStackTrace();
        }
    }

    public void continuarCrono() {
        if (progressAnimator != null) {
            // start() rewinds to 0, so setCurrentPlayTime must come after it to jump back to the
            // saved point.
            progressAnimator.start();
            progressAnimator.setCurrentPlayTime(mProgressStatus);
        }
        intercambiarBotones(false);
        pause = false;
        blink(false);
    }

    /**
     * Stops CronoService whether or not it is bound or running.
     */
    private void stopService() {
        if (isBound) {
            if (isMyServiceRunning(CronoService.class)) {
            }
        }
        stopService(new Intent(CronoActivity.this, CronoService.class));
    }

    /**
     * Returns to MainActivity unless MyApp reports that session editing is running. In that case
     * it only stops the service and closes.
     */
    public void finalizarCronoForzado() {
        if (!((MyApp) getApplication()).isEditarSesionRunning()) {
            Intent i = new Intent(CronoActivity.this, MainActivity.class);
            startActivity(i);
        }
        stopService();
        finish();
        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
    }

    /**
     * Copies the five session extras from the final broadcast into EndSessionActivity, then stops
     * the service and closes this screen.
     */
    public void openEndSession(Intent intent) {
        int tiempoTotal = intent.getIntExtra("tiempoTotal",0);
        String eventoID = intent.getStringExtra("eventoId");
        String nombreEnLog = intent.getStringExtra("nombreEnLog");
        String nombrEvento = intent.getStringExtra("nombreEvento");
        String colorEvento = intent.getStringExtra("colorEvento");

        Intent i = new Intent(this, EndSessionActivity.class);
        i.putExtra("tiempoTotal", tiempoTotal);
        i.putExtra("eventoId", eventoID);
        i.putExtra("nombreEnLog", nombreEnLog);
        i.putExtra("nombreEvento", nombrEvento);
        i.putExtra("colorEvento", colorEvento);

        startActivity(i);
        stopService();
        finish();
        Log.i(TAG, "finish()");
        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
    }

    // 1 = horizontal, 2 = vertical
    public void setOrientation(int orientacion) {
        // 1 requests landscape (0) and 2 requests portrait (1). Any other value requests nothing
        // but is still stored. commit() writes synchronously.
        if (orientacion == 1) {
            setRequestedOrientation(0);
        } else if (orientacion == 2) {
            setRequestedOrientation(1);
        }
        SharedPreferences.Editor referencia = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        referencia.putInt("orientation", orientacion);
        referencia.commit();
    }

    /**
     * Reads "ejercicios" once. The list is filled only if empty, so a restored list is kept. Each
     * available exercise is added, and children that fail to convert are skipped.
     */
    private void obtenerListaEjercicios() {

        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference();
        Query query = mDatabase.child("ejercicios");
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (arrayListEjercicios.isEmpty()) {
                    for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                        try {
                            EjercicioItemkt ejercicio = postSnapshot.getValue(EjercicioItemkt.class);
                            if (ejercicio.getDisponible()) {
                                arrayListEjercicios.add(ejercicio);
                            }
                        } catch (DatabaseException e) {
                            System.out.print("Caught the DatabaseException Ejercicio");
                        }
                    }
                }
                // Redraws the current mode once URLs are known, so the image can appear for an
                // interval that started before the list loaded.
                if (!arrayListEjercicios.isEmpty() && intervalActual != null) {
                    cambioModo(intervalActual.getTipo(), false);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.w("Hello", "Failed to read value.", databaseError.toException());
            }
        });
    }

    /**
     * Returns true when a Glide load was started. An empty URL or an IllegalArgumentException from
     * Glide hides the image and returns false.
     */
    public boolean descargarImagenEjercicio(String url) {
        if (!url.equals("")) {
            try {
                Glide.with(this).load(url).into(imgEjercicio);
                // An opaque white filter tints the loaded image white.
                imgEjercicio.setColorFilter(Color.argb(255, 255, 255, 255));

                imgEjercicio.setVisibility(View.VISIBLE);
            } catch (IllegalArgumentException e) {
                imgEjercicio.setVisibility(View.GONE);
                return false;
            }
            return true;
        } else {
            imgEjercicio.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Case-insensitive exact name match that returns the first hit. It returns "" for an empty
     * name, no match or a list not yet loaded.
     */
    public String obtenerURLdeEjercicio(String nombre) {
        if (!nombre.isEmpty()) {
            for (EjercicioItemkt item : arrayListEjercicios) {
                if (item.getNombre().toLowerCase().equals(nombre.toLowerCase())) {
                    return item.getUrl();
                }
            }
        }
        return "";
    }

    }
