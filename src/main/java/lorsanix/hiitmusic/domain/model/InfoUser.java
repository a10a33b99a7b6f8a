/*
 * Models a user profile with a uid, nick, score and image URL, mapped to Firestore and passed
 * between Android components as a Parcelable. The Parcel carries only those four values, in that
 * order. The leSigo and soyYo flags are kept only in memory: their accessors carry @Exclude, and
 * they are never parceled, so both come back false. setNickInfoUsuarioRutina is the one member
 * that writes to the database.
 */
package lorsanix.hiitmusic.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.FirebaseFirestore;

public class InfoUser implements Parcelable {

    private String uid;
    private String nick;
    @Exclude
    private Long score;
    private String imageURL = "";
    @Exclude
    private boolean leSigo;
    @Exclude
    private boolean soyYo = false;

    public InfoUser() {
    }

    /**
     * Reads in the same order as writeToParcel; readValue with Long's class loader turns a null
     * written by writeValue back into null.
     */
    protected InfoUser(Parcel in) {
        uid = in.readString();
        nick = in.readString();
        score = (Long) in.readValue(Long.class.getClassLoader());
        imageURL = in.readString();
    }

    /**
     * Delegates uid, nick and image URL to the three-argument constructor, then sets score; the
     * other constructors leave score null.
     */
    public InfoUser(String uid, String nick, Long score, String imageURL) {
        this(uid, nick, imageURL);
        this.score = score;
    }

    public InfoUser(String uid, String nick, String imageURL) {
        this.uid = uid;
        this.nick = nick;
        this.imageURL = imageURL;
    }

    @Exclude
    public boolean isSoyYo() {
        return soyYo;
    }

    @Exclude
    public void setSoyYo(boolean soyYo) {
        this.soyYo = soyYo;
    }

    @Exclude
    public boolean isLeSigo() {
        return leSigo;
    }

    @Exclude
    public void setLeSigo(boolean leSigo) {
        this.leSigo = leSigo;
    }

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public String getnick() {
        return nick;
    }

    public Long getScore() {
        return score;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setnick(String nick) {
        this.nick = nick;
    }

    /**
     * Updates the nick field of the infoUsuarioRutina document named by this user's uid, so uid
     * must be non-null. The local nick field is left unchanged, and the result of the asynchronous
     * update is not observed.
     */
    public void setNickInfoUsuarioRutina(String nick) {
        FirebaseFirestore.getInstance().collection("infoUsuarioRutina").document(getUID()).update("nick", nick);
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(nick);
        // Writes score as a boxed value so a null score is kept.
        dest.writeValue(score);
        dest.writeString(imageURL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InfoUser> CREATOR = new Creator<InfoUser>() {
        @Override
        public InfoUser createFromParcel(Parcel in) {
            return new InfoUser(in);
        }

        @Override
        public InfoUser[] newArray(int size) {
            return new InfoUser[size];
        }
    };

}
