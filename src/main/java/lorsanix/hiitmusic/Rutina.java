/*
 * Lets the user choose which playlist plays with a routine, storing the choice in the
 * "PlaylistsAsociadas" preferences under the routine id and mirroring it to Firestore at
 * settings/<uid>/rutinas/<idRutina>. descargarPlaylists reads the user's playlists once from the
 * Realtime Database and fills the spinner with them plus an internal "no music" entry. It then
 * selects the routine's associated playlist, or falls back to the globally selected one. User
 * picks go through asociarPlaylist, and the clear button goes through desasociarPlaylist.
 * cargarPlaylist resolves which playlist to load for a routine. finalizar closes the screen and
 * reopens MainActivity when the app reports it is not running.
 */
package lorsanix.hiitmusic;

import lorsanix.hiitmusic.application.MainActivity;
import lorsanix.hiitmusic.application.MyApp;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import lorsanix.hiitmusic.presentation.rutinas.adapters.SpinPlaylistAdapter;
import lorsanix.hiitmusic.domain.model.Playlist;
import lorsanix.hiitmusic.utils.SharedMusicaSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Rutina extends AppCompatActivity {

    /**
     * Spinner contents in database order, with noM appended last; asociarPlaylist reads it by
     * spinner position, so it must match the adapter's order.
     */
    private List<Playlist> listPlaylists = new ArrayList<>();
    private Spinner spPlaylist;
    /**
     * Entry with id "1" and no music; "1" is the same value cargarPlaylist treats as clearing the
     * playlist.
     */
    Playlist noM ;
    /**
     * Playlist whose key equals the globally selected id; stays null when no key matches.
     */
    Playlist pSeleccionada;
    Playlist pAsociada;
    String idPlaylistSeleccionada;
    String idPlaylistAsociado;
    /**
     * Read by the spinner listener: when true, a selection is saved as this routine's association.
     * It is set false before a selection that must not be saved, and the listener sets it back to
     * true after every selection event.
     */
    boolean playlistAsociada;
    ImageView btnClearPlaylist ;
    /**
     * Set true at the start of saveAsociacionFS and removeAsociacionFS; only saveAsociacionFS
     * resets it, and only once a signed-in user's write is issued.
     */
    boolean asignarChivato = false;

    /**
     * Returns the id it loads. Lookup order is the routine's own association, then the global
     * selection under "id" (default "0"). Example: association "abc" loads and returns "abc"; no
     * association with selection "xyz" loads and returns "xyz"; association "1" clears and returns
     * "1".
     */
    public String cargarPlaylist(String idRutina) {
        //obtenemos la playlist asociada de Shared y la cargamos; si no hay, cargamos la seleccionada.
        String idPlaylistAsociada="no";

        SharedPreferences preferencesAsociadas = getSharedPreferences("PlaylistsAsociadas", Context.MODE_PRIVATE);
        idPlaylistAsociada = preferencesAsociadas.getString(idRutina, "no");
        // "no" is the value desasociarPlaylist writes, so an unlinked routine follows the global
        // selection.
        if(idPlaylistAsociada.equals("no")){

            SharedPreferences preferencesSeleccionada = getSharedPreferences("PlaylistSeleccionada", Context.MODE_PRIVATE);
            String plSeleccionada = preferencesSeleccionada.getString("id", "0");
            idPlaylistAsociada = plSeleccionada;
            Playlist.cargarPlaylist(idPlaylistAsociada, this, true);

        } else {
            // "1" is noM's id, so an association with the no-music entry clears the playlist
            // instead of loading one.
            if (idPlaylistAsociada.equals("1")) {
                Playlist.clearPlaylist(this);
                idPlaylistAsociada = "1";
            } else
                Playlist.cargarPlaylist(idPlaylistAsociada, this, true);
        }
        return idPlaylistAsociada;
    }

    /**
     * Returns at once without app permissions. Otherwise it snapshots the associated and selected
     * ids and reads playlists/<uid> once when a user is signed in. context feeds the adapter and
     * the preference writes.
     */
    public void descargarPlaylists(final String idrutina, Context context) {

        MyApp app = (MyApp) this.getApplication();
        if (app.getPermisos() == false)
            return;

        btnClearPlaylist = (ImageView) findViewById(R.id.btn_clear_playlist);
        spPlaylist = (Spinner) findViewById(R.id.spinPlaylist);

        // The spinner stays disabled while the read is pending and is re-enabled only at the end
        // of handling a snapshot that exists.
        spPlaylist.setEnabled(false);
        spPlaylist.setClickable(false);

        SharedPreferences preferencesAsociadas = getSharedPreferences("PlaylistsAsociadas", Context.MODE_PRIVATE);
        SharedPreferences preferencesSeleccionada = getSharedPreferences("PlaylistSeleccionada", Context.MODE_PRIVATE);
        idPlaylistAsociado = preferencesAsociadas.getString(idrutina,"no");
        idPlaylistSeleccionada = preferencesSeleccionada.getString("id", "0");

        noM = new Playlist(); //Playlist interna sin música que se usa para indicar que no queremos playlist
        noM.setId("1");
        noM.setNombre(getString(R.string.noMusicPlaylist));

        // Reset before the asynchronous read; the callback sets it from the data.
        playlistAsociada = false;

        FirebaseUser usuario = FirebaseAuth.getInstance().getCurrentUser();
        if (usuario != null) {

            FirebaseDatabase.getInstance().getReference()
                    .child("playlists")
                    .child(usuario.getUid())
                    .addListenerForSingleValueEvent(new ValueEventListener() {

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Becomes true once a child key equals the associated id, or once the
                            // association is "1".
                            boolean encontrada = false;
                            if (dataSnapshot.exists() ) {
                                Playlist p;

                                for (DataSnapshot dsp : dataSnapshot.getChildren()) {
                                    p = dsp.getValue(Playlist.class);
                                    // Nodes without a name get a default label before they are
                                    // listed.
                                    if(p.getNombre() == null)
                                        p.setNombre("New Playlist");

                                    // The "skips" child is never given an id or added to the list.
                                    if (dsp.getKey().equals("skips"))
                                        continue;

                                    p.setId(dsp.getKey());
                                    listPlaylists.add(p);

                                    if (dsp.getKey().equals(idPlaylistSeleccionada)) {
                                        pSeleccionada = p;
                                        pSeleccionada.setId(idPlaylistSeleccionada);

                                    }
                                    if (dsp.getKey().equals(idPlaylistAsociado)) {
                                        pAsociada = p;
                                        playlistAsociada = true;
                                        encontrada= true;
                                    }

                                    // Checked on every visited child whatever its key, so an
                                    // association of "1" is marked found on the first non-"skips"
                                    // child, even though noM is appended only after the loop.
                                    if (idPlaylistAsociado.equals("1")) {
                                        pAsociada = noM;
                                        playlistAsociada = true;
                                        encontrada = true;
                                    }

                                }
                                // Appended last, so positions 0 to n-1 match the database
                                // playlists and n is the no-music entry.
                                listPlaylists.add(noM);

                                final SpinPlaylistAdapter adaptador = new SpinPlaylistAdapter(context, android.R.layout.simple_spinner_dropdown_item, listPlaylists);
                                spPlaylist = (Spinner) findViewById(R.id.spinPlaylist);
                                spPlaylist.setAdapter(adaptador);
                                // Taken when no child matched the associated id (and it is not
                                // "1"), for example after a deleted playlist. The view falls back
                                // to the selected playlist and the fields are reset; the stored
                                // preference entry is left unchanged here.
                                if(encontrada == false) { //en caso de que hubieramos asociado una playlist que luego hemos borrado
                                    playlistAsociada = false;
                                    // With the flag false, the selection event that reaches the
                                    // listener below is not saved as an association.
                                    int i = listPlaylists.indexOf(pSeleccionada);
                                    spPlaylist.setSelection(i);
                                    idPlaylistAsociado = "no";
                                    pAsociada = null;
                                } else if (idPlaylistAsociado.equals("no")) {
                                    playlistAsociada = false;
                                    int i;
                                    i = listPlaylists.indexOf(pSeleccionada);
                                    spPlaylist.setSelection(i);
                                    btnClearPlaylist.setVisibility(View.GONE);
                                }  else {
                                    playlistAsociada = true;
                                    int i;
                                    i = listPlaylists.indexOf(pAsociada);
                                    spPlaylist.setSelection(i);
                                }
                                // Drops the association in preferences and Firestore. It then
                                // reselects the global playlist with the flag false, so that event
                                // is not stored as a new association.
                                btnClearPlaylist.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        playlistAsociada = false;
                                        desasociarPlaylist(idrutina, context);
                                        int i;
                                        i = listPlaylists.indexOf(pSeleccionada);
                                        spPlaylist.setSelection(i);
                                    }
                                });
                                spPlaylist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // A saved pick shows the clear button; a fallback
                                        // selection hides it.
                                        if (playlistAsociada) {
                                            asociarPlaylist(i, idrutina, context);
                                            btnClearPlaylist.setVisibility(View.VISIBLE);
                                        } else
                                            btnClearPlaylist.setVisibility(View.GONE);

                                        // view can be null here. The catch below logs to
                                        // Crashlytics and still raises the flag.
                                        TextView selectedText = (TextView) view;
                                        try {
                                            selectedText.setEnabled(true);
                                            // The disabled text colour marks a global fallback;
                                            // the active colour marks the routine's own playlist.
                                            if (playlistAsociada == false)
                                                selectedText.setTextColor(getResources().getColor(R.color.Texto_deshabilitado));
                                            else
                                                selectedText.setTextColor(getResources().getColor(R.color.Texto_activo));

                                            // Raised after every selection event, so the next user
                                            // pick is stored as this routine's association.
                                            playlistAsociada= true;
                                        } catch (NullPointerException e) {
                                            FirebaseCrashlytics.getInstance().log("nullpointerexception Rutina spiner selectedtext");
                                            System.out.print("Caught the NullPointerException");
                                            playlistAsociada= true;
                                        }

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {
                                    }
                                });
                                spPlaylist.setEnabled(true);
                                spPlaylist.setClickable(true);
                            }
                        }
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // Read failures are only logged; the spinner stays disabled.
                            Log.w("Hello", "Failed to read value.", databaseError.toException());
                        }
                    });
        }
    }

    /**
     * Writes "no", the value cargarPlaylist treats as no association, then deletes the Firestore
     * field.
     */
    public void desasociarPlaylist(String idRutina, Context context){
        SharedMusicaSettings.initAsociadasShared(context);
        SharedMusicaSettings.writeAsociadasShared(idRutina,"no");
        Log.d("ASOCIARPLAYLIST", "Playlist desasociada:"+ (pSeleccionada != null ? pSeleccionada.getNombre() : idPlaylistSeleccionada));
        removeAsociacionFS(idRutina);
    }

    /**
     * i is a spinner position that indexes listPlaylists directly; picking the last item stores
     * "1", the no-music entry.
     */
    public void asociarPlaylist(int i, String idRutina, Context context){
        String idplaylist = listPlaylists.get(i).getId();
        SharedMusicaSettings.initAsociadasShared(context);
        SharedMusicaSettings.writeAsociadasShared(idRutina, idplaylist);
        Log.d("ASOCIARPLAYLIST", "Playlist Asociada: "+listPlaylists.get(i).getNombre());
        saveAsociacionFS(idRutina, idplaylist);

    }

    /**
     * The merge write keeps the document's other fields. A null or empty routine id returns before
     * any write. Without a signed-in user nothing is sent and the flag stays true. The write's
     * result is not observed.
     */
    private void saveAsociacionFS(String idRutina, String idPlaylist){
        asignarChivato = true;
        if(idRutina == null || idRutina.equals(""))
            return;

        FirebaseUser usuario = FirebaseAuth.getInstance().getCurrentUser();

        if(usuario != null) {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            DocumentReference docRef = db.collection("settings").document(usuario.getUid()).collection("rutinas").document(idRutina);

            asignarChivato = false;
            Map<String,Object> data  = new HashMap<>();
            data.put("asociada", idPlaylist);

            docRef.set(data, SetOptions.merge());
        }
    }

    private void removeAsociacionFS( String idRutina){
        asignarChivato = true;
        if(idRutina == null || idRutina.equals(""))
            return;

        FirebaseUser usuario = FirebaseAuth.getInstance().getCurrentUser();

        if(usuario != null) {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            DocumentReference docRef = db.collection("settings").document(usuario.getUid()).collection("rutinas").document(idRutina);

            Map<String,Object> data  = new HashMap<>();
            // Combined with merge, FieldValue.delete() removes only the "asociada" field.
            data.put("asociada", FieldValue.delete());

            docRef.set(data, SetOptions.merge());
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a view has focus, since that
        // view supplies the window token.
        if (inputMethodManager.isActive()) {
            if (activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }


    /**
     * Starts MainActivity first when the app reports it is not running, after clearing the refresh
     * flag. It then hides the keyboard and finishes. The fade transition is applied right after
     * finish() so that it applies to this exit.
     */
    public void finalizar(){
        if(((MyApp) this.getApplication()).isMainActivityRunning() == false) {
            ((MyApp) this.getApplication()).setRefrescarMisRutinas(false);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        hideSoftKeyboard(this);
        finish();
        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
    }

    public void visibilityScrollbar(boolean visible) {
        NestedScrollView scrollView = findViewById(R.id.nestedScrollView);
        if(visible) {
            // A size of 8 shows the bar; 0 hides it.
            scrollView.setScrollBarSize(8);
        }
        else{
            scrollView.setScrollBarSize(0);
        }
    }


}
