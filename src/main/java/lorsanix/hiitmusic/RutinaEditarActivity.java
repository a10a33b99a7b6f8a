/*
 * Edits one routine, which is a list of cycles shown in a RecyclerView through CicloAdapter,
 * either loaded from intent extras or created fresh with one default cycle. Two copies of the data
 * are kept in step: listaCiclos backs the adapter, and saveRutinaLocal copies it, together with
 * the pending name in nombreRutina, into the rutina model. saveRutinaFB then writes that model to
 * the Realtime Database under the signed-in user, so the name reaches the database only if
 * saveRutinaLocal or saveText ran first. Routines of type "compleja" can only be played after a
 * rewarded video has been watched. Sharing passes through a form activity, and a Firestore
 * "disponible" flag marks the shared copy as available or not. One fixed admin account can also
 * write the routine into an event node.
 */
package lorsanix.hiitmusic;

import lorsanix.hiitmusic.application.MyApp;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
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
import com.google.firebase.auth.UserInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;

import lorsanix.hiitmusic.adapters.CicloAdapter;
import lorsanix.hiitmusic.crono.CronoLauncher;
import lorsanix.hiitmusic.model.Ciclo;
import lorsanix.hiitmusic.model.Ejercicio;
import lorsanix.hiitmusic.model.Evento;
import lorsanix.hiitmusic.model.RutinaCompartida;
import lorsanix.hiitmusic.model.RutinaNew;
import lorsanix.hiitmusic.utils.AlertBuyPro;
import lorsanix.hiitmusic.presentation.caldroid.Caldroid;
import androidx.appcompat.widget.AppCompatEditText;
import lorsanix.hiitmusic.utils.CustomLinearLayoutManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements the rewarded-video listener so the ad callbacks at the end of the class can unlock
 * play for paid routines.
 */
public class RutinaEditarActivity extends Rutina implements RewardedVideoAdListener {
    private Context context;

    private RecyclerView mRecyclerView;
    private TextView tvTiempoTotal;

    private RelativeLayout frameButtonFree;
    private ImageButton imgbToolbarMenu, imgSave;
    private AppCompatEditText tvNombreRutina;

     /**
      * Kept so scrolling can be switched off while items are inserted or removed (see
      * recyclerEnabled); the field shares its name with its class.
      */
     private CustomLinearLayoutManager CustomLinearLayoutManager;

    private InputMethodManager imm;

    private Button tg_share;
    public FloatingActionButton fab_editarAdmin;
    private Spinner sp_eventos,sp_rutinas;
    private Button bt_guardarRutinaEnEvento;
    private List<String> nameEventos, nameRutinas,keyEventos,keyRutinas;


    public FirebaseUser user;

    /**
     * Its order decides the database keys: saveRutinaLocal and saveRutinaFB write it as ciclo0,
     * ciclo1 and so on.
     */
    public List<Ciclo> listaCiclos;

    /**
     * Set from the "id" extra, or from a pushed key in nuevaRutina when signed in; null or empty
     * means saveRutinaFB and the delete dialog treat the routine as never stored.
     */
    public String id_rutina  = null;

    /**
     * Replaced by the parcelable extra in onCreate and by the admin spinner load, so any code
     * holding the old reference sees stale data after a reload.
     */
    public RutinaNew rutina = new RutinaNew();
    private CicloAdapter adapter;

    public ProgressBar spinner;
    public Boolean modeAdmin = false;

    /**
     * Rebuilt from rutina.getCiclos() on each call to obtenerListCiclos so cycles can be looked up
     * by key.
     */
    private Map<String, Ciclo> treeMapCiclos = new TreeMap<>();
    /**
     * Pending title; it only reaches rutina when saveRutinaLocal runs.
     */
    private String nombreRutina = "";

    /**
     * True while the title field is being edited; onBackPressed then only commits the text instead
     * of leaving.
     */
    public boolean boolEditMode = false;

    public boolean repetidos = false;
    /**
     * Admin-only state: the chosen event key, and keyRutina, which when non-empty makes the event
     * save overwrite that routine instead of appending a new one.
     */
    private String id_evento  = "";
    private String keyRutina  = "";
    /**
     * Mirrors the admin checkbox; only events whose disponible flag equals this value are listed.
     */
    private boolean booleandisponibles = false;

    private TextView txtFreePlay;

    private FrameLayout frameLayoutPlayExclusive;
    private FrameLayout frameLayoutPlayExclusiveBackground;
    private RewardedVideoAd mRewardedVideoAd;
    private ImageButton caldroidButton;

    private SharedPreferences sharedFavs;
    private SharedPreferences.Editor editor;
    private int numFavs;

    /**
     * videoVisionado unlocks play after a completed ad; depago marks a "compleja" routine;
     * chivPlayPress remembers a play tap made before the ad had loaded.
     */
    private boolean videoVisionado  = false;
    private boolean depago = false;
    private boolean chivPlayPress = false;

    /**
     * editable turns false for shared or "compleja" routines; descargada is true when another user
     * authored the routine, and it stops saveRutinaFB from writing.
     */
    boolean editable = true;
    boolean descargada = false;


    FloatingActionButton fabplay;

    /**
     * While true, leaving the editor asks whether to save instead of saving silently; playing
     * clears it.
     */
    boolean esNuevaRutina = false;


    /**
     * Builds the editor in a fixed order: views first, then the routine (loaded or new), admin
     * controls, share button, play button and title listeners, toolbar last. setToolbar depends on
     * nombreRutina and editable having been set by cargarRutina or nuevaRutina.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rutina_editar);

        context = this;
        // The keyboard manager is kept for RenameRutina, which forces the soft input open.
        imm =  (InputMethodManager)getSystemService(context.INPUT_METHOD_SERVICE);

        imgSave = findViewById(R.id.imgSave);
        tvNombreRutina = findViewById(R.id.tvNombreRutina);

        caldroidButton = findViewById(R.id.btn_calendar);
        caldroidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard(RutinaEditarActivity.this);
                launchCalendar();
            }
        });

        spinner = findViewById(R.id.progressBarEditor);
        spinner.setVisibility(View.GONE);

        tvTiempoTotal = findViewById(R.id.txt_total_time);
        imgbToolbarMenu = findViewById(R.id.imgbtn_toolbar_menu);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        // The list does not do nested scrolling itself.
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);
        CustomLinearLayoutManager = new CustomLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(CustomLinearLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

//usuario
        user=  FirebaseAuth.getInstance().getCurrentUser();
//logged in
        if ( user != null) {
            // Extras mean an existing routine is being opened: "id" and the parcelable "rutina"
            // are both expected.
            Bundle bundle = getIntent().getExtras();
            if(bundle != null) {
                // A missing or bad parcelable throws while the id is applied; the failure is
                // logged with the user id, a toast is shown and onCreate returns before any other
                // setup.
                try {
                    id_rutina = bundle.getString("id");
                    rutina = bundle.getParcelable("rutina");
                    rutina.setId(id_rutina);
                } catch ( RuntimeException e)  {
                    String log =  "Error al abrir rutina, usuario: " + user.getUid();
                    FirebaseCrashlytics.getInstance().log(log);
                    Toast.makeText(this, getString(R.string.toast_rutina_no_disponible), Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                // Loaded before the "stopSharing" check because dejarDeCompartir needs the adapter
                // that cargarRutina creates.
                cargarRutina();
                if(bundle.getBoolean("stopSharing", false)){
                    dejarDeCompartir();
                }
            }else{//nueva rutina
                // Signed in with no extras: a new routine that gets a database key inside
                // nuevaRutina.
                nuevaRutina();
            }
            caldroidButton.setVisibility(View.VISIBLE);
        }else{//no logged
            caldroidButton.setVisibility(View.GONE);
            // Guests get a new routine with no id, so saveRutinaFB and the delete paths never
            // write anything remote for them.
            nuevaRutina();
        }
//usuario es admin
        mostrarFABadmin();

//Compartir
        tg_share = findViewById(R.id.tg_share);

        // Reads a cached remote-config flag; a missing value counts as enabled.
        SharedPreferences preferencesFIREBASE =  getSharedPreferences("FirebaseRemoteConfig", MODE_PRIVATE);
        Boolean boolComunidadHabilitado =  preferencesFIREBASE.getBoolean("comunidad_habilitado", true); //obtiene boolean

        if( user != null ){
            if(!boolComunidadHabilitado){
                tg_share.setVisibility(View.GONE);
            }else{
                tg_share.setVisibility(View.VISIBLE);
                tg_share.setVisibility(View.VISIBLE);
                // descargada is only set by cargarRutina, so a new routine keeps the share button.
                if(descargada){
                    tg_share.setVisibility(View.GONE);
                }

                tg_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks the name stored on the model, which saveText and saveRutinaLocal
                        // update, not the raw text field.
                        if(rutina.getNombre().equals("")){
                            alertCompartirSinNombre();
                        }else{
                            // Saved first so the database copy matches what is handed to the share
                            // form.
                            saveRutinaFB(); //1 guarda
                            RutinaCompartida rutinaCompartida = new RutinaCompartida();
                            rutinaCompartida.setRutinaToCompartida(rutina, user.getUid());
                            Intent formularioCompartir = new Intent(getApplicationContext(), FormularioCompartirRutinaActivity.class);
                            formularioCompartir.putExtra("rutinaCompartida", rutinaCompartida);
                            formularioCompartir.putExtra("id_rutina", id_rutina);
                            // Request code 800 is matched in onActivityResult, where the returned
                            // shared key is stored.
                            startActivityForResult(formularioCompartir, 800);
                            spinner.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        }else{
            tg_share.setVisibility(View.GONE);
        }

        // Connectivity is checked once here; the share button is not re-enabled later if the
        // connection comes back.
        MyApp myApp = (MyApp)this.getApplication();
            if( myApp.compruebaConexion()) {
                tg_share.setEnabled(true);
            }else{
                tg_share.setEnabled(false);
            }

//comprobar si es pago
        if(rutina.getTipo().equals("compleja")){
            depago = true;
            txtFreePlay = findViewById(R.id.txt_freeplay);
            inicializarVideoBonificado();
        }else{
            depago = false;
        }

//btn play
    frameButtonFree = findViewById(R.id.frame_layout_freeplay);
    fabplay = findViewById(R.id.btn_play);

        // At this point the ad callbacks have not run yet, so the choice follows depago: free
        // routines get the play button and paid ones get the ad button.
        if(videoVisionado || !depago ){
            fabplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order matters: the list is copied into the model, the model is written to
                    // the database, and only then does the timer start with the same data.
                    saveRutinaLocal();
                    saveRutinaFB();
                    // Cleared so that returning from the timer and pressing back saves without the
                    // "save new routine?" prompt.
                    esNuevaRutina = false;
                    launchCrono();
                }
            });
            fabplay.setVisibility(View.VISIBLE);
            frameButtonFree.setVisibility(View.GONE);

        }else{
             // These frames are only looked up on the paid branch; setOfflineButton and
             // setPublicidadButton rely on them.
             frameLayoutPlayExclusive = findViewById(R.id.frame_layout_play_exclusive);
             frameLayoutPlayExclusiveBackground = findViewById(R.id.frame_layout_play_exclusive_background);
             frameButtonFree.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     spinner.setVisibility(View.VISIBLE);
                     // If the ad is not ready yet, the tap is remembered and
                     // onRewardedVideoAdLoaded shows the video as soon as it arrives.
                     if(mRewardedVideoAd.isLoaded()){
                         mRewardedVideoAd.show();
                     }else{
                         chivPlayPress = true;
                     }
                 }
             });

             MyApp myApp1 = (MyApp)this.getApplication();
             // Only picks the button's look and label; the ad is still requested either way.
             if( myApp1.compruebaConexion()) {
                 setPublicidadButton();
             }else{
                 setOfflineButton();
             }

            frameButtonFree.setVisibility(View.VISIBLE);
            fabplay.setVisibility(View.GONE);
        }


        tvNombreRutina.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Go action commits the title; returning false lets the default
                // editor handling go on too.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    saveText();
                }
                return false;
            }
        });

        tvNombreRutina.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus commits the title; gaining it shows the save icon through
                // toolbarEdit.
                if (!hasFocus) {
                    saveText();}
                else{
                    toolbarEdit(hasFocus);
                }
            }
        });

        setToolbar();

        // Runs after the id has been set by one of the branches above, so new routines pass their
        // pushed key, or null for guests.
        descargarPlaylists(rutina.getId(), this);

    }



    /**
     * @desc  Notificar que el titulo esta vacío al intentar compartir
     */
    private void alertCompartirSinNombre() {

        // The dialog only informs; OK does nothing and sharing is not started.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, ((MyApp) getApplicationContext()).getTemaDialog());
        alertDialogBuilder.setMessage(R.string.editor_alert_compartir_sin_titulo);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) { }
        });
        AlertDialog dialog = alertDialogBuilder.show();
    }


    /**
     * @desc  alert para dejar de compartir la rutina y, si se pide, eliminarla
     */
    private void dejarDeCompartirDialog(final Boolean eliminar) {

        // Used for unsharing and, when eliminar is true, as the first step of deleting a shared
        // routine.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, ((MyApp) getApplicationContext()).getTemaDialog());

        alertDialogBuilder.setMessage(R.string.editor_alertDejarDeCompartir);

        alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int which) {
                // The current user is read again at click time, so nothing happens if the session
                // ended while the dialog was open.
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                if(currentUser != null) {
                    dejarDeCompartir();
                    // eliminar is passed as true only from EliminarRutinaDialog, which closes the
                    // editor after the delete.
                    if(eliminar){
                        eliminarRutina();
                        finalizar();
                    }
                }
            }
        });

        alertDialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { }
        });
        AlertDialog dialog = alertDialogBuilder.show();
    }

    /**
     * Marks the routine unshared in both stores: the model flag, the Firestore availability flag,
     * then the Realtime Database copy. Editing is turned back on in the adapter.
     */
    private void dejarDeCompartir() {
        // The flag must change before saveRutinaLocal and saveRutinaFB, or the written copy would
        // still say shared.
        rutina.setCompartido(false);
        setDisponibleFS(false);
        saveRutinaLocal();
        saveRutinaFB();
        adapter.setEditable(true);
    }

    /**
     * Updates only the "disponible" field of the shared document keyed by keyCompartida; the
     * document itself stays in Firestore.
     */
    private void setDisponibleFS(boolean booleandisponible) {
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        firebaseFirestore.collection("rutinasCompartidas").document(rutina.getKeyCompartida())
                .update("disponible", booleandisponible);
    }


    /**
     * @desc Muestra botón admin si lo es
     */
    private void mostrarFABadmin() {

        // Admin mode needs a Google sign-in provider and one fixed email; for anyone else the
        // admin button stays hidden and no admin listeners are set.
        if(user != null){
    //google login
            for(UserInfo info: user.getProviderData()){
                if(info.getProviderId().equals("google.com")) {

                    Boolean boolAdmin = false;
                    if (user == null || user.getEmail() == null) {
                        boolAdmin = false;
                    } else if (user.getEmail().equals("admin@mail.example")) {
                        boolAdmin = true;
                    }

                    if (  boolAdmin  ) {
                        // The admin button is enabled and shown only here.
                        fab_editarAdmin = (FloatingActionButton)findViewById(R.id.fab_editarAdmin); fab_editarAdmin.setEnabled(true);
                        fab_editarAdmin.show();
                        fab_editarAdmin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opening admin mode sets modeAdmin, which from then on makes
                                // saveRutinaFB skip the user's own copy.
                                final LinearLayout linearLayout = findViewById(R.id.ly_admin);
                                linearLayout.setVisibility(View.VISIBLE);
                                fab_editarAdmin.hide();
                                modeAdmin = true;
                                cargarEventosEnSpinner();
                            }
                        });

                        CheckBox checkBox = findViewById(R.id.checkBox_disponibles);
                        // Toggling the checkbox reloads the event list with the new availability
                        // filter.
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton chkb, boolean boolchecked) {
                                booleandisponibles = boolchecked;
                                cargarEventosEnSpinner();
                            }
                        });

                        bt_guardarRutinaEnEvento = findViewById(R.id.bt_guardarRutinaEnEvento);
                        bt_guardarRutinaEnEvento.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Position 0 is the "Selecciona evento" placeholder, so the button
                                // does nothing until a real event is picked.
                                if (sp_eventos.getSelectedItemPosition() != 0) {
                                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(RutinaEditarActivity.this, ((MyApp) getApplication()).getTemaDialog());
                                    mBuilder.setTitle(R.string.alertSaveSession);
                                    mBuilder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            // Rebuilds the ciclo0..cicloN-1 map from the current
                                            // list, as saveRutinaLocal does, so the event gets the
                                            // on-screen order.
                                            int i = 0;
                                            Map<String, Ciclo> mapListaCiclos= new HashMap<>();
                                            for (final Ciclo ciclo : listaCiclos) {
                                                mapListaCiclos.put("ciclo"+i , ciclo);
                                                i++;
                                            }
                                            rutina.setCiclos(mapListaCiclos);

                                            int intSpinners = sp_eventos.getSelectedItemPosition();
                                            if (intSpinners != 0) {

                                                // Spinner positions are one ahead of keyEventos
                                                // because of the placeholder: position 3 maps to
                                                // keyEventos.get(2).
                                                id_evento = keyEventos.get(intSpinners-1);
                                                DatabaseReference mReference = FirebaseDatabase.getInstance().getReference().child("eventos").child(id_evento).child("rutinas");
                                                mReference.addListenerForSingleValueEvent(
                                                    new ValueEventListener() {
                                                        @Override
                                                        public void onDataChange(DataSnapshot dataSnapshot) {

                                                            // Counts the event's existing routines to build the
                                                            // next key: with 3 children the new key is
                                                            // "rutina3".
                                                            int index = 0;
                                                            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                                                index ++;
                                                            }

                                                            String input_Rutina = "rutina" + index;
                                                            // A routine picked in the second spinner set
                                                            // keyRutina, so its node is overwritten instead of a
                                                            // new one being added.
                                                            if(!keyRutina.equals(""))
                                                                input_Rutina = keyRutina;

                                                            // The write is started and the editor closes at
                                                            // once, without waiting for the database to confirm.
                                                            FirebaseDatabase.getInstance().getReference().child("eventos").child(id_evento).child("rutinas").child(input_Rutina).setValue(rutina);
                                                            finalizar();
                                                        }

                                                        @Override
                                                        public void onCancelled(DatabaseError databaseError) {

                                                        }
                                                    }
                                                );

                                            }
                                        }
                                    });

                                    // Declining leaves without writing anything to the event.
                                    mBuilder.setNegativeButton(RutinaEditarActivity.this.getString(R.string.alertSaveSessionNo), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            finalizar();
                                        }});

                                    Dialog dialog = mBuilder.create();
                                    dialog.show();

                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Loads every event once and fills the event spinner. Picking an event loads its routines into
     * the second spinner, and picking a routine there loads it into the editor.
     */
    private void cargarEventosEnSpinner() {
        DatabaseReference mReference = FirebaseDatabase.getInstance().getReference().child("eventos");
        mReference.addListenerForSingleValueEvent(
            new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The name and key lists are rebuilt on each load; names carry one extra
                    // placeholder at index 0, so keys stay one position behind.
                    nameEventos = new ArrayList<>();
                    keyEventos = new ArrayList<>();

                    nameEventos.add("Selecciona evento");
                    for (DataSnapshot snapshot: dataSnapshot.getChildren()) {
                        Evento evento = snapshot.getValue(Evento.class);

                        // Only events whose availability matches the checkbox are listed, so the
                        // two lists stay parallel.
                        if(evento.isDisponible() == booleandisponibles){
                            String Evento = evento.getNombre();
                            nameEventos.add(Evento);
                            evento.setKey(snapshot.getKey());
                            keyEventos.add(snapshot.getKey());
                        }
                    }
                    ArrayAdapter<String> adapterEventos  = new ArrayAdapter<>(getApplicationContext(),android.R.layout.simple_spinner_item,nameEventos);
                    adapterEventos.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    sp_eventos = findViewById(R.id.sp_eventos);
                    sp_eventos.setAdapter(adapterEventos);

                    sp_eventos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // A new event choice forgets any routine picked before, so saving
                            // appends unless a routine is picked again.
                            if(i != 0){
                                keyRutina = "";

                                nameRutinas = new ArrayList<>();
                                keyRutinas = new ArrayList<>();
                                nameRutinas.add("Selecciona rutina");
                                // Same offset as above: position i maps to keyEventos.get(i-1).
                                id_evento = keyEventos.get(i-1);

                                //rutinas
                                DatabaseReference mReference = FirebaseDatabase.getInstance().getReference().child("eventos").child(id_evento).child("rutinas");
                                mReference.addListenerForSingleValueEvent(
                                    new ValueEventListener() {

                                        @Override
                                        public void onDataChange(DataSnapshot dataSnapshot) {


                                            for (DataSnapshot snapshot: dataSnapshot.getChildren()) {
                                                RutinaNew rutina = snapshot.getValue(RutinaNew.class);
                                                String nombreRutina = rutina.getNombre();
                                                nameRutinas.add(nombreRutina);
                                                keyRutinas.add(snapshot.getKey());
                                            }

                                            ArrayAdapter<String> adapterRutinas  = new ArrayAdapter<>(getApplicationContext(),android.R.layout.simple_spinner_item,nameRutinas);
                                            adapterRutinas.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                            sp_rutinas = findViewById(R.id.sp_rutinas);
                                            sp_rutinas.setAdapter(adapterRutinas);
                                            sp_rutinas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                                @Override
                                                public void onItemSelected(AdapterView<?> adapterView, View view, final int intrutina, long l) {
                                                    // Choosing a real routine switches the button to
                                                    // update mode and remembers its key for the save
                                                    // handler.
                                                    if(intrutina != 0){

                                                        bt_guardarRutinaEnEvento.setText("Actualizar Rutina");

                                                        DatabaseReference mReference = FirebaseDatabase.getInstance().getReference().child("eventos").child(id_evento).child("rutinas").child(keyRutinas.get(intrutina-1));
                                                        keyRutina = keyRutinas.get(intrutina-1);
                                                        mReference.addListenerForSingleValueEvent(
                                                            new ValueEventListener() {
                                                                @Override
                                                                public void onDataChange(DataSnapshot data) {
                                                                    // The loaded routine replaces the edited one, and
                                                                    // cargarRutina rebuilds the list and adapter from
                                                                    // it.
                                                                    rutina = data.getValue(RutinaNew.class);
                                                                    cargarRutina();
                                                                    tvNombreRutina.setText(rutina.getNombre());
                                                                    // Posted so the text has been laid out before
                                                                    // getLineCount is read; a title that wraps is shrunk
                                                                    // to size 13.
                                                                    tvNombreRutina.post(new Runnable(){
                                                                        @Override
                                                                        public void run() {
                                                                            if(tvNombreRutina.getLineCount() > 1){
                                                                                tvNombreRutina.setTextSize(13);
                                                                            }
                                                                        }
                                                                    });
                                                                }

                                                                @Override
                                                                public void onCancelled(DatabaseError databaseError) {
                                                                }
                                                            }
                                                        );


                                                    }
                                                    // Going back to the placeholder returns the button
                                                    // to appending a new routine.
                                                    if(intrutina == 0){
                                                        keyRutina = "";
                                                        bt_guardarRutinaEnEvento.setText("Guardar rutina en evento");
                                                    }
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> adapterView) {
                                                }
                                            });

                                        }
                                        @Override
                                        public void onCancelled(DatabaseError databaseError) {
                                        }
                                    }
                                );
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) { }
                    });

                }
                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            }
        );

    }





    /**
     * @desc Crea una nueva rutina con un primer ciclo
     */
    private void nuevaRutina(){
        // Marks the routine as new so leaving asks before writing it to the database.
        esNuevaRutina = true;
        nombreRutina = "";
        listaCiclos = new ArrayList<>();
        // New routines are always editable; the adapter shares listaCiclos, so nuevoCiclo can add
        // to it through the adapter.
        adapter = new CicloAdapter(listaCiclos,rutina, true, repetidos);
        mRecyclerView.setAdapter((adapter));
        nuevoCiclo(null);
        // The list position comes from the application object.
        rutina.setPosition(((MyApp) getApplication()).getNextPosition());

        if (user != null){
            // push().getKey() only generates a unique key on the client; nothing is written until
            // saveRutinaFB runs.
            id_rutina = FirebaseDatabase.getInstance().getReference().child("rutinas").child(user.getUid()).push().getKey();
            rutina.setId(id_rutina);
        }

        setMarcadorTotal();
    }



    /**
     * @desc Añade o duplica un ciclo existente
     */
    private void nuevoCiclo(Ciclo duplicarCiclo){

        // Scrolling is locked while the item is inserted and the neighbouring rows are refreshed.
        recyclerEnabled(false);

        Ciclo nuevoCiclo;
        if (duplicarCiclo == null) {
            // A fresh cycle with default values that accepts suggested exercise names.
            nuevoCiclo = new Ciclo("","","15","30","5","60","1",null);
            nuevoCiclo.setAceptarSugeridos(true);
        }else {
            nuevoCiclo = duplicarCiclo;
            nuevoCiclo.setAceptarSugeridos(nuevoCiclo.getAceptarSugeridos());

        }

        adapter.addItem(nuevoCiclo);

        // Besides the new last row, the previous last row and the first row are rebound so their
        // look can follow the new list length.
        mRecyclerView.scrollToPosition(listaCiclos.size()-1);
        adapter.notifyItemInserted(listaCiclos.size()-1);
        adapter.notifyItemChanged(listaCiclos.size()-2);
        adapter.notifyItemChanged(0);

        // Copies the longer list into the model and refreshes the total time label.
        saveRutinaLocal();

        recyclerEnabled(true);

        // The scrollbar is shown only when there is more than one cycle.
        visibilityScrollbar(adapter.getItemCount()!=1);
    }

    /**
     * Duplicating, like adding, opens the pro purchase screen instead of changing the list.
     */
    public void duplicarCiclo(int indexciclo) {
       alertBuyPro();
    }

    /**
     * @desc Elimina un ciclo de la lista
     */
    public void deleteItem(final int position) {

        // Locked while removing, then unlocked at the end.
        recyclerEnabled(false);

        adapter.deleteItem(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemChanged(0);
        // Rebinds whichever cycle is now last.
        adapter.notifyItemChanged(listaCiclos.size()-1);

        // Rebinds the rows that moved up after the removed one.
        recalcularPosiciones(position);

        saveRutinaLocal();

        // The total is computed from the model, so this runs after saveRutinaLocal has copied the
        // shorter list.
        calcularTiempoTotalRutina();

        recyclerEnabled(true);

        visibilityScrollbar(!(adapter.getItemCount()==1));
    }


    /**
     * @desc  Configura los pardrametros de la toolbar, titulo y montones de listeners
     */
    private void setToolbar(){

            // Sets up back navigation, the save icon, the title field and, for editable routines
            // only, the rename and delete menu.
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            if(getSupportActionBar() != null){
                (getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                (getSupportActionBar()).setDisplayShowHomeEnabled(true);

                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideSoftKeyboard(RutinaEditarActivity.this);
                        // Read-only routines and guests leave without saving; otherwise the list
                        // is copied into the model, and a new routine asks before writing while an
                        // existing one is written straight away.
                        if(editable && user!=null) {
                            saveRutinaLocal();//2 local
                            if (esNuevaRutina) {
                                alertGuardar();
                            } else {
                                saveRutinaFB();//1 guarda en base de datos
                                finalizar();
                            }
                        }else{
                            finalizar();
                        }
                    }
                });
            }


            imgSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveText();
                }
            });

            // nombreRutina is the loaded title, or empty for a new routine.
            tvNombreRutina.setText(nombreRutina);
            // Posted so the line count is known after layout; a title that wraps is shrunk to size
            // 13.
            tvNombreRutina.post(new Runnable(){
                @Override
                public void run() {
                    if(tvNombreRutina.getLineCount() > 1){
                        tvNombreRutina.setTextSize(13);
                    }
                }
            });
            tvNombreRutina.setVisibility(View.VISIBLE);

            // For non-editable routines the title cannot be tapped and the menu button keeps its
            // layout visibility.
            if(editable) {
                tvNombreRutina.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RenameRutina();
                    }
                });

                imgbToolbarMenu.setVisibility(View.VISIBLE);

                imgbToolbarMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popup = new PopupMenu(RutinaEditarActivity.this, imgbToolbarMenu);
                        popup.inflate(R.menu.menu_toolbar_rutina);
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getItemId() == R.id.bt_Delete) {
                                    // A guest's routine exists only in memory, so deleting just
                                    // closes the editor.
                                    if (user != null) {
                                        EliminarRutinaDialog();
                                    } else {
                                        finalizar();//delete rutina
                                    }
                                }
                                if (item.getItemId() == R.id.bt_Rename) {
                                    RenameRutina();
                                }
                                // Returning false leaves the menu item unconsumed after it has
                                // been handled.
                                return false;
                            }
                        });
                        popup.show();
                    }
                });
            }

    }


    /**
     * @desc Carga la rutina en el editor
     */
    private void cargarRutina(){

        // Fills the editor from rutina: title, cycle list, edit rights, author check and a new
        // adapter.
        nombreRutina = rutina.getNombre();
        tvNombreRutina.setVisibility(View.VISIBLE);

        listaCiclos = obtenerListCiclos();

        // Shared routines are read-only; otherwise only "compleja" routines are locked.
        if(rutina.getCompartido()) {
            editable = false;
        }else{
            editable = !(rutina.getTipo().equals("compleja"));
        }

        user=  FirebaseAuth.getInstance().getCurrentUser();

        // A routine whose author key is set and differs from the current user is treated as
        // downloaded; saveRutinaFB then never writes it.
        descargada =  !rutina.getKeyautor().isEmpty() && !rutina.getKeyautor().equals(user.getUid());

        adapter = new CicloAdapter(listaCiclos,rutina,editable, repetidos);
        adapter.setEditable(editable);
        mRecyclerView.setAdapter((adapter));

        // The "nuevociclo" extra makes the editor append a default cycle right after loading.
        if(getIntent().getStringExtra("nuevociclo") != null) nuevoCiclo(null);

        setMarcadorTotal();

        visibilityScrollbar(!(adapter.getItemCount()==1));
    }



    /**
     * Turns the stored map into a list ordered by the number in the key, marking the last entry
     * with setLastciclo(true) and every other entry with false.
     */
    @NonNull
    private List<Ciclo> obtenerListCiclos() {
        List<Ciclo> mlist = new ArrayList<>();
        // Copied into a TreeMap, but entries are fetched by exact key, so the map's own order does
        // not matter.
        treeMapCiclos = new TreeMap<>(rutina.getCiclos());


        mlist.clear();

        boolean lastciclo = false;

        // Walks indices 0..size-1: keys ciclo0, ciclo1 and ciclo2 give [ciclo0, ciclo1, ciclo2],
        // and only ciclo2 is marked last.
        for (int i=0;i< rutina.getCiclos().size();i++){

            // When "ciclo"+i is missing, the entry under "ciclo1" is used in its place.
            if(treeMapCiclos.get("ciclo" + i)  == null){
                if(i == rutina.getCiclos().size()-1){
                    (treeMapCiclos.get("ciclo1")).setLastciclo(true);
                }else{
                    (treeMapCiclos.get("ciclo1")).setLastciclo(lastciclo);
                }
                mlist.add(treeMapCiclos.get("ciclo1"));
            }else{
                if(i == rutina.getCiclos().size()-1){
                    (treeMapCiclos.get("ciclo" + i)).setLastciclo(true);
                }else{
                    (treeMapCiclos.get("ciclo" + i)).setLastciclo(lastciclo);
                }
                mlist.add(treeMapCiclos.get("ciclo" + i));
            }
        }

        return  mlist;
    }



    /**
     * @desc Recoger datos de otras activities
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK results are passed to the adapter, then the list is copied into the model and
        // the spinner hidden.
        if (resultCode == RESULT_OK) {
            adapter.onActivityResult(requestCode, resultCode, data);
            saveRutinaLocal();
            spinner.setVisibility(View.GONE);
        }else if(resultCode == RESULT_FIRST_USER){
            //COMPARTIDA
            if(requestCode == 800){
                // The key is only replaced when the form sends one; otherwise the existing
                // keyCompartida stays.
                String keyCompartida = data.getStringExtra("keycompartida");//key compartida
                if(keyCompartida!=null){
                    rutina.setKeyCompartida(keyCompartida);
                }
                rutina.setCompartido(true);
                saveRutinaLocal();
                saveRutinaFB();
                abrirCompartida();
            }
        }else{
            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the shared view of this routine and closes the editor.
     */
    private void abrirCompartida() {

        RutinaCompartida rutinaCompartida = new RutinaCompartida();

        rutinaCompartida.setRutinaToCompartida(rutina, user.getUid());

        Intent mIntent = new Intent(getApplicationContext(), RutinaCompartidaActivity.class);
        // Needed because the activity is started from the application context, not from this
        // activity.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("rutina", rutinaCompartida);
        mIntent.putExtra("editable", false);
        mIntent.putExtra("deLocal", true);
        mIntent.putExtra("id", rutina.getKeyCompartida());
        getApplicationContext().startActivity(mIntent);
        finish();
    }




    /**
     * @desc Editar nombre
     */
    private void toolbarEdit(Boolean toolbarEdit) {
        // Also drives onBackPressed: while true, back only commits the title.
        boolEditMode = toolbarEdit;

        if (toolbarEdit) {
            imgSave.setVisibility(View.VISIBLE);
        } else {
            imgSave.setVisibility(View.GONE);
        }
    }


    /**
     * @desc Guarda rutina en local
     */
    public void saveRutinaLocal() {

        // Rebuilds the cycle map from list order: a list of three becomes ciclo0, ciclo1 and
        // ciclo2, which replaces the old keys. Then it applies the pending name and refreshes the
        // total.
        int i = 0;
        Map<String, Ciclo> mapciclos=new HashMap<>();
        for (final Ciclo ciclo : listaCiclos) {
            mapciclos.put("ciclo"+i , ciclo);
            i++;
        }
        rutina.setCiclos(mapciclos);
        rutina.setNombre(nombreRutina);

        calcularTiempoTotalRutina();

    }

    /**
     * Rebinds rows from position up to the second-to-last; after removing index 1 from four cycles
     * (three left) only row 1 is rebound.
     */
    private void recalcularPosiciones(final int position) {
        for (int i = position; i < listaCiclos.size()-1; i++) {
            adapter.notifyItemChanged(i);
        }
    }

    /**
     * The model computes the total first, so the label reads the updated value.
     */
    public void calcularTiempoTotalRutina(){
        rutina.calcularTiempoTotalRutina();
        setMarcadorTotal();
    }

    /**
     * Sets the label once per cycle, always with the same value, so an empty list leaves the label
     * as it was. The total is read as whole seconds.
     */
    private void setMarcadorTotal(){
        for (int i1 = 0; i1 < listaCiclos.size(); i1++) {
            tvTiempoTotal.setText(FormatearTiempo(Integer.parseInt(rutina.getTotalTime())) );
        }
    }


    private void recyclerEnabled(boolean habilita){
        CustomLinearLayoutManager.setScrollEnabled(habilita);

    }



    /**
     * @desc  alert al borrar sesion aceptar o no
     */
    public void EliminarRutinaDialog(){

        // The current user is read again here; with no session the method shows nothing.
        FirebaseUser user= FirebaseAuth.getInstance().getCurrentUser();

        if( user != null ){

            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, ((MyApp) getApplication()).getTemaDialog());
            mBuilder.setTitle(R.string.alertDeleteSession);
            mBuilder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(final DialogInterface dialog, int which) {
                      // A routine with an id exists in the database; a shared one must be unshared
                      // first, through the dialog, which then deletes it.
                      if(id_rutina!=null && !id_rutina.equals("")){
                          if(rutina.getCompartido()){
                              dejarDeCompartirDialog(true);
                          }else {
                              eliminarRutina();
                              finalizar();
                          }
                      }else{
                          finalizar(); //borra rutina nueva que ni ha llegado a Firebase
                      }
                  }
              });

            mBuilder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            Dialog dialog = mBuilder.create();
            dialog.show();

        }

    }

    /**
     * Removes the routine node under the current user and flags the routine list for refresh.
     */
    private void eliminarRutina() {
        FirebaseDatabase.getInstance().getReference().child("rutinas").child(user.getUid()).child(id_rutina).removeValue();
        ((MyApp) getApplication()).setRefrescarMisRutinas(true);
    }


    /**
     * @desc Permitir renombrar, solo si no es compleja ni compartida
     */
    private void RenameRutina() {
        // "compleja" routines can never be renamed, and shared ones are skipped below.
        if( "compleja".equals(rutina.getTipo())) {
            return;
        }

        if(!rutina.getCompartido()){
            saveRutinaLocal();
            // The save icon only shows when the routine is editable.
            toolbarEdit(editable);
            // The current title becomes the hint, so it stays visible if the field is cleared.
            tvNombreRutina.setHint(tvNombreRutina.getText().toString());
            tvNombreRutina.requestFocus();
            // Forces the keyboard open, since focus alone may not show it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }


    /**
     * @desc abre calendario
     */
    private void launchCalendar() {
        // The routine name is passed as the event name for the calendar.
        Intent intent = new Intent(this, Caldroid.class);
        intent.putExtra("eventName", rutina.getNombre());
        startActivity(intent);
    }



    /**
     * @desc  guarda el nombre de rutina local
     */
    private void saveText() {
        // Commits the title: hides the keyboard, copies the text into nombreRutina and the model,
        // and leaves edit mode.
        hideSoftKeyboard(this);
        tvNombreRutina.setText(tvNombreRutina.getText().toString());
        tvNombreRutina.post(new Runnable(){
            @Override
            public void run() {
                if(tvNombreRutina.getLineCount() > 1){
                    tvNombreRutina.setTextSize(13);
                }
            }
        });
        // Read after the field is set, so the model gets exactly what is shown.
        nombreRutina = tvNombreRutina.getText().toString();
        saveRutinaLocal();
        toolbarEdit(false);
        // Dropping focus fires the focus listener, which calls saveText again; by then the name is
        // already stored.
        tvNombreRutina.clearFocus();
    }




    /**
     * @desc Muestra el alert de compra pro
     */
    public void addCiclo() {
        // Adding a cycle from the adapter opens the pro purchase screen.
        alertBuyPro();
    }

    /**
     * @desc guarda en firebase la rutina, solo logged in
     */
    private void saveRutinaFB() {

        // Nothing is written in admin mode or for routines authored by someone else.
        if(!modeAdmin && !descargada) {
            ((MyApp) getApplication()).setIrAFragment("MisRutinasLocales");

            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

            if (user != null) {
                int i = 0;
                Map<String, Ciclo> mapciclos = new HashMap<>();
                for (final Ciclo ciclo : listaCiclos) {
                    mapciclos.put("ciclo" + i, ciclo);
                    // For editable cycles that accept suggestions, an exercise with an empty name
                    // and a non-empty hint takes the hint as its name before being saved.
                    if (editable && ciclo.getAceptarSugeridos()) {
                        ArrayList<Ejercicio> listaEjercicios = new ArrayList<>(ciclo.getEjercicios().values());
                        for (Ejercicio ejercicio : listaEjercicios) {
                            if (ejercicio.getNombreEjercicio().equals("") && !ejercicio.getHintText().equals("")){
                                ejercicio.setNombreEjercicio(ejercicio.getHintText());
                            }
                        }
                    }
                    i++;
                }
                // Rebuilds the map from the list as saveRutinaLocal does, but does not touch the
                // name, so the title must already have been applied.
                rutina.setCiclos(mapciclos);

                rutina.calcularTotalRepeticionesCiclo();

                // setValue replaces the whole node under rutinas/uid/id; without an id nothing is
                // written.
                if (id_rutina != null && !id_rutina.equals("")) {
                    FirebaseDatabase.getInstance().getReference().child("rutinas").child(user.getUid()).child(id_rutina).setValue(rutina);
                    ((MyApp) getApplication()).setRefrescarMisRutinas(true);
                }
            }
        }



    }


    /**
     * @desc pregunta si guardar en firebase la rutina nueva
     */
    private void alertGuardar() {
        // Only for new routines: yes writes to the database and closes; no closes without writing.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, ((MyApp) getApplication()).getTemaDialog());
        mBuilder.setTitle(R.string.alertSaveSession);
        mBuilder.setPositiveButton(getString(R.string.alertSaveSessionYes), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                saveRutinaFB(); //1 guarda en base de datos
                finalizar();
            }
        });

        mBuilder.setNegativeButton(getString(R.string.alertSaveSessionNo), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finalizar();
            }});

        Dialog dialog = mBuilder.create();
        dialog.show();

    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is set elsewhere; it is reset here so it is used once, and the editor then
        // closes.
        if(((MyApp) getApplication()).isRutinaFinalizada()){
            ((MyApp) getApplication()).setRutinaFinalizada(false);
            finalizar();
        }
    }

    /**
     * @desc salir
     */
    @Override
    public void onBackPressed() {

        // While the title is being edited, back only commits it and keeps the editor open.
        if(boolEditMode){
            saveText();
        }else{
            // Like the toolbar back button, but without the editable check; saveRutinaFB still
            // skips downloaded routines and admin mode.
            if(user!=null){
                saveRutinaLocal();//2 local
                if(esNuevaRutina){
                    alertGuardar();
                }else {
                    saveRutinaFB();//1 guarda en base de datos
                    finalizar();
                }
            }else{
                finalizar();
            }
        }

    }


    /**
     * @desc Alerta cuando intenta añadir o duplicar ciclo
     */
    private void alertBuyPro(){
        // The "Ciclos" origin tells the purchase screen which feature led there.
        Intent alertBuyPro = new Intent(this,AlertBuyPro.class);
        alertBuyPro.putExtra("origen","Ciclos");
        startActivity(alertBuyPro);
    }


    /**
     * @desc  Conversion de tiempo
     */
    private String FormatearTiempo(int tiempo){
        // Formats whole seconds as mm:ss: 125 gives "02:05" and 5999 gives "99:59"; 6000 or more
        // (100 minutes) shows "+99:99".
        String tiempoTotal;
        if (tiempo >= 6000) {
            tiempoTotal = "+99:99";
        } else {
            int minutos = tiempo / 60;
            tiempo -= 60 * minutos;
            int segundos = tiempo;

            // The "00" pattern pads each part to two digits: 5 becomes "05".
            NumberFormat f = new DecimalFormat("00");
            String strMinutos = f.format(minutos);
            String strSegundos = f.format(segundos);
            tiempoTotal = strMinutos + ":" + strSegundos;
        }
        return tiempoTotal;
    }


    /**
     * @desc Lanza el crono con la rutina actual
     */
    private void launchCrono() {
        // Uses the routine's id, which is null for a guest routine.
        cargarPlaylist(rutina.getId());

        spinner.setVisibility(View.GONE);
        Intent mIntent2 = new Intent(this, CronoLauncher.class);
        // The unlock flag travels with the intent so the timer knows the ad was watched.
        mIntent2.putExtra("id", id_rutina);
        mIntent2.putExtra("videoVisionado", videoVisionado);
        mIntent2.putExtra("nombreEnLog", rutina.getNombre());

        // Parsing the total first checks the routine before it is attached; a NullPointerException
        // in this block is logged with the user id and a toast is shown instead of starting the
        // timer.
        try {
            Integer.parseInt(rutina.getTotalTime());
            mIntent2.putExtra("rutina", rutina);
            startActivity(mIntent2);
            overridePendingTransition(R.anim.fade_in_main , R.anim.fade_out_main);
        }catch (NullPointerException e){
            FirebaseUser user2 = FirebaseAuth.getInstance().getCurrentUser();
            String log =  "RutinaHolder: rutina es null al pulsar play desde lista de rutinas. Usuario:" + user2.getUid();
            FirebaseCrashlytics.getInstance().log(log);
            Toast.makeText(this, "OOPS! Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Each shown video is used once, so a new one is requested as soon as it closes.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        inicializarVideoBonificado(); //carga nuevo video
    }

    /**
     * A failed load switches the button to its offline look and requests another ad straight away.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        setOfflineButton();
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdLoaded() {

        // Shows the video now if play was tapped while it was loading, and clears the flag so it
        // is not shown twice.
        if(chivPlayPress){
            mRewardedVideoAd.show();
            chivPlayPress = false;
        }
        setPublicidadButton();
    }

    @Override
    public void onRewardedVideoAdOpened() { }

    /**
     * The spinner started by the play tap is hidden once the video is playing.
     */
    @Override
    public void onRewardedVideoStarted() {
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() { }

    @Override
    public void onRewarded(RewardItem rewardItem) { }

    /**
     * Watching to the end unlocks play for this activity and starts the timer at once.
     */
    @Override
    public void onRewardedVideoCompleted() {
        videoVisionado = true;
        esNuevaRutina = false;
        launchCrono();
    }


    /**
     * Tells the application the editor is on screen, until onDestroy clears it.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((MyApp) getApplication()).setEditarSesionRunning(true);
    }

    @Override
    public void onPause() {
        // The ad exists only for paid routines, hence the null checks here and in onDestroy.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
        ((MyApp) getApplication()).setEditarSesionRunning(false);
    }



    /**
     * Initialises the ads SDK, binds this activity as listener and starts loading; it runs again
     * after each video closes.
     */
    private void inicializarVideoBonificado(){
        // Use an activity context to get the rewarded video instance.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    /**
     * Loads a video for the ad unit id taken from string resources.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.ad_bonificado_id),
                    new AdRequest.Builder().build());
    }

    /**
     * Both frames and the label change together so the button always matches the ad state.
     */
    private void setOfflineButton(){
        frameLayoutPlayExclusive.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_acceder_offline, null));
        frameLayoutPlayExclusiveBackground.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_acceder_offline, null));
        txtFreePlay.setText(getString(R.string.editor_activarinternet));
    }
    /**
     * Counterpart of setOfflineButton, used once an ad can be shown.
     */
    private void setPublicidadButton(){
        frameLayoutPlayExclusive.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_acceder_publicidad, null));
        frameLayoutPlayExclusiveBackground.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_acceder_publicidad, null));
        txtFreePlay.setText(getString(R.string.editor_verpublicidad));
    }


}
