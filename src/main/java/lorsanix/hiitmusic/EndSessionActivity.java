/*
 * Runs the screen shown after a workout ends. On creation it marks the routine as finished in the
 * app object. If a user is signed in, it logs the session to the Realtime Database and, when an
 * event id was passed, records the event as completed. It loads a random share phrase for the
 * device language from Firestore, with a single fallback to English, and puts it in an editable
 * box with a live character counter. The buttons share that text to Twitter (app or web), share
 * the app's store link, open the store to rate the app, open the calendar or leave. It also counts
 * finished sessions in preferences and may show an interstitial ad.
 */
package lorsanix.hiitmusic;

import lorsanix.hiitmusic.application.MainActivity;
import lorsanix.hiitmusic.application.MyApp;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import lorsanix.hiitmusic.domain.model.LogSession;
import lorsanix.hiitmusic.presentation.caldroid.Caldroid;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class EndSessionActivity extends AppCompatActivity{

    private String[] Tweets;
    public Button btAceptar;
    public Button btShare;
    public Button btCancelar;
    public Button btRate;
    public Button btCalendar;
    public ProgressDialog mProgressDialog;
    private int TweetPosition;
    private String mensajePredefinido="";
    private String mensajePredefinidoTW="";
    private String mensajeTWfinal="";
    public boolean NewOnGoogle;
    public boolean clickedTW;
    /**
     * Twitter's post length limit, used by the remaining-characters counter.
     */
    private int CaracteresTwitter=280;
    private FirebaseAuth mAuth;
    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseAuth.AuthStateListener mAuthListener;
    public SharedPreferences prefsSettings;
    private EditText tvMensaje;
    private TextView tvCaracteres;
    private String eventoId;
    private int tiempoTotal;
    private String nombreEnLog;
    private String colorEvento;
    private String nombreEvento;
    /**
     * Allows the English fallback in cargarTweets to run only once.
     */
    private boolean cargarTweetsChiv=true;
    /**
     * The phrase put in the box, kept so formarMensajeFinal can tell whether the user edited it.
     */
    private String mensajeRandom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(((MyApp)getApplication()).getTema());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_end_session);

        ((MyApp)this.getApplication()).setRutinaFinalizada(true);

        NewOnGoogle =false;
        clickedTW=false;

        tvMensaje = findViewById(R.id.tv_mensaje);
        tvCaracteres = findViewById(R.id.tvCaracteresRestantes);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // remaining = 280 - (suffix length + 1 for the joining space) - typed length; with
                // a 30-char suffix and 100 typed chars it shows 149, and it goes negative past the
                // limit.
                String mensajetw=getResources().getString(R.string.twitterMensaje2);
                int max=CaracteresTwitter-(mensajetw.length()+1)-s.length();
                tvCaracteres.setText(String.valueOf(max));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        tvMensaje.addTextChangedListener(textWatcher);

        // An empty language makes cargarTweets use the device locale.
        cargarTweets("");

        /*Guardar rutina en historial */
        tiempoTotal = getIntent().getIntExtra("tiempoTotal", 0);
        // A null eventoId means the session is not tied to an event; it decides whether the
        // completion is recorded and which extras launchCalendar sends.
        eventoId = getIntent().getStringExtra("eventoId");
        nombreEnLog = getIntent().getStringExtra("nombreEnLog");
        nombreEvento = getIntent().getStringExtra("nombreEvento");
        colorEvento = getIntent().getStringExtra("colorEvento");

        prefsSettings = getSharedPreferences("Settings", MODE_PRIVATE);

        // History and event completion are written only for a signed-in user, because both paths
        // are keyed by the user's uid.
        if(FirebaseAuth.getInstance().getCurrentUser()!=null){
            guardarHistorial();
            if(eventoId!=null){
                guardarEventoFinalizado();
            }
        }

        mAuth = FirebaseAuth.getInstance();
        // Registered in onStart and removed in onStop, so it only fires while the screen is
        // visible; for a Google-linked account it resets both flags when NewOnGoogle is set.
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser userAuth = firebaseAuth.getCurrentUser();
                if (userAuth != null) {
                    for (UserInfo profile : userAuth.getProviderData()) {
                        // Id of the provider (ex: google.com)
                        String providerId = profile.getProviderId();

                        if(providerId.equals("google.com")){

                            if (NewOnGoogle) {

                                NewOnGoogle = false;
                                clickedTW = false;

                            }
                        }
                    }
                }
            }
        };

        btAceptar=(Button)findViewById(R.id.btn_aceptar);
        btAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                compartir();
            }
        });

        btCancelar=(Button)findViewById(R.id.btn_cancel);
        btCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalizar();
            }
        });

        btShare=(Button)findViewById(R.id.btn_share);
        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

                Bundle bundle = new Bundle();

                mFirebaseAnalytics.logEvent("ShareButton", bundle);

                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                // Shares a Play Store link built from this app's package name.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareApp, "http://play.google.com/store/apps/details?id=" + getPackageName()));
                sharingIntent.setType("text/plain");

                startActivity(sharingIntent);
            }
        });

        btRate=(Button)findViewById(R.id.btn_rate);

        // obtenemos las prefs
        prefsSettings = getSharedPreferences("Settings", MODE_PRIVATE);
        // The rate button shows until it is tapped once, because the tap stores false under the
        // same key.
        boolean showrate=prefsSettings.getBoolean("showrateapp", true);

        if(showrate){
            btRate.setVisibility(View.VISIBLE);
        }else{
            btRate.setVisibility(View.GONE);
        }

        btRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor edit = prefsSettings.edit();
                edit.putBoolean("showrateapp", false);
                // commit writes synchronously, so the flag is saved before the store app takes
                // focus.
                edit.commit();
                goRateApp();
            }
        });

        btCalendar = findViewById(R.id.btn_calendar);
        btCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCalendar();
            }
        });
        /*Aumentar el contador de finales para la publicidad*/

        contarFinales();

        // Runs after contarFinales, which already updated the finish counter.
        StartPubli();
    }

    public void StartPubli(){
        // NoAdPeriod defaults to true, so no ad is shown or requested unless that preference was
        // explicitly set to false.
        if(prefsSettings.getBoolean("NoAdPeriod", true)) return;

        // When no ad is preloaded, one is requested so a later session can show it.
        if(!showInterstitialAd()){

            ((MyApp)getApplication()).requestNewInterstitial();
        }
    }

    /**
     * Returns whether an interstitial was shown; false means the app object had none loaded.
     */
    public boolean showInterstitialAd(){
        if (((MyApp)getApplication()).getmInterstitialAd() != null) {
            ((MyApp)getApplication()).getmInterstitialAd().show(this);
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mAuth.addAuthStateListener(mAuthListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAuthListener != null) {
            mAuth.removeAuthStateListener(mAuthListener);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * frases must not be empty, since Random.nextInt(0) throws; cargarTweets checks this first.
     * The chosen index is kept in TweetPosition.
     */
    private String MensajeRandom(List<String> frases){
        Random r = new Random();
        TweetPosition = r.nextInt(frases.size());
        return frases.get(TweetPosition);
    }

    /**
     * An unchanged prefilled phrase is sent as it is; edited text gets a space and twitterMensaje2
     * appended. If no phrase was loaded, mensajeRandom is null, equals fails and the suffix is
     * always added.
     */
    private String formarMensajeFinal(){
        String mensajeFinal="";
        if(tvMensaje.getText().toString().equals(mensajeRandom)){//prellenado
            mensajeFinal=mensajeRandom;
        }else{//modificado
            mensajeFinal=tvMensaje.getText().toString()+" "+getResources().getString(R.string.twitterMensaje2);
        }
        return  mensajeFinal;
    }

    private void guardarHistorial(){
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if(currentUser!=null){
            // Sessions are stored under logs/<uid>; push() makes a unique key that sorts by
            // creation time, so entries list in order.
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("logs").child(currentUser.getUid());
            String logKey = databaseReference.push().getKey();
            // The total time is stored as a string, for example 0 when the extra is missing.
            LogSession log = new LogSession(nombreEnLog, "" + tiempoTotal);
            databaseReference.child(logKey).setValue(log);
        }
    }

    /**
     * The progress dialog is hidden either here when offline or in abrirTwitterConMensaje once the
     * target is chosen.
     */
    private void compartir(){
        showProgressDialog();
        String mensaje= formarMensajeFinal();
        if(compruebaConexion()){
            abrirTwitterConMensaje(mensaje);
        }else{
            showNoInternetAlertDialog();
            hideProgressDialog();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Returns true as soon as any network reports CONNECTED. From Lollipop it iterates
     * getAllNetworks; older versions use the deprecated getAllNetworkInfo, with null checks.
     */
    @SuppressWarnings("deprecation")
    public boolean compruebaConexion() {
        //Recogemos el gestor de las conexiones de red
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connec.getAllNetworks();
            NetworkInfo networkInfo;
            for (Network mNetwork : networks) {
                networkInfo = connec.getNetworkInfo(mNetwork);
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            if (connec != null) {
                //Obtenemos el array que de conexiones de red que existen/ha habido
                NetworkInfo[] redes = connec.getAllNetworkInfo();
                if (redes != null) {
                    for (NetworkInfo netWorkIndex : redes) {
                        //Si alguna red tiene conexion, se devuelve true
                        if (netWorkIndex.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void showNoInternetAlertDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, ((MyApp)getApplication()).getTemaDialog());
        builder.setMessage(R.string.alertnoInternetConnectionSimple);

        builder.setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retry runs the whole share flow again, including the connectivity check and
                // progress dialog.
                compartir();
            }
        });
        builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing.
            }
        });
        AlertDialog ad = builder.create();
        ad.show();
    }

    /**
     * A single dialog is created lazily and reused on every share attempt.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.loading));
            mProgressDialog.setIndeterminate(true);
        }

        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * The caller only runs this with a signed-in user and a non-null eventoId.
     */
    public void guardarEventoFinalizado(){

        String id = FirebaseAuth.getInstance().getCurrentUser().getUid();

        if(id !=null){
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("interacciones");
            DatabaseReference refFinalizados = databaseReference.child("finalizados");

            // One pushed key is written under both the per-user and the per-event branch, so the
            // two entries for one completion share the same id.
            String idRef = refFinalizados.push().getKey();
            refFinalizados.child("porusuario").child(id).child(eventoId).child(idRef).setValue(nombreEnLog);
            // The per-event branch stores the literal string "random"; only the key matters for
            // counting completions there.
            refFinalizados.child("porevento").child(eventoId).child(idRef).setValue("random");
        }
    }

    /**
     * While an editing session is running, only this screen closes and control returns to it;
     * otherwise the finished flag is cleared and MainActivity is opened before closing.
     */
    public void finalizar(){
        if(!((MyApp)this.getApplication()).isEditarSesionRunning()){
            ((MyApp)this.getApplication()).setRutinaFinalizada(false);
            Intent i = new Intent(EndSessionActivity.this, MainActivity.class);
            startActivity(i);
        }
        finish();
        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
    }

    /**
     * The counter starts at 1 when absent, so the first finished session stores 2, the next 3.
     */
    public void contarFinales(){
        int finales=prefsSettings.getInt("contadorFinishes", 1);
        finales++;
        SharedPreferences.Editor edit = prefsSettings.edit();
        edit.putInt("contadorFinishes", finales);
        edit.commit();
    }

    private void abrirTwitterConMensaje(String mensajefinal){

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, mensajefinal);
        intent.setType("text/plain");

        final PackageManager pm = getPackageManager();
        // Lists every activity that accepts a plain-text send; the first whose package starts with
        // com.twitter.android is targeted explicitly.
        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        boolean hasTwitter=false;
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.packageName.startsWith("com.twitter.android")) {
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                hasTwitter=true;
                break;
            }
        }

        hideProgressDialog();
        if(hasTwitter){
            startActivity(intent);
        }else{
            final Intent web = new Intent();
            web.putExtra(Intent.EXTRA_TEXT, mensajefinal);
            web.setAction(Intent.ACTION_VIEW);
            web.setData(Uri.parse("https://twitter.com/intent/tweet?"
                    + "text=" + urlEncode(mensajefinal)));
            startActivity(web);
            Toast.makeText(this, "Twitter app not found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * UTF-8 is always available in Java, so the empty-string fallback should not occur in
     * practice.
     */
    private String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Back takes the same path as the cancel button, so the navigation and finished flag are
     * handled the same way.
     */
    @Override
    public void onBackPressed() {
        finalizar();
    }

    private void goRateApp(){
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Without an event, the calendar gets the log name; with one, it gets the event's color and
     * name instead.
     */
    public void launchCalendar() {
        Intent intent = new Intent(this, Caldroid.class);
        if(eventoId==null){
            intent.putExtra("eventName", nombreEnLog);
        }else{
            intent.putExtra("eventColor", colorEvento);
            intent.putExtra("eventName", nombreEvento);
        }
        startActivity(intent);
    }

    private void cargarTweets(String idioma){
        // An empty idioma means the device language; the query keeps documents whose idioma field
        // matches exactly.
        FirebaseFirestore.getInstance().collection("twitter").whereEqualTo("idioma", idioma.equals("")?""+Locale.getDefault().getLanguage():idioma).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if(task.isSuccessful()){
                    List<String> midata = new ArrayList<>();
                    for(QueryDocumentSnapshot query : task.getResult()){
                        midata.add(query.getString("frase"));
                    }
                    // If no phrase matches, the query is retried once with "en"; clearing the flag
                    // stops an empty English result from looping. A failed query leaves the box
                    // unchanged.
                    if(!midata.isEmpty()){
                        mensajeRandom = MensajeRandom(midata);
                        tvMensaje.setText(mensajeRandom);
                    }else if(cargarTweetsChiv){
                        cargarTweets("en");
                        cargarTweetsChiv=false;
                    }
                }
            }
        });
    }
}
