/*
 * Copies a signed-in user's settings from Firestore into local SharedPreferences, using
 * asynchronous reads whose results are applied in completion callbacks. cargarSettingsFStoShared
 * copies three global music booleans from settings/<uid>, guarded by a "cargadoAsociadasFS" flag
 * in the associations store. cargarSettingsPlaylistFStoShared starts two independent reads:
 * per-playlist options from the "playlists" subcollection, and per-routine playlist associations
 * from the "rutinas" subcollection. Each value is written only when present, so fields missing in
 * Firestore keep their local values. No method waits for its reads, so callers return before any
 * preference is written.
 */
package lorsanix.hiitmusic;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import lorsanix.hiitmusic.utils.SharedMusicaSettings;

import java.util.Map;

public class UserSettingsFS {

    /**
     * Skips the read when "cargadoAsociadasFS" holds anything but "no"; this method reads that
     * flag but does not set it.
     */
    public static void cargarSettingsFStoShared(Context context){

        FirebaseUser usuario = FirebaseAuth.getInstance().getCurrentUser();

        if(usuario != null) {

            //cargamos el Shared Rutina_id_asociada
            SharedMusicaSettings.initAsociadasShared(context);
            String cargado = SharedMusicaSettings.readAsociadasShared("cargadoAsociadasFS", "no" );

            if(cargado.equals("no") == false)
                return;

            // cargamos lo registros SETTINGS
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            DocumentReference docRef = db.collection("settings").document(usuario.getUid());
            

            docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        // A missing document, or a failed task, leaves all local settings
                        // untouched.
                        if (document.exists()) {
                            SharedMusicaSettings.initSettingsMusicaShared(context);
                            // getBoolean returns null for an absent field, so each setting is
                            // copied only when Firestore has it.
                            if (document.getBoolean("atenuarMusicaREST") != null)
                                SharedMusicaSettings.writeSettingsMusicaShared("atenuarMusicaREST", document.getBoolean("atenuarMusicaREST"));
                            if (document.getBoolean("guardarPosicion") != null)
                                SharedMusicaSettings.writeSettingsMusicaShared("guardarPosicion", document.getBoolean("guardarPosicion"));
                            if (document.getBoolean("preparacionMusica") != null)
                                SharedMusicaSettings.writeSettingsMusicaShared("preparacionMusica", document.getBoolean("preparacionMusica"));

                        }
                    }
                }
            });
        }
    }

    public static void cargarSettingsPlaylistFStoShared(Context context){
        // cargamos qué Playlist va Asociada a la rutina.
        cargarAsociacionesFStoShared(context);
        return;
    }

    /**
     * The playlist-options read is started first, but the two reads complete independently and in
     * no guaranteed order.
     */
    private static void cargarAsociacionesFStoShared(Context context){
        FirebaseUser usuario = FirebaseAuth.getInstance().getCurrentUser();

        if(usuario != null) {

            cargarPlaylistsSettingsFStoShared(context);

            FirebaseFirestore db = FirebaseFirestore.getInstance();
            db.collection("settings").document(usuario.getUid()).collection("rutinas")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                for (QueryDocumentSnapshot document : task.getResult()) { // cada documento es una rutina
                                    // Writes under the document id, which is the routine id
                                    // cargarPlaylist looks up. Documents without the field leave
                                    // their local entry as it is.
                                    if (document.getString("asociada")!= null ) {
                                        SharedMusicaSettings.writeAsociadasShared(document.getId(),document.getString("asociada"));
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Each playlist document maps to its own preference file, named by the playlist id, which
     * holds musicaContinua, shuffle and the entries of the "orden" map.
     */
    private static void cargarPlaylistsSettingsFStoShared(Context context){
        FirebaseUser usuario = FirebaseAuth.getInstance().getCurrentUser();

        if(usuario != null) {

            FirebaseFirestore db = FirebaseFirestore.getInstance();
            db.collection("settings").document(usuario.getUid()).collection("playlists")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                        SharedPreferences preferences;
                                        SharedPreferences.Editor editor;
                                        String id = document.getId(); // playlist id

                                    // Each option is written with its own synchronous commit, and
                                    // only when the field exists.
                                    if (document.getBoolean("musicaContinua") != null ) {
                                        preferences = context.getSharedPreferences(id , Context.MODE_PRIVATE);
                                        editor = preferences.edit();
                                        Boolean mc = document.getBoolean("musicaContinua");
                                        editor.putBoolean("musicaContinua", mc);
                                        editor.commit();
                                    }
                                    if (document.getBoolean("shuffle") != null ) {
                                        preferences = context.getSharedPreferences(id , Context.MODE_PRIVATE);
                                        editor = preferences.edit();
                                        Boolean shuff = document.getBoolean("shuffle");
                                        editor.putBoolean("shuffle", shuff);
                                        editor.commit();
                                    }

                                    {
                                        //obtenemos el hashMap de orden
                                        Map<String, Object> mapa;
                                        // Firestore returns numbers as Long or Double, so each
                                        // value is read as a Number and truncated to an int; for
                                        // example 3.0 becomes 3 under the same key.
                                        mapa = (Map<String, Object>) document.get("orden");
                                        if (mapa != null) {
                                            // para recorrer ese hashmap, tememos que hacerlo por entrySet
                                            preferences = context.getSharedPreferences(id, Context.MODE_PRIVATE);
                                            editor = preferences.edit();
                                            for (Map.Entry m : mapa.entrySet()) {
                                                Integer numero = ((Number) m.getValue()).intValue();
                                                editor.putInt(m.getKey().toString(), numero);
                                                // commit runs inside the loop, so every entry is
                                                // written synchronously as it is read.
                                                editor.commit();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }
}
