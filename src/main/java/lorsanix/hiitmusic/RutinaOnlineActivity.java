/*
 * Shows one online routine, on its own or as one difficulty level of an event, as a list of cycles
 * with its total time, and starts the timer screen when play is pressed. onCreate reads the event
 * or routine from the launching Intent, builds the cycle list through cargarRutina and
 * obobtenerListCiclos, fills the description, like button and difficulty spinner through
 * eventoInfo, and styles the toolbar last. For paid events play stays locked behind a rewarded
 * video; the ad listener callbacks on this class unlock play and launch the timer once a video
 * finishes. Likes are kept in Firebase under interacciones/favoritos, both per event and per user,
 * and a local favourites counter is kept in SharedPreferences. The difficulty arrows animate the
 * spinner sideways and then change its selection, which reloads the routine shown.
 */
package lorsanix.hiitmusic;

import lorsanix.hiitmusic.application.MyApp;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import lorsanix.hiitmusic.adapters.CicloAdapter;
import lorsanix.hiitmusic.crono.CronoLauncher;
import lorsanix.hiitmusic.model.Ciclo;
import lorsanix.hiitmusic.model.Evento;
import lorsanix.hiitmusic.model.RutinaNew;
import lorsanix.hiitmusic.presentation.caldroid.Caldroid;
import lorsanix.hiitmusic.utils.CustomLinearLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RutinaOnlineActivity extends Rutina implements RewardedVideoAdListener {

    /**
     * Replaced in onCreate by the Intent's "evento" extra when an "id" extra is present; the
     * toolbar, likes and spinner all read it afterwards.
     */
    private Evento evento = new Evento();

    /**
     * Routine whose cycles are listed; the spinner and the difficulty arrows swap it for another
     * routine of the event and then call cargarRutina.
     */
    public RutinaNew rutina = new RutinaNew();
    /**
     * Set only when the Intent carries no event, and passed on to the timer as "id".
     */
    public String id_rutina = null;

    FloatingActionButton fabplay;
    private ImageButton imgCalendar;
    private TextView tvNombreRutina;
    private LinearLayout linearTvNombre;
    private LinearLayout layoutInfoEvento;

    private ProgressBar spinner;

    private RewardedVideoAd mRewardedVideoAd;

    private Spinner spinnerDificultad;

    private TextView tvDescripcion;
    private ImageButton likeButton;

    private TextView tvEjercicioDerecha;
    private TextView tvEjercicioIzquierda;

    private FrameLayout frameLayoutPlayExclusive;
    private FrameLayout frameLayoutPlayExclusiveBackground;
    private TextView txtFreePlay;
    private RelativeLayout frameButtonFree;

    private InputMethodManager imm;

    /**
     * Set on each like click and cleared by the first database read that toggles the like, so one
     * click applies one toggle.
     */
    public boolean processLike = false;
    boolean fav = true;

    private List<Ciclo> listaCiclos;
    private TextView tvTiempoTotal;

    private CicloAdapter adapter;
    private RecyclerView mRecyclerView;
    private CustomLinearLayoutManager CustomLinearLayoutManager;

    /**
     * Copy of the routine's cycle map, rebuilt on every call to obtenerListCiclos.
     */
    private Map<String, Ciclo> treeMapCiclos = new TreeMap<String, Ciclo>();

    /**
     * Guards animarCambioDificultad so a second arrow press is ignored until the spinner slide-out
     * finishes.
     */
    private boolean isAnimationPlaying = false;

    /**
     * Records that play was pressed before the rewarded video had loaded, so
     * onRewardedVideoAdLoaded shows the video as soon as it is ready.
     */
    private boolean chivPlayPress = false;

    /**
     * Duration in milliseconds of the difficulty-change animations.
     */
    int speed = 500;

    private String userId;
    private FrameLayout frmDificultad;
    private ImageButton dificultadAnterior;
    private ImageButton dificultadSiguiente;

    /**
     * Resting X positions captured on the first arrow press; 0 means not captured yet. The
     * animation end handlers use them to put views back after they have been slid.
     */
    private float spinnerXPosition;
    private float derechaXPosition;
    private float izquierdaXPosition;

    private DatabaseReference dbLikes;

    public boolean repetidos = false;

    private SharedPreferences sharedFavs;
    private SharedPreferences.Editor editor;
    /**
     * In-memory copy of the "numFavs" value in the "favoritos" preferences, adjusted by one on
     * each like toggle.
     */
    private int numFavs;

    /**
     * Becomes true only in onRewardedVideoCompleted and is passed to the timer screen.
     */
    private boolean videoVisionado = false;
    /**
     * Taken from the event; true locks play behind a rewarded video.
     */
    private boolean depago = false;

    public FirebaseUser user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Color personalizado
        setTheme(((MyApp) getApplication()).getTema());
        // The theme is applied just above, before super.onCreate and setContentView, so the layout
        // inflated here uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutina_online);

        // One reference to the favourites node, read in full by both setLikeButton and the like
        // click handler.
        dbLikes = FirebaseDatabase.getInstance().getReference().child("interacciones").child("favoritos");
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        linearTvNombre = (LinearLayout) findViewById(R.id.linearTvNombre);
        layoutInfoEvento = (LinearLayout) findViewById(R.id.ll_info);

        tvNombreRutina = (TextView) findViewById(R.id.tvNombreRutina);
        tvDescripcion = (TextView) findViewById(R.id.txt_descripcion);
        likeButton = findViewById(R.id.btn_like);

        spinnerDificultad = (Spinner) findViewById(R.id.spinnerDificultad);
        tvEjercicioDerecha = (TextView) findViewById(R.id.tv_move_to_derecha);
        tvEjercicioIzquierda = (TextView) findViewById(R.id.tv_move_to_izquierda);
        frmDificultad = (FrameLayout) findViewById(R.id.ly_dificultad);

        dificultadAnterior = (ImageButton) findViewById(R.id.btn_dificultad_anterior);
        dificultadSiguiente = (ImageButton) findViewById(R.id.btn_dificultad_siguiente);


        imgCalendar = (ImageButton) findViewById(R.id.btn_calendar);


        imgCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(RutinaOnlineActivity.this);
                launchCalendar();
            }
        });
        spinner = (ProgressBar) findViewById(R.id.progressBarEditor);
        spinner.setVisibility(View.GONE);

        tvTiempoTotal = (TextView) findViewById(R.id.txt_total_time);

        //RecyclerView
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        // Nested scrolling is turned off so the list does not scroll on its own inside its parent.
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);

        CustomLinearLayoutManager = new CustomLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(CustomLinearLayoutManager);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        // Change animations are turned off so rebinding a cycle does not make it flash.
        itemAnimator.setSupportsChangeAnimations(false);

        // With no "id" extra nothing is loaded, and the evento and rutina fields keep their
        // default instances.
        if ((getIntent().getStringExtra("id") != null)) {

            evento = getIntent().getExtras().getParcelable("evento");

            // A null event means a single routine was opened; its id and routine come as separate
            // extras.
            if (evento == null) {
                id_rutina = getIntent().getExtras().getString("id");
                rutina = getIntent().getParcelableExtra("rutina");
            } else {
                // For an event the first level, "rutina0", is shown first, and the paid flag comes
                // from the event.
                rutina = evento.getRutinas().get("rutina0");
                depago = evento.getDepago();
            }

            cargarRutina();
            descargarPlaylists(evento.getKey(), this);
        }

        user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            // User is signed in
            imgCalendar.setVisibility(View.VISIBLE);
        } else {
            // No user is signed in
            imgCalendar.setVisibility(View.GONE);
        }

        layoutInfoEvento.setVisibility(View.VISIBLE);
        eventoInfo();

        // Mode 0 is the private mode, so only this app reads the favourites counter.
        sharedFavs = this.getSharedPreferences("favoritos", 0);
        numFavs = sharedFavs.getInt("numFavs", 0);
        editor = sharedFavs.edit();

        // The rewarded video is set up only for paid events; mRewardedVideoAd stays null
        // otherwise, which the lifecycle methods check.
        if (depago) {
            txtFreePlay = (TextView) findViewById(R.id.txt_freeplay);

            // Use an activity context to get the rewarded video instance.

            inicializarVideoBonificado();
        }

        frameButtonFree = (RelativeLayout) findViewById(R.id.frame_layout_freeplay);
        fabplay = (FloatingActionButton) findViewById(R.id.btn_play);

        // Because videoVisionado is still false at this point, a paid event always takes the else
        // branch, so the locked play button is shown and the exclusive play frames are looked up.
        if (videoVisionado || !depago) {
            fabplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchCrono();
                }
            });
            fabplay.show();
            frameButtonFree.setVisibility(View.GONE);
        } else {
            frameLayoutPlayExclusive = (FrameLayout) findViewById(R.id.frame_layout_play_exclusive);
            frameLayoutPlayExclusiveBackground = (FrameLayout) findViewById(R.id.frame_layout_play_exclusive_background);
            if (!videoVisionado) {

                // Shows the progress bar and either plays the loaded video or marks the press so
                // the video plays once it loads; onRewardedVideoStarted hides the progress bar
                // again.
                frameButtonFree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        spinner.setVisibility(View.VISIBLE);

                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        } else {
                            chivPlayPress = true;
                        }
                    }
                });

                // The button first shows the watch-ad look when a network is connected and the
                // offline look otherwise; the ad load and fail callbacks switch it later.
                if (compruebaConexion()) {
                    setPublicidadButton();
                } else {
                    setOfflineButton();
                }
                frameButtonFree.setVisibility(View.VISIBLE);
                fabplay.hide();
            }
        }
        // Runs last because it colours fabplay and the exclusive play frames, which must already
        // be looked up above.
        setToolbar();

    }

    /**
     * Called again after each closed video, so a fresh ad is requested for the next play.
     */
    private void inicializarVideoBonificado() {
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {

        // The ad unit id comes from resources; the result arrives through the
        // RewardedVideoAdListener methods below.
        mRewardedVideoAd.loadAd(getString(R.string.ad_bonificado_id),
                new AdRequest.Builder().build());
    }

    /**
     * Rebuilds the adapter from the current rutina, so it also runs after each level change.
     */
    private void cargarRutina() {

        linearTvNombre.setVisibility(View.VISIBLE);
        tvNombreRutina.setVisibility(View.VISIBLE);

        fav = rutina.getFavorito();

        // Must run before setMarcadorTotal, which reads listaCiclos.
        listaCiclos = obtenerListCiclos();

        // especificamos un adaptador
        adapter = new CicloAdapter(listaCiclos, rutina, false, repetidos);
        mRecyclerView.setAdapter(adapter);

        setMarcadorTotal();

        visibilityScrollbar(adapter.getItemCount()!= 1);
    }

    /**
     * Builds the ordered cycle list by looking up the keys "ciclo0", "ciclo1" and so on up to the
     * map's size minus one, instead of relying on map order. Only the last position is flagged as
     * the last cycle; lastCicloFlag stays false, so every other entry is flagged false. With keys
     * ciclo0, ciclo1 and ciclo2 the list is those three in that order, with only ciclo2 flagged
     * last.
     */
    public List<Ciclo> obtenerListCiclos() {
        List<Ciclo> list = new ArrayList<>();

        treeMapCiclos = new TreeMap<String, Ciclo>(rutina.getCiclos());

        list.clear();
        Boolean lastCicloFlag = false;

        for (int i = 0; i < rutina.getCiclos().size(); i++) {

            // Si falta "ciclo" + i se usa "ciclo1" en su lugar
            if ((treeMapCiclos.get("ciclo" + i) == null)) {
                // When a key is missing, the ciclo1 object itself is added again, so the same
                // instance can appear twice and its last-cycle flag is whatever was set last.
                if (i == rutina.getCiclos().size() - 1) {
                    treeMapCiclos.get("ciclo1").setLastciclo(true);
                } else {
                    treeMapCiclos.get("ciclo1").setLastciclo(lastCicloFlag);
                }
                list.add(treeMapCiclos.get("ciclo1"));
            } else {
                if (i == rutina.getCiclos().size() - 1) {
                    treeMapCiclos.get("ciclo" + i).setLastciclo(true);
                } else {
                    treeMapCiclos.get("ciclo" + i).setLastciclo(lastCicloFlag);
                }
                list.add(treeMapCiclos.get("ciclo" + i));
            }
        }

        return list;
    }

    /**
     * Writes the routine's total time, parsed from a string of seconds, into the label once per
     * cycle, always with the same value; with no cycles the label is left unchanged.
     */
    public void setMarcadorTotal() {

        for (int i = 0; i < listaCiclos.size(); i++) {
            tvTiempoTotal.setText(FormatearTiempo(Integer.parseInt(rutina.getTotalTime())));
        }

    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();

        // The event's text colour is a decimal int string; "0" or "" means no custom colour and
        // the default theme colours stay.
        if ((android.os.Build.VERSION.SDK_INT >= 21) && !((evento.getTextcolor().equals("0") || (evento.getTextcolor().equals(""))))) {

            // The toolbar takes the event colour, and the status bar gets the same colour darkened
            // to 80% by manipulateColor.
            int colorInt = Integer.parseInt(evento.getTextcolor());
            toolbar.setBackgroundColor(colorInt);

            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(manipulateColor(colorInt, 0.8f));

            Drawable upArrow = getDrawable(R.drawable.ic_ab_back);
            upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);

            tvNombreRutina.setTextColor(getResources().getColor(R.color.white));

            DrawableCompat.setTint(imgCalendar.getDrawable(), ContextCompat.getColor(this, R.color.white));

            // For paid events the locked play frames take the colour; otherwise the floating play
            // button is tinted and its icon drawn white.
            if (evento.getDepago()) {
                frameLayoutPlayExclusiveBackground.setBackgroundColor(colorInt);
                frameLayoutPlayExclusive.setBackgroundColor(colorInt);
                txtFreePlay.setTextColor(getResources().getColor(R.color.white));
            } else {
                fabplay.setBackgroundTintList(ColorStateList.valueOf(colorInt));
                fabplay.getDrawable().mutate().setTint(getResources().getColor(R.color.white));
            }
        }


        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // Both the toolbar's up arrow and the back key go through finalizar.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSoftKeyboard(RutinaOnlineActivity.this);
                    finalizar();
                }
            });
        }

        tvNombreRutina.setText(evento.getNombre());
        // Line count is known only after layout, so the check is posted; a title that wraps to
        // more than one line is shrunk to 13sp.
        tvNombreRutina.post(new Runnable() {
            @Override
            public void run() {
                if ((tvNombreRutina.getLineCount()) > 1) {
                    tvNombreRutina.setTextSize(13);
                }
            }
        });
        tvNombreRutina.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        // Ad lifecycle calls go only to the paid-event ad instance, which is null for free
        // routines.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(this);
        }

        super.onResume();
        // When the application flag reports a finished routine, it is cleared first so it fires
        // once, and then this screen closes too.
        if (((MyApp) this.getApplication()).isRutinaFinalizada()) {
            ((MyApp) this.getApplication()).setRutinaFinalizada(false);
            finalizar();
        }
    }

    // Atender al botón Atrás del terminal (finalizar la actividad)
    @Override
    public void onBackPressed() {

        finalizar();
    }

    /**
     * Does nothing unless the input method is active and some view has focus, whose window token
     * is needed to hide the keyboard.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            if (activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Converts seconds to "MM:SS" with two-digit fields, for example 125 gives 2 minutes and 5
     * seconds, "02:05"; 5999 gives "99:59".
     */
    public String FormatearTiempo(int segundosTotales) {

        String totalresultado;

        // 6000 seconds or more would need three minute digits, so a fixed "+99:99" is shown.
        if (segundosTotales >= 6000) {
            totalresultado = "+99:99";
        } else {
            int minutos = segundosTotales / 60;
            int segundos = segundosTotales - (minutos * 60);
            totalresultado = new DecimalFormat("00").format(minutos) + ":" + new DecimalFormat("00").format(segundos);
        }
        return totalresultado;
    }

    /**
     * Passes the event's colour and name to the calendar screen; the button is visible only for
     * signed-in users.
     */
    public void launchCalendar() {

        Intent intent = new Intent(this, Caldroid.class);
        intent.putExtra("eventColor", evento.getTextcolor());
        intent.putExtra("eventName", evento.getNombre());
        startActivity(intent);
    }


    /**
     * Loads the event's playlist, then starts the timer screen with the routine and event details
     * as extras, fading between screens.
     */
    public void launchCrono() {

        cargarPlaylist(evento.getKey());
        Intent i = new Intent(this, CronoLauncher.class);

        i.putExtra("id", id_rutina);
        i.putExtra("videoVisionado", videoVisionado);
        i.putExtra("eventoId", evento.getKey());
        i.putExtra("nombreEnLog", evento.getNombre() + " (" + rutina.getNombre() + ")");
        i.putExtra("nombreEvento", evento.getNombre());
        i.putExtra("colorEvento", evento.getTextcolor());

        // The parse of the total time runs before the routine is added, and a null rutina makes
        // getTotalTime throw the NullPointerException caught below, so the timer is not started
        // and a toast is shown instead.
        try {
            Integer.parseInt(rutina.getTotalTime());
            i.putExtra("rutina", rutina);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
        } catch (NullPointerException e) {
            String ex = "RutinaHolder: rutina es null al pulsar play desde lista de rutinas. Usuario:" + FirebaseAuth.getInstance().getCurrentUser().getUid();
            FirebaseCrashlytics.getInstance().log(ex);
            Toast.makeText(this, "OOPS! Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRewarded(RewardItem reward) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }


    /**
     * A failed load switches the button to the offline look and requests another ad at once.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        setOfflineButton();
        loadRewardedVideoAd();
    }

    /**
     * A play press made while loading shows the video now and clears the mark so it is not shown
     * twice.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

        if (chivPlayPress) {
            mRewardedVideoAd.show();
            chivPlayPress = false;
        }

        setPublicidadButton();
    }

    /**
     * A shown rewarded video is used up, so the ad is set up and loaded again for the next play.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        inicializarVideoBonificado();
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
        spinner.setVisibility(View.GONE);
    }

    /**
     * A fully watched video unlocks play and starts the timer straight away.
     */
    @Override
    public void onRewardedVideoCompleted() {
        videoVisionado = true;
        launchCrono();
    }


    @Override
    public void onStart() {
        super.onStart();

        // editarSesionRunning = true
        ((MyApp) this.getApplication()).setEditarSesionRunning(true);

    }

    /**
     * The ad instance is paused before the activity, and in onDestroy it is destroyed before the
     * activity.
     */
    @Override
    public void onPause() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }
        super.onPause();
    }

    /**
     * Clears the same application flag that onStart set.
     */
    @Override
    public void onDestroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();

        // editarSesionRunning = false
        ((MyApp) this.getApplication()).setEditarSesionRunning(false);

    }

    /**
     * Shows the offline drawable and a message asking to turn on internet on both exclusive play
     * frames.
     */
    private void setOfflineButton() {
        frameLayoutPlayExclusive.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_acceder_offline, null));
        frameLayoutPlayExclusiveBackground.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_acceder_offline, null));
        txtFreePlay.setText(getString(R.string.editor_activarinternet));
    }

    /**
     * Without an event colour the watch-ad drawable is used; with one, a paid event fills both
     * frames with that colour and white text. The label is set to the watch-ad text in every case.
     */
    private void setPublicidadButton() {
        if ((evento.getTextcolor().equals("0") || (evento.getTextcolor().equals("")))) {
            frameLayoutPlayExclusive.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_acceder_publicidad, null));
            frameLayoutPlayExclusiveBackground.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_acceder_publicidad, null));
        } else {
            if (evento.getDepago()) {
                int colorInt = Integer.parseInt(evento.getTextcolor());
                frameLayoutPlayExclusiveBackground.setBackgroundColor(colorInt);
                frameLayoutPlayExclusive.setBackgroundColor(colorInt);
                txtFreePlay.setTextColor(getResources().getColor(R.color.white));
            }
        }

        txtFreePlay.setText(getString(R.string.editor_verpublicidad));

    }

    /**
     * Reports true as soon as any network is in the CONNECTED state, and false if none is or the
     * list is empty.
     */
    private boolean compruebaConexion() {
        boolean connected = false;

        ConnectivityManager connec = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        // From API 21 each Network is queried for its info; older versions read the whole info
        // array at once.
        if (Build.VERSION.SDK_INT >= 21) {

            Network[] redes = connec.getAllNetworks();
            NetworkInfo redInfo;

            for (Network red : redes) {
                redInfo = connec.getNetworkInfo(red);
                if (redInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    connected = true;
                    break;
                }
            }

        } else if (connec != null) {
            // Recupera todas las redes (tanto móviles como wifi)
            NetworkInfo[] redes = connec.getAllNetworkInfo();

            if (redes != null) {
                for (NetworkInfo redInfo : redes) {
                    if (redInfo.getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        return connected;
    }

    /**
     * Scales each colour channel by the factor and keeps alpha; for example a red of 200 with 0.8
     * becomes 160, and the min keeps factors above 1 from passing 255.
     */
    public static int manipulateColor(int color, float factor) {
        int a = Color.alpha(color);
        int r = Math.round(Color.red(color) * factor);
        int g = Math.round(Color.green(color) * factor);
        int b = Math.round(Color.blue(color) * factor);
        return Color.argb(a,
                Math.min(r, 255),
                Math.min(g, 255),
                Math.min(b, 255));
    }


    /**
     * Must run after onCreate has read the event, since the description, like state, spinner and
     * arrows all come from it; userId is null when nobody is signed in, which disables likes.
     */
    private void eventoInfo() {

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        userId = currentUser != null ? currentUser.getUid() : null;

        if (evento.getDescripcion() != null) {
            String descripcion = evento.getDescripcion();

            // "void" marks an event with no description, so the text is cleared.
            if (descripcion.equals("void")) {
                tvDescripcion.setText("");

            } else {

                // Only the part after the first "#" is shown; "a#b#c" displays "b".
                if (descripcion.contains("#")) {
                    String[] textos = descripcion.split("#");
                    descripcion = textos[1];
                }

                tvDescripcion.setText(descripcion);
            }
        }

        setLikeButton();

        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Likes need a signed-in user, as both database paths are keyed by the user id.
                if (userId == null) {
                    return;
                }

                // The single-value listener reads the whole favourites node once and toggles the
                // two paths independently.
                processLike = true;

                dbLikes.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // processLike limits this listener to one toggle per click. It is cleared
                        // after the first write.
                        if (processLike) {
                            // Toggles the entry under porevento/eventKey/userId: removed if
                            // present, written otherwise.
                            if (dataSnapshot.child("porevento").child(evento.getKey()).hasChild(userId)) {
                                dbLikes.child("porevento").child(evento.getKey()).child(userId).removeValue();
                                processLike = false;
                            } else {
                                dbLikes.child("porevento").child(evento.getKey()).child(userId).setValue("random");
                                processLike = false;
                            }

                            // Toggles the mirror entry under porusuario/userId/eventKey; only this
                            // branch moves the local favourites counter, by one down or up,
                            // committed at once.
                            if (dataSnapshot.child("porusuario").child(userId).hasChild(evento.getKey())) {
                                dbLikes.child("porusuario").child(userId).child(evento.getKey()).removeValue();
                                processLike = false;

                                numFavs--;
                                editor.putInt("numFavs", numFavs);
                                editor.commit();

                            } else {
                                dbLikes.child("porusuario").child(userId).child(evento.getKey()).setValue("random");
                                processLike = false;

                                numFavs++;
                                editor.putInt("numFavs", numFavs);
                                editor.commit();

                            }

                            // Re-reads the database to redraw the heart from the state just
                            // written.
                            setLikeButton();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
            }
        });

        //Iniciar el spinner de dificultad
        iniciarSpinner();

        //iniciar los botones de cambio de dificultades
        iniciarBotonesDificultad();
    }

    /**
     * Reads porusuario/userId/eventKey once: present draws a filled heart in the event colour, or
     * red when the colour is 0; absent draws an outline in the active text colour.
     */
    private void setLikeButton() {

        // Parsed before the user check, so a non-numeric colour string fails here even for
        // signed-out users; "" counts as no colour.
        final int color = evento.getTextcolor().equals("") ? 0 : Integer.parseInt(evento.getTextcolor());

        if (userId == null) {
            return;
        }

        dbLikes.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.child("porusuario").child(userId).hasChild(evento.getKey())) {
                    likeButton.setImageResource(R.drawable.ic_favorite_white_24);
                    if (color!=0) {
                        likeButton.setColorFilter(color);
                    } else {
                        likeButton.setColorFilter(Color.argb(255, 255, 0, 0));
                    }

                } else {
                    likeButton.setImageResource(R.drawable.ic_favorite_border_white_24);
                    likeButton.setColorFilter(getResources().getColor(R.color.Texto_activo), PorterDuff.Mode.SRC_ATOP);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Lists the names of rutina0 to rutinaN-1 and picks the last one whose name equals the event's
     * done-day name.
     */
    private void iniciarSpinner() {
        int selection = 0;
        boolean flag = false;
        ArrayList<String> nombresRutinas = new ArrayList<>();

        // Each key from "rutina0" up to the count must exist, since its name is read without a
        // null check.
        for (int i = 0; i < evento.getNumeroRutinas(); i++) {
            RutinaNew rutinarecu = evento.getRutinas().get("rutina" + i);
            nombresRutinas.add(rutinarecu.getNombre());

            if (evento.getDiaRealizado().equals(rutinarecu.getNombre())) {
                selection = i;
                flag = true;
            }
        }

        // For type "1" events every level up to and including the match gets a tick; with no match
        // selection is 0, so the first level is ticked.
        if (evento.getTipo().equals("1")) {
            for (int i = 0; i < nombresRutinas.size(); i++) {
                if (i <= selection) {
                    nombresRutinas.set(i, check(nombresRutinas.get(i)));
                }
            }
        }

        ArrayAdapter<String> adaptador = new ArrayAdapter<String>(this, R.layout.spinner_item_text, nombresRutinas);

        spinnerDificultad.setAdapter(adaptador);

        // Selecting a position loads "rutina" plus that index and rebuilds the list; any exception
        // there is swallowed, leaving the previous routine shown.
        spinnerDificultad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    rutina = evento.getRutinas().get("rutina" + position);
                    cargarRutina();
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Selecciona el nivel en el spinner
        if (evento.getTipo().equals("1")) {
            // For type "1" events the spinner opens on the level after the matched one; with 4
            // levels and a match at index 1, levels 0 and 1 are ticked and index 2 is selected.
            // Without a match the spinner's own default is kept.
            if ((selection < nombresRutinas.size() - 1) && (flag != false)) {
                selection++;
            }
        }
        if (flag != false) {
            spinnerDificultad.setSelection(selection);
        }
    }

    /**
     * Resets the cached positions to 0 so the next arrow press captures them again.
     */
    private void iniciarBotonesDificultad() {
        spinnerXPosition = 0;
        derechaXPosition = 0;
        izquierdaXPosition = 0;

        dificultadAnterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animarCambioDificultad(true);
            }
        });

        dificultadSiguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animarCambioDificultad(false);
            }
        });

        // Mostrar los botones de cambio de dificultades sólo si hay mas de 1 dificultad
        if (evento.getNumeroRutinas() > 1) {
            frmDificultad.setVisibility(View.VISIBLE);
        } else {
            frmDificultad.setVisibility(View.GONE);
        }
    }

    /**
     * @param anterior TRUE si es dificultad anterior, FALSE si es dificultad siguiente
     */
    private void animarCambioDificultad(boolean anterior) {
        // Presses during a running slide are ignored; the flag is cleared in the spinner
        // animation's end handler.
        if (!isAnimationPlaying) {
            isAnimationPlaying = true;

            // Views are moved with translationX and put back with setX, so their resting positions
            // are captured once here.
            if (spinnerXPosition == 0)
                spinnerXPosition = spinnerDificultad.getX();

            if (izquierdaXPosition == 0)
                izquierdaXPosition = tvEjercicioIzquierda.getX();

            if (derechaXPosition == 0)
                derechaXPosition = tvEjercicioDerecha.getX();

            int posicionActual = spinnerDificultad.getSelectedItemPosition();
            // Starts as the last index so "previous" from the first level wraps to the last one;
            // with 3 levels, previous from 0 goes to 2.
            int posicionSiguiente = spinnerDificultad.getCount() - 1;

            TextView tvEjercicio;
            float PosicionFinalEjercicio;

            if (anterior) {
                if (posicionActual > 0)
                    posicionSiguiente = posicionActual - 1;

                tvEjercicio = tvEjercicioIzquierda;
                PosicionFinalEjercicio = izquierdaXPosition;

            } else {
                // "Next" moves up one, or wraps to 0 from the last level; with 3 levels, next from
                // 2 goes to 0.
                if (posicionActual < posicionSiguiente)
                    posicionSiguiente = posicionActual + 1;
                else
                    posicionSiguiente = 0;

                tvEjercicio = tvEjercicioDerecha;
                PosicionFinalEjercicio = derechaXPosition;
            }

            final int posicionFinal = posicionSiguiente;

            ViewPropertyAnimator spinnerAnimator = spinnerDificultad.animate();
            if (anterior) {
                spinnerAnimator.translationX(spinnerDificultad.getWidth());
            } else {
                spinnerAnimator.translationX(-spinnerDificultad.getWidth());
            }

            // The spinner slides out by its own width, right for previous and left for next, while
            // fading out; only at the end is the selection changed, which reloads the routine, and
            // the spinner is put back.
            spinnerAnimator.alpha(0.0f).setDuration(speed).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    spinnerDificultad.setSelection(posicionFinal);
                    spinnerDificultad.setAlpha(1.0f);
                    spinnerDificultad.setX(spinnerXPosition);
                    isAnimationPlaying = false;
                }
            });

            final TextView finalTvEjercicio = tvEjercicio;
            final float PosicionFinalEjercicio2 = PosicionFinalEjercicio;

            // The side label shows the target level's name, faded in while it slides, then is
            // hidden, emptied and put back at its captured X when the slide ends.
            ViewPropertyAnimator ejercicioAnimator = tvEjercicio.animate();
            tvEjercicio.setAlpha(0.0f);
            // posicionFinal is always between 0 and count minus one, so the item lookup is in
            // range when the spinner has items.
            tvEjercicio.setText(spinnerDificultad.getItemAtPosition(posicionFinal).toString());

            if (anterior) {
                ejercicioAnimator.translationX(tvEjercicio.getWidth());
            } else {
                ejercicioAnimator.translationX(-tvEjercicio.getWidth());
            }

            ejercicioAnimator.alpha(1.0f).setDuration(speed).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    finalTvEjercicio.setAlpha(0.0f);
                    finalTvEjercicio.setX(PosicionFinalEjercicio2);
                    finalTvEjercicio.setText("");


                }
            });
        }
    }

    /**
     * Prefixes the level name with a tick mark and a space.
     */
    private String check(String texto) {
        String nuevoTexto = "✔ " + texto;
        return nuevoTexto;
    }

}
