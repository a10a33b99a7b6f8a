/*
 * Models a user profile stored as a document in the Firestore "usuarios" collection under the
 * user's uid, with a public summary (nick, lowercase nick, image URL) kept in "infoUsuarioRutina".
 * Followers, followings, favourite routines and downloaded routines are maps from id to Boolean.
 * The add methods write true and the remove methods write false through dotted field paths, which
 * is why the counting and lookup methods treat only true entries as present. CreateUserProfileFS
 * builds the first profile from the signed-in Firebase account, and later edits go through
 * actualizarFS, which merges instead of replacing. The class is also Parcelable so it can travel
 * between Android components.
 */
package lorsanix.hiitmusic.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import lorsanix.hiitmusic.domain.model.Notificacion;
import lorsanix.hiitmusic.domain.model.ScoreUser;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Perfil implements Parcelable {
    
    private String uid;
    private String nick;
    private String imageURL;
    private String bio;
    private Boolean cambiarLocationAuto;
    private String location;
    private String idioma;

    /**
     * The maps start empty, and the full constructor replaces one only when it is given a non-null
     * map, so iteration in the count methods does not meet null unless a setter passes it.
     */
    private Map<String, String> rutinasCompartidas = new HashMap<>();
    private Map<String, Boolean> followers = new HashMap<>();
    private Map<String, Boolean> followings = new HashMap<>();
    private Map<String, Boolean> favoritos = new HashMap<>();
    private Map<String, Boolean> descargas = new HashMap<>();

    public Perfil(){}
    
    /**
     * Reads in exactly the order writeToParcel writes: four strings, one flag byte, two strings,
     * then followings, favoritos, descargas and followers, each as a count followed by that many
     * key and byte pairs. Changing one side alone shifts every later read. rutinasCompartidas is
     * not in the parcel and stays empty.
     */
    protected Perfil(Parcel in) {
        uid = in.readString();
        nick = in.readString();
        bio = in.readString();
        imageURL = in.readString();
        // Any non-zero byte reads as true.
        cambiarLocationAuto = in.readByte() != 0;
        location = in.readString();
        idioma = in.readString();

        int followingSize = in.readInt();
        Map<String, Boolean> mapFollowings = new HashMap<>();
        for (int i=0; i < followingSize; i++) {
            mapFollowings.put(in.readString(), in.readByte() != 0);
        }
        setFollowings(mapFollowings);

        int favSize = in.readInt();
        Map<String, Boolean> mapFavs = new HashMap<>();
        for (int i=0; i < favSize; i++) {
            mapFavs.put(in.readString(), in.readByte() != 0);
        }
        setFavoritos(mapFavs);

        int descarSize = in.readInt();
        Map<String, Boolean> mapDescarg = new HashMap<>();
        for (int i=0; i < descarSize; i++) {
            mapDescarg.put(in.readString(), in.readByte() != 0);
        }
        setDescargas(mapDescarg);

        int followersSize = in.readInt();
        Map<String, Boolean> mapFollowers = new HashMap<>();
        for (int i=0; i < followersSize; i++) {
            mapFollowers.put(in.readString(), in.readByte() != 0);
        }
        setfollowers(mapFollowers);
    }

    public static final Creator<Perfil> CREATOR = new Creator<Perfil>() {
        @Override
        public Perfil createFromParcel(Parcel in) {
            return new Perfil(in);
        }

        @Override
        public Perfil[] newArray(int size) {
            return new Perfil[size];
        }
    };

    /**
     * This constructor has no followers parameter, so followers stays an empty map.
     */
    public Perfil(String uid, String nick, String bio, String imageURL, Boolean modificarLocacionAuto, String location, String idioma, Map<String, String> rutinasCompartidas, Map<String, Boolean> followings, Map<String, Boolean> favoritos, Map<String, Boolean> descargas){
        this.uid= uid;
        this.nick = nick;
        this.bio = bio;
        this.imageURL = imageURL;
        this.cambiarLocationAuto = modificarLocacionAuto;
        this.location = location;
        this.idioma = idioma;
        
        if (rutinasCompartidas != null) this.rutinasCompartidas = rutinasCompartidas;
        if (followings != null) this.followings = followings;
        if (favoritos != null) this.favoritos = favoritos;
        if (descargas != null) this.descargas = descargas;
    }
    
    /**
     * Does nothing when no user is signed in. Otherwise it fills a new profile from the account:
     * nick, image, empty bio, automatic location on, and country and language from the device
     * locale. It then saves the profile and the public summary.
     */
    public static void CreateUserProfileFS(Context context) {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser user = mAuth.getCurrentUser();

        final Perfil miPerfilFS = new Perfil();

        if (user != null) {

            // The account counts as Google if any of its linked provider ids equals "google.com".
            Boolean isProviderGoogle = false;
            for (UserInfo profile : user.getProviderData()) {
                if(profile.getProviderId().equals("google.com")) {
                    isProviderGoogle = true;
                }
            }

            if (isProviderGoogle) {
                if (user.getDisplayName() != null) {
                    if (user.getDisplayName().isEmpty()) {
                        // A missing or empty display name gets a generated nick. For a uid ending
                        // in "defgh", the nick is "User-defgh".
                        miPerfilFS.setnick("User-" + nuevoNick(user.getUid()));
                    } else {
                        miPerfilFS.setnick(user.getDisplayName());
                    }
                } else {
                    miPerfilFS.setnick("User-" + nuevoNick(user.getUid()));
                }
                if (user.getPhotoUrl() != null) {
                    miPerfilFS.setImageURL(user.getPhotoUrl().toString());
                } else {
                    miPerfilFS.setImageURL("");
                }
            } else {
                miPerfilFS.setnick("User-" + nuevoNick(user.getUid()));
                miPerfilFS.setImageURL("");
            }

            miPerfilFS.setUID(user.getUid());
            miPerfilFS.setbio("");
            miPerfilFS.setCambiarLocationAuto(true);
            // Country and language come from the configured device locale, for example "ES" and
            // "es".
            miPerfilFS.setLocation(context.getResources().getConfiguration().locale.getCountry());
            miPerfilFS.setIdioma(context.getResources().getConfiguration().locale.getLanguage());

            FirebaseFirestore db = FirebaseFirestore.getInstance();
            // set without merge replaces any existing document for this uid. Both listeners are
            // empty.
            db.collection("usuarios").document(miPerfilFS.getUID())
                    .set(miPerfilFS)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                        }
                    });

            // Runs right after the profile write is scheduled, without waiting for it to finish.
            Perfil.createInfoUsuarioRutina(miPerfilFS.getnick(), miPerfilFS.getImageURL(), miPerfilFS.getUID());
        }
    }
    
    /**
     * Returns the last five characters: "abcdefgh" gives "defgh", and a five-character word is
     * returned whole. A shorter word throws IllegalArgumentException.
     */
    public static String nuevoNick(String word) {
        final String substr;
        if (word.length() > 5) {
            substr = word.substring(word.length() - 5);
        } else if (word.length() == 5) {
            substr = word;
        } else {
            throw new IllegalArgumentException(
                    "word has less than 3 characters!");
        }
        return substr;
    }
    
    /**
     * Writes this object to usuarios/uid with SetOptions.merge, so document fields this object
     * does not map are kept. The outcome is only logged.
     */
    public void actualizarFS() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("usuarios").document(uid)
                .set(this, SetOptions.merge())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("FIRESTTORE", "DocumentSnapshot successfully written!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w("FIRESTTORE", "Error writing document", e);
                    }
                });
    }

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    /**
     * An empty nick triggers resetnick before returning, so this getter can also write to
     * Firestore.
     */
    public String getnick() {
        if (nick.isEmpty()) {
            resetnick();
        }
        return nick;
    }

    /**
     * Acts only when nick is empty and the signed-in user owns this profile. It rebuilds nick and
     * image URL with the same rules as CreateUserProfileFS and then saves with actualizarFS.
     */
    public void resetnick() {
        if (nick.isEmpty()) {
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            FirebaseUser user = mAuth.getCurrentUser();

            if (user!=null && user.getUid().equals(getUID())) {
                Boolean isProviderGoogle = false;
                for (UserInfo profile : user.getProviderData()) {
                    if (profile.getProviderId().equals("google.com")) {
                        isProviderGoogle = true;
                    }
                }
                if (isProviderGoogle) {
                    if (user.getDisplayName() == null || user.getDisplayName().isEmpty()) {
                        setnick("User-" + nuevoNick(user.getUid()));
                    } else setnick(user.getDisplayName());
                    if (user.getPhotoUrl() != null) {
                        setImageURL(user.getPhotoUrl().toString());
                    } else setImageURL("");
                } else {
                    setnick("User-" + nuevoNick(user.getUid()));
                    setImageURL("");
                }

                actualizarFS();
            }
        }
    }

    public void setnick(String userName) {
        this.nick = userName;
    }

    /**
     * Overwrites the whole summary document. nick_lower keeps a lowercase copy next to nick.
     */
    public static void createInfoUsuarioRutina(String nick, String imageURL, String uid) {
        Map<String, Object> infoUsuario = new HashMap<String, Object>();
        infoUsuario.put("nick", nick);
        infoUsuario.put("nick_lower", nick.toLowerCase());
        infoUsuario.put("imageURL", imageURL);

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        final DocumentReference infoUsuarioRutinaRef = db.collection("infoUsuarioRutina").document(uid);
        infoUsuarioRutinaRef.set(infoUsuario);
    }

    /**
     * update changes only the nick and nick_lower fields. Firestore's update fails if the summary
     * document does not exist yet.
     */
    public void setNickInfoUsuarioRutina(String nick) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("infoUsuarioRutina").document(getUID()).update("nick", nick, "nick_lower", nick.toLowerCase());
    }

    public String getbio() {
        return bio;
    }

    public void setbio(String bio) {
        this.bio = bio;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /**
     * Runs only when automatic location is on, which requires cambiarLocationAuto to be non-null
     * for unboxing. Each updater writes only if its value changed, so one call makes zero, one or
     * two Firestore writes.
     */
    public void comprobarLocation (Context context) {
        if (getCambiarLocationAuto()) {
            actualizarLocation(context.getResources().getConfiguration().locale.getCountry());
            actualizarIdioma(context.getResources().getConfiguration().locale.getLanguage());
        }
    }

    public Boolean getCambiarLocationAuto() {
        return cambiarLocationAuto;
    }

    public void setCambiarLocationAuto(Boolean cambiarLocationAuto) {
        this.cambiarLocationAuto = cambiarLocationAuto;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * A null stored location counts as changed and triggers a write.
     */
    public void actualizarLocation(String location) {
        if (getLocation() == null || !getLocation().equals(location)) {
            this.location = location;
            actualizarFS();
        }
    }

    public String getIdioma() {
        return idioma;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public void actualizarIdioma(String idioma) {
        if (this.idioma == null || !this.idioma.equals(idioma)) {
            this.idioma = idioma;
            actualizarFS();
        }
    }
    
    public Map<String, String> getRutinasCompartidas() {
        return rutinasCompartidas;
    }

    public void setRutinasCompartidas(Map<String, String> rutinasCompartidas) {
        this.rutinasCompartidas = rutinasCompartidas;
    }

    public Map<String, Boolean> getFollowings() {
        return followings;
    }

    public void setFollowings(Map<String, Boolean> followings) {
        this.followings = followings;
    }

    public Map<String, Boolean> getFavoritos() {
        return favoritos;
    }

    public void setFavoritos(Map<String, Boolean> favoritos) {
        this.favoritos = favoritos;
    }
    
    public Map<String, Boolean> getfollowers() {
        return followers;
    }

    /**
     * Collects only ids mapped to true. Entries written false by a removal are left out.
     */
    public List<String> getFollowersList() {
        List<String> listfollowers = new ArrayList<>();
        for (Map.Entry<String, Boolean> follower : getfollowers().entrySet()) {
            if (follower.getValue()){
                listfollowers.add(follower.getKey());
            }
        }
        return listfollowers;
    }

    public void setfollowers(Map<String, Boolean> followers) {
        this.followers = followers;
    }

    /**
     * Counts true entries only, so a map of {a:true, b:false} gives 1.
     */
    public int getFollowersCount() {
        int count = 0;
        for (Map.Entry<String, Boolean> entry : getfollowers().entrySet()) {
            if (entry.getValue()) {
                count++;
            }
        }
        return count;
    }

    public int getFollowingsCount() {
        int count = 0;
        for (Map.Entry<String, Boolean> entry : getFollowings().entrySet()) {
            if (entry.getValue()) {
                count++;
            }
        }
        return count;
    }

    /**
     * True only when idPerfil is a key whose value is true. The scan stops at the matching key
     * either way.
     */
    public boolean itFollows(String idPerfil) {
        if (getFollowings().containsKey(idPerfil)){
            for (Map.Entry<String, Boolean> entry : getFollowings().entrySet()){
                if (entry.getKey().equals(idPerfil)) {
                    if (entry.getValue()) {
                        return true;
                    } else {
                        break;
                    }
                }
            }
        }
        return false;
    }

    public Map<String, Boolean> getDescargas() {
        return descargas;
    }

    public void setDescargas(Map<String, Boolean> descargas) {
        this.descargas = descargas;
    }

    /**
     * Updates the local map and the single nested field followings.<uid>. update touches that key
     * alone and leaves the rest of the map untouched.
     */
    public void addFollowing(String uid) {
        this.followings.put(uid, true);

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference docRef = db.collection("usuarios").document(this.uid);

        Map<String, Object> changes = new HashMap<String, Object>();
        changes.put("followings." + uid, true);

        docRef.update(changes);
    }

    /**
     * yaInteresado is read before the put, so scoring happens only the first time this uid appears
     * locally and never when uid equals uidUser. The ScoreUser is built for uidUser.
     */
    public void addFollower(String uid, String uidUser) {
        Boolean yaInteresado = this.followers.containsKey(uid);

        this.followers.put(uid, true);

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference docRef = db.collection("usuarios").document(this.uid);
        docRef.update("followers." + uid, true);

        if (!yaInteresado && !uid.equals(uidUser)) {
            ScoreUser scoreUser = new ScoreUser(uidUser);
            scoreUser.scoreFollow();
        }
    }

    /**
     * Builds a "follow" notification stamped with the current time in milliseconds. It carries
     * this profile's nick and uid and empty routine fields, has idDestinatario as its only
     * recipient, and is then saved.
     */
    public void crearNotificacionFollow(String idDestinatario) {
        Notificacion notificacion = new Notificacion();
        notificacion.setFecha(System.currentTimeMillis());
        notificacion.setTipo("follow");
        notificacion.setExtraRutinaId("");
        notificacion.setExtraRutinaNombre("");
        notificacion.setExtraUsuarioNick(this.nick);
        notificacion.setExtraUsuarioId(this.uid);
        notificacion.setIdsDestinatarios(new ArrayList<String>(){{
            add(idDestinatario);
        }});

        notificacion.saveNotificacionFS();
    }

    /**
     * uid here is a routine id in rutinasCompartidas. When interesado is false, numlikes rises by
     * one through a server-side increment, and the owner gets a like score unless the owner is
     * this user. The favourite is then stored as favoritos.<uid> = true.
     */
    public void addFavorito(String uid, Boolean interesado, String propietarioId) {
        this.favoritos.put(uid, true);

        FirebaseFirestore db = FirebaseFirestore.getInstance();

        DocumentReference docRefPerfil = db.collection("usuarios").document(this.uid);
        //Actualizar contador de likes en rutina si el usuario no le había dado like anteriormente
        if (!interesado) {
            db.collection("rutinasCompartidas")
                    .document(uid)
                    .update("numlikes", FieldValue.increment(1));

            if (!this.uid.equals(propietarioId)) {
                ScoreUser scoreUser = new ScoreUser(propietarioId);
                scoreUser.scoreLike();
            }
        }
        Map<String, Object> changes = new HashMap<String, Object>();

        Map<String, Boolean> map = getFavoritos();
        map.put(uid, true);
        setFavoritos(map);

        docRefPerfil.update("favoritos." + uid, true);
    }

    /**
     * Drops the id from the local map but writes false in Firestore, so the key stays in the
     * document with a false value.
     */
    public void removeFavorito(String rutinaId) {
        this.favoritos.remove(rutinaId);

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference docRef = db.collection("usuarios").document(this.uid);

        Map<String, Object> changes = new HashMap<String, Object>();
        changes.put("favoritos." + rutinaId, false);

        docRef.update(changes);
    }

    /**
     * Follows addFavorito for downloads. numdownloads is incremented only when interesado is
     * false, and scoreDownload runs only then and only for an owner other than this user.
     */
    public void addDescarga(String uid, Boolean interesado, String propietarioId) {
        this.descargas.put(uid, true);

        FirebaseFirestore db = FirebaseFirestore.getInstance();

        DocumentReference docRefPerfil = db.collection("usuarios").document(this.uid);
        //Actualizar contador de descargas en rutina si el usuario no la había descargado anteriormente
        if (!interesado) {
            db.collection("rutinasCompartidas")
                    .document(uid)
                    .update("numdownloads", FieldValue.increment(1));

            if (!this.uid.equals(propietarioId)) {
                ScoreUser scoreUser = new ScoreUser(propietarioId);
                scoreUser.scoreDownload();
            }
        }
        docRefPerfil.update("descargas." + uid, true);
    }

    /**
     * Removes the id locally and stores descargas.<rutinaId> = false remotely.
     */
    public void removeDescargas(String rutinaId) {
        this.descargas.remove(rutinaId);

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference docRef = db.collection("usuarios").document(this.uid);

        Map<String, Object> changes = new HashMap<String, Object>();

        docRef.update("descargas." + rutinaId, false);
    }

    /**
     * Removes the id locally and stores false remotely. getFollowingsCount and itFollows ignore it
     * in both forms.
     */
    public void removeFollowing(String uid) {
        this.followings.remove(uid);

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference docRef = db.collection("usuarios").document(this.uid);

        Map<String, Object> changes = new HashMap<String, Object>();
        changes.put("followings." + uid, false);

        docRef.update(changes);
    }

    /**
     * Writes followers.<uid> = false in Firestore only. The local followers map is left as it is.
     */
    public void removeFollower(String uid) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference docRef = db.collection("usuarios").document(this.uid);

        Map<String, Object> changes = new HashMap<String, Object>();
        changes.put("followers." + uid, false);

        docRef.update(changes);
    }

    /**
     * Sets the nick locally, merges the profile into usuarios, and then updates nick and
     * nick_lower in infoUsuarioRutina.
     */
    public void renombrarPerfil(String nombre) {
        setnick(nombre);
        this.actualizarFS();
        setNickInfoUsuarioRutina(nombre);
    }

    public void editarBio(String bio) {
        setbio(bio);
        this.actualizarFS();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor, field for field and map for map.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(nick);
        dest.writeString(bio);
        dest.writeString(imageURL);
        // A null flag is written as 1, so it comes back as true.
        if (cambiarLocationAuto == null) {
            dest.writeByte((byte) 1);
        } else
            dest.writeByte((byte) (cambiarLocationAuto ? 1 : 0));
        dest.writeString(location);
        dest.writeString(idioma);

        // Each map is written as its size followed by key and value-byte pairs. For an empty map
        // only the zero is written, and the reader's loop runs zero times.
        dest.writeInt(followings.size());
        if (followings.size() > 0) {
            for (Map.Entry<String, Boolean> entry : followings.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeByte((byte) (entry.getValue() ? 1 : 0));
            }
        }
        dest.writeInt(favoritos.size());
        if (favoritos.size() > 0) {
            for (Map.Entry<String, Boolean> entry : favoritos.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeByte((byte) (entry.getValue() ? 1 : 0));
            }
        }
        dest.writeInt(descargas.size());
        if (descargas.size() > 0) {
            for (Map.Entry<String, Boolean> entry : descargas.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeByte((byte) (entry.getValue() ? 1 : 0));
            }
        }
        dest.writeInt(followers.size());
        if (followers.size() > 0) {
            for (Map.Entry<String, Boolean> entry : followers.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeByte((byte) (entry.getValue() ? 1 : 0));
            }
        }
    }
    
}
