/*
 * Collects tags and a difficulty level for a routine passed in through the intent, then publishes
 * it as a new document in the Firestore collection "rutinasCompartidas". For a signed-in user,
 * onCreate builds the tag inputs and starts loading the user's document from "usuarios", creating
 * one if it is absent. Once a profile is in the perfil field, the accept button is enabled. On
 * accept the code checks connectivity and earlier acceptance of the rules; compartirFS then fills
 * the routine, and SaveRutinaCompartidaFS writes it, returns its new id to the caller and notifies
 * followers. The perfil field must be set before sharing, because its language, uid and followers
 * are read.
 */
package lorsanix.hiitmusic;

import lorsanix.hiitmusic.application.MyApp;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hootsuite.nachos.NachoTextView;

import lorsanix.hiitmusic.domain.model.Notificacion;
import lorsanix.hiitmusic.model.Perfil;
import lorsanix.hiitmusic.model.RutinaCompartida;

import java.util.ArrayList;
import java.util.List;

public class FormularioCompartirRutinaActivity extends AppCompatActivity {

    private TextView txt_title;
    private ChipGroup chipRecomendados;
    private NachoTextView chipTags;
    private RadioButton bt_1,bt_2,bt_3,bt_4;


    private Button bt_aceptar;

    private FirebaseUser user;
    /**
     * Routine received from the caller; compartirFS fills in its author, keys, difficulty,
     * language, date and tags before it is written.
     */
    private lorsanix.hiitmusic.model.RutinaCompartida rutinaCompartida;
    private  String id_rutina;
    /**
     * Profile of the signed-in user, set by comprobarPerfil from Firestore or by
     * CreateUserProfileFS; compartirFS and crearNotificacion read it, so it must be set before
     * sharing starts.
     */
    private Perfil perfil;

    List<String> tagsRecomendados = new ArrayList<>();
    /**
     * One flag per recommended tag, indexed like cargarTagsRecomendados, recording whether that
     * chip is checked.
     */
    public ArrayList<Boolean> booleanArrayList = new ArrayList<>();

    private ProgressBar spinner;
    /**
     * Difficulty from 1 to 4 written into the routine; 2 matches the radio button checked at the
     * end of onCreate.
     */
    private int dificultad = 2;

    /**
     * Maximum number of tags; onCreate replaces it with the stored value, keeping 5 as the
     * fallback.
     */
    private long tagLimite = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Theme and window feature are set before super.onCreate and setContentView, which is when
        // Android applies them.
        setTheme(((MyApp) this.getApplication()).getTemaDialog());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_formulario_compartir);

        // The caller must supply the routine under "rutinaCompartida", because the title line
        // below dereferences it straight away.
        rutinaCompartida = getIntent().getParcelableExtra("rutinaCompartida");
        id_rutina = getIntent().getStringExtra("id_rutina");
        txt_title =findViewById(R.id.tvTitle);
        txt_title.setText(String.format(getResources().getString(R.string.formulario_titulo), rutinaCompartida.getNombre()));

        bt_aceptar = findViewById(R.id.bt_aceptar_form);
        spinner = findViewById(R.id.loadingFormulario);

        //Limite de tags.
        SharedPreferences prefs = getSharedPreferences("FirebaseRemoteConfig", MODE_PRIVATE);
        // Reads the limit from the "FirebaseRemoteConfig" preferences file; if the key is absent,
        // 5 tags are allowed.
        tagLimite = prefs.getLong("comunidad_limite_tags", 5);
        chipTags = findViewById(R.id.chip_tags);//Chips de etiquetados de rutina al compartir.

        // Newline and space both end a tag, each with its own terminator behaviour code, so typing
        // either turns the pending text into a chip.
        chipTags.addChipTerminator('\n', 0);
        chipTags.addChipTerminator(' ', 2);

        // Rechecks the limit after every edit, so reaching it locks further typing and the
        // recommended chips.
        final TextWatcher chipTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { comprobarTagSize(); }

            @Override
            public void afterTextChanged(Editable s) { }
        };
        chipTags.addTextChangedListener(chipTextWatcher);


        // Chips recomendados.
        chipRecomendados = findViewById(R.id.chip_tags_recomendados);

        List<String> tags = cargarTagsRecomendados();

        // Each recommended chip uses its list index as both id and tag and gets a matching false
        // entry in booleanArrayList; the listener relies on this index to find the tag text.
        for(int i = 0; i< tags.size(); i++){
            final Chip chip = new Chip(this);
            chip.setId(i);
            chip.setTag(i);
            booleanArrayList.add(false);

            chip.setText(tags.get(i));
            chip.setCheckable(true);
            chip.setChipBackgroundColorResource(R.color.Azul_Comunidad_Tag_recomendado);
            chip.setTextColor(getResources().getColor(R.color.Texto_negro));

            chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Rebuilds the same ordered list, so the index stored in the chip's tag picks
                    // the right text; for example, tag 5 gives "Lose-weight".
                    List<String> tags = cargarTagsRecomendados();
                    int id = (int)compoundButton.getTag();
                    booleanArrayList.set(id,b);

                    if(b){
                        // At the limit the selection is undone, and setChecked(false) re-enters
                        // this listener through the unchecked branch.
                        if(comprobarTagSize()){
                            compoundButton.setChecked(false);
                        }else{
                            // Pending typed text is turned into a chip first, so it survives the
                            // setText call that rewrites the whole field from the value list.
                            chipTags.chipifyAllUnterminatedTokens();
                            List<String> lista = chipTags.getChipValues();
                            lista.add(tags.get(id));
                            chipTags.setText(lista);
                            // Hiding the chip keeps the same tag from being added twice.
                            compoundButton.setVisibility(View.GONE);
                        }
                    }else{
                        chipTags.chipifyAllUnterminatedTokens();
                        List<String> lista = chipTags.getChipValues();
                        // Removes the first equal value from the field; nothing changes if the tag
                        // is not present.
                        lista.remove(tags.get(id));
                        chipTags.setText(lista);
                        compoundButton.setVisibility(View.GONE);
                    }


                }
            });
            chipRecomendados.addView(chip);
        }



        // Without a signed-in user the button stays disabled, and no profile lookup, accept
        // handler or difficulty listener is set up.
        final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        user = firebaseAuth.getCurrentUser();
        if(user != null){
            comprobarPerfil(user.getUid());
            bt_aceptar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Compartiendo en FS
                    if(((MyApp) getApplication()).compruebaConexion()){

                                // Sharing goes ahead directly only if the rules were accepted
                                // earlier; otherwise the rules dialog asks first and shares on
                                // accept.
                                SharedPreferences prefs = getSharedPreferences("Rules", MODE_PRIVATE);
                                boolean aceptadas = prefs.getBoolean("aceptadas",false);
                                if(aceptadas){
                                    compartirFS();
                                }else{
                                    alertDialogRules();
                                }

                    }else{
                        Toast.makeText(getApplicationContext(),R.string.toast_error_internet,Toast.LENGTH_LONG).show();
                    }
                }
            });
            RadioGroup radioGroup_form = findViewById(R.id.radioGroup_form);
            bt_1 = findViewById(R.id.btn_1);
            bt_2 = findViewById(R.id.btn_2);
            bt_3 = findViewById(R.id.btn_3);
            bt_4 = findViewById(R.id.btn_4);

            // Maps the checked radio button to a difficulty from 1 to 4; any other id leaves the
            // value unchanged.
            radioGroup_form.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if(i==R.id.btn_1){
                        dificultad = 1;
                    }else if(i==R.id.btn_2){
                        dificultad = 2;
                    }else if(i==R.id.btn_3){
                        dificultad = 3;
                    }else if(i==R.id.btn_4){
                        dificultad = 4;
                    }
                }
            });

            // Checking the second button after the listener is attached fires it and sets
            // dificultad to 2.
            bt_2.setChecked(true);

        }else{
            bt_aceptar.setEnabled(false);
        }
    }

    /**
     * Returns a new list in a fixed order on every call; the chip listeners depend on this order
     * matching the one used when the chips were created.
     */
    private List<String> cargarTagsRecomendados(){
        List<String> tags = new ArrayList<>();
        tags.add("Equipment");
        tags.add("High-burn");
        tags.add("Indoor");
        tags.add("Outdoor");
        tags.add("Build-muscle");
        tags.add("Lose-weight");
        tags.add("Cardio");
        tags.add("Circuit");
        tags.add("Light");
        tags.add("Abs");
        tags.add("Legs");
        tags.add("Arms");
        tags.add("Core");
        tags.add("Combat");
        tags.add("Strength");
        tags.add("Quick-HIIT");
        return tags;
    }

    /**
     * Returns true when the field already holds tagLimite or more chips. In that case the length
     * filter is pinned to the current text length, so no more characters can be typed, and the
     * recommended group is disabled. Below the limit a 365-character filter applies and the group
     * is enabled again. Example: with a limit of 5 and 5 chips it returns true; with 4 chips it
     * returns false.
     */
    private boolean comprobarTagSize() {
        if (chipTags.getAllChips().size() >= tagLimite) {
            chipTags.setFilters(new InputFilter[]{new InputFilter.LengthFilter(chipTags.getText().length())});
            chipRecomendados.setEnabled(false);

            return true;
        } else {
            chipTags.setFilters(new InputFilter[]{new InputFilter.LengthFilter(365)});
            chipRecomendados.setEnabled(true);
            return false;
        }
    }

    /**
     * Shows the terms dialog; accepting stores the flag and shares, while cancelling does nothing,
     * so the routine is not shared.
     */
    private void alertDialogRules(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this, ((MyApp)this.getApplication()).getTemaDialog());
        String title = "Terms of Service";
        builder.setTitle(title);

        View someView = LayoutInflater.from(this).inflate(R.layout.checkbox_rules,null);
        builder.setView(someView);

        builder.setPositiveButton("Accept.", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences prefs = getSharedPreferences("Rules", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Stored in "Rules" so later taps on accept skip this dialog; apply writes in the
                // background while compartirFS runs.
                editor.putBoolean("aceptadas", true);
                editor.apply();
                compartirFS();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });

        dialog.show();
    }

    private void compartirFS(){
        // Shows progress and disables the button, so the routine cannot be submitted again while
        // the write is pending.
        spinner.setVisibility(View.VISIBLE);
        bt_aceptar.setEnabled(false);
        List<String> tags;

        // Turns typed but unterminated text into a chip so it counts toward the tags.
        chipTags.chipifyAllUnterminatedTokens();
        // Keeps only the first tagLimite tags; for example, 7 chips with a limit of 5 gives
        // subList(0, 5), the first five.
        if(chipTags.getAllChips().size() > tagLimite){
            tags = chipTags.getChipValues().subList(0, (int) tagLimite);
        }else{
            tags = chipTags.getChipValues();
        }


        rutinaCompartida.setKeyautor(user.getUid());
        rutinaCompartida.setKeyrutina(id_rutina);
        rutinaCompartida.setDificultad(dificultad);
        // Language comes from the loaded profile, so perfil must be set by now.
        rutinaCompartida.setIdioma(perfil.getIdioma());
        rutinaCompartida.setDate();
        rutinaCompartida.generarStringEjercicios();
        rutinaCompartida.setTags(tags);
        rutinaCompartida.setDisponible(true);

        SaveRutinaCompartidaFS();
    }

    //Guarda la rutina compartida en FS.
    public void SaveRutinaCompartidaFS() {

        // Marks the routine as shared before it is written, so the stored document carries the
        // flag.
        rutinaCompartida.setCompartido(true);

            // add creates a new document with a generated id on every call.
            FirebaseFirestore.getInstance().collection("rutinasCompartidas")
                    .add(rutinaCompartida).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {

                            // Records the routine in the author's profile through addDescarga
                            // before the result is returned.
                            perfil.addDescarga( rutinaCompartida.getKeyrutina(), false, perfil.getUID());

                            Intent intent = new Intent();
                            intent.putExtra("keycompartida", documentReference.getId());
                            // Result code 1, with the new document id under "keycompartida", tells
                            // the caller the share succeeded; on failure no result is set before
                            // finish.
                            setResult(1, intent);
                            crearNotificacion(documentReference.getId());
                            finish();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Toast.makeText(getApplicationContext(),R.string.toast_error_compartiendo,Toast.LENGTH_LONG).show();
                            finish();
                        }
                    });
    }

    //Creamos la notificación de nueva rutina. A todo aquel que siga a este usuario.
    private void crearNotificacion(String clave){

        // A notification is built only when the author has followers, and its recipients are the
        // profile's follower list.
        if(perfil.getFollowersCount()>0){

            Notificacion notificacion = new Notificacion();

            // Timestamp in milliseconds since the epoch.
            notificacion.setFecha(System.currentTimeMillis());

            notificacion.setExtraRutinaId(clave);
            notificacion.setExtraRutinaNombre(rutinaCompartida.getNombre());

            notificacion.setExtraUsuarioNick(perfil.getnick());
            notificacion.setExtraUsuarioId(perfil.getUID());

            notificacion.setTipo("newrutina");

            notificacion.setIdsDestinatarios(perfil.getFollowersList());
            notificacion.saveNotificacionFS();
        }
    }


    /**
     * Builds a default profile for the current user and writes it to "usuarios" under the uid,
     * replacing any document already there. Google accounts keep their display name and photo,
     * falling back to a "User-" nick derived from the uid when the name is empty. Other accounts
     * get the generated nick and no image. The perfil field is assigned before the write finishes,
     * and the accept button is enabled only when the write succeeds.
     */
    @SuppressLint("RestrictedApi")
    //Crear perfil en caso de que no tuviera uno.
    public void CreateUserProfileFS(Context context){
        FirebaseAuth firebaseAuth1 = FirebaseAuth.getInstance();
        FirebaseUser user = firebaseAuth1.getCurrentUser();

        if(user != null) {
            perfil = new Perfil();

            Boolean cuentaGoogle = false;

            // Any provider entry with id "google.com" marks the account as a Google one.
            for(UserInfo profile : user.getProviderData()) {
                if(profile.getProviderId().equals("google.com")) {
                    cuentaGoogle = true;
                }
            }
            if(cuentaGoogle){
                perfil.setUID(user.getUid());

                if(user.getDisplayName().isEmpty()){
                    perfil.setnick("User-"+Perfil.nuevoNick(user.getUid()));
                }else{
                    perfil.setnick(user.getDisplayName());
                }
                perfil.setbio("");
                if(user.getPhotoUrl() != null){
                    perfil.setImageURL(user.getPhotoUrl().toString());
                }else {
                    perfil.setImageURL("");
                }

                perfil.setCambiarLocationAuto(Boolean.TRUE);
                // Country and language codes come from the device's current locale.
                perfil.setLocation(context.getResources().getConfiguration().locale.getCountry());
                perfil.setIdioma(context.getResources().getConfiguration().locale.getLanguage());

            }else{

                perfil.setUID(user.getUid());
                perfil.setnick("User-"+Perfil.nuevoNick(user.getUid()));
                perfil.setbio("");
                perfil.setImageURL("");

                perfil.setCambiarLocationAuto(Boolean.TRUE);
                perfil.setLocation(context.getResources().getConfiguration().locale.getCountry());
                perfil.setIdioma(context.getResources().getConfiguration().locale.getLanguage());
            }

            FirebaseFirestore.getInstance().collection("usuarios")
                    .document(perfil.getUID())
                    .set(perfil).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // After the profile is stored, createInfoUsuarioRutina is called with the
                    // nick, image and uid, and then sharing is allowed.
                    Perfil.createInfoUsuarioRutina(perfil.getnick(), perfil.getImageURL(), perfil.getUID());
                    bt_aceptar.setEnabled(true);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    bt_aceptar.setEnabled(false);
                }
            });
        }else{
            bt_aceptar.setEnabled(false);
        }
    }


    /**
     * Loads usuarios/{uid}: an existing document becomes perfil and enables the accept button, a
     * missing one triggers CreateUserProfileFS, and a failed read leaves the button disabled.
     */
    public void comprobarPerfil(final String uid){

        FirebaseFirestore.getInstance().collection("usuarios").document(uid).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if(task.isSuccessful()){
                    DocumentSnapshot document = task.getResult();
                    if(document.exists()){
                        perfil = document.toObject(Perfil.class);
                        bt_aceptar.setEnabled(true);
                    }else{
                        //Crear perfil.
                        CreateUserProfileFS(getApplicationContext());

                    }
                }else{
                    bt_aceptar.setEnabled(false);
                }
            }
        });
    }

}
