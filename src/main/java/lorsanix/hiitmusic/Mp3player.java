/*
 * Shows one MP3 in a full-width, non-modal window docked at the bottom of the screen, where the
 * user marks a start and an end skip point and playback stays between them. onCreate reads the
 * intent extras and preferences, binds the views, then initData prepares a MediaPlayer and wires
 * the listeners. The range bar's two thumbs hold the skip points in milliseconds, the plain seek
 * bar follows playback and is clamped between them, and a custom background bar paints the
 * segments. Every skip change goes through guardarSkipShared, which enforces the app-wide free
 * skip count, stores the point in the "SkipMp3New" preferences and mirrors it to the signed-in
 * user's Firebase Realtime Database node.
 */
package lorsanix.hiitmusic;

import lorsanix.hiitmusic.application.MyApp;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.innovattic.rangeseekbar.RangeSeekBar;

import lorsanix.hiitmusic.model.ItemMp3;
import lorsanix.hiitmusic.utils.AlertBuyPro;
import lorsanix.hiitmusic.utils.BlurBuilder;
import lorsanix.hiitmusic.presentation.music.mp3player.CustomSeekBar.CustomSeekBar;
import lorsanix.hiitmusic.presentation.music.mp3player.CustomSeekBar.ProgressItem;
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.details.numberpicker.NumbersPicker;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Mp3player extends AppCompatActivity {

    private ImageView ivCover;
    private TextView txtDurationSong, txtProgress, txtCancion, txtArtista;

    /**
     * Child key of this song's skip node in Firebase; a freshly generated push key when the caller
     * passes none.
     */
    private String key;
    /**
     * mp3Nombre + mp3Duracion together form the preference key for this song's skips.
     */
    private String mp3URL, mp3Nombre, mp3Titulo, mp3Artista, mp3Duracion, tipo;

    /**
     * Given the file path, it supplies the embedded cover art.
     */
    private ItemMp3 itemMp3 = new ItemMp3();
    private Bitmap bitmap;

    /**
     * Runs the progress updater on the main thread, which posts itself again every 300 ms while
     * playing.
     */
    private final Handler handler = new Handler();

    private MediaPlayer mediaPlayer;

    /**
     * Progress and position of this bar are in milliseconds, on the same scale as the range bar's
     * thumbs.
     */
    private SeekBar seekBar;
    private RangeSeekBar rangeSeekBar;
    private CustomSeekBar backgroundSeekBar;

    /**
     * Skip preferences use the key name+duration for the start and name+duration+"final" for the
     * end; a stored end of 0 means no end skip.
     */
    private SharedPreferences prefsListaSKIP, prefsSettings;
    private SharedPreferences.Editor editor, editorSettings;

    private TextView_Roboto_Light txtSkipManual, txtSkipManualFinal;
    public ImageView btQuitarSkip, btQuitarSkipFinal;
    public ImageButton btPause, btPlay;

    private long timeGlobal, left, right, position, oldSkipInicial, oldSkipFinal, txtwidth;
    /**
     * Last saved start and end in milliseconds; guardarSkipShared compares each new value with
     * these to tell an added skip from a removed or moved one.
     */
    private int mp3ActualInicio, mp3ActualFinal;

    /**
     * previousMinMove and previousMaxMove hold the thumbs at drag start so onStoppedSeeking can
     * tell which one moved; when both tieneSkip flags are false the Firebase node is removed.
     */
    boolean playerReady = false, seekbarReady = false, tieneSkipInicial, tieneSkipFinal;int previousMinMove,previousMaxMove;

    /**
     * contSkip counts active skips across songs and is held by MyApp; LimitedeSkips is the cap
     * that guardarSkipShared checks before adding one.
     */
    private int contSkip,LimitedeSkips;

    /**
     * mIsPlayerRelease keeps the updater and onPause off a released player; hoursMode is set by
     * calculeTime and passed to the picker; arrastrando is true while the user drags the seek bar.
     */
    Boolean mIsPlayerRelease = false,hoursMode=false,arrastrando=false;

    private ProgressItem mProgressItem;

    private ArrayList<ProgressItem> progressItemList;

    /**
     * Milliseconds backed off from the end skip when seeking, so playback resumes before the end
     * point rather than on it.
     */
    private int offsetMaxValue=3000;

    /**
     * Copies the current window attributes and changes only gravity and width, which docks the
     * activity as a full-width panel at the bottom.
     */
    @Override
    public void onAttachedToWindow(){

        super.onAttachedToWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.player_mp3);


        // With no dimming and FLAG_NOT_TOUCH_MODAL, the screen behind stays visible and touches
        // outside the window are not held by it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        LimitedeSkips = ((MyApp)getApplicationContext()).getLimiteSkipsFREE();

        // Order matters: extras supply the URL and titles used by initViews and initData, and the
        // preferences must exist before the saved skips are read.
        getExtras();
        getShareds();
        initViews();
        initData();
    }

    private void getExtras(){
        Bundle extras = getIntent().getExtras();

        key = extras.getString("key");
        // push() creates a new unique key locally, so a song with no key still gets its own node.
        if (key == null || key.equals("")) {
            key = FirebaseDatabase.getInstance().getReference().push().getKey();
        }
        mp3Titulo = extras.getString("tituloextraido");
        mp3Nombre = extras.getString("nombresong");
        // Falls back to the file name when no extracted title was passed.
        if(mp3Titulo==null){
            mp3Titulo=mp3Nombre;
        }
        mp3Duracion = extras.getString("duracion");
        mp3Artista = extras.getString("artistasong");
        mp3URL = extras.getString("urlsong");
        tipo = extras.getString("tipo");

        itemMp3.setRutaFile(mp3URL);
        bitmap = itemMp3.getBitmap();
        // Songs without embedded art show the default cover.
        if(bitmap==null){
            bitmap = BitmapFactory.decodeResource(getResources(),
              R.drawable.nocover);
        }
    }

    private void getShareds(){
        // Mode 0 is MODE_PRIVATE.
        prefsSettings = getSharedPreferences("Settings", 0);
        editorSettings = prefsSettings.edit();

        prefsListaSKIP = getSharedPreferences("SkipMp3New", 0);
        editor = prefsListaSKIP.edit();
    }

    /**
     * Binds the views and fills the title and artist, so getExtras must run first.
     */
    private void initViews(){
        ivCover = findViewById(R.id.ivCover);
        txtCancion = (TextView)findViewById(R.id.cancion);
        txtCancion.setText(mp3Titulo);
        txtArtista = (TextView)findViewById(R.id.artista);
        txtArtista.setText(mp3Artista);
        txtProgress = (TextView)findViewById(R.id.txtProgress);
        txtDurationSong = (TextView)findViewById(R.id.txtDuration);
        txtSkipManual = (TextView_Roboto_Light) findViewById(R.id.txtSkipManual);
        txtSkipManualFinal = (TextView_Roboto_Light) findViewById(R.id.txtSkipManualFinal);
        btPause = (ImageButton) findViewById(R.id.ibPause);
        btPlay = (ImageButton) findViewById(R.id.ibContinue);
        txtSkipManual = (TextView_Roboto_Light) findViewById(R.id.txtSkipManual);
        txtSkipManualFinal = (TextView_Roboto_Light) findViewById(R.id.txtSkipManualFinal);
        seekBar = (SeekBar) findViewById(R.id.SeekBar01);
        rangeSeekBar = (RangeSeekBar) findViewById(R.id.rangeSeekBar);
        backgroundSeekBar = (CustomSeekBar) findViewById(R.id.SeekBarBackground);
        btQuitarSkip = (ImageView) findViewById(R.id.btn_remove_skip);
        btQuitarSkipFinal = (ImageView) findViewById(R.id.btn_remove_skip_final);
    }

    private void initData(){
        // background blur
        if (Build.VERSION.SDK_INT >= 17) {
            BitmapDrawable background = new BitmapDrawable(getResources(), BlurBuilder.blur(getApplicationContext(), bitmap));
            background.setAlpha(100);
        }

        // Local copy of the shared skip count; saveSingleSkipFB writes it back to MyApp.
        contSkip= ((MyApp)getApplicationContext()).getContadorSkips();

        // -- Imagen de Cabecera de Activity
        ivCover.setImageBitmap(bitmap);

        // Tapping a time label opens the picker with request code 1 for the start and 2 for the
        // end, which onActivityResult uses to tell them apart.
        txtSkipManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abrirNumbersPicker(view,1, rangeSeekBar.getMinThumbValue());
            }
        });

        txtSkipManualFinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abrirNumbersPicker(view,2, rangeSeekBar.getMaxThumbValue());
            }
        });

        btPause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mediaPlayer.pause();
                intercambiarBotones(false);
            }
        });

        btPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                playMp3();
                intercambiarBotones(true);
            }
        });

        // prepare() blocks until the source is ready; each listed exception is only logged, and
        // execution continues with the player unprepared.
        mediaPlayer = new MediaPlayer();
        Uri myUri = Uri.parse(mp3URL);
        try {
            mediaPlayer.setDataSource(this, myUri);
            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                playMp3();
                intercambiarBotones(true);
                posicionarSkipsAlInicio();
            }
        });

        rangeSeekBar.setTrackColor(ContextCompat.getColor(this, R.color.transparent));
        rangeSeekBar.setTrackSelectedColor(ContextCompat.getColor(this, R.color.transparent));
        rangeSeekBar.setMinRange(2);
        // Duration in milliseconds, so both bars and the player share one scale; the max is set
        // again further down.
        rangeSeekBar.setMax(mediaPlayer.getDuration());
        rangeSeekBar.setSeekBarChangeListener(new RangeSeekBar.SeekBarChangeListener() {
            @Override
            public void onStartedSeeking() {
                // guarda antes de borrar la anterior
                previousMinMove = rangeSeekBar.getMinThumbValue();
                previousMaxMove = rangeSeekBar.getMaxThumbValue();
            }

            @Override
            public void onStoppedSeeking() {
                // si se salen del margen
                if (rangeSeekBar.getMinThumbValue() >= (rangeSeekBar.getMax() - 10000)) { // 10s antes del final el izquierdo
                    rangeSeekBar.setMinThumbValue(validTime(rangeSeekBar.getMax() - 10000));
                    rangeSeekBar.setMaxThumbValue(rangeSeekBar.getMax());
                } else {
                    if (rangeSeekBar.getMaxThumbValue() <= 10000) { // 10 segundos 10.000
                        rangeSeekBar.setMinThumbValue(0);
                        rangeSeekBar.setMaxThumbValue(10000);
                    } else {
                        if (rangeSeekBar.getMinThumbValue() >= (validTime(rangeSeekBar.getMaxThumbValue() - 10000))) {
                            rangeSeekBar.setMinThumbValue(validTime(rangeSeekBar.getMinThumbValue() - 5000));
                            rangeSeekBar.setMaxThumbValue(validTime(rangeSeekBar.getMaxThumbValue() + 5000));
                        }
                    }
                }

                actualizarTxtSkipManualInicio(rangeSeekBar.getMinThumbValue());
                actualizarTxtSkipManualFinal(rangeSeekBar.getMaxThumbValue());

                if (previousMinMove != rangeSeekBar.getMinThumbValue()) {
                    seekChangeMin();
                }
                if (previousMaxMove != rangeSeekBar.getMaxThumbValue()) {
                    seekChangeMax();
                }
            }

            @Override
            public void onValueChanged(int min, int max) {
                actualizarTxtSkipManualInicio(min);
                actualizarTxtSkipManualFinal(max);

                pintarSeekBar();
            }
        });

        seekBar.setMax(mediaPlayer.getDuration());
        rangeSeekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Seeks to where the thumb was dropped and clears arrastrando so the updater moves the
            // bar again.
            public void onStopTrackingTouch(SeekBar seekBar) {
                mediaPlayer.seekTo(Mp3player.this.seekBar.getProgress());
                txtProgress.setText(calculeTime(String.valueOf(Mp3player.this.seekBar.getProgress())));

                Mp3player.this.seekBar.setSecondaryProgress(Mp3player.this.seekBar.getProgress());
                arrastrando=false;
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                arrastrando=true;
                Mp3player.this.seekBar.setSecondaryProgress(Mp3player.this.seekBar.getProgress());
            }

            // Clamps the position to the thumb range. Below the start it snaps to the start; past
            // the end it pauses and moves back offsetMaxValue, for example an end of 120000 gives
            // 117000. Each setProgress re-enters this method with the clamped value.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                txtProgress.setText(calculeTime(String.valueOf(Mp3player.this.seekBar.getProgress())));

                if(progress < rangeSeekBar.getMinThumbValue()){
                    seekBar.setProgress(rangeSeekBar.getMinThumbValue());
                }
                if(progress > rangeSeekBar.getMaxThumbValue()){
                    seekBar.setProgress(rangeSeekBar.getMaxThumbValue());
                    // al final del MP3 -- sino se sale de la barra
                    mediaPlayer.pause();
                    seekBar.setProgress(rangeSeekBar.getMaxThumbValue()-offsetMaxValue);
                    mediaPlayer.seekTo(rangeSeekBar.getMaxThumbValue()-offsetMaxValue);
                }

                pintarSeekBar();
            }
        });

        txtDurationSong.setText(calculeTime(String.valueOf(mediaPlayer.getDuration())));

        oldSkipInicial = mp3ActualInicio;
        oldSkipFinal = mp3ActualFinal;

        if (mp3ActualInicio == 0 && mp3ActualInicio == 0) {
            btQuitarSkip.setVisibility(View.GONE);
        }

        // The flag is cleared first and the label reset to 0, which also hides the remove button.
        btQuitarSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tieneSkipInicial = false;
                quitarSkipInicial();
                actualizarTxtSkipManualInicio(0);
                pintarSeekBar();
            }
        });

        // Resetting the label to the seek bar max, which is the full duration, hides this remove
        // button.
        btQuitarSkipFinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tieneSkipFinal = false;
                quitarSkipFinal();
                actualizarTxtSkipManualFinal(seekBar.getMax());
                pintarSeekBar();
            }
        });
    }

    /**
     * Restores saved skips. A missing end key defaults to the duration, and a stored 0 maps to the
     * seek bar max, which means no end skip. With a saved start of 15000, the thumb, label, bar
     * and player all move to 15000.
     */
    private void posicionarSkipsAlInicio(){
        mp3ActualInicio = prefsListaSKIP.getInt(mp3Nombre + mp3Duracion, 0);
        tieneSkipInicial = !(mp3ActualInicio == 0);
        mp3ActualFinal = prefsListaSKIP.getInt(mp3Nombre + mp3Duracion + "final", mediaPlayer.getDuration());
        if (mp3ActualFinal == 0) {
            mp3ActualFinal = seekBar.getMax();
        }
        tieneSkipFinal = !(mp3ActualFinal == seekBar.getMax());
        rangeSeekBar.setMinThumbValue(mp3ActualInicio);
        rangeSeekBar.setMaxThumbValue(mp3ActualFinal);
        actualizarTxtSkipManualInicio(mp3ActualInicio);
        actualizarTxtSkipManualFinal(mp3ActualFinal);

        seekBar.setProgress(mp3ActualInicio);
        mediaPlayer.seekTo(seekBar.getProgress());
    }

    /**
     * Limita el tiempo a la duracion de la cancion
     */
    private int validTime(int time) {
        // With a 200000 ms song, -5000 gives 0 and 205000 gives 200000.
        if (time < 0) {
            return 0;
        }
        if (time > mediaPlayer.getDuration()) {
            return mediaPlayer.getDuration();
        }

        return time;
    }
    /**
     * The remove button shows only for a nonzero start.
     */
    private void actualizarTxtSkipManualInicio(int namber) {
        txtSkipManual.setText(calculeTime(String.valueOf(namber)));

        if (namber != 0) {
            animateRemoveSkipInicio(true);
        } else {
            animateRemoveSkipInicio(false);
        }
    }

    /**
     * The remove button shows unless the value is the seek bar max.
     */
    private void actualizarTxtSkipManualFinal(int namber) {

        txtSkipManualFinal.setText(calculeTime(String.valueOf(namber)));

        if (namber != seekBar.getMax()) {
            animateRemoveSkipFinal(true);
        } else {
            animateRemoveSkipFinal(false);
        }

    }

    /**
     * The picker returns seconds, so 45 becomes 45000 ms. A start is kept only if it is below the
     * duration and the end thumb, and it also moves playback; an end is kept only if it is below
     * the duration and above the start thumb. Any other value is dropped without notice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if(resultCode == Activity.RESULT_OK){
                int result=data.getExtras().getInt("result");
                result=result*1000; // lo traigo en segundos
                if( result < mediaPlayer.getDuration()){
                    if( result < rangeSeekBar.getMaxThumbValue() ) {
                        actualizarTxtSkipManualInicio(result);
                        guardarSkipShared(result, "inicio");

                        rangeSeekBar.setMinThumbValue(result);
                        seekBar.setProgress(result);
                        mediaPlayer.seekTo(result);
                    }
                }
            }
        }
        if(requestCode == 2){
            if(resultCode == Activity.RESULT_OK){
                int result=data.getExtras().getInt("result");
                result=result*1000; // lo traigo en segundos
                if( result < mediaPlayer.getDuration()){
                    if( result >  rangeSeekBar.getMinThumbValue() ){
                        actualizarTxtSkipManualFinal(result);
                        guardarSkipShared(result, "final");
                        rangeSeekBar.setMaxThumbValue(result);
                    }
                }
            }
        }
    }

    /**
     * Passes the current thumb value, the duration and hoursMode to the picker; the request code
     * comes back to onActivityResult.
     */
    public void abrirNumbersPicker(View view, int id,int tiempo) {
        Intent i = new Intent(this,NumbersPicker.class);
        i.putExtra("modo", "skip");
        i.putExtra("tiempo", tiempo);
        i.putExtra("duracion",mediaPlayer.getDuration());
        i.putExtra("hoursMode",hoursMode);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(i, id);
    }

    /**
     * Decides how the count changes before saving. For the end, going from the max to any other
     * value adds a skip, going back to the max removes one, and moving an existing skip leaves the
     * count alone. The start works the same way with 0 as none. At the limit, for example a cap of
     * 3 with contSkip at 3, a new skip shows the alert, resets the thumb and stores nothing.
     */
    public void guardarSkipShared(Integer skip, String InicioFinal) {

        // Quitar un skip resta del contador; poner uno nuevo suma si no se ha llegado al limite

        int operacion = 1;

        if (InicioFinal.equals("final")) {
            if ((mp3ActualFinal != seekBar.getMax() && skip == seekBar.getMax())) {
                contSkip--; // resto
                operacion = 1;
            } else if ((mp3ActualFinal == seekBar.getMax() && !(skip == seekBar.getMax())) ) {
                if (contSkip < LimitedeSkips) {
                    ++contSkip;
                    operacion = 1;
                } else {
                    showAlertSkipsAgotados();
                    rangeSeekBar.setMaxThumbValue(seekBar.getMax()); // quiero que vuelva a la posicion original
                    actualizarTxtSkipManualFinal(seekBar.getMax());
                    pintarSeekBar();
                    operacion = 0;
                }
            } else {
                operacion = 1;
            }
        } else if (InicioFinal.equals("inicio") ) {
            if ((mp3ActualInicio != 0 && skip == 0)) {
                contSkip--; // resto
                operacion = 1;
            } else {
                if ((mp3ActualInicio == 0 && !(skip == 0))) {
                    if (contSkip >= LimitedeSkips) {
                        showAlertSkipsAgotados();
                        rangeSeekBar.setMinThumbValue(0);// quiero que vuelva a la posicion 0
                        actualizarTxtSkipManualInicio(0);
                        pintarSeekBar();
                        operacion = 0;
                    } else {
                        ++contSkip;
                        operacion = 1;
                    }
                } else {
                    operacion = 1;
                }
            }
        }
        // An end equal to the max is stored as 0 in preferences and sent as null; a start of 0 is
        // also sent as null, and writing null to Firebase deletes that child.
        if (operacion != 0) {
            // Records the last saved skip value.
            timeGlobal = skip;
            String cancionipod = mp3Nombre + mp3Duracion;
            Boolean esFinal=false;

            if (InicioFinal.equals("final")) {
                mp3ActualFinal = skip;
                tieneSkipFinal = !(mp3ActualFinal == rangeSeekBar.getMax());

                if (skip == seekBar.getMax()) {
                    editor.putInt(cancionipod + "final", 0);
                }else{
                    editor.putInt(cancionipod + "final", skip);
                }
                if(skip == mediaPlayer.getDuration()){
                    skip=null;
                }
                esFinal=true;
            } else {

                mp3ActualInicio = skip;
                tieneSkipInicial = !(mp3ActualInicio == 0);
                editor.putInt(cancionipod, skip);
                if(skip == 0){
                    skip=null;
                }
            }
            // commit() writes synchronously, so the preferences are stored before the Firebase
            // write starts.
            editor.commit();
            saveSingleSkipFB(key, cancionipod, skip,esFinal);
        }
    }

    /**
     * Acts only when a user is signed in, and removes this song's whole skip node under that user.
     */
    public void deleteSkipFB(String Key,String cancionIdActual) {

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

        if (currentUser != null) {
            DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
            DatabaseReference ref = rootRef.child("playlists").child(currentUser.getUid()).child("skips").child("canciones").child(Key);
            ref.child("id").setValue(cancionIdActual);
            ref.removeValue();
        }

    }

    /**
     * Path is playlists/uid/skips/canciones/key. It writes the id, then removes the node when
     * neither skip is active, or sets only the changed field. The count is pushed to MyApp only
     * when a user is signed in.
     */
    public void saveSingleSkipFB(String Key, String cancionIdActual, Integer skip, Boolean esFinal) {

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {

            DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();


            DatabaseReference ref = rootRef.child("playlists").child(currentUser.getUid()).child("skips").child("canciones").child(Key);

            ref.child("id").setValue(cancionIdActual);
            if (!tieneSkipInicial && !tieneSkipFinal) {
                ref.removeValue();
            } else {
                if (esFinal) {
                    ref.child("skipFinal").setValue(skip);
                } else {
                    ref.child("skip").setValue(skip);
                }
            }

            ((MyApp)getApplicationContext()).setContadorSkips(contSkip);

        }
    }

    /**
     * Opens the upgrade screen and tags it as coming from skips.
     */
    public void showAlertSkipsAgotados() {

        Intent intent = new Intent(Mp3player.this,AlertBuyPro.class);
        intent.putExtra("origen","SKIPs");
        startActivity(intent);


    }

    /**
     * start() must come before the updater, which reschedules itself only while isPlaying().
     */
    public void playMp3() {
        mediaPlayer.start();
        startPlayProgressUpdater();
        playerReady = true;
    }

    /**
     * Runs every 300 ms while playing and stops the loop once playback stops, showing the play
     * button. Each setProgress triggers the clamp in onProgressChanged, which is what enforces the
     * end skip during playback.
     */
    public void startPlayProgressUpdater() {

        if(!mIsPlayerRelease) {
            if (!arrastrando) {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
            }
            txtProgress.setText(calculeTime(String.valueOf(seekBar.getProgress())));

            if (mediaPlayer.isPlaying()) {
                notification = new Runnable() {
                    public void run() {
                        if (!mIsPlayerRelease) {
                            startPlayProgressUpdater();
                        }
                    }
                };
                handler.postDelayed(notification, 300);
            } else {

                mediaPlayer.pause();
                intercambiarBotones(false);
            }
        }
    }

    /**
     * Last runnable posted by the progress updater.
     */
    Runnable notification;

    /**
     * Moves playback to the new start, repaints and saves it.
     */
    private void seekChangeMin() {
        int min=rangeSeekBar.getMinThumbValue();
        tieneSkipInicial = !(min == 0);

        seekBar.setProgress(min);
        mediaPlayer.seekTo(min);
        pintarSeekBar();

        guardarSkipShared(min, "inicio");
    }

    /**
     * Starts playback offsetMaxValue before the new end, for example 87000 for an end of 90000, so
     * the clamp does not pause it at once.
     */
    private void seekChangeMax() {
        int max=rangeSeekBar.getMaxThumbValue();
        tieneSkipFinal = !(max == rangeSeekBar.getMax());

        seekBar.setProgress(max-offsetMaxValue); // le resto para que no comience otra vez
        mediaPlayer.seekTo(max-offsetMaxValue);
        pintarSeekBar();

        guardarSkipShared(max, "final");
    }

    /**
     * INVISIBLE keeps each button's layout space while the other one shows.
     */
    public void intercambiarBotones(boolean playing){
        if(playing){
            btPause.setVisibility(View.VISIBLE);
            btPlay.setVisibility(View.INVISIBLE);
        }else{
            btPlay.setVisibility(View.VISIBLE);
            btPause.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Truncates milliseconds to whole seconds. For "3725000" that gives 3725 s, or 1 h, 2 min, 5
     * s, returning "01:02:05" and setting hoursMode; "65000" returns "01:05". A non-numeric string
     * throws NumberFormatException.
     */
    public String calculeTime(final String milliseconds) {
        long duration = Long.parseLong(milliseconds) / 1000;
        //calculo tiempo
        long hours = duration / 3600;
        if(hours>0){
            hoursMode=true;
        }
        long minutes = (duration - (hours * 3600)) / 60;
        long seconds = duration - (hours * 3600 + minutes * 60);

        String song;
        if (hours == 0) {
            song = new DecimalFormat("00").format(minutes) + ":" + new DecimalFormat("00").format(seconds);
        } else {
            song = new DecimalFormat("00").format(hours) + ":" + new DecimalFormat("00").format(minutes) + ":" + new DecimalFormat("00").format(seconds);
        }
        return song;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onDestroy(){
        if(!mIsPlayerRelease) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mIsPlayerRelease=true;
        }
        super.onDestroy();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(!seekBar.isInTouchMode()){ // cerrar si se toca fuera del dialogo
            Rect dialogBounds = new Rect();
            getWindow().getDecorView().getHitRect(dialogBounds);
            if (!dialogBounds.contains((int) ev.getX(), (int) ev.getY())) {
                if (mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                }
                finish();

            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!mIsPlayerRelease) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                intercambiarBotones(false);
            }
        }
    }
    @Override
    public void onStop(){
        super.onStop();
    }
    @Override
    public void finish() {

        Intent data = new Intent();
        setResult(RESULT_OK, data);
        super.finish();
    }

    /**
     * guardarSkipShared runs before the thumb moves, so it still sees the old start and lowers the
     * count.
     */
    public void quitarSkipInicial() {
        guardarSkipShared(0, "inicio");
        rangeSeekBar.setMinThumbValue(0);
        mp3ActualInicio = 0;
        timeGlobal = 0;
        animateRemoveSkipInicio(false);
    }

    /**
     * Saving the full duration as the end counts as removing the end skip.
     */
    public void quitarSkipFinal() {

        guardarSkipShared(mediaPlayer.getDuration(), "final");
        rangeSeekBar.setMaxThumbValue(mediaPlayer.getDuration());
        animateRemoveSkipFinal(false);
    }

    /**
     * Only toggles visibility.
     */
    public void animateRemoveSkipInicio(Boolean b) {
        if (b) {
            btQuitarSkip.setVisibility(View.VISIBLE);
        } else {
            btQuitarSkip.setVisibility(View.INVISIBLE);
        }
    }

    public void animateRemoveSkipFinal(Boolean b) {
        if (b) {
            btQuitarSkipFinal.setVisibility(View.VISIBLE);
        } else {
            btQuitarSkipFinal.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds four segments as percentages of the duration: black up to the start, orange from the
     * start to the current position, gray from the position to the end, then an empty item. For a
     * 200000 song with a start of 20000, a position of 50000 and an end of 150000, these are 10,
     * 15, 50 and 0.
     */
    private void pintarSeekBar() {

        progressItemList = new ArrayList<ProgressItem>();

        float minPos = rangeSeekBar.getMinThumbValue();
        float maxPos = rangeSeekBar.getMaxThumbValue();
        float total = rangeSeekBar.getMax();
        float actual = seekBar.getProgress();

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (minPos / total) * 100;
        mProgressItem.color = R.color.Texto_negro;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = ((actual - minPos) / total) * 100;
        mProgressItem.color = R.color.Naranja_Hiit;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = ((maxPos - actual) / total) * 100;
        mProgressItem.color = R.color.tw__composer_light_gray;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = 0;
        mProgressItem.color = R.color.Texto_negro;
        progressItemList.add(mProgressItem);

        backgroundSeekBar.initData(progressItemList);
        backgroundSeekBar.invalidate();
    }

}
