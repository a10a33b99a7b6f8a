/*
 * Starts a workout session from the routine passed in the launching intent, then closes itself.
 * onCreate reads the routine and event extras and calls iniciarCrono, which first has
 * iniciarServices work out the session length and start CronoService, then opens CronoActivity and
 * broadcasts finishMainActivity. CheckMusic can come before iniciarCrono and show a dialog warning
 * that no music was found. Settings and playlist choices come from several SharedPreferences
 * files, and the per-playlist musicaContinua flag falls back to a global setting.
 */
package lorsanix.hiitmusic.crono;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lorsanix.hiitmusic.application.MyApp;
import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.crono.musica.PlayMp3;
import lorsanix.hiitmusic.model.RutinaNew;
import lorsanix.hiitmusic.utils.SharedPref;

public class CronoLauncher extends AppCompatActivity {
    private RutinaNew rutina = new RutinaNew();
    private String idRutina;
    private String colorEvento;
    private String eventoId;
    private String nombreEvento;
    private String nombreEnLog;
    public SharedPreferences prefsSettings;
    Boolean videoVisionado = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that it applies when the activity's views
        // are created.
        setTheme(((MyApp) getApplication()).getTema());
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Kept in a field because CheckMusic and musicaContinuaPorDefecto read it; iniciarServices
        // opens the same file again.
        prefsSettings = getSharedPreferences("Settings", Context.MODE_PRIVATE);

        // The routine must be present in the intent: iniciarServices reads its warmup, cooldown
        // and total time, and iniciarCrono reports a missing one and closes.
        rutina = getIntent().getParcelableExtra("rutina");
        idRutina = getIntent().getStringExtra("id");
        eventoId = getIntent().getStringExtra("eventoId");
        nombreEnLog = getIntent().getStringExtra("nombreEnLog");
        nombreEvento = getIntent().getStringExtra("nombreEvento");
        colorEvento = getIntent().getStringExtra("colorEvento");
        // getBoolean gives false when this extra is absent, but getExtras itself returns null if
        // the intent has no extras at all.
        videoVisionado = getIntent().getExtras().getBoolean("videoVisionado");

        iniciarCrono();
    }


    public void CheckMusic() {
        CharSequence[] cs = {String.format(getResources().getString(R.string.noMusicDetectedNoAskAgain))};

        // The alert shows only while this flag is true. The dialog's checkbox turns it off or back
        // on, so the choice lasts across sessions.
        boolean mostrarAlerta = prefsSettings.getBoolean("shownomusicalert", true);

        if (mostrarAlerta) {
            // getIdPlaylist returns "no" when the routine has no associated playlist, and "no"
            // also passes this test. The warning is therefore skipped only when tieneMp3 reports
            // music or the routine's playlist id is exactly "1".
            if (!PlayMp3.tieneMp3(this) && !getIdPlaylist().equals("1")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this, ((MyApp) getApplication()).getTemaDialog());

                builder.setTitle(R.string.noMusicDetectedTitle);

                // Passing null checked items leaves the box unticked. Each toggle is committed at
                // once, before any button is pressed.
                builder.setMultiChoiceItems(cs, null, new DialogInterface.OnMultiChoiceClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton, boolean isChecked) {
                        if (isChecked) {
                            SharedPreferences.Editor editor = prefsSettings.edit();
                            editor.putBoolean("shownomusicalert", false);
                            editor.commit();
                        } else {
                            SharedPreferences.Editor editor = prefsSettings.edit();
                            editor.putBoolean("shownomusicalert", true);
                            editor.commit();
                        }
                    }
                });

                builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        iniciarCrono();
                    }
                });

                // Marks the application object with the music list fragment and a finished
                // routine, then closes without starting a session.
                builder.setNeutralButton(getString(R.string.noMusicGoToMusic), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ((MyApp) getApplication()).setIrAFragment("ListaMusicaFragment");
                        ((MyApp) getApplication()).setRutinaFinalizada(true);
                        finish();
                    }
                });

                builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });


                final AlertDialog dialog = builder.create();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface paramAnonymousDialogInterface) {
                        finish();
                    }
                });


                dialog.show();
            } else {
                iniciarCrono();
            }
        } else {
            iniciarCrono();
        }

    }


    /**
     * Adds interval, cooldown and warmup seconds into tiempoTotal. An empty warmup or cooldown in
     * the routine falls back to the Settings values, which default to 5 and 0. Example: warmup ""
     * with stored preparacionTime 5, cooldown "30" and totalTime "600" gives 600 + 30 + 5 = 635. A
     * non-numeric string makes parseInt throw NumberFormatException out of this method.
     */
    private void iniciarServices() {


        Intent intentService = new Intent(this, CronoService.class);
        intentService.putExtra("rutina", rutina);

        int warmupSeconds;
        int cooldownSeconds;

        prefsSettings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        if (rutina.getWarmup().isEmpty()) {
            warmupSeconds = prefsSettings.getInt("preparacionTime", 5);
        } else {
            warmupSeconds = Integer.parseInt(rutina.getWarmup());
        }

        if (rutina.getCooldown().isEmpty()) {
            cooldownSeconds = prefsSettings.getInt("cooldownTime", 0);
            rutina.setCooldown("0");
        } else {
            cooldownSeconds = Integer.parseInt(rutina.getCooldown());
        }

        int intervalsSeconds = Integer.parseInt(rutina.getTotalTime());

        int totalSeconds = intervalsSeconds + cooldownSeconds + warmupSeconds;

        PlayMp3.getInstance(getApplicationContext(), idRutina);

        intentService.putExtra("musicaContinua", isMusicaContinua());

        intentService.putExtra("eventoId", eventoId);
        intentService.putExtra("nombreEnLog", nombreEnLog);
        intentService.putExtra("nombreEvento", nombreEvento);
        intentService.putExtra("colorEvento", colorEvento);

        intentService.putExtra("tiempoTotal", totalSeconds);
        intentService.putExtra("idrutina", rutina.getId());

        // Must run before the service starts, because the service begins from whatever position
        // and remaining times it finds persisted in posShared.
        CronoUtils.clearSharedPersistency(this);

        //Feature oreo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intentService);
        } else {
            startService(intentService);
        }

    }

    public void iniciarCrono() {

        /**** Iniciar activity ****/
        final Intent i = new Intent(this, CronoActivity.class);


        try {
            // The service is started before the activity, so it is already running even if the
            // activity launch below fails; a null routine throws here and is caught below.
            iniciarServices();
            i.putExtra("id", rutina.getId());
            // The result is discarded. parseInt throws NumberFormatException, not
            // NullPointerException, on a null or non-numeric value.
            Integer.parseInt(rutina.getTotalGo());
            i.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
            sendBroadcast(new Intent("finishMainActivity"));
        } catch (NullPointerException e) {
            // Building this text needs a signed-in user, since getCurrentUser returns null when
            // nobody is signed in.
            String loginUsuario = "RutinaHolder: rutina es null al pulsar play desde CronoLauncher. Usuario:" + FirebaseAuth.getInstance().getCurrentUser().getUid();
            FirebaseCrashlytics.getInstance().log(loginUsuario);
            Toast.makeText(this, "OOPS! Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();

        }

        // Reached on both paths, so the launcher closes whether or not the session started.
        finish();
    }

    /**
     * Uses the playlist associated with the routine in PlaylistsAsociadas. If there is none
     * ("no"), it uses the currently selected playlist, whose id defaults to "0". It then reads
     * musicaContinua from the preferences file named after that id, and falls back to the global
     * setting.
     */
    public boolean isMusicaContinua() {
        String idplaylist = getSharedPreferences("PlaylistsAsociadas", MODE_PRIVATE).getString(rutina.getId(), "no");

        if (idplaylist.equals("no")) {
            SharedPref.initPlaylistSeleccionada(this);
            idplaylist = SharedPref.readPlaylistSeleccionada("id", "0");
        }

        SharedPreferences sharedPlaylist = getSharedPreferences(idplaylist, MODE_PRIVATE);
        return sharedPlaylist.getBoolean("musicaContinua", musicaContinuaPorDefecto());
    }

    public String getIdPlaylist() {
        return getSharedPreferences("PlaylistsAsociadas", MODE_PRIVATE).getString(rutina.getId(), "no");
    }

    /**
     * Only the exact string "si" counts as true.
     */
    public boolean musicaContinuaPorDefecto() {

        String att = prefsSettings.getString("musicaContinua", "si");
        return att.equals("si");
    }

}
