/*
 * Copies the signed-in user's settings from Firestore into local SharedPreferences.
 * cargarSettingsFStoShared is the entry point and does nothing when no user is signed in.
 * Otherwise it opens the associations file and downloads three global music settings, but only
 * while the cargadoAsociadasFS marker reads "no". It then starts cargarAsociacionesFStoShared,
 * which also fires the per-playlist download. All three Firestore reads are asynchronous and
 * overlap, so their callbacks may write in any order and after the entry point has returned.
 */
package lorsanix.hiitmusic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Map;

public class UserSettingsFS {
    public static void cargarSettingsFStoShared (Context context) {
        FirebaseAuth fbAuthMs = FirebaseAuth.getInstance();
        final FirebaseUser user = fbAuthMs.getCurrentUser();

        final FirebaseFirestore fFirestoreMs = FirebaseFirestore.getInstance();
        if (user != null) {
            SharedMusicaSettings.initAsociadasShared(context);
            // The marker is kept in the associations file, which is why initAsociadasShared runs
            // first. Once writeSharedPlaylistsPrimeraVez has set it to "si", this download is
            // skipped.
            String cargadoSF = SharedMusicaSettings.readAsociadasShared("cargadoAsociadasFS", "no");
            if (cargadoSF.equals("no")) {
                fFirestoreMs
                        .collection("settings")
                        .document(user.getUid())
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                if (task.isSuccessful()) {
                                    DocumentSnapshot document = task.getResult();
                                    // A failed task or a missing settings document leaves the
                                    // local Settings file unchanged.
                                    if (document.exists()) {
                                        // The Settings file is opened inside the callback because
                                        // writeSettingsMusicaShared needs mSettingsMusicaShared,
                                        // and nothing earlier in this path opens it.
                                        SharedMusicaSettings.initSettingsMusicaShared(context);

                                        // Each field is copied only when present, so keys missing
                                        // in Firestore keep their local value. For example,
                                        // guardarPosicion = false in the document becomes "no"
                                        // under guardarPosicion in Settings.
                                        if (document.getBoolean(SharedMusicaSettings.SMATENUARMUSICAREST) != null){
                                            SharedMusicaSettings.writeSettingsMusicaShared(SharedMusicaSettings.SMATENUARMUSICAREST,
                                                    document.getBoolean(SharedMusicaSettings.SMATENUARMUSICAREST));
                                        }
                                        if (document.getBoolean(SharedMusicaSettings.SMGUARDARPOSICION) != null){
                                            SharedMusicaSettings.writeSettingsMusicaShared(SharedMusicaSettings.SMGUARDARPOSICION,
                                                    document.getBoolean(SharedMusicaSettings.SMGUARDARPOSICION));
                                        }
                                        if (document.getBoolean(SharedMusicaSettings.SMPREPARACIONMUSICA) != null){
                                            SharedMusicaSettings.writeSettingsMusicaShared(SharedMusicaSettings.SMPREPARACIONMUSICA,
                                                    document.getBoolean(SharedMusicaSettings.SMPREPARACIONMUSICA));
                                        }
                                    }
                                }
                            };
                        });
            }
            // Runs as soon as the settings request is sent, not after it completes, and whatever
            // the marker says.
            cargarAsociacionesFStoShared(context);
        }
    }

    /**
     * Starts the per-playlist download, then stores each rutinas document's id mapped to its
     * "asociada" string in the associations file. It relies on initAsociadasShared having run in
     * cargarSettingsFStoShared. Documents without asociada are skipped, so any older local entries
     * for them remain.
     */
    private static void cargarAsociacionesFStoShared(Context context) {

        FirebaseAuth fbAuthMs = FirebaseAuth.getInstance();
        final FirebaseUser user = fbAuthMs.getCurrentUser();

        final FirebaseFirestore fFirestoreMs = FirebaseFirestore.getInstance();

        if (user != null) {
            UserSettingsFS.cargarPlaylistsSettingsFStoShared(context);

            fFirestoreMs
                    .collection("settings")
                    .document(user.getUid())
                    .collection("rutinas")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                for (QueryDocumentSnapshot document_playlist : task.getResult()) {

                                    if (document_playlist.getString("asociada") != null) {
                                        SharedMusicaSettings.writeAsociadasShared(document_playlist.getId(), document_playlist.getString("asociada"));
                                    }

                                }
                            }

                        }
                    });

        }
    }

    /**
     * Reads every document in the playlists subcollection and writes its fields into a
     * SharedPreferences file named after that document's id, giving one file per playlist.
     */
    private static void cargarPlaylistsSettingsFStoShared(final Context context) {
        FirebaseAuth fbAuthMs = FirebaseAuth.getInstance();
        final FirebaseUser user = fbAuthMs.getCurrentUser();

        final FirebaseFirestore fFirestoreMs = FirebaseFirestore.getInstance();

        if (user != null) {
            fFirestoreMs
                    .collection("settings")
                    .document(user.getUid())
                    .collection("playlists")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    String idPlaylist = document.getId();

                                    // Unlike the global settings, these flags are stored as real
                                    // booleans, and only when the field exists.
                                    if(document.getBoolean("musicaContinua") != null){
                                        SharedPreferences mSettingsMusicaShared = context.getSharedPreferences(idPlaylist, 0);
                                        SharedPreferences.Editor ConfiguracionMusicaEdit =   mSettingsMusicaShared.edit();
                                        ConfiguracionMusicaEdit.putBoolean("musicaContinua", document.getBoolean("musicaContinua"));
                                        // apply updates the in-memory copy at once and writes to
                                        // disk in the background, so the callback is not blocked.
                                        ConfiguracionMusicaEdit.apply();
                                    }
                                    if (document.getBoolean("shuffle") != null){
                                        SharedPreferences mSettingsMusicaShared = context.getSharedPreferences(idPlaylist, 0);
                                        SharedPreferences.Editor ConfiguracionMusicaEdit =   mSettingsMusicaShared.edit();
                                        ConfiguracionMusicaEdit.putBoolean("shuffle", document.getBoolean("shuffle"));
                                        ConfiguracionMusicaEdit.apply();
                                    }

                                    // orden is read as a key-to-number map. Each value is cast to
                                    // Number and narrowed with intValue, so a stored 3L or 3.0
                                    // becomes 3 under the same key in that playlist's file.
                                    Map<String, Object> ordenen_playlist = (Map<String, Object>) document.get("orden");

                                    if (ordenen_playlist != null) {
                                        SharedPreferences mSettingsMusicaShared = context.getSharedPreferences(idPlaylist, 0);
                                        SharedPreferences.Editor ConfiguracionMusicaEdit = mSettingsMusicaShared.edit();
                                        for (Map.Entry<String, Object> entry : ordenen_playlist.entrySet()) {
                                            Integer BT_cancion = ((Number) entry.getValue()).intValue();
                                            ConfiguracionMusicaEdit.putInt(entry.getKey().toString(), BT_cancion);
                                            ConfiguracionMusicaEdit.apply();
                                        }
                                    }

                                }
                            }
                        }
                    });

        }
    }

}
